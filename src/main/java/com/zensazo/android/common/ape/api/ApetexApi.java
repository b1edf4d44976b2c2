package com.zensazo.android.common.ape.api;

import com.zensazo.android.common.network.host.HostSets;

import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.HttpClients2;
import unnamed.InitCallback;
import unnamed.RetrofitClient;

public final class ApetexApi {

    /**
     * Null until onInit runs.
     */
    static ApetexApi$FormulaService formulaService;

    private static HostSets hostSets = new HostSetsConfig()
            .setCdnHosts()
            .toHostSets();

    static {
        hostSets.initCallback = new InitCallback() {
            @Override
            public final void onInit() {
                // Uses RetrofitClient's default client. The base URL is the CDN root at init time.
                formulaService = new RetrofitClient()
                        .createService(ApetexApi$FormulaService.class, getCdnUrl());
            }
        };
        HostManager.getInstance().getHostSets().add(hostSets);
    }

    public static String getLatexUrl() {
        // The CDN root is read at call time, plus "/latex".
        return getCdnUrl() + "/latex";
    }

    static String getCdnUrl() {
        return HttpClients2.httpsScheme +
                hostSets.getCurrentHost().getHost("cdn");
    }
}
