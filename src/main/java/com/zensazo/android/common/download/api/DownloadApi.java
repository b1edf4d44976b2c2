/*
 * Builds download calls through one Retrofit service created when the class loads. Each call
 * supplies the file address through @Url, which replaces the base address when it is absolute.
 */
package com.zensazo.android.common.download.api;

import com.zensazo.android.common.network.api.BaseApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;

public class DownloadApi implements BaseApi{
    private static DownloadService downloadService = new RetrofitClient()
            .createService(DownloadService.class, getUnusedUrl());

    private static String getUnusedUrl() {
        return SecureHttpClients.httpsScheme + "localhost";
    }

    /**
     * range is sent unchanged as the Range header; for example, bytes=100- asks for everything
     * after the first 100 bytes.
     */
    public static IdentityApiCall<ResponseBody> buildDownloadCall(String range, String fileUrl) {
        final Call<ResponseBody> call = downloadService.download(range, fileUrl);
        return new IdentityApiCall<>(call);
    }

    interface DownloadService {

        /**
         * 下载
         */
        @GET
        Call<ResponseBody> download(@Header("Range") String range,
                @Url String url);
    }
}
