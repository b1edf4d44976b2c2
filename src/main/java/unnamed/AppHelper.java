/*
 * Singleton helper over AppState that turns app-level events into user-visible actions. It opens a
 * URL in the current activity and broadcasts an update intent, sets the crash reporter's user id,
 * and registers for push with environment-dependent credentials. It also shows maintenance and
 * throttled toasts and signs request paths. YtkNetworkHandler and UpdateCheckCallback reach it
 * through getInstance() or its static helpers, while currentActivity, instance and getAppContext
 * come from AppState. lastToastTime and lastAuthFailureTime hold millisecond timestamps that gate
 * repeated toasts; the network handler reads and writes the latter on auth failures.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.common.exception.HttpStatusException;
import com.vallenix.android.zpoetry.R;
import com.google.gson.JsonObject;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.net.URL;

public final class AppHelper extends AppState {
    public long lastSyncTime = 0L;
    /**
     * Package-private so YtkNetworkHandler.onHttpError can compare and update it; starting at 0
     * puts the first auth failure far from currentTimeMillis.
     */
    long lastAuthFailureTime = 0;
    private long lastToastTime = 0L;

    private AppHelper() {
    }

    /**
     * Lazy double-checked creation locked on AppState.class; instance is the field inherited from
     * AppState, and the cast expects it to hold an AppHelper.
     */
    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }
        return (AppHelper) instance;
    }

    public static void init() {
    }

    /**
     * The local broadcast lets in-process receivers react after the URL is opened in
     * currentActivity.
     */
    public final void notifyMessage(String url) {
        Navigator.openWebUrl(currentActivity, url);
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(new UpdateBroadcast().buildIntent());
    }

    public static VersionManager getVersionManager() {
        return VersionManager.getInstance();
    }

    /**
     * Does nothing when VersionManager has no stored VersionInfo; otherwise it acts like
     * notifyMessage with the version's URL.
     */
    public final void notifyUpdateAvailable() {
        VersionInfo versionInfo = getVersionManager().getVersionInfo();
        if (versionInfo != null) {
            Navigator.openWebUrl(currentActivity, versionInfo.getUrl());
            LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(new UpdateBroadcast().buildIntent());
        }
    }

    /**
     * In the test environment the crash reporter's user id is left unchanged.
     */
    public static void setCrashReportUserId() {
        if (!UniConfigLoader.getInstance().isTestEnvironment()) {
            CrashReport.setUserId(getUserIdentifier());
        }
    }

    /**
     * Priority is the logged-in user id, then the trial user id, then the literal "unlogin"; for
     * example, a visitor who is not logged in but has trial id 42 yields "42".
     */
    public static String getUserIdentifier() {
        return UserManager.getInstance().isLoggedIn() ? String.valueOf(UserManager.getInstance().getUserId()) : UserManager.getInstance().hasTrialUser() ? String.valueOf(UserManager.getInstance().getTrialUserId()) : "unlogin";
    }

    /**
     * Resets to the same "unlogin" placeholder that getUserIdentifier returns for anonymous users.
     */
    public static void clearCrashReportUserId() {
        if (!UniConfigLoader.getInstance().isTestEnvironment()) {
            CrashReport.setUserId("unlogin");
        }
    }

    public static void registerMiPush() {
        Context appContext = AppUtils.getAppContext();
        UniConfigLoader instance = UniConfigLoader.getInstance();
        // The app id and the app key are each picked between the test and production values in
        // config, using isTestEnvironment.
        String appId = instance.isTestEnvironment() ? instance.config.getMiServiceTestAppId() : instance.config.getMiServiceAppId();
        instance = UniConfigLoader.getInstance();
        MiPushClient.registerPush(appContext, appId, instance.isTestEnvironment() ? instance.config.getMiServiceTestAppKey() : instance.config.getMiServiceAppKey());
    }

    /**
     * Returns false for any status other than 519 so the caller falls back to other handling. For
     * 519 it starts from the server_maintain string and replaces it with the response JSON's
     * "message" field when that field is present and not blank. Parse failures are logged and the
     * default text is shown, and true marks the error as handled.
     */
    public static boolean handleMaintenanceError(String url, HttpStatusException e) {
        if (e.getStatusCode() != 519) {
            return false;
        }
        String string = getAppContext().getString(R.string.server_maintain);
        try {
            JsonObject readJson = HttpUtils.readJson(e.getResponse());
            if (readJson.has("message")) {
                string = readJson.get("message").getAsString();
                if (!StringUtils.isNotBlank(string)) {
                    string = getAppContext().getString(R.string.server_maintain);
                }
            }
        } catch (Throwable th) {
            LogUtils.logException(url, "", th);
        }
        ToastUtils.showCenteredToast(string);
        return true;
    }

    /**
     * Only the URL's path (no host or query) is signed, with pathSigned passed through to
     * RequestSigner. A malformed URL or any signing exception yields null, which appendSignToUrl
     * treats as no signature.
     */
    public static String resolveUrlPath(String url, boolean pathSigned) {
        try {
            String path = new URL(url).getPath();
            return RequestSigner.getInstance().sign(path, pathSigned);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves the string resource and routes it through the same throttle as showThrottledToast.
     */
    final void showToast(int resId) {
        showThrottledToast(getAppContext().getString(resId));
    }

    /**
     * Messages are dropped, not queued, unless an activity is active and the caller is on the main
     * looper's thread. lastToastTime changes only when a toast is shown, so suppressed calls do
     * not extend the 2000 ms window; for example, calls at 0, 1500 and 2500 ms show toasts at 0
     * and 2500.
     */
    final void showThrottledToast(String message) {
        if (isActivityActive() && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (TimeUtils.isDifferenceExceeded(this.lastToastTime, currentTimeMillis, 2000L)) {
                ToastUtils.showResultToast(message, false);
                this.lastToastTime = currentTimeMillis;
            }
        }
    }

    /**
     * Static shortcut used by UpdateCheckCallback to resolve notification text.
     */
    static String getResourceString(int resId) {
        return getAppContext().getString(resId);
    }
}
