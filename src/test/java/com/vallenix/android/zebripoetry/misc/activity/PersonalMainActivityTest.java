package com.vallenix.android.zebripoetry.misc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import standin.CommunityEndpoints;
import standin.PoetryEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.MessageHeaderView;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalMainActivityTest {

    @Test
    public void anAuthorsAvatarOpensTheirPageWithTheirPostedWorksOnly() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        StartEndpoints.Profile lan = new StartEndpoints.Profile();
        lan.userId = 7;
        lan.name = "Lan";
        server.endpoints(StartEndpoints.class).profiles.put(7, lan);
        community.post(7, CommunityTests.paintingWork(1, "older"));
        // Only the newer post is selected, so the selected list must show exactly one work while
        // the personal page shows both.
        community.select(community.post(7, CommunityTests.paintingWork(1, "newer")).get("id").getAsLong());
        server.endpoints(PoetryEndpoints.class).addReport(7, 1, 80);
        HomeActivity home = AppTestSupport.startToHome();
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        ListView list = CommunityTests.fragment(home, HomeCommunityFragment.class).getView()
                .findViewById(R.id.selected_list).findViewById(R.id.list_view);
        // The check is on the count of 1: both posts appearing here would mean unselected works
        // leak into the selected list.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 1));
        // The rows must be laid out before find can reach the work item and its avatar.
        CommunityTests.layout(list);

        CommunityTests.find(list, CommunityWorkAdapterItem.class).findViewById(R.id.avatar).performClick();
        PersonalMainActivity page = AppTestSupport.follow(PersonalMainActivity.class);
        ListView works = page.workListView.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(works).size() == 2));
        // The order newer then older shows the page lists a user's works newest first.
        assertEquals(Arrays.asList("newer", "older"), CommunityTests.descriptions(works));
        MessageHeaderView header = CommunityTests.find(page.workListView, MessageHeaderView.class);
        assertTrue(AppTestSupport.waitFor(() -> "Lan".equals(header.name.getText().toString())));
        assertEquals("2", header.feedNumber.getText().toString());
        // The message bar is hidden on another user's page, unlike on the user's own page.
        assertEquals(View.GONE, header.messageContainer.getVisibility());
        // another user's works have no menu
        CommunityTests.layout(works);
        assertEquals(View.GONE, CommunityTests.find(works, CommunityWorkAdapterItem.class).findViewById(R.id.menu).getVisibility());
    }
}
