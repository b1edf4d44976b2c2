/*
 * Checks the server switch behind a long press on the poetry tab. ChangeHostDialog expands a short
 * name into a host preview, and confirming saves the "test" host set, logs the user out and sends
 * the app back through the welcome screen, which registers a new trial user against the switched
 * hosts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.ui.input.RichInputCell;
import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.StartEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ChangeHostDialogTest {

    @Test
    public void aChosenServerIsSavedAndTheUserLoggedOut() throws Exception {
        StandInServer server = StandInServer.start();
        AppTestSupport.login("13800138000", "李白");
        HomeActivity home = AppTestSupport.startToHome();

        home.findViewById(R.id.poetry_tab_container).performLongClick();
        AppTestSupport.idle();
        ChangeHostDialog dialog = null;
        // The dialog is found by type among the activity's fragments; if several match, the last
        // one is used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeHostDialog) {
                dialog = (ChangeHostDialog) f;
            }
        }
        ((RichInputCell) dialog.getDialog().findViewById(R.id.input)).getInputView().setText("t3");
        // Typing "t3" is enough for the dialog to preview the full host name before anything is
        // confirmed.
        assertEquals("t3.dev.example", ((TextView) dialog.getDialog().findViewById(R.id.text_host)).getText().toString());
        dialog.getDialog().findViewById(R.id.text_confirm).performClick();

        // The choice is kept in the server clock preferences under "host.set.name", and
        // HostManager's active set carries the same tag, so the switch persists and is also live
        // at once.
        assertEquals("test", PersistentServerClock.getPrefs().getString("host.set.name", ""));
        assertEquals("test", HostManager.getInstance().getHostSets().tag);
        assertFalse(UserManager.getInstance().isLoggedIn());
        AppTestSupport.follow(WelcomeActivity.class);
        // the test set's hosts: the splash registers a new trial user there
        AppTestSupport.follow(HomeActivity.class);
        // The trial user id equals the one the server's StartEndpoints issued, which proves that
        // the registration after the switch reached the server.
        assertEquals(server.endpoints(StartEndpoints.class).currentUserId(), UserManager.getInstance().getTrialUserId());
        assertTrue(UserManager.getInstance().hasTrialUser());
    }
}
