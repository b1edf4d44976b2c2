package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Arrays;

import standin.StandInServer;
import standin.StartEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ActivityPingTrackerTest {

    @Test
    public void aLoggedInUserWhoReturnsAfterAMinuteAwayPings() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        int userId = AppTestSupport.login("13800138000", "李白");
        AppTestSupport.startToHome();
        // the first foreground entry is the splash, which never pings
        assertEquals(0, start.pings.size());

        AppTestSupport.leaveApp();
        AppTestSupport.returnToApp();
        assertTrue(AppTestSupport.waitFor(() -> start.pings.size() == 1));
        // back within the minute: no ping; after more than a minute: a ping
        AppTestSupport.leaveApp();
        // Subtracting 30000 ms makes this return look 30 s after the last sync, and subtracting
        // 61000 ms below makes the next one look 61 s after it.
        AppHelper.getInstance().lastSyncTime -= 30000;
        AppTestSupport.returnToApp();
        AppTestSupport.leaveApp();
        AppHelper.getInstance().lastSyncTime -= 61000;
        AppTestSupport.returnToApp();
        assertTrue(AppTestSupport.waitFor(() -> start.pings.size() >= 2));
        // The short wait gives any extra ping time to arrive, so the exact list comparison would
        // catch it.
        Thread.sleep(200);
        assertEquals(Arrays.asList(userId, userId), start.pings);
    }
}
