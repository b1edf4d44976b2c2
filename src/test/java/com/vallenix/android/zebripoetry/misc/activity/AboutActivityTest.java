package com.vallenix.android.zebripoetry.misc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.ui.SectionItemActionCell;
import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.UpdateDialog;
import unnamed.VersionManager;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Default zone captured before the shift, so that it can be put back after the test and later
     * tests in the same JVM do not run in the shifted zone.
     */
    private TimeZone zone;

    /** The home screen checks for a new version only from 9 to 22 o'clock: run the test at local noon. */
    @Before
    public void atNoon() {
        zone = TimeZone.getDefault();
        // The current UTC hour h is millis / 3600000 % 24, and 12 - h is the offset that makes the
        // local hour 12. For example, h = 3 gives GMT+9, and h = 20 gives -8, which is GMT-8.
        // Since h is 0 to 23, the offset lies between -11 and 12.
        int offset = 12 - (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aNewerVersionIsStoredNotifiedAndShownInAboutWhoseDialogOpensTheUpdate() throws Exception {
        StandInServer server = StandInServer.start();
        String url = "https://api1.test.example/m/gaozhong?download";
        server.endpoints(standin.StartEndpoints.class).publish("1.1.0", "1.0.0", "新的朗读", url);
        AppTestSupport.login("13800138000", "李白");
        HomeActivity home = AppTestSupport.startToHome();

        // The version check runs asynchronously after home starts, so the test polls until
        // VersionManager holds a result.
        assertTrue(AppTestSupport.waitFor(() -> VersionManager.getInstance().getVersionInfo() != null));
        assertEquals("1.1.0", VersionManager.getInstance().getVersionInfo().getCurrentVersion());
        assertTrue(server.log.stream().anyMatch(l -> l.contains("/apps/latest?projectId=5&productId=512")));
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the update notice; the last assertion waits for this same id to be
        // cancelled.
        assertNotNull(shadowOf(notifications).getNotification(1));

        // Path to About: the misc tab, then the title bar's right button to Settings, then the
        // about cell.
        home.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        ((TitleBar) home.findViewById(R.id.title_bar)).getRightView().performClick();
        AppTestSupport.follow(SettingsActivity.class).findViewById(R.id.cell_about).performClick();
        AboutActivity about = AppTestSupport.follow(AboutActivity.class);
        // The text_version view shows the installed version, not the one the server published.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
        SectionItemActionCell version = (SectionItemActionCell) about.findViewById(R.id.cell_version);
        assertEquals("有新版本", version.actionView.getText().toString());
        assertTrue(version.actionView.isEnabled());
        // Index 2 of getCompoundDrawables is the right-hand drawable, the marker for a pending
        // update.
        assertNotNull(version.getLabelView().getCompoundDrawables()[2]);

        version.performClick();
        AppTestSupport.idle();
        // The dialog is found among the fragments; if there are several, the last UpdateDialog
        // wins.
        UpdateDialog dialog = null;
        for (android.support.v4.app.Fragment f : about.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog) {
                dialog = (UpdateDialog) f;
            }
        }
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.getDialog().findViewById(R.id.ytkfdialog_title)).getText().toString());
        dialog.getDialog().findViewById(R.id.btn_positive).performClick();
        GeneralShareWebAppActivity web = AppTestSupport.follow(GeneralShareWebAppActivity.class);
        assertEquals(url, web.getIntent().getStringExtra("url"));
        // Following the update link clears notification 1, and the test polls because this happens
        // asynchronously.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(notifications).getNotification(1) == null));
    }
}
