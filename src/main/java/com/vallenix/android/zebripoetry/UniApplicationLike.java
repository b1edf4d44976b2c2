/*
 * Application delegate for the app. On a normal start it installs Tinker when the base context is
 * attached. Then, in onCreate, it registers JSON adapters, resets cached data after an upgrade,
 * initialises SDKs and, outside the test environment, sets up crash reporting. The parent onCreate
 * runs first, calling initSingletons and registering the local broadcast receiver, so those
 * singletons exist before anything else here runs. It also records a creation timestamp that a
 * boot broadcast can clear, and on the "start.update.client" broadcast it dismisses a
 * notification.
 */
package com.vallenix.android.zebripoetry;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.vallenix.android.common.FbApplicationLike;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActivityPingTracker;
import unnamed.AppBootstrap;
import unnamed.UniConfigLoader;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.ApeEnvironment;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.HomePromotionDeserializer;
import unnamed.JsonUtils;
import unnamed.PersistentCookieStore;
import unnamed.PoetryRecognizerManager;
import unnamed.SdkChecks;
import unnamed.TinkerPatchManager;
import unnamed.AppUrlRouter;
import unnamed.VersionManager;
import unnamed.WorkJsonAdapter;
import unnamed.YtkNetworkHandler;

public class UniApplicationLike extends FbApplicationLike
{

    /**
     * Wall-clock time at construction. getAndResetCreateTime hands it out once and leaves 0, so
     * after ignoreColdStart any later reader sees 0.
     */
    private AtomicLong createTime = new AtomicLong(System.currentTimeMillis());
    public long getCreateTime() {
        return createTime.get();
    }
    public long getAndResetCreateTime() {
        return createTime.getAndSet(0);
    }
    public static void ignoreColdStart() {
        getInstance().getAndResetCreateTime();
    }

    public UniApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate()
    {
        super.onCreate();
        if (!quickStart()) {
            JsonUtils.registerTypeAdapter(HomePromotion.class,
                    new HomePromotionDeserializer());
            JsonUtils.registerTypeAdapter(Work.class, new WorkJsonAdapter());
            CookieSyncManager.createInstance(AppUtils.getAppContext());

            ApeEnvironment.initHosts();
            checkUpgradeAsync();
            AppBootstrap.initSdks();
            registerActivityLifecycleCallbacks(new ActivityPingTracker());
            if (!UniConfigLoader.getInstance().isTestEnvironment()) {
                boolean isTestVersion = UniConfigLoader.getInstance().config.isNotOnline();
                // WebView debugging is enabled for non-online builds;
                // setWebContentsDebuggingEnabled needs KitKat or later, hence the version check.
                if (isTestVersion && !SdkChecks.isBeforeKitKat()) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }

                // Non-online builds report to the test crash app id, and the vendor is sent as the
                // channel.
                final String buglyAppId = isTestVersion ? UniConfigLoader.getInstance().config.getBuglyTestAppId() : UniConfigLoader
                        .getInstance().config.getBuglyAppId();
                CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(AppUtils.getAppContext());
                userStrategy.setAppChannel(DeviceUtils.getVendor());
                Bugly.init(AppUtils.getAppContext(), buglyAppId, isTestVersion, userStrategy);
                // Patch-allowed devices are also marked as development devices, even on an online
                // build.
                if (isTestVersion || TinkerPatchManager.isAllowedPatch()) {
                    Bugly.setIsDevelopmentDevice(AppUtils.getAppContext(), true);
                }
                AppHelper.getInstance();
                CrashReport.setUserId(AppHelper.getUserIdentifier());
            }
        }
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        if (!quickStart()) {
            TinkerPatchManager.installTinker(this);
        }
    }

    private synchronized void checkUpgradeAsync() {

        int versionCode = DeviceUtils.getVersionCode();
        VersionManager.getInstance();
        // The stored code, or -1 when there is none, is read before the new one is written, so
        // both checks below compare against the previous install. Example: with stored 1010000 and
        // current 1010100, the version-info entries are removed and 1010100 is written. The three
        // old databases are then deleted on the thread pool, and since 1010000 is below 1010099,
        // the recognizer model and old cookies are cleared too.
        int oldVersionCode = VersionManager.getPrefs().getInt("version", -1);
        if (oldVersionCode < versionCode) {
            VersionManager.getInstance();
            VersionManager.getPrefs().edit()
                    .remove("version.info")
                    .commit();
            VersionManager.getInstance();
            VersionManager.getPrefs().edit()
                    .remove("gray.version.info")
                    .commit();
            VersionManager.getInstance();
            VersionManager.getPrefs().edit()
                    .putInt("version", versionCode)
                    .commit();

            // Deleting databases is disk work, so it goes to AsyncTask's shared thread pool
            // instead of blocking onCreate.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(Void... params) {
                    getApplication().deleteDatabase("zensazo");
                    getApplication().deleteDatabase("zensazo_db");
                    getApplication().deleteDatabase("db_zensazo");
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        if (!UniConfigLoader.getInstance().isTestEnvironment()) {
            // A stored -1 means a fresh install, which has no old model or cookies to clear.
            if (oldVersionCode >= 0 // ignore new-user-4-the-first-time.
                    && oldVersionCode < 1010099) {
                PoetryRecognizerManager.clearModel();
                removeOldCookie();
            }
        }
    }

    public static UniApplicationLike getInstance() {
        return (UniApplicationLike) FbApplicationLike.getInstance();
    }

    /**
     * You should add filters in initBroadcastFilter().
     */
    @Override
    public void initBroadcastFilter(IntentFilter filter){
        filter.addAction("start.update.client");
    }

    @Override
    public void onBroadcast(final Intent intent) {
        // The filter registers only this action. When it arrives, the notification with id 1 is
        // cancelled.
        if (intent.getAction().equals("start.update.client")) {
            ((NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(1);
        }
    }

    @Override
    public void initSingletons() {
        // Called from the parent onCreate before this class's onCreate body, so these run before
        // the JSON adapters and hosts are set.
        AppBootstrap.registerCallbacks();
        UniConfigLoader.getInstance();
        AppHelper.getInstance();
        YtkNetworkHandler.getInstance();

        VersionManager.getInstance();
        AppUrlRouter.init();
    }


    /**
     * 清理cookie
     */
    private static void removeOldCookie(){

        // Copies all cookies into a new list and empties the store. It then re-adds each cookie
        // whose domain differs from the host domain, so only host-domain cookies are dropped. For
        // example, cookies for ".app-host.example" and ".other.example" leave only the second,
        // stored under a URI made from its domain.
        List<HttpCookie> hasDomainCookie = new ArrayList<HttpCookie>();
        hasDomainCookie.addAll(PersistentCookieStore.getInstance().getCookies());
        PersistentCookieStore.getInstance().removeAll();

        if (!CollectionUtils.isEmpty(hasDomainCookie)) {
            String hostDomain = getHostDomainUrl();
            for (int i = 0; i < hasDomainCookie.size(); ++i) {
                final HttpCookie cookie = hasDomainCookie.get(i);
                // Exact string comparison, so a domain without the leading dot does not match and
                // is kept.
                if(!cookie.getDomain().equals(hostDomain)) {
                    PersistentCookieStore.getInstance().add(URI.create(cookie.getDomain()), cookie);
                }
            }
        }
    }

    private static String getHostDomainUrl() {
        return ".app-host.example";
    }
}
