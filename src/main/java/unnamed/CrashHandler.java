/*
 * Acts as the process-wide handler for uncaught exceptions once CrashManager.setUiListener
 * installs it. For a crash on the main thread it asks the listener stored in CrashManager whether
 * a restart is allowed. If not, the process exits at once. If so, a message is shown, a relaunch
 * of the launch activity is scheduled through AlarmManager, and the process exits.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static volatile CrashHandler instance = null;
    private CrashHandler() {
    }

    static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    // 程序的奔溃都会执行这个函数
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String tag = this.getClass().getSimpleName();
        Log.e(tag, "", e);
        Context context = AppUtils.getAppContext();
        // Crashes on any other thread are only logged, because returning here skips the message,
        // the relaunch and the exit.
        if (t.getId() != Looper.getMainLooper().getThread().getId()) {
            return;
        }
        // 如果不允许重启
        if (!CrashManager.getInstance().uiListener.isRestartAllowed()) {
            // 退出应用程序
            System.exit(1);
        } else {
            // 在子线程中显示提示
            final boolean needExitAppWithRestart = !CrashManager.getInstance().uiListener.isExitAllowed();
            // Looper.prepare gives this helper thread a message queue for showMessage, since the
            // crashed main thread cannot serve it, and Looper.loop keeps the thread running until
            // the exit.
            new Thread() {
                @Override
                public final void run() {
                    Looper.prepare();
                    CrashManager crashManager = CrashManager.getInstance();
                    if (needExitAppWithRestart) {
                        crashManager.uiListener.showMessage(CrashRes.ytkapp_crash_restart);
                    } else {
                        crashManager.uiListener.showMessage(CrashRes.ytkapp_crash_exit);
                    }
                    Looper.loop();
                }
            }.start();
            // The two-second pause gives the message time to appear before the process is killed.
            SystemClock.sleep(2000);
            // 重新启动应用程序
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!needExitAppWithRestart) {
                intent.putExtra("com.zensazo.android.common.app.exit.application", true);
            }
            PendingIntent restartIntent =
                    PendingIntent.getActivity(context, 0, intent, 0);
            // The alarm fires 10 ms from now in wall-clock time, so the relaunch runs after
            // System.exit below has ended this process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10L,
                    restartIntent);
            // 退出应用程序
            System.exit(1);
        }
    }
}
