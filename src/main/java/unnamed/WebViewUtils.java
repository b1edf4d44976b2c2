/*
 * Applies one fixed WebView configuration and tears a WebView down. setupWebView enables
 * JavaScript, database, app cache, file access and DOM storage, and adds settings that depend on
 * the API level. It appends the app name and version to the user agent, giving "<default UA>
 * <appName>/<versionName>". destroyWebView detaches the view from its parent before destroying it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 为{@link android.webkit.WebView}设置配置项
 */
public abstract class WebViewUtils {
    @SuppressLint("NewApi")
    public static void setupWebView(WebView webView) {
        final WebSettings s = webView.getSettings();

        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);

        s.setBuiltInZoomControls(false);

        s.setDatabaseEnabled(true);
        // Below KitKat the database path is set explicitly, to the shared storage directory.
        if (SdkChecks.isBeforeKitKat()) {
            s.setDatabasePath(DeviceUtils2.getStorageDir().getAbsolutePath());
        }

        s.setAppCacheEnabled(true);
        s.setAppCachePath(AppUtils.getAppContext().getCacheDir().getAbsolutePath());

        s.setAllowFileAccess(true);
        s.setDomStorageEnabled(true);

        // From Lollipop on, mixed HTTP and HTTPS content loads in compatibility mode, and
        // third-party cookies are accepted for this view.
        if (!SdkChecks.isBeforeLollipop()) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // 补充应用标识
        s.setUserAgentString(String.format("%s %s/%s",
                s.getUserAgentString(),
                CrashManager.getInstance().callback.getAppName(),
                DeviceUtils2.getVersionName()));
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewGroup p = (ViewGroup) webView.getParent();
            if (p != null) {
                // Removed from its parent first, so the layout no longer holds the destroyed view.
                p.removeView(webView);
            }
            webView.destroy();
        }
    }
}
