/*
 * Checks that CrashHandler, installed as the JVM's default handler once the home screen is up,
 * schedules a relaunch of the welcome screen through AlarmManager and then ends the process.
 * crash() hands an exception to that handler with a SecurityManager in place that turns
 * System.exit into an exception, so the exit code can be read and the test JVM keeps running. It
 * then takes the launch intent from the shadow AlarmManager. The relaunched welcome screen closes
 * at once when the exit extra is set and otherwise goes on to the home screen, and the test covers
 * both branches by crashing on the home screen and then deeper in the app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.misc.activity.MessageListActivity;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * The boolean extra on the relaunch intent that tells the welcome screen to close at once.
     */
    private static final String EXIT = "com.zensazo.android.common.app.exit.application";

    /** Holds off the System.exit that ends the process, so that the test JVM lives. */
    private static final class NoExit extends SecurityManager {
        /**
         * Both checkPermission overrides allow everything, so while this manager is installed only
         * exit is refused, and ordinary permission checks in the handler and in Robolectric go
         * through.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The status is put in the message so that crash() can check the exit code the handler
            // used.
            throw new SecurityException("exit " + status);
        }
    }

    /** A crash on the main thread reaches the JVM's default handler; returns the launch it set an alarm for. */
    private static Intent crash() {
        // The previous manager is restored in finally, so that the next tests run with it even
        // when an assertion here fails.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // The handler is called directly with the main thread and a new exception, instead of
            // throwing on the looper, so the crash never reaches Robolectric's own handling.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));
            // Reaching this line means the handler returned without trying to end the process.
            fail("the process goes on");
        } catch (SecurityException processEnd) {
            // The handler must end the process with status 1.
            assertEquals("exit 1", processEnd.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        AlarmManager alarms = (AlarmManager) AppTestSupport.app().getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent wraps the launch intent, which the shadow keeps so it can be
        // read back.
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;
        Intent launch = shadowOf(alarm).getSavedIntent();
        alarm.cancel(); // the alarm has gone off
        return launch;
    }

    @Test
    public void aMainThreadCrashRestartsTheLauncherWhoseWelcomeScreenReadsTheExitExtra() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        // Once the home screen is up, CrashHandler must be the JVM's default handler, or crash()
        // would test some other handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // on the home screen the app may exit: the exit text, and the relaunched splash closes at once
        Intent relaunch = crash();
        // A crash on the home screen shows the exit toast.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains(home.getString(R.string.ytkapp_crash_exit))));
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra(EXIT, false));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, relaunch).setup().get();
        // With the exit extra set, the welcome screen finishes during setup.
        assertTrue(welcome.isFinishing());
        AppTestSupport.idle();
        // Nothing is left to start once the welcome screen has closed.
        assertNull(AppTestSupport.nextStarted());

        // deeper in the app: the restart text, and the relaunched splash goes on to the home screen
        home.findViewById(R.id.misc_tab_container).performLongClick();
        AppTestSupport.follow(MessageListActivity.class);
        relaunch = crash();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains(home.getString(R.string.ytkapp_crash_restart))));
        // A crash away from the home screen relaunches without the exit extra, so the welcome
        // screen goes on to the home screen.
        assertFalse(relaunch.hasExtra(EXIT));
        welcome = Robolectric.buildActivity(WelcomeActivity.class, relaunch).setup().get();
        assertFalse(welcome.isFinishing());
        AppTestSupport.follow(HomeActivity.class);
    }
}
