/*
 * Robolectric tests that the first-time guide opens only on the first pick of painting, and again
 * only on the first pick of calligraphy, and that a guide started directly shows its kind's pages
 * and finishes after the last one. The choose helper presses the community tab's "+" button, picks
 * a kind in the new-work dialog, drains every queued started intent looking for the guide, then
 * cancels the photo source dialog. Cancelling that dialog returns the home screen to where it was,
 * so choose can be called again and again. choose reads the home field, which the first test sets
 * before its calls.
 */
package com.vallenix.android.zebripoetry.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.ui.CommunityTabBar;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.PhotoSourceDialog;
import unnamed.SelectNewWorkDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityGuideActivityTest {
    /**
     * Set by theGuideShowsOncePerKind before any choose call; the second test keeps its own local
     * instead.
     */
    private HomeActivity home;

    /** "+", then painting or calligraphy; answers whether the guide was started, and cancels the photo source. */
    private boolean choose(int kind) {
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        CommunityTabBar bar = fragment.getView().findViewById(R.id.title_bar);
        // The last child of the tab bar is the "+" button that opens the new-work dialog.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AppTestSupport.idle();
        CommunityTests.fragment(home, SelectNewWorkDialog.class).getDialog().findViewById(kind).performClick();
        AppTestSupport.idle();
        boolean guide = false;
        // Every queued start is drained, not just the first, so the guide is found wherever it
        // falls in the queue and no intent is left over to confuse the next call.
        for (Intent i = AppTestSupport.nextStarted(); i != null; i = AppTestSupport.nextStarted()) {
            guide |= CommunityGuideActivity.class.getName().equals(i.getComponent().getClassName());
        }
        CommunityTests.fragment(home, PhotoSourceDialog.class).getDialog().findViewById(R.id.cancel).performClick();
        AppTestSupport.idle();
        return guide;
    }

    @Test
    public void theGuideShowsOncePerKind() throws Exception {
        StandInServer.start();
        home = AppTestSupport.startToHome();
        AppTestSupport.login("13800000006", "Yun");
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();

        // A second pick of painting starts no guide, yet the first pick of calligraphy still does,
        // so the shown-once record is kept separately for each kind.
        assertTrue(choose(R.id.drawing));
        assertEquals(false, choose(R.id.drawing));
        assertTrue(choose(R.id.calligraphy));
        assertEquals(false, choose(R.id.calligraphy));
    }

    @Test
    public void theGuideShowsThePagesOfItsKindAndTheLastPageCloses() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        // With type 3 the guide is expected to show the community_tip_calligraph_1 drawable first
        // and three pages in all.
        home.startActivity(new Intent(home, CommunityGuideActivity.class).putExtra("type", 3));
        CommunityGuideActivity guide = AppTestSupport.follow(CommunityGuideActivity.class);
        assertEquals(home.getResources().getIdentifier("community_tip_calligraph_1", "drawable", home.getPackageName()),
                CommunityGuideActivity.getGuideImageId(guide, 0));
        assertEquals(3, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        CommunityTests.finishGuide(guide);
        assertTrue(guide.isFinishing());
    }
}
