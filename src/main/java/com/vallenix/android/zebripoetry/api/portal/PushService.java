/*
 * POSTs a push device as the request body to "devices" and returns the device the server sends
 * back.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.zebripoetry.data.addon.PushDevice;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface PushService {
    @POST("devices")
    Call<PushDevice> registerPushDevice(@Body PushDevice pushDevice);
}
