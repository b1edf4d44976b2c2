/*
 * Runs the app in ONLINE package mode to check how analytics events are batched. The mode is set
 * on AppTestSupport before the class and cleared after it, together with the default uncaught
 * exception handler saved beforehand. The first event is posted at once, later events wait in the
 * store, and the hundredth stored row sends them all in one post and empties the store. With the
 * looper paused, FrogUploadTest.idleFrogThreads is what runs the analytics threads between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallenix.android.zebripoetry.config.UniConfig;
import com.vallenix.frog.v2.protobuf.Frog;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.FrogEndpoints;
import standin.StandInServer;

/** The released app (config mode ONLINE) keeps events in the store and sends them to stats.example in batches. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FrogBatchUploadTest {

    /**
     * The default handler as it was before any ONLINE start in this class, put back after the
     * class.
     */
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void online() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // ONLINE mode stays on for every test in this class until back() clears it.
        AppTestSupport.mode = UniConfig.PackageMode.ONLINE;
    }

    /** An ONLINE start installs Bugly's crash handler as the JVM's default: the next classes get the one from before. */
    @AfterClass
    public static void back() {
        AppTestSupport.mode = null;
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void firstEventGoesAtOnceThenOneBatchOfAHundredStoredRows() throws Exception {
        StandInServer server = StandInServer.start();
        List<Frog.PostData> posts = server.endpoints(FrogEndpoints.class).posts;

        FrogEventLogger.logEvent("Batch", "first");
        // The first event goes out on its own as soon as it is logged, without waiting for a
        // batch.
        assertTrue(AppTestSupport.waitFor(() -> posts.size() == 1));
        assertEquals("/event/Batch/first", posts.get(0).getEntries(0).getUrl());

        // 99 more events, named e1 to e99, stay below the batch size.
        for (int i = 1; i < 100; i++) {
            FrogEventLogger.logEvent("Batch", "e" + i);
        }
        FrogUploadTest.idleFrogThreads();
        // After the threads have idled there is still only the first post, and all 99 events sit
        // in the store.
        assertEquals(1, posts.size());
        assertEquals(99, FrogUploadTest.storeCount());

        // The 100th stored row reaches the batch size (99 + 1 = 100), so this event sends the
        // whole store.
        FrogEventLogger.logEvent("Batch", "e100");
        FrogUploadTest.idleFrogThreads();
        assertEquals(2, posts.size());
        // The second post holds all 100 rows, and the store is empty afterwards.
        assertEquals(100, posts.get(1).getEntriesCount());
        assertEquals(0, FrogUploadTest.storeCount());
        // Only the online stats host is posted to, never the dev one.
        assertTrue(server.log.contains("POST stats.example/statV2"));
        assertFalse(server.log.contains("POST stats-dev.example/statV2"));
    }
}
