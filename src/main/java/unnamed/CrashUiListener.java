package unnamed;

/**
 * CrashHandler consults this only for crashes on the main thread.
 */
public interface CrashUiListener {

    /**
     * 设置崩溃时，在UI层应该执行什么操作
     * @return 是否允许App通过重启解决崩溃
     */
    boolean isRestartAllowed();

    /**
     * 设置崩溃时，在UI层应该执行什么操作
     * @return 是否允许App通过推出解决崩溃
     */
    boolean isExitAllowed();

    /**
     * 崩溃后显示的提示信息
     *
     * @param resId 提示信息的资源id
     */
    void showMessage(int resId);
}
