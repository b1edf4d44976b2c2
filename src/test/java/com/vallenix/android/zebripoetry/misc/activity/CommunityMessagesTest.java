package com.vallenix.android.zebripoetry.misc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.activity.CommunityWorkDetailActivity;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.CommunityEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.JsonUtils;
import unnamed.MessageHeaderView;
import unnamed.MessageItemView;

/** A like by another user becomes a message: the badge, the bar on the own page, the list, the work. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityMessagesTest {

    @Test
    public void aLikeByAnotherUserShowsAsAMessageAndItsBadge() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        StartEndpoints.Profile lan = new StartEndpoints.Profile();
        lan.userId = 7;
        lan.name = "Lan";
        server.endpoints(StartEndpoints.class).profiles.put(7, lan);
        // login returns the logged-in user's id, which is used as the author of the post and as
        // the owner of the messages.
        int me = AppTestSupport.login("13800000003", "Hong");
        long feedId = community.post(me, CommunityTests.paintingWork(1, "mine")).get("id").getAsLong();
        // The like comes from user 7, not from me, so it produces a message for me.
        community.like(7, feedId);

        HomeActivity home = AppTestSupport.startToHome();
        TextView badge = (TextView) home.findViewById(R.id.misc_tip);
        // The unread count loads asynchronously after home starts, so the badge is polled until
        // visible.
        assertTrue(AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());

        home.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        MessageHeaderView header = CommunityTests.find(home.findViewById(R.id.misc_container), MessageHeaderView.class);
        assertTrue(AppTestSupport.waitFor(() -> header.messageContainer.getVisibility() == View.VISIBLE));
        assertEquals("1条新消息", header.messageCount.getText().toString());

        header.messageContainer.performClick();
        MessageListActivity messages = AppTestSupport.follow(MessageListActivity.class);
        assertTrue(AppTestSupport.waitFor(() -> messages.adapter.getDataCount() == 1));
        // The list rows exist only after a layout pass, which must come before find can locate a
        // MessageItemView.
        CommunityTests.layout(messages.listView);
        MessageItemView row = CommunityTests.find(messages.listView, MessageItemView.class);
        assertEquals("Lan", row.name.getText().toString());
        assertEquals("赞了你的绘画作品", row.message.getText().toString());

        row.performClick();
        CommunityWorkDetailActivity detail = AppTestSupport.follow(CommunityWorkDetailActivity.class);
        // The detail activity receives the feed as JSON in EXTRA_FEED, and its id must be the
        // liked post.
        assertEquals(feedId, JsonUtils.fromJson(detail.getIntent().getStringExtra(CommunityWorkDetailActivity.EXTRA_FEED),
                Feed.class).getId());
        // read now: the next check finds no unread message
        assertTrue(community.messages(me).get(0).get("read").getAsBoolean());
    }
}
