/*
 * Builds the ping and latest-version calls against the "planet" host, using the same pattern. A
 * host set is registered with HostManager, and its init callback creates the single PlanetService
 * with the host root plus "/" as its base. The service field is null until that callback runs.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.common.data.VersionInfo;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import retrofit2.Call;

import unnamed.UniConfigLoader;
import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;

public class PlanetApi implements BaseApi {
    private static HostSets hostSets = new HostSetsConfig().setPlanetHosts().toHostSets();
    static PlanetService service;

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            public final void onInit() {
                PlanetApi.service = new RetrofitClient().createService(PlanetService.class, PlanetApi.getPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        return "https://" + hostSets.getCurrentHost().getHost("planet");
    }

    static String getPrefix() {
        return getRootUrl() + "/";
    }

    public static IdentityApiCall<Void> buildPingCall() {
        return new IdentityApiCall<>(service.ping());
    }

    public static IdentityApiCall<VersionInfo> buildGetLatestVersionCall() {
        // Reads the current service into a local before building the call.
        PlanetService service = PlanetApi.service;
        UniConfigLoader.getInstance();
        UniConfigLoader.getInstance();
        // Sends projectId 5 and productId 512 as query parameters.
        Call<VersionInfo> latestVersion = service.getLatestVersion(5, 512);
        return new IdentityApiCall<>(latestVersion);
    }
}
