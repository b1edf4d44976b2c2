/*
 * Builds the request that posts a score to the "nps" path of the "planet" host. When the class
 * loads, it registers its host sets with HostManager and sets an init callback that rebuilds the
 * Retrofit service against the current root URL. service stays null until that init has run, and
 * buildSubmitNpsCall dereferences it.
 */
package com.zensazo.android.common.nps.api;

import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.zensazo.android.common.data.BaseData;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.DeviceUtils2;
import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.HostManager;
import unnamed.IdentityApiCall;
import unnamed.NpsConfigHolder;
import unnamed.RetrofitClient;
import unnamed.SecureHttpClients;

public class NpsApi implements BaseApi {
    private static HostSets hostSets = new HostSetsConfig().setPlanetHosts().toHostSets();
    static Service service;

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                // Rebuilding on each init makes the service follow whichever host set is current
                // at that moment.
                NpsApi.service = new RetrofitClient().createService(Service.class, NpsApi.getPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        // The scheme constant is joined with the "planet" entry of the current host; getPrefix
        // adds a trailing slash, which Retrofit needs on a base URL.
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("planet");
    }

    static String getPrefix() {
        return getRootUrl() + "/";
    }

    @NonNull
    public static IdentityApiCall<Void> buildSubmitNpsCall(int i) {
        NpsData data = new NpsData(i);
        return new IdentityApiCall<>(service.submitNps(data));
    }

    /**
     * Request body. Apart from the score, it reads the project, product and category from the
     * config provider and the app's version name at construction, so each call picks up the
     * current values.
     */
    static class NpsData extends BaseData {
        private String category;
        private int productId;
        private int projectId;
        private int score;
        private String version;

        NpsData(int score) {
            this.projectId = NpsConfigHolder.getInstance().provider.getProjectId();
            this.productId = NpsConfigHolder.getInstance().provider.getProductId();
            this.category = NpsConfigHolder.getInstance().provider.getCategory();
            this.version = DeviceUtils2.getVersionName();
            this.score = score;
        }
    }

    interface Service {
        @POST("nps")
        Call<Void> submitNps(@Body NpsData data);
    }
}
