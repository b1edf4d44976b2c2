/*
 * Logging entry points that write to Logcat at error level and forward to CrashManager.
 * logException sends a null throwable to logMessage. When CrashManager's callback handles the
 * throwable, nothing is written to Log or CrashManager.log. Otherwise the message is logged with
 * its stack trace, and both are forwarded.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出方法
 */
public abstract class LogUtils {

    public static void logMessage(Object module, String msg) {
        Log.e(buildTag(module), msg);
        CrashManager.getInstance().log(msg, null);
    }

    public static void logException(Object module, String msg, Throwable t) {
        if (t == null) {
            logMessage(module, msg);
        } else if (CrashManager.getInstance().callback.handleException(t)) {
            if (t == null) {
                LogUtils.buildTag(module);
            } else {
                LogUtils.buildTag(module);
            }
        } else {
            Log.e(buildTag(module), msg, t);
            CrashManager.getInstance().log(msg, t);
        }
    }

    public static String buildTag(Object module) {
        // For example, a UriBitmapTask instance gives L(log)-UriBitmapTask, and the string
        // DeviceUtils gives L(log)-DeviceUtils.
        return new StringBuilder("L(log)-").append(module == null ? "null" : getTagName(module)).toString();
    }

    public static String getTagName(Object module) {
        if (module == null) {
            return "";
        } else if (module instanceof String) {
            return (String) module;
        } else if (module instanceof Class) {
            return ((Class) module).getSimpleName();
        } else {
            return module.getClass().getSimpleName();
        }
    }
}
