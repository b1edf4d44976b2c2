/*
 * Retrofit interface for the report prefix. It creates, fetches and deletes reports by id, lists a
 * user's recited poetry ids, fetches a report's share info and merges reports. The Void calls
 * carry no response body.
 */
package com.zensazo.android.common.poetry.api;

import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.poetry.data.ShareInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface ReciteReportService
{

    @POST("reports")
    public abstract Call<Report> uploadReport(@Body Report report);

    @GET("reports/{reportId}")
    public abstract Call<Report> getReport(@Path("reportId") int i);

    @GET("users/{userId}/recited-poetries")
    public abstract Call<List<Integer>> listRecitedPoetry(@Path("userId") int i);

    @DELETE("reports/{reportId}")
    public abstract Call<Void> deleteReport(@Path("reportId") int i);

    @GET("share-info/reports/{reportId}")
    public abstract Call<ShareInfo> getShareInfo(@Path("reportId") int i);

    /**
     * Only the fromUserId query parameter is sent; the request has no body.
     */
    @POST("reports/merge")
    public abstract Call<Void> mergeReport(@Query("fromUserId") int i);
}
