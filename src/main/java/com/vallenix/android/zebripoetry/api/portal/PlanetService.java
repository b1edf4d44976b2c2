/*
 * Endpoints on the planet base URL: a GET for the latest app version, filtered by project and
 * product ids, and a bodyless POST ping.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.common.data.VersionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface PlanetService {
    @GET("apps/latest")
    Call<VersionInfo> getLatestVersion(@Query("projectId") int projectId, @Query("productId") int productId);

    @POST("ping")
    Call<Void> ping();
}
