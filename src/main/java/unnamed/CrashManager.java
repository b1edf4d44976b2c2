/*
 * Keeps one shared CrashManager that holds the app's CrashCallback and CrashUiListener, each
 * settable once. Setting the listener also installs CrashHandler as the default uncaught-exception
 * handler, and that handler later reads uiListener from here.
 */
package unnamed;

import android.support.annotation.NonNull;

public class CrashManager {
    private static volatile CrashManager instance = null;
    private CrashManager() { }

    public static CrashManager getInstance() {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager();
                }
            }
        }

        return instance;
    }

    public CrashCallback callback;
    CrashUiListener uiListener;
    /**
     * These static flags make each setter take effect only on its first call, so later calls are
     * ignored even when they pass a different object.
     */
    private static boolean callbackSet = false, uiListenerSet = false;

    /**
     * 设置回调函数
     *
     * @param callback 回调函数
     */
    public static void setCallback(@NonNull CrashCallback callback) {
        if (!callbackSet) {
            getInstance().callback = callback;
            callbackSet = true;
        }
    }

    public static void setUiListener(@NonNull CrashUiListener uiListener) {
        if (!uiListenerSet) {
            getInstance().uiListener = uiListener;
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
            uiListenerSet = true;
        }
    }

    /**
     * 记录崩溃
     *
     * @param tag 记录异常的TAG
     * @param e 异常
     */
    public final void log(String tag, Throwable e) {
        // Needs setCallback to have run first, because callback stays null until then.
        callback.logException(tag, e);
    }
}
