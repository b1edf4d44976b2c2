/*
 * Singleton data manager that adds gated-launch handling to the base version lookup, plus static
 * helpers for preference values keyed by the current user id. When gated launch is on, a gray
 * version stored as JSON in preferences replaces a newer-than-base check's loser: the gray info is
 * returned if it is newer, carrying over the base minimum version and supported flag.
 */
package unnamed;

import com.vallenix.android.common.data.VersionInfo;

public final class VersionManager extends BaseDataManager {
    private VersionManager() {
        super();
    }

    /** The ways to ensure a singleton */
    public static VersionManager getInstance() {
        if (instance == null) {
            synchronized (BaseManager.class) {
                if (instance == null) {
                    instance = new VersionManager();
                }
            }
        }
        return (VersionManager) instance;
    }

    private VersionInfo readGrayVersionInfo() {
        // Parse failures are logged and yield null, which getVersionInfo treats as no gray
        // version.
        String grayVersionStr = getPrefs().getString("gray.version.info", (String) null);
        try {
            VersionInfo version = JsonUtils.fromJson(grayVersionStr, VersionInfo.class);
            return version;
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
            return null;
        }
    }

    @Override
    public final VersionInfo getVersionInfo() {
        VersionInfo version = super.getVersionInfo();
        if (ConfigManager.isGatedLaunchOn()) {
            VersionInfo grayVersion = readGrayVersionInfo();
            // Without a base version nothing is returned, even if a gray one is stored. With base
            // 1.2.0 and gray 1.3.0 the comparison is negative and the gray info is returned; with
            // equal versions the base info is kept.
            if (version == null) {
                return null;
            } else if (grayVersion != null && VersionComparator.compareVersions(
                    version.getCurrentVersion(), grayVersion.getCurrentVersion(), false) < 0) {
                grayVersion.setMinVersion(version.getMinVersion());
                grayVersion.setSupported(version.isSupported());
                return grayVersion;
            } else {
                return version;
            }
        }
        return version;
    }

    public static void clearUserProfile() {
        PrefHelper.removeAndCommit(getUserStore(), "user.profile");
    }
    
    @Deprecated
    public static String appendIndex(String key, int idx) {
        // For example, appendIndex("k", 2) gives "k.2".
        return key + "." + String.valueOf(idx);
    }

    public static void saveValue(IdPrefTable prefs, String column, String value) {
        // Both helpers pass the current user id from UserManager, so the same column names a
        // separate value per user.
        putUserValue(prefs, UserManager.getInstance().getUserId(), column, value);
    }

    public static String getValue(IdPrefTable prefs, String column) {
        return getUserValue(prefs, UserManager.getInstance().getUserId(), column);
    }
}
