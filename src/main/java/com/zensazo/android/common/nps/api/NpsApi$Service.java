package com.zensazo.android.common.nps.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface NpsApi$Service {
    /**
     * This is a relative path, resolved against NpsApi's prefix.
     */
    @POST("nps")
    Call<Void> submitNps(@Body NpsApi$NpsData npsApi$NpsData);
}
