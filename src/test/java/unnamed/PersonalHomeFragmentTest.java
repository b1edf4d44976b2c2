/*
 * Checks the user's own page under the misc tab. It posts two paintings for the user and one for
 * user 7, adds a report for the user, and checks that the list shows the user's two works plus the
 * unposted recitation, and that the header counts only posted works. Deleting a posted work
 * through its menu removes it from the list and from the server's feeds and lowers the count. The
 * recitation's menu also offers publish and share, and deleting it removes the report on the
 * server. sorted makes the list checks independent of row order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import standin.CommunityEndpoints;
import standin.PoetryEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalHomeFragmentTest {

    /**
     * The list is sorted in place and returned, so callers compare descriptions without depending
     * on row order.
     */
    private static java.util.List<String> sorted(java.util.List<String> list) {
        java.util.Collections.sort(list);
        return list;
    }

    @Test
    public void theOwnPageListsTheUsersWorksAndDeletesOne() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();
        // The login happens after the home screen is up, so the page loads for this user.
        int me = AppTestSupport.login("13800000002", "Hong");
        community.post(me, CommunityTests.paintingWork(1, "first"));
        community.post(me, CommunityTests.paintingWork(1, "second"));
        // A work by another user, which must not show up on this page.
        community.post(7, CommunityTests.paintingWork(1, "not mine"));
        // The report shows up in the list as the unposted recitation.
        server.endpoints(PoetryEndpoints.class).addReport(me, 1, 96);

        home.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        PersonalHomeFragment page = CommunityTests.fragment(home, PersonalHomeFragment.class);
        ListView list = page.workListView.findViewById(R.id.list_view);
        // Three rows are expected: the two paintings and the recitation.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 3));
        // the two paintings and the unposted recitation (no description)
        assertEquals(Arrays.asList("", "first", "second"), sorted(CommunityTests.descriptions(list)));
        MessageHeaderView header = CommunityTests.find(page.workListView, MessageHeaderView.class);
        // The header counts only posted works, so 2 and not 3.
        assertTrue(AppTestSupport.waitFor(() -> "2".equals(header.feedNumber.getText().toString())));
        assertEquals("Hong", header.name.getText().toString());

        // the menu of "second" deletes it
        CommunityTests.layout(list);
        // The list is laid out first so that its rows exist as child views before they are
        // scanned.
        CommunityWorkAdapterItem second = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            CommunityWorkAdapterItem item = CommunityTests.find(list.getChildAt(i), CommunityWorkAdapterItem.class);
            if (item != null && "second".equals(((TextView) item.findViewById(R.id.desc)).getText().toString())) {
                second = item;
            }
        }
        second.findViewById(R.id.menu).performClick();
        AppTestSupport.idle();
        WorkMenuFragment menu = CommunityTests.fragment(home, WorkMenuFragment.class);
        // A work that is already posted has no publish option in its menu.
        assertEquals(View.GONE, menu.getDialog().findViewById(R.id.publish_container).getVisibility());
        menu.getDialog().findViewById(R.id.delete).performClick();

        // After the delete only the recitation and "first" are left, and the count drops to 1.
        assertTrue(AppTestSupport.waitFor(() -> sorted(CommunityTests.descriptions(list)).equals(Arrays.asList("", "first"))));
        assertTrue(AppTestSupport.waitFor(() -> "1".equals(header.feedNumber.getText().toString())));
        // The server keeps 2 feeds: "first" and the other user's work.
        assertEquals(2, community.feeds().size());

        // the unposted recitation's menu also offers publish and share; its delete removes the report
        CommunityTests.layout(list);
        // The list is laid out again because its rows changed after the delete.
        CommunityWorkAdapterItem unposted = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            CommunityWorkAdapterItem item = CommunityTests.find(list.getChildAt(i), CommunityWorkAdapterItem.class);
            // The row with an audio url is the recitation.
            if (item != null && item.getAudioUrl() != null) {
                unposted = item;
            }
        }
        unposted.findViewById(R.id.menu).performClick();
        AppTestSupport.idle();
        menu = CommunityTests.fragment(home, WorkMenuFragment.class);
        // The unposted recitation's menu shows both publish and share.
        assertEquals(View.VISIBLE, menu.getDialog().findViewById(R.id.publish_container).getVisibility());
        assertEquals(View.VISIBLE, menu.getDialog().findViewById(R.id.share_container).getVisibility());
        menu.getDialog().findViewById(R.id.delete).performClick();
        // A single row is left, so no sorting is needed for the check.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).equals(Arrays.asList("first"))));
        // Deleting the recitation removes the user's report on the server.
        assertTrue(server.endpoints(PoetryEndpoints.class).reportsOf(me).isEmpty());
    }
}
