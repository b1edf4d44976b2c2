package com.zensazo.android.common.nps.api;

import android.support.annotation.NonNull;

import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.HostManager;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;
import unnamed.UrlConstants;

public class NpsApi implements BaseApi {
    private static HostSets hostSets = new HostSetsConfig().setPlanetHosts().toHostSets();
    static NpsApi$Service service;

    static {
        // service stays null until the host sets run this callback. buildSubmitNpsCall depends on
        // it being set by then.
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                NpsApi.service = new RetrofitClient().createService(NpsApi$Service.class, NpsApi.getPrefix());
            }
        };
        // Registering with HostManager is what lets init() run for these hosts.
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        return UrlConstants.httpsScheme + hostSets.getCurrentHost().getHost("planet");
    }

    static String getPrefix() {
        // The trailing slash lets Retrofit resolve the relative path "nps" under the root URL.
        return getRootUrl() + "/";
    }

    @NonNull
    public static IdentityApiCall<Void> buildSubmitNpsCall(int i) {
        NpsApi$NpsData npsApi$NpsData = new NpsApi$NpsData(i);
        return new IdentityApiCall<>(service.submitNps(npsApi$NpsData));
    }
}
