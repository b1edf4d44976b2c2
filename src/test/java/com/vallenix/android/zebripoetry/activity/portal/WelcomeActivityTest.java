/*
 * Robolectric tests of the splash screen's start. With the server reachable, a first start
 * registers and stores one trial user and lands on the home screen with the poetry tab selected.
 * The misc tab's badge follows the server's notifications, and a second start reuses the stored
 * trial user. With StandInServer stopped, the splash stays open with its toast, starts nothing and
 * stores no trial user.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.vallenix.android.zebripoetry.data.User;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CommunityEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.HomePracticeFragment;
import unnamed.UserManager;
import unnamed.VersionManager;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void aFreshStartRegistersATrialUserAndEndsOnTheHomeScreen() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();

        // The trial user is read back from the user store under "trial.user". It must be the
        // server's current user, the only trial account and UserManager's trial id, with nobody
        // logged in.
        User stored = VersionManager.getObject(VersionManager.getUserStore(), "trial.user", User.class);
        assertEquals(start.currentUserId(), stored.getId());
        assertEquals(1, start.trialAccounts().size());
        assertEquals(stored.getId(), UserManager.getInstance().getTrialUserId());
        assertFalse(UserManager.getInstance().isLoggedIn());

        // three tabs, the poetry tab selected, its fragment shown
        assertTrue(((CheckedTextView) home.findViewById(R.id.poetry)).isChecked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.practice_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.community_container).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.practice_container) instanceof HomePracticeFragment);
        // the unread badge follows the notification: no messages, no badge; a like on the user's work: "1"
        TextView badge = (TextView) home.findViewById(R.id.misc_tip);
        // With no messages the badge becomes INVISIBLE, not GONE, so the check waits for exactly
        // that state.
        assertTrue(AppTestSupport.waitFor(() -> badge.getVisibility() == View.INVISIBLE));
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        JsonObject work = new JsonObject();
        work.addProperty("type", 2);
        work.addProperty("imageUrl", "https://gallery1.test.example/android/ape/images/1");
        JsonObject body = new JsonObject();
        body.add("work", work);
        // A different user, the current id plus one, likes a work posted as the trial user. That
        // gives the trial user one unread notification.
        community.like(start.currentUserId() + 1, community.post(stored.getId(), body).get("id").getAsLong());
        AppTestSupport.leaveApp();
        // The badge is checked only after the app has left and returned to the front, and by then
        // it must read "1".
        AppTestSupport.returnToApp();
        assertTrue(AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString())));
        // Tapping the community tab must check it and swap which of the two containers is visible.
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        assertTrue(((CheckedTextView) home.findViewById(R.id.community)).isChecked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.community_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.practice_container).getVisibility());

        // a second start finds the trial user stored and goes straight home
        AppTestSupport.startToHome();
        // The count did not grow, so the second start registered no new trial account.
        assertEquals(1, start.trialAccounts().size());
    }

    @Test
    public void anUnreachableServerLeavesTheSplashWithItsToast() {
        // With the server stopped before launch, every request the splash makes fails.
        StandInServer.stop();
        WelcomeActivity welcome = (WelcomeActivity) AppTestSupport.launch();

        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("网络错误")));
        // Null means no activity was started, so the app never left the splash; no trial user was
        // stored either.
        assertNull(AppTestSupport.nextStarted());
        assertFalse(welcome.isFinishing());
        assertFalse(UserManager.getInstance().hasTrialUser());
    }
}
