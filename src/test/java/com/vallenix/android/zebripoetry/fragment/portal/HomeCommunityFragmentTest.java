/*
 * Robolectric tests for the community tab of the home screen, run against StandInServer. They
 * cover paging of the selected list, the retry tip after a failed load, login before publishing,
 * one recitation playing at a time, the banner header and its daily caching, and the camera path
 * into the crop screen. Each test starts the server, opens the home screen and clicks the
 * community tab before it looks up the fragment. playing reads which drawable the play button was
 * created from. MediaStoreStandIn answers the media store call that the camera hand-off makes on
 * this host.
 */
package com.vallenix.android.zebripoetry.fragment.portal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.activity.portal.EditProfileActivity;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.activity.CommunityGuideActivity;
import com.vallenix.android.zebripoetry.community.ui.CommunityTabBar;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imagecrop.CropImageActivity;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.navibar.TitleBar;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import standin.CommunityEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.BannerHeaderView;
import unnamed.PhotoSourceDialog;
import unnamed.SelectNewWorkDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeCommunityFragmentTest {

    @Test
    public void selectedListShowsTheEditorsPicksAndPagesOnScroll() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        // Twenty works are posted in order and all but work 10 are selected, so 19 selected works
        // are listed, newest first.
        for (int i = 1; i <= 20; i++) {
            long id = community.post(7, CommunityTests.paintingWork(1, "work " + i)).get("id").getAsLong();
            if (i != 10) {
                community.select(id);
            }
        }
        HomeActivity home = AppTestSupport.startToHome();

        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        ListViewWithLoadMore list = fragment.selectedList.findViewById(R.id.list_view);
        // The first page holds 15 works, beginning with the latest, work 20.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 15));
        assertEquals("work 20", CommunityTests.descriptions(list).get(0));

        // scrolling to the last row loads the next page after the last work shown
        CommunityTests.layout(list);
        // Moving the selection to the last row is what starts loading the next page.
        list.setSelection(list.getCount() - 1);
        CommunityTests.layout(list);
        // The second page adds the remaining 4 works, down to work 1, for 19 in all, and work 10
        // is still left out.
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 19));
        List<String> shown = CommunityTests.descriptions(list);
        assertEquals("work 1", shown.get(18));
        assertTrue(!shown.contains("work 10"));
        // The next page's request sends a cursorTime taken from the last work shown, so at least
        // one logged request carries a cursorTime other than 0.
        assertTrue(server.log.stream().anyMatch(s -> s.contains("feeds/selected?cursorTime=")
                && !s.contains("cursorTime=0&")));
    }

    @Test
    public void aFailedLoadShowsTheRetryTipAndRetryLoads() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        // Stopping the server after the home screen has started makes the tab's first load fail.
        StandInServer.stop();

        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        View failedTip = fragment.selectedList.findViewById(R.id.failed_tip);
        assertTrue(AppTestSupport.waitFor(() -> failedTip.getVisibility() == View.VISIBLE));
        // The main looper is moved on by one second before the server_failed toast is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppTestSupport.toasts().contains(home.getString(R.string.server_failed)));

        // A new server with one selected work is started, so the retry has something to load.
        StandInServer server = StandInServer.start();
        server.endpoints(CommunityEndpoints.class).select(server.endpoints(CommunityEndpoints.class)
                .post(7, CommunityTests.paintingWork(1, "back again")).get("id").getAsLong());
        failedTip.performClick();
        ListViewWithLoadMore list = fragment.selectedList.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).contains("back again")));
        // Once the retry succeeds, the failed tip is hidden.
        assertEquals(View.GONE, failedTip.getVisibility());
    }

    @Test
    public void aTrialUserLogsInFirstThenChoosesWhatToPublish() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        CommunityTabBar bar = fragment.getView().findViewById(R.id.title_bar);
        // The user has not logged in, so pressing "+" leads to the login screen.
        bar.getChildAt(bar.getChildCount() - 1).performClick();

        LoginActivity login = AppTestSupport.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000008");
        login.findViewById(R.id.button_get_vericode).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("验证码发送成功")));
        ((EditText) login.findViewById(R.id.edit_vericode)).setText("123456");
        EditProfileActivity profile = AppTestSupport.follow(EditProfileActivity.class);
        ((EditText) profile.findViewById(R.id.edit_name)).setText("Zhu");
        ((TitleBar) profile.findViewById(R.id.title_bar)).getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(profile::isFinishing));
        // Two backs are needed: the first leaves the finished profile screen, and the second must
        // land on the home screen.
        AppTestSupport.back();
        assertTrue(AppTestSupport.back() instanceof HomeActivity);

        // back from the login, publishing goes on: the three kinds; recitation opens the search
        SelectNewWorkDialog select = CommunityTests.fragment(home, SelectNewWorkDialog.class);
        assertEquals("背诵", ((TextView) select.getDialog().findViewById(R.id.recite)).getText().toString());
        assertEquals("绘画", ((TextView) select.getDialog().findViewById(R.id.drawing)).getText().toString());
        assertEquals("书法", ((TextView) select.getDialog().findViewById(R.id.calligraphy)).getText().toString());
        select.getDialog().findViewById(R.id.recite).performClick();
        AppTestSupport.follow(PoetryArticleSearchActivity_.class);
    }

    private static boolean playing(CommunityWorkAdapterItem item) {
        android.widget.ImageView button = item.findViewById(R.id.play_button);
        // The item counts as playing when its play button shows the pause icon.
        return shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.poetry_icon_pause_audio;
    }

    @Test
    public void oneRecitationPlaysAtATimeAndSwitchingTabStopsIt() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        // Two paintings are made into type 1 recitations, each with its own audio url and report
        // id and a score of 90, and both are selected.
        for (int i = 1; i <= 2; i++) {
            JsonObject body = CommunityTests.paintingWork(1, "recitation " + i);
            JsonObject work = body.getAsJsonObject("work");
            work.addProperty("type", 1);
            work.addProperty("audioUrl", "https://" + CommunityEndpoints.AUDIO_HOST + "/7/1-" + i + ".aac");
            work.addProperty("reportId", i);
            work.addProperty("score", 90);
            community.select(community.post(7, body).get("id").getAsLong());
        }
        HomeActivity home = AppTestSupport.startToHome();
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        ListViewWithLoadMore list = fragment.selectedList.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(list).size() == 2));
        CommunityTests.layout(list);
        // Child 0 is skipped; child 1 holds the newer recitation 2 and child 2 recitation 1.
        CommunityWorkAdapterItem second = CommunityTests.find(list.getChildAt(1), CommunityWorkAdapterItem.class);
        CommunityWorkAdapterItem first = CommunityTests.find(list.getChildAt(2), CommunityWorkAdapterItem.class);

        first.findViewById(R.id.play_button).performClick();
        AppTestSupport.idle();
        assertTrue(playing(first));
        assertEquals(first.getAudioUrl(), fragment.callback.getPlayingAudioUrl());

        // Starting the second recitation stops the first, and the callback keeps only the url that
        // is now playing.
        second.findViewById(R.id.play_button).performClick();
        AppTestSupport.idle();
        assertTrue(playing(second));
        assertTrue(!playing(first));
        assertEquals(second.getAudioUrl(), fragment.callback.getPlayingAudioUrl());

        // the other tab: nothing plays
        CommunityTabBar bar = fragment.getView().findViewById(R.id.title_bar);
        ((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(1).performClick();
        // Switching to the other tab stops playback, and the playing url becomes null.
        AppTestSupport.idle();
        assertTrue(!playing(second));
        assertEquals(null, fragment.callback.getPlayingAudioUrl());
    }

    @Test
    public void theFirstFiveRunningBannersShowOnceTheirImagesAreInAndLoadOnceADay() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        Bitmap image = Bitmap.createBitmap(64, 24, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        long now = System.currentTimeMillis();
        // Seven banners share the same 64 by 24 png. Banner 1 gets a time one second ago and the
        // rest a time a day ahead, and banner 1 is the one left out, so a time already past drops
        // a banner.
        for (int id = 1; id <= 7; id++) {
            community.putObject(CommunityEndpoints.IMAGE_HOST, "banners/" + id + ".png", png.toByteArray());
            community.addBanner(id, "https://" + CommunityEndpoints.IMAGE_HOST + "/banners/" + id + ".png",
                    id == 1 ? now - 1000 : now + 86400000L);
        }
        HomeActivity home = AppTestSupport.startToHome();
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        BannerHeaderView header = CommunityTests.find(fragment.selectedList, BannerHeaderView.class);
        // The test waits both for the banners and for a header taller than 1, which the test name
        // ties to the images being in.
        assertTrue(AppTestSupport.waitFor(() -> header.banners != null && header.getLayoutParams().height > 1));
        // Of banners 2 to 7, only the first five, 2 to 6, are kept; neither banner 1's nor banner
        // 7's image is ever requested.
        assertEquals(5, header.banners.size());
        assertEquals(2, header.banners.get(0).getId());
        assertEquals(6, header.banners.get(4).getId());
        assertTrue(server.log.stream().noneMatch(s -> s.contains("/banners/1.png") || s.contains("/banners/7.png")));

        // the app started again the same day: the stored banners, no new request
        HomeActivity again = AppTestSupport.startToHome();
        again.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment2 = CommunityTests.fragment(again, HomeCommunityFragment.class);
        BannerHeaderView header2 = CommunityTests.find(fragment2.selectedList, BannerHeaderView.class);
        assertTrue(AppTestSupport.waitFor(() -> header2.banners != null && header2.banners.size() == 5));
        // Across both starts only one banner list request is logged, because the second start uses
        // the stored list.
        assertEquals(1, server.log.stream().filter(s -> s.contains("/conan-banner/android/banners")).count());
    }

    @Test
    public void theCameraPhotoGoesToTheCropAndRetakeOpensTheCameraAgain() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        AppTestSupport.login("13800000009", "Mei");
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);
        CommunityTabBar bar = fragment.getView().findViewById(R.id.title_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AppTestSupport.idle();
        CommunityTests.fragment(home, SelectNewWorkDialog.class).getDialog().findViewById(R.id.calligraphy).performClick();
        AppTestSupport.idle();
        AppTestSupport.follow(CommunityGuideActivity.class).finish();
        AppTestSupport.back();

        // MediaStoreStandIn is registered before the capture click, because handing the photo uri
        // to the camera calls the media store.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        CommunityTests.fragment(home, PhotoSourceDialog.class).getDialog().findViewById(R.id.capture).performClick();
        AppTestSupport.idle();
        // the camera app writes the photo where it was asked to
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output uri carries the file's path, which MediaStoreStandIn put into the uri it
        // returned, so the test can write the photo there as the camera would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the crop screen can only get the photo through the output
        // path, which the next assertion checks.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppTestSupport.idle();

        CropImageActivity crop = AppTestSupport.follow(CropImageActivity.class);
        assertEquals(output.getPath(), ((Uri) crop.getIntent().getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE")).getPath());
        View retake = crop.findViewById(R.id.ytkimagecrop_btn_retake);
        assertEquals(View.VISIBLE, retake.getVisibility());
        // Retake leaves the crop screen, and the home screen then asks for the camera again.
        retake.performClick();
        AppTestSupport.back();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * The device's media store, which this host lacks: for an app that targets SDK 29 or less, Android asks it to scan
     * the file:// output that the app hands the camera, and hands the camera the media URI that it answers, here one
     * with the file's path.
     */
    public static final class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider has loaded.
            return true;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Any method gets back a content uri on the media store authority whose path is the
            // path argument, put under EXTRA_STREAM for the caller to read.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY).path(path).build());
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only call does any work; the remaining operations answer null or zero.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
