package com.vallenix.android.zebripoetry.misc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.zebripoetry.activity.portal.EditProfileActivity;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.data.User;
import com.vallenix.android.zebripoetry.ui.SectionItemAvatarCell;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imagecrop.CropImageActivity;
import com.zensazo.android.common.imagecrop.CropImageView;
import com.zensazo.android.common.imgactivity.activity.ImageActivity;
import com.zensazo.android.common.navibar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.MessageHeaderView;
import unnamed.PersistentCookieStore;
import unnamed.PhotoSourceDialog;
import unnamed.UserManager;
import unnamed.VersionManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Returns the SettingsActivity started from home, reached through the misc tab and then the
     * title bar's right button. It must be called while home is the foreground activity.
     */
    private static SettingsActivity openSettings(HomeActivity home) {
        home.findViewById(R.id.misc_tab_container).performClick();
        AppTestSupport.idle();
        ((TitleBar) home.findViewById(R.id.title_bar)).getRightView().performClick();
        return AppTestSupport.follow(SettingsActivity.class);
    }

    /**
     * Returns the first fragment of that type attached to the activity's support fragment manager,
     * and fails the test with an AssertionError if there is none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aSavedProfileEditWithANewAvatarShowsInSettings() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        AppTestSupport.login("13800138000", "李白");
        HomeActivity home = AppTestSupport.startToHome();
        SettingsActivity settings = openSettings(home);
        SectionItemAvatarCell avatarCell = (SectionItemAvatarCell) settings.findViewById(R.id.cell_avatar);
        assertEquals("李白", avatarCell.labelView.getText().toString());

        avatarCell.performClick();
        EditProfileActivity edit = AppTestSupport.follow(EditProfileActivity.class);
        edit.findViewById(R.id.image_avatar).performClick();
        AppTestSupport.idle();
        // Picking the gallery source starts a GET_CONTENT request, which answer resolves below
        // with a file-backed image.
        PhotoSourceDialog source = fragment(edit, PhotoSourceDialog.class);
        source.getDialog().findViewById(R.id.gallery).performClick();
        // The app reads a real 400x300 red PNG written to the cache dir, so cropping has pixels to
        // work on.
        File picture = new File(edit.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppTestSupport.answer(Intent.ACTION_GET_CONTENT, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = AppTestSupport.follow(CropImageActivity.class);
        CropImageView cropView = (CropImageView) crop.findViewById(R.id.ytkimagecrop_crop_image_view);
        // The crop button is pressed only once the crop view has computed a crop rectangle, which
        // shows the image has loaded.
        assertTrue(AppTestSupport.waitFor(() -> cropView.getCropRect() != null));
        crop.findViewById(R.id.ytkimagecrop_btn_crop).performClick();
        assertTrue(AppTestSupport.waitFor(crop::isFinishing));
        // Back returns from the crop to the edit screen, where the crop result triggers the upload
        // that the toast confirms.
        AppTestSupport.back();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("上传成功")));
        assertEquals(1, start.images.size());
        String imageId = start.images.keySet().iterator().next();

        ((EditText) edit.findViewById(R.id.edit_name)).setText("杜甫");
        ((TitleBar) edit.findViewById(R.id.title_bar)).getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(edit::isFinishing));
        assertEquals("杜甫", start.profile(start.currentUserId()).name);
        assertEquals(imageId, start.profile(start.currentUserId()).avatarId);

        AppTestSupport.back();
        assertEquals("杜甫", avatarCell.labelView.getText().toString());
        assertEquals(imageId, UserManager.getInstance().getAvatarId());
        // The settings cell then loads the new avatar from the gallery host by its image id.
        assertTrue(AppTestSupport.waitFor(() -> server.log.stream().anyMatch(r -> r.startsWith("GET gallery1.test.example/android/ape/images/" + imageId))));
        // the avatar opens full screen
        avatarCell.getAvatarView().performClick();
        ImageActivity image = AppTestSupport.follow(ImageActivity.class);
        assertTrue(image.getIntent().getStringExtra("url").contains("/android/ape/images/" + imageId));
        // and the personal page shows the new name
        AppTestSupport.pressBack();
        // Two backs leave the image viewer and then Settings, so the foreground activity must be
        // home.
        assertTrue(AppTestSupport.pressBack() instanceof HomeActivity);
        // The header is reached as the grandparent of the name view inside the work list, not
        // through an id of its own.
        MessageHeaderView header = (MessageHeaderView) ((View) home.findViewById(R.id.work_list_view)).findViewById(R.id.name).getParent().getParent();
        assertTrue(AppTestSupport.waitFor(() -> "杜甫".equals(header.name.getText().toString())));
    }

    @Test
    public void aLogoutClearsTheUserAndTheSplashRegistersANewTrialUser() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints start = server.endpoints(StartEndpoints.class);
        // Here home starts before the login, unlike in the first test.
        HomeActivity home = AppTestSupport.startToHome();
        int userId = AppTestSupport.login("13800138000", "李白");
        // Cookies exist before logout, so the emptiness check below shows that logout removed
        // them.
        assertTrue(PersistentCookieStore.getInstance().getCookies().size() > 0);
        SettingsActivity settings = openSettings(home);

        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(UserManager.getInstance().getProfile());
        assertNull(VersionManager.getObject(VersionManager.getUserStore(), "login.user", User.class));
        assertTrue(PersistentCookieStore.getInstance().getCookies().isEmpty());
        AppTestSupport.follow(WelcomeActivity.class);

        // After logout, welcome starts and then leads to home, registering a trial user on the
        // way.
        AppTestSupport.follow(HomeActivity.class);
        assertTrue(UserManager.getInstance().hasTrialUser());
        assertEquals(start.currentUserId(), UserManager.getInstance().getTrialUserId());
        assertNotEquals(userId, start.currentUserId());
        // The count of 2 includes the trial account registered at the first start, before the
        // login, together with the new one.
        assertEquals(2, start.trialAccounts().size());
    }
}
