/*
 * Robolectric tests of the app's start with AppTestSupport in TEST package mode. Starting through
 * StandInServer to the home screen must set Bugly's app id, channel and user, and run the Tinker
 * patch loader. It must also leave a handled NoNetworkException out of the log. A patch file that
 * does not exist must be logged as received, yet start no service. The mode and the JVM's crash
 * handler are set before the class's tests and restored after them.
 */
package com.vallenix.android.zebripoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.vallenix.android.common.exception.NoNetworkException;
import com.vallenix.android.zebripoetry.config.UniConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;
import java.util.stream.Collectors;

import standin.StandInServer;
import unnamed.UniConfigLoader;
import unnamed.AppTestSupport;
import unnamed.LogUtils;
import unnamed.UserManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UniApplicationLikeTest {
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void testMode() {
        // Saved before any test here starts the app; the back method later reinstalls it.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Every start made by this class's tests happens with this mode set.
        AppTestSupport.mode = UniConfig.PackageMode.TEST;
    }

    /** Bugly stops, and the next test classes get the JVM's crash handler from before instead of Bugly's. */
    @AfterClass
    public static void back() {
        AppTestSupport.mode = null;
        CrashReport.closeBugly();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void aTestModeStartReportsCrashesThroughBuglyAndReachesTheHomeScreen() throws Exception {
        StandInServer.start();
        AppTestSupport.startToHome();

        // Must be false even in TEST mode. So either the config counts as online, or it is neither
        // a debug build nor version "10.0.0".
        assertFalse(UniConfigLoader.getInstance().isTestEnvironment());
        assertEquals("0000000000", CrashReport.getAppID());
        assertEquals("dev", CrashReport.getAppChannel());
        // Bugly's user id must be the trial user's numeric id, as a string.
        assertEquals(String.valueOf(UserManager.getInstance().getTrialUserId()), CrashReport.getUserId());
        // the patch loader ran and, with no patch, let the start go on
        assertTrue(ShadowLog.getLogsForTag("TinkerHelper").stream().anyMatch(l -> l.msg.equals("loadPatchFail code: -2")));

        // an exception the crash callback handles is no crash: neither logged nor posted to Bugly
        LogUtils.logException(this, "no network", new NoNetworkException());
        // The log under this test's tag must hold exactly one entry, "caught". The
        // NoNetworkException call just before it must add nothing.
        LogUtils.logException(this, "caught", new IllegalStateException("caught"));
        assertEquals(Collections.singletonList("caught"), ShadowLog.getLogsForTag(LogUtils.buildTag(this)).stream()
                .map(l -> l.msg).collect(Collectors.toList()));
    }

    @Test
    public void aReceivedPatchGoesToThePatchListenerWhichRefusesAMissingFile() {
        // The file is never created, so the patch listener is handed a path to nothing.
        File patch = new File(AppTestSupport.app().getCacheDir(), "patch.apk");
        Beta.applyTinkerPatch(AppTestSupport.app(), patch.getAbsolutePath());
        assertTrue(ShadowLog.getLogsForTag("TinkerHelper").stream()
                .anyMatch(l -> l.msg.equals("patchReceived, path " + patch.getAbsolutePath())));
        // Null means no service was started after the patch was handed over, so the missing file
        // went no further than the log line.
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedService());
    }
}
