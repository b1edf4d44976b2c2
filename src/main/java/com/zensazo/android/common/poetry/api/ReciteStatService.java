/*
 * Retrofit interface for the statistics prefix. Its one GET takes comma-joined poetry ids and
 * returns a map from integer to integer.
 */
package com.zensazo.android.common.poetry.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface ReciteStatService
{

    @GET("poetry-recite-stat")
    public abstract Call<Map<Integer, Integer>> getReciteStat(@Query("poetryIds") String s);
}
