package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * No-op defaults. Subclasses must supply the app name and context.
 */
public abstract class CrashCallback {

    /**
     * 默认空实现
     */
    public void onInit() {}

    /**
     * 处理特殊异常，默认不处理
     *
     * @param e 捕获的异常
     *
     * @return 是否处理过该异常
     */
    public boolean handleException(@NonNull Throwable e) {
        return false;
    }

    /**
     * 记录异常
     *
     * @param tag 异常的TAG
     * @param e 异常
     */
    public void logException(String tag, Throwable e) {}

    /**
     * 获得App的名称
     */
    public abstract String getAppName();

    /**
     * 获得Application的上下文
     */
    public abstract Context getContext();
}
