/*
 * Robolectric test that a recitation report, added to StandInServer with a score of 97.5, can be
 * published from its report page as a community work and then shows on the user's own page. The
 * flow runs from the report page to the compose screen, then to the server's stored feed, and ends
 * on the home activity's misc tab, where the description is listed exactly once.
 */
package com.vallenix.android.zebripoetry.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.TitleBar;
import com.zensazo.android.common.poetry.activity.PoetryReportActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import standin.CommunityEndpoints;
import standin.PoetryEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityNewReciteWorkActivityTest {

    @Test
    public void aRecitationPublishedFromItsReportShowsOnTheOwnPage() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();
        int me = AppTestSupport.login("13800000005", "Qing");
        // addReport returns the stored report as JSON; its id links the report page, the compose
        // screen and the published work.
        int reportId = server.endpoints(PoetryEndpoints.class).addReport(me, 1, 97.5).get("id").getAsInt();

        // the report page of that recitation: publish
        PoetryReportActivity_.createIntentBuilder(home).setReportId(reportId).start();
        PoetryReportActivity_ report = AppTestSupport.follow(PoetryReportActivity_.class);
        android.view.View publish = report.findViewById(unnamed.IdsResources.publish);
        // The test waits until the publish control is both visible and on screen before it clicks
        // it.
        assertTrue(AppTestSupport.waitFor(() -> publish.getVisibility() == android.view.View.VISIBLE && publish.isShown()));
        publish.performClick();

        CommunityNewReciteWorkActivity compose = AppTestSupport.follow(CommunityNewReciteWorkActivity.class);
        // The 97.5 score shows as 97, and 97 is also the score sent below, so the fraction is
        // dropped; rounding to the nearest would have given 98.
        assertEquals("背诵得分：97分", ((TextView) compose.findViewById(R.id.score)).getText().toString());
        ((EditText) compose.findViewById(R.id.desc)).setText("我背的静夜思");
        ((TitleBar) compose.findViewById(R.id.title_bar)).getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(() -> community.feeds().size() == 1));
        JsonObject work = community.feeds().get(0).getAsJsonObject("work");
        // A recitation is sent as work type 1, with the report id it came from.
        assertEquals(1, work.get("type").getAsInt());
        assertEquals(reportId, work.get("reportId").getAsInt());
        assertEquals(97, work.get("score").getAsInt());
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("作品发布成功")));

        // home again: the own page lists it as a posted work, no more as an unposted one
        HomeActivity again = AppTestSupport.follow(HomeActivity.class);
        again.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        ListView list = (ListView) again.findViewById(R.id.misc_container).findViewById(R.id.list_view);
        // Exactly one description is wanted, so the work must not also stay listed among the
        // unposted ones.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 1));
        assertEquals(Collections.singletonList("我背的静夜思"), CommunityTests.descriptions(list));
    }
}
