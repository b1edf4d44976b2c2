/*
 * Device and app-environment queries built on the application Context from AppUtils. Package info
 * and the storage directory are computed once and cached in static fields. Network queries read
 * ConnectivityManager afresh on each call. Class initialization builds the sdcard candidate list,
 * so the first use of any member of this class calls AppUtils.getAppContext.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 和对应设备相关的方法
 */
public abstract class DeviceUtils2 {

    // 客户端的sdk版本
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // APP客户端包名
    public static String getPackageName() {
        return AppUtils.getAppContext().getPackageName();
    }

    /**
     * Stays null after a failed lookup, so the next call tries again.
     */
    private static PackageInfo packageInfo;

    private static PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            try {
                PackageManager pkgMgr = AppUtils.getAppContext().getPackageManager();
                packageInfo = pkgMgr.getPackageInfo(AppUtils.getAppContext().getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // On NameNotFoundException the error is logged and null is returned for this call.
                LogUtils.logException("DeviceUtils", "", e);
            }
        }
        return packageInfo;
    }

    // APP客户端的versionName
    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    // APP客户端的versionCode
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return AppUtils.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * 获取存储目录
     */
    public static File getStorageDir() {
        // The first candidate that FileUtils.ensureDirectory reports usable is cached and
        // returned. Order matters: the plain /sdcard path wins over /mnt/sdcard when both work.
        if (storageDir == null) {
            File dir;
            for (String path : sdcardPaths) {
                dir = new File(path);
                boolean succ = FileUtils.ensureDirectory(dir);
                if (succ) {
                    storageDir = dir;
                    return storageDir;
                }
            }

            // With no usable candidate, the code falls back to the app folder under external
            // storage when that is mounted, and otherwise to the internal files directory.
            if (isExternalStorageMounted()) {
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + AppUtils.getAppContext().getPackageName());
            } else {
                dir = AppUtils.getAppContext().getApplicationContext().getFilesDir();
            }

            if (!FileUtils.ensureDirectory(dir)) {
                LogUtils.logMessage("DeviceUtils", "create store-dir failed : " + dir.getAbsolutePath());
            }

            // Cached even if creating it failed, so later calls return this directory without
            // trying again.
            storageDir = dir;
        }

        return storageDir;
    }

    /**
     * 返回可用空间
     */
    public static long getAvailableStorageSize() {
        // Bytes usable by this app on the volume that holds the storage directory. The first call
        // may also create and cache that directory.
        return getStorageDir().getUsableSpace();
    }

    public static boolean isExternalStorageMounted() {
        final String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(state);
    }

    private static File storageDir;

    /**
     * Each entry ends in the app's package name, e.g. /sdcard/android/data/<package>/.
     */
    private static final String[] sdcardPaths = new String[]{
            "/sdcard/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/",
            "/mnt/sdcard/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/",
            "/sdcard2/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/",
            "/mnt/sdcard2/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/",
            "/udisk/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/",
            "/mnt/udisk/android/data/"
                    + AppUtils.getAppContext().getPackageName() + "/"
    };

    /**
     * Maps the active connection to a label. No network, or one not connected, gives "offline",
     * and Wi-Fi gives "wifi". Any other connection is graded by subtype: NETWORK_TYPE_EDGE gives
     * "2G", NETWORK_TYPE_HSPA gives "3G", NETWORK_TYPE_LTE gives "4G", and an unlisted subtype
     * gives "mobile".
     */
    public static String getNetworkType() {
        String result = "offline";
        NetworkInfo active = getActiveNetworkInfo();
        if (active != null && active.isConnected()) {
            if (active.getType() == ConnectivityManager.TYPE_WIFI) {
                result = "wifi";
            } else {
                int sub = active.getSubtype();

                switch (sub) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        result = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        result = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = "4G";
                        break;

                    default:
                        result = "mobile";
                }
            }
        }
        LogUtils.buildTag("DeviceUtils");
        return result;
    }

    public static boolean isNetworkConnected() {
        boolean result = false;
        NetworkInfo active = getActiveNetworkInfo();

        if (active != null && active.isConnected()) {
            result = true;
        }
        return result;
    }

    public static boolean isWifiConnected() {
        boolean result = false;
        NetworkInfo active = getActiveNetworkInfo();

        if (active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI) {
            result = true;
        }
        return result;
    }

    /**
     * Returns null when no network is active; each caller in this class checks for that before
     * use.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        final ConnectivityManager mag = (ConnectivityManager) AppUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return mag.getActiveNetworkInfo();
    }
}
