/*
 * Gives Retrofit access to two endpoints: the home page promotion list and today's daily poetry. A
 * static block registers a host set with the shared HostManager. That host set's init callback
 * builds the Retrofit service against the current host's base URL, using a Gson that parses every
 * HomePromotion through a custom deserializer. Both build methods call the static service, so they
 * rely on that callback having run; until it does, service is null.
 */
package com.vallenix.android.zebripoetry.practice.api;

import android.support.annotation.NonNull;

import com.vallenix.android.zebripoetry.practice.data.DailyPoetry;
import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import unnamed.HomePromotionDeserializer;
import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;
import unnamed.HostSetsInitCallback;

public abstract class HomePromotionApi implements BaseApi {
    /**
     * Null until the host set init callback runs, and replaced each time that callback fires.
     */
    static Service service;
    static interface Service {
        @GET("homepage/promotions")
        Call<List<HomePromotion>> listHomePracticePromotion();
        @GET("daily-poetry/today")
        Call<DailyPoetry> getDailyPoetry();
    }
    /**
     * Every HomePromotion in a response, including each element of the promotion list, goes
     * through HomePromotionDeserializer.
     */
    final static Gson gson = new GsonBuilder()
            .registerTypeAdapter(HomePromotion.class, new HomePromotionDeserializer())
            .create();

    private static HostSets hostSets = new EnvironmentHostSetsBuilder()
            .configure()
            .build();

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public void onInit() {
                // The prefix is read when the callback fires, so the service points at whichever
                // host is current at that moment.
                service = new RetrofitClient().createService(Service.class, getPrefix(), gson);
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    static
    @NonNull
    String getPrefix() {
        // The prefix is httpsScheme + the host for "conan" + "/conan-poetry/android/", and the
        // relative paths in Service resolve beneath it.
        return getRootUrl() + "/conan-poetry/android/";
    }

    @NonNull
    private static String getRootUrl() {
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("conan");
    }

    @NonNull
    public static IdentityApiCall<List<HomePromotion>> buildListHomePracticePromotion() {
        // A fresh Retrofit Call is made on each build, because a Retrofit Call can be executed
        // only once.
        return new IdentityApiCall<>(service.listHomePracticePromotion());
    }

    @NonNull
    public static IdentityApiCall<DailyPoetry> buildGetDailyPoetry() {

        return new IdentityApiCall<>(service.getDailyPoetry());
    }
}
