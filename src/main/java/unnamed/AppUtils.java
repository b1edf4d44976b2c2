/*
 * Static access to application-wide objects. The Context comes from CrashManager's callback on
 * every call, and the resources and content resolver are taken from it. A Handler on the main
 * Looper, shared with MainThreadExecutor, runs posted work on the UI thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * App-境的通用工具方法
 */
public abstract class AppUtils {
    public static Executor mainExecutor = new MainThreadExecutor();

    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context getAppContext() {
        return CrashManager.getInstance().callback.getContext();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static ContentResolver getAppContentResolver() {
        return getAppContext().getContentResolver();
    }

    /**
     * 在主线程上运行.
     */
    public static void runOnMainThread(Runnable r) {
        // Queues the runnable even when called from the main thread, so r never runs inline.
        mainHandler.post(r);
    }

    /**
     * 在主线程上延时运行.
     */
    public static void runOnMainThreadDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }
}
