/*
 * Builds the secure WebSocket URL for the "lop" host. At class load it adds one lop host for each
 * environment type and registers the set with HostManager. DEV and TST share one host, and PRE and
 * OL share another.
 */
package com.zensazo.android.common.ape.api;

import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.DeviceUtils2;
import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.SecureHttpClients;

public class ApeLopApi implements BaseApi {

    private static HostSets hostSets;

    static {
        HostSetsConfig hostSetsConfig = new HostSetsConfig();
        hostSetsConfig.hostsByType.get(HostSets.Type.DEV.getName()).addHost("lop", "lop.test.example");
        hostSetsConfig.hostsByType.get(HostSets.Type.TST.getName()).addHost("lop", "lop.test.example");
        hostSetsConfig.hostsByType.get(HostSets.Type.PRE.getName()).addHost("lop", "lop.online.example");
        hostSetsConfig.hostsByType.get(HostSets.Type.OL.getName()).addHost("lop", "lop.online.example");
        hostSets = hostSetsConfig.toHostSets();
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        return SecureHttpClients.wssScheme + hostSets.getCurrentHost().getHost("lop");
    }

    private static String getPrefix() {
        // The fixed port 8443 and the path "/v1" follow the host.
        return getRootUrl() + ":8443/v1";
    }

    public static String getYtkLopUrl(int ytkProductId) {
        // For product id 7 this gives prefix + "?version=" + app version name + "&productId=7",
        // with both values appended exactly as they are.
        return getPrefix()
                + "?version=" + DeviceUtils2.getVersionName()
                + "&productId=" + ytkProductId;
    }
}
