/*
 * Checks the analytics path: app events are handled on background HandlerThreads whose names begin
 * with "Frog", kept as rows in a local store, and posted to the StandInServer, where FrogEndpoints
 * parses them into protobuf entries. The first test follows a tab tap to a parsed entry with its
 * user id, header and the events of the screen's creation. The second test shows rows staying in
 * the store while the server is down and leaving with the next upload. idleFrogThreads and
 * storeCount are also used by FrogBatchUploadTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.util.Pair;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zpoetry.R;
import com.vallenix.frog.v2.protobuf.Frog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.FrogEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FrogUploadTest {

    @Test
    public void tabTapReachesTheStatsEndpointAsParsedEntryAndLeavesTheStore() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();

        // Tapping the community tab logs the "/event/Tab/discovery" event.
        home.findViewById(R.id.community_tab_container).performClick();

        assertTrue(AppTestSupport.waitFor(() -> entry(server, "/event/Tab/discovery") != null));
        Frog.Entry entry = entry(server, "/event/Tab/discovery");
        assertEquals(512, entry.getProductId());
        Map<String, String> values = values(entry.getKeyValuesList());
        assertEquals(String.valueOf(UserManager.getInstance().getUserId()), values.get("userId"));
        // The user id is checked to be positive, so that the matching userId value is a real
        // logged-in id.
        assertTrue(UserManager.getInstance().getUserId() > 0);
        // the screen's enter event and the time event of its creation went the same way
        assertTrue(entry(server, "/event/HomeActivity/enter") != null);
        Map<String, String> time = values(entry(server, "/time/CreateActivity/cost").getKeyValuesList());
        assertEquals("HomeActivity", time.get("name"));
        // The creation time event names the screen and has a duration that is at least zero.
        assertTrue(Long.parseLong(time.get("duration")) >= 0);
        // The device fields are in the header of a post and not in each entry, so the header of
        // the first post is checked.
        Frog.Header head = server.endpoints(FrogEndpoints.class).posts.get(0).getHead();
        assertEquals(DeviceUtils.getVendor(), values(head.getExtensionList()).get("vendor"));
        assertFalse(head.getDeviceId().isEmpty());
        // The threads are idled before counting, so that the rows of entries already posted have
        // been removed.
        idleFrogThreads();
        assertEquals(0, storeCount());
    }

    @Test
    public void rowsStayWhileTheStandInIsDownAndGoWithTheNextUpload() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        // The startup events are handled while the server is still up, so that the tap below is
        // the event left behind when it goes down.
        idleFrogThreads();
        StandInServer.stop();

        home.findViewById(R.id.community_tab_container).performClick();
        idleFrogThreads();
        // With the server down, the event stays in the store instead of being dropped.
        assertTrue(stored("/event/Tab/discovery"));

        StandInServer server = StandInServer.start();
        // A new tap after the restart starts an upload that also carries the stored discovery row.
        home.findViewById(R.id.poetry_tab_container).performClick();

        assertTrue(AppTestSupport.waitFor(() -> entry(server, "/event/Tab/discovery") != null
                && entry(server, "/event/Tab/exercise") != null));
        idleFrogThreads();
        assertEquals(0, storeCount());
    }

    /** Waits until the analytics threads have handled what was posted to them (log, store, upload). */
    static void idleFrogThreads() {
        // Every live thread is scanned, because the analytics threads are not reachable from the
        // test in any other way.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The isAlive check matters because HandlerThread.getLooper returns null for a thread
            // that is not running.
            if (thread instanceof HandlerThread && thread.getName().startsWith("Frog") && thread.isAlive()) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
    }

    /** The rows of the app's analytics store (frogKeyValueDB). */
    static List<Pair<String, String>> rows() {
        // A new helper is opened for each call and closed in finally, so no database handle is
        // left open between checks.
        FrogDbHelper store = new FrogDbHelper(AppTestSupport.app());
        try {
            return store.queryBatch(1000);
        } finally {
            store.close();
        }
    }

    static int storeCount() {
        return rows().size();
    }

    private static boolean stored(String url) throws Exception {
        for (Pair<String, String> row : rows()) {
            // Each row's value is JSON whose "entry" object holds the event url.
            if (new JSONObject(row.second).getJSONObject("entry").getString("url").equals(url)) {
                return true;
            }
        }
        return false;
    }

    private static Frog.Entry entry(StandInServer server, String url) {
        // The first entry with the url is returned, or null when there is none, which is what the
        // waitFor polls above test for.
        for (Frog.Entry entry : server.endpoints(FrogEndpoints.class).entries()) {
            if (entry.getUrl().equals(url)) {
                return entry;
            }
        }
        return null;
    }

    private static Map<String, String> values(List<Frog.KeyValue> keyValues) {
        Map<String, String> map = new HashMap<>();
        for (Frog.KeyValue kv : keyValues) {
            // If a key repeats, the later value replaces the earlier one.
            map.put(kv.getKey(), kv.getValue());
        }
        return map;
    }
}
