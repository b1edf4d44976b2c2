// Stand-in for the Weibo SDK's aid manager (the SDK is not served by any registry; the decompiled app names its
// obfuscated classes in package unnamed). The real one asks the Weibo server for the device's aid; that service
// can't be had here, so loadAid leaves aidInfo unset (UrlParamUtils.getAid then answers "").
package unnamed;

import android.content.Context;

public final class AidManager {
    private static AidManager instance;
    public AidInfo aidInfo;

    public static synchronized AidManager getInstance(Context context) {
        if (instance == null) {
            instance = new AidManager();
        }
        return instance;
    }

    public void loadAid(String appKey) {
    }
}
