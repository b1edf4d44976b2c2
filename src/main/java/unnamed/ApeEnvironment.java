/*
 * Builds the app's host sets for each environment and derives service, CDN, gallery, switch and
 * download URLs from the current environment. initHosts must run first: it fills the static
 * hostSets that every URL getter reads and registers it with HostManager. The use...Env methods
 * switch the environment type selected in HostManager.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.network.host.HostSets;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class ApeEnvironment {

    private static HostSets hostSets;


    /**
     * 初始化ape host，模板hosts。
     */
    public static void initHosts() {
        // Each set call adds one family of hosts. The content host is then added per environment
        // below: DEV and TST share one value, and PRE and OL share another.
        HostSetsConfig hostSetsBuilder = new HostSetsConfig()
                .setApeHosts()
                .setCdnHosts()
                .setGalleryHosts()
                .setPlanetHosts()
                ;

        hostSetsBuilder.hostsByType.get(HostSets.Type.DEV.getName()).addHost("content", "content-test.example");
        hostSetsBuilder.hostsByType.get(HostSets.Type.TST.getName()).addHost("content", "content-test.example");
        hostSetsBuilder.hostsByType.get(HostSets.Type.PRE.getName()).addHost("content", "content.example");
        hostSetsBuilder.hostsByType.get(HostSets.Type.OL.getName()).addHost("content", "content.example");

        hostSets = hostSetsBuilder.toHostSets();
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    public static void usePreEnv() {
        HostManager.getInstance().setHost(HostSets.Type.PRE.getName());
    }

    public static void useOnlineEnv() {
        HostManager.getInstance().setHost(HostSets.Type.OL.getName());
    }

    public static void useTestEnv() {
        HostManager.getInstance().setHost(HostSets.Type.TST.getName());
    }

    public static String getApeBaseUrl() {
        return "https://" + hostSets.getCurrentHost().getHost("ape");
    }

    private static String getCdnBaseUrl() {
        return "https://" + hostSets.getCurrentHost().getHost("cdn") + "/android" + "/tarzan" + "/images/";
    }

    public static String getImageUrl(String path) {
        return getCdnBaseUrl() + path;
    }

    @Nullable
    public static String toAltCdnUrl(String url) {
        // Only URLs under the current CDN base are rewritten. Any other URL returns null, and so
        // does a malformed URL once it has been logged.
        if (url.startsWith(getCdnBaseUrl())) {
            try {
                String altCdnHost = hostSets.getCurrentHost().getHost("cdn_alt");
                URL urlObj = new URL(url);
                // Protocol, port and file (path plus query) are kept and only the host becomes
                // cdn_alt. A URL with no explicit port keeps port -1, so no port is written.
                URL altCdnObj = new URL(urlObj.getProtocol(),
                        altCdnHost, urlObj.getPort(), urlObj.getFile());
                return altCdnObj.toString();
            } catch (MalformedURLException e) {
                LogUtils.logException(ApeEnvironment.class, "", e);
            }
        }

        return null;
    }

    public static String getGalleryImageUrl(String imageId) {
        return ApeGalleryApi.getPublicImageUrl(imageId,
                AvatarConstants.defaultAvatarWidth, true);
    }

    public static String getSwitchUrl(int phaseId) {
        // For phaseId 3 this gives the ape base followed by /ape-switch/android/switch?phaseId=3.
        return getApeBaseUrl() + "/ape-switch/android/switch?phaseId=" + phaseId;
    }

    public static String getDownloadUrl() {
        return getApeBaseUrl() + "/m/gaozhong" + "?download";
    }
}
