/*
 * Robolectric tests of the phone-and-SMS login, reached from the home screen's misc tab. A
 * successful login creates an account, merges the trial user's reports, asks for a profile and
 * returns home logged in. Offline, the code button stays usable. Malformed phone numbers get a
 * toast and no verifier or login request. Each test starts StandInServer and the app through
 * AppTestSupport and drives views by their ids.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Used by all three tests. It taps the misc tab and calls AppTestSupport.idle before looking
     * up login_button. It then taps that button and returns the LoginActivity that
     * AppTestSupport.follow yields.
     */
    private static LoginActivity openLogin(HomeActivity home) {
        home.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        home.findViewById(R.id.login_button).performClick();
        return AppTestSupport.follow(LoginActivity.class);
    }

    @Test
    public void aLoginByPhoneAndSmsCodeEndsOnTheHomeScreenWithAProfile() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();
        // Read before logging in: afterwards the trial user is gone, as asserted below, but its id
        // is still needed to check the merge request.
        int trialId = UserManager.getInstance().getTrialUserId();
        LoginActivity login = openLogin(home);

        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138000");
        TextView getCode = (TextView) login.findViewById(R.id.button_get_vericode);
        // One tap must show the success toast and count exactly one SMS at the server. The button
        // then reads "60" and is disabled.
        getCode.performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("验证码发送成功")));
        assertEquals(1, start.smsSent);
        assertEquals("60", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // the sixth digit submits; a new account has no profile yet
        ((EditText) login.findViewById(R.id.edit_vericode)).setText("123456");
        // Only setText is called and nothing is clicked, yet the profile screen must follow.
        EditProfileActivity edit = AppTestSupport.follow(EditProfileActivity.class);
        // The user id must now be the server's current user, and the trial user must be dropped.
        // The trailing "&" makes the trial id match whole in the merge request, so an id of 12
        // does not match fromUserId=123.
        assertEquals(start.currentUserId(), UserManager.getInstance().getUserId());
        assertFalse(UserManager.getInstance().hasTrialUser());
        assertTrue(server.log.stream().anyMatch(r -> r.contains("/reports/merge?fromUserId=" + trialId + "&")));
        TitleBar bar = (TitleBar) edit.findViewById(R.id.title_bar);
        // For a new account the profile screen's back view is GONE.
        assertEquals(View.GONE, bar.getBackView().getVisibility());

        ((EditText) edit.findViewById(R.id.edit_name)).setText("李白");
        // Saving through the title bar's right view must finish the screen. The name must be
        // stored both on the server and in UserManager's profile.
        bar.getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(edit::isFinishing));
        assertEquals("李白", start.profile(start.currentUserId()).name);
        assertEquals("李白", UserManager.getInstance().getProfile().getName());

        // The first back must finish LoginActivity with RESULT_OK; the second must land on
        // HomeActivity.
        AppTestSupport.back();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppTestSupport.back() instanceof HomeActivity);
        // Once logged in, the misc tab hides the login block and shows the work list.
        assertEquals(View.GONE, home.findViewById(R.id.login_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.work_list_view).getVisibility());
    }

    @Test
    public void offlineTheCodeButtonComesBackForAnotherTry() throws Exception {
        StandInServer.start();
        LoginActivity login = openLogin(AppTestSupport.startToHome());
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection before the code is requested.
        shadowOf(cm).setActiveNetworkInfo(null);

        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138000");
        TextView getCode = (TextView) login.findViewById(R.id.button_get_vericode);
        getCode.performClick();
        AppTestSupport.idle();
        // After the failed request, the button must still be shown and enabled, so the user can
        // ask again.
        assertTrue(getCode.isShown());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aPhoneThatPhoneUtilsRefusesMakesNoCall() throws Exception {
        StandInServer server = StandInServer.start();
        LoginActivity login = openLogin(AppTestSupport.startToHome());
        // Requests up to here come from the start and from opening the login screen; only requests
        // after this point are checked.
        int requests = server.log.size();

        // One number is a digit short, and the other has eleven digits but starts with 2. For
        // each, the code is requested, then a six-digit code is entered and cleared, so neither
        // step may send anything.
        for (String phone : new String[] {"1380013800", "23800138000"}) {
            ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
            login.findViewById(R.id.button_get_vericode).performClick();
            ((EditText) login.findViewById(R.id.edit_vericode)).setText("123456");
            ((EditText) login.findViewById(R.id.edit_vericode)).setText("");
        }
        AppTestSupport.idle();
        // Only the first toast is checked; it must be the phone-format message.
        assertEquals("手机号码格式不正确", AppTestSupport.toasts().get(0));
        assertFalse(server.log.subList(requests, server.log.size()).stream()
                .anyMatch(r -> r.contains("/verifier/") || r.contains("/accounts/android/login")));
        // Still logged out, which confirms that neither number got through.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
