/*
 * Robolectric tests of a work's detail screen: posting and deleting a comment, and liking and
 * unliking, each checked against the screen's tab titles and against the data the server stores.
 * openWork posts a painting by user 7 with any given comments, marks it selected, logs a user in
 * and opens the work from the community tab's selected list. It stores the server endpoints, the
 * feed id and that list in fields that the tests read afterwards. tabTitle reads a tab's text by
 * position: index 0 holds the comment count and index 1 the like count.
 */
package com.vallenix.android.zebripoetry.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zebripoetry.misc.activity.PersonalMainActivity;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.CommunityEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityWorkDetailActivityTest {
    /**
     * These three fields are filled by openWork, which each test calls first.
     */
    private CommunityEndpoints community;
    private long feedId;
    private ListView homeList;

    /** Another user's selected work; the app started and logged in; the work opened from the selected list. */
    private CommunityWorkDetailActivity openWork(String... comments) throws Exception {
        StandInServer server = StandInServer.start();
        community = server.endpoints(CommunityEndpoints.class);
        // The work is posted by user 7 rather than by the user logged in below, so it belongs to
        // someone else.
        feedId = community.post(7, CommunityTests.paintingWork(1, "a painting")).get("id").getAsLong();
        for (String comment : comments) {
            community.comment(7, feedId, comment);
        }
        // The work is marked selected so that it shows in the selected list that is clicked below.
        community.select(feedId);
        HomeActivity home = AppTestSupport.startToHome();
        AppTestSupport.login("13800000001", "Ming");
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        homeList = fragment.getView().findViewById(R.id.selected_list).findViewById(R.id.list_view);
        // The work is opened only after the list has loaded its single row.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(homeList).size() == 1));
        CommunityTests.layout(homeList);
        CommunityTests.find(homeList, CommunityWorkAdapterItem.class).performClick();
        return AppTestSupport.follow(CommunityWorkDetailActivity.class);
    }

    private static String tabTitle(CommunityWorkDetailActivity detail, int index) {
        return ((TextView) ((android.view.ViewGroup) detail.tabSwitchView.findViewById(R.id.container)).getChildAt(index))
                .getText().toString();
    }

    @Test
    public void aPostedCommentShowsInTheDetailAndItsCountAndCanBeDeleted() throws Exception {
        CommunityWorkDetailActivity detail = openWork();
        View comments = detail.commentFragment.getView();
        // With no comments yet, the empty tip is shown.
        assertTrue(AppTestSupport.waitFor(() -> comments.findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE));

        ((EditText) comments.findViewById(R.id.input)).setText("写得真好");
        comments.findViewById(R.id.post).performClick();

        ListView list = comments.findViewById(R.id.list_view);
        // One comment gives 3 rows here and two give 4 in the like test, so the adapter holds two
        // rows besides the comments, one of them the work item that the like test finds in this
        // list.
        assertTrue(AppTestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 3));
        assertEquals("写得真好", community.comments(feedId).get(0).get("content").getAsString());
        assertTrue(AppTestSupport.toasts().contains("评论发表成功"));
        assertEquals("评论 1", tabTitle(detail, 0));
        // Row 1 of the home list is built afresh from its adapter, so the check reads the
        // adapter's current data and shows that the home screen's count changed as well.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.find(homeList.getAdapter().getView(1, null, homeList),
                CommunityWorkAdapterItem.class).findViewById(R.id.comment_count) != null
                && "评论 1".equals(((TextView) CommunityTests.find(homeList.getAdapter().getView(1, null, homeList),
                CommunityWorkAdapterItem.class).findViewById(R.id.comment_count)).getText().toString())));

        // the own comment shows a delete link
        CommunityTests.layout(list);
        View row = CommunityTests.find(list, unnamed.CommentItemView.class);
        assertEquals("写得真好", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // The delete link is shown on this row because the comment is the logged-in user's own.
        row.findViewById(R.id.delete).performClick();
        assertTrue(AppTestSupport.waitFor(() -> community.comments(feedId).isEmpty() && "评论 0".equals(tabTitle(detail, 0))));
    }

    @Test
    public void aLikeTogglesThisWorkAndNoOther() throws Exception {
        // a finger's scrolling: the screen is in touch mode
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        CommunityWorkDetailActivity detail = openWork("画得真好", "颜色很美");
        ListView list = detail.commentFragment.getView().findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> list.isShown() && list.getAdapter().getCount() == 4));

        // the user scrolls the list up as far as it goes: the header is out, the bar with the like control shows
        while (list.canScrollList(1)) {
            list.scrollListBy(list.getHeight());
        }
        AppTestSupport.idle();
        View like = detail.findViewById(R.id.bar_container).findViewById(R.id.like_container);
        assertTrue(like.isShown());
        like.performClick();
        assertTrue(AppTestSupport.waitFor(() -> "赞 1".equals(tabTitle(detail, 1))));
        // The server holds only this one feed at this point, so feeds().get(0) is this work.
        assertEquals(1, community.feeds().get(0).get("likeCount").getAsInt());
        assertTrue(community.feeds().get(0).get("liked").getAsBoolean());

        assertTrue(like.isShown());
        like.performClick();
        assertTrue(AppTestSupport.waitFor(() -> "赞 0".equals(tabTitle(detail, 1))));
        assertEquals(0, community.feeds().get(0).get("likeCount").getAsInt());

        // the author's page, opened from the work, likes their other work: this work stays as it is
        long otherId = community.post(7, CommunityTests.paintingWork(1, "another painting")).get("id").getAsLong();
        View author = CommunityTests.find(detail.commentFragment.getView(), CommunityWorkAdapterItem.class).findViewById(R.id.avatar);
        assertTrue(author.isShown());
        author.performClick();
        PersonalMainActivity page = AppTestSupport.follow(PersonalMainActivity.class);
        ListView works = page.findViewById(R.id.work_list_view).findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(works).size() == 2));
        CommunityTests.layout(works);
        // The wait below checks that the liked work is otherId, so the first work item found in
        // the author's list must be the newer one.
        CommunityTests.find(works, CommunityWorkAdapterItem.class).findViewById(R.id.like_container).performClick();
        assertTrue(AppTestSupport.waitFor(() -> community.feeds().stream().anyMatch(
                f -> f.get("id").getAsLong() == otherId && f.get("liked").getAsBoolean())));
        page.finish();
        AppTestSupport.idle();
        // After the page closes, the detail still shows zero likes, so liking the other work left
        // this one unchanged.
        assertEquals("赞 0", tabTitle(detail, 1));
        assertTrue(like.isShown());
        like.performClick();
        assertTrue(AppTestSupport.waitFor(() -> "赞 1".equals(tabTitle(detail, 1))));
        // Liking again here checks that the detail's own like still works after the author's page
        // was used.
        assertTrue(community.feeds().stream().anyMatch(f -> f.get("id").getAsLong() == feedId && f.get("liked").getAsBoolean()));
    }
}
