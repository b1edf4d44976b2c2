/*
 * Retrofit interface for a GET of "sts", resolved against OSSApi's prefix, with bucket and key as
 * query parameters.
 */
package com.zensazo.android.common.poetry.oss;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface OSSStsService {

    @GET("sts")
    Call<OSSStsToken> getOSSStsToken(@Query("bucket") String bucket, @Query("key") String key);

}
