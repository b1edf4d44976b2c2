/*
 * Provides CDN-based URLs for LaTeX formula content. At class load a CDN host set is registered
 * with HostManager, and its init callback builds formulaService on the current CDN root.
 */
package com.zensazo.android.common.ape.api;

import com.zensazo.android.common.network.host.HostSets;

import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.SecureHttpClients;
import unnamed.HostSetsInitCallback;
import unnamed.RetrofitClient;

public final class ApetexApi {

    /**
     * Null until the init callback runs, and rebuilt each time that callback fires.
     */
    static FormulaService formulaService;

    private static HostSets hostSets = new HostSetsConfig()
            .setCdnHosts()
            .toHostSets();

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                formulaService = new RetrofitClient()
                        .createService(FormulaService.class, getCdnUrl());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    public static String getLatexUrl() {
        // The CDN root with "/latex" appended, computed from the current host on every call.
        return getCdnUrl() + "/latex";
    }

    static String getCdnUrl() {
        return SecureHttpClients.httpsScheme +
                hostSets.getCurrentHost().getHost("cdn");
    }

    /**
     * Retrofit service of the formula images under the CDN root.
     */
    interface FormulaService {
    }
}
