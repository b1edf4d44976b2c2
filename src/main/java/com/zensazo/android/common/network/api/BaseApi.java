package com.zensazo.android.common.network.api;

/**
 * Marker of the Retrofit api holders.
 */
public interface BaseApi {
}
