/*
 * Provides a lazily built singleton holder and a static logout that resets the app's user state
 * and returns to the welcome screen.
 */
package unnamed;

import android.webkit.CookieManager;

import com.zensazo.android.common.base.activity.YtkActivity;

public class SessionManager extends BaseManager {
    private static volatile SessionManager instance;

    private SessionManager() {}

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The steps run in order: stored user data is wiped before listeners are notified, the theme
     * is re-read after the user data is gone, and both cookie stores are emptied before
     * navigating, so the welcome screen opens with no session left.
     */
    public static void logout(YtkActivity activity) {
        AppHelper.getInstance().init();
        AppHelper.getInstance().clearCrashReportUserId();

        VersionManager.getUserStore().edit().clear().commit();

        UserManager userManager = UserManager.getInstance();
        userManager.loginUser = null;
        userManager.profile = null;
        PrefHelper.removeAndCommit(VersionManager.getUserStore(), "login.user");
        PrefHelper.removeAndCommit(VersionManager.getUserStore(), "user.profile");
        userManager.notifyListeners();

        UserManager.getInstance().clearTrialUser();

        AppThemePlugin.getInstance().theme = ThemeManager.getInstance().getTheme();

        PersistentCookieStore.getInstance().removeAll();
        android.webkit.CookieManager.getInstance().removeAllCookie();

        Navigator.openWelcome(activity);
    }
}
