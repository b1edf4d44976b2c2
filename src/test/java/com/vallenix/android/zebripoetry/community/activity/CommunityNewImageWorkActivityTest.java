/*
 * Robolectric tests for composing an image work against StandInServer. The first walks from the
 * community tab through the guide, the gallery, the crop screen and the poem search to a published
 * work that the server stores and the latest feed then lists. The second opens the compose screen
 * directly and checks each refusal: no poem, a blacklisted user, a forbidden word and a removed
 * image. galleryPhoto writes a JPEG into the cache directory to play the picked photo. pickAndCrop
 * needs the photo source dialog to be showing over its host; it answers the gallery intent with
 * that file, presses crop and returns to the screen underneath.
 */
package com.vallenix.android.zebripoetry.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.community.CommunityTests;
import com.vallenix.android.zebripoetry.community.ui.CommunityTabBar;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imagecrop.CropImageActivity;
import com.zensazo.android.common.navibar.TitleBar;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.CommunityEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.PhotoSourceDialog;
import unnamed.SelectNewWorkDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityNewImageWorkActivityTest {

    /** The gallery app's part: a photo the user picks, as a file uri. */
    private static Uri galleryPhoto() throws Exception {
        // A 400 by 300 solid blue bitmap is enough for the crop screen to load a drawable; the
        // colour is never checked.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The file name is fixed, so every call overwrites the earlier photo and hands back the
        // same uri.
        File file = new File(AppTestSupport.app().getCacheDir(), "gallery-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The photo source dialog shown over that activity: the gallery, a photo picked, then cropped. */
    private static void pickAndCrop(FragmentActivity host) throws Exception {
        CommunityTests.fragment(host, PhotoSourceDialog.class).getDialog().findViewById(R.id.gallery).performClick();
        // The gallery start is answered with RESULT_OK and the photo's file uri as data, the way a
        // gallery app returns a pick.
        AppTestSupport.answer(Intent.ACTION_GET_CONTENT, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        CropImageActivity crop = AppTestSupport.follow(CropImageActivity.class);
        android.widget.ImageView cropImage = (android.widget.ImageView) crop.findViewById(R.id.ytkimagecrop_image);
        // The crop image is waited for before the crop button is pressed, because the test cannot
        // crop until a drawable is shown.
        assertTrue(AppTestSupport.waitFor(() -> cropImage.getDrawable() != null));
        crop.findViewById(R.id.ytkimagecrop_btn_crop).performClick();
        assertTrue(AppTestSupport.waitFor(crop::isFinishing));
        // Leaves the finishing crop screen, so the next follow sees the screen that cropping leads
        // to.
        AppTestSupport.back();
    }

    @Test
    public void anImageWorkPublishedEndToEndShowsInTheLatestFeed() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();
        int me = AppTestSupport.login("13800000004", "Hua");
        home.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment fragment = CommunityTests.fragment(home, HomeCommunityFragment.class);

        // "+" -> painting: the photo source dialog, and over it the first-time guide
        CommunityTabBar bar = fragment.getView().findViewById(R.id.title_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AppTestSupport.idle();
        CommunityTests.fragment(home, SelectNewWorkDialog.class).getDialog().findViewById(R.id.drawing).performClick();
        AppTestSupport.idle();
        // This user picks painting for the first time, so the guide opens over the photo source
        // dialog and has to be finished and left before the dialog can be used.
        CommunityGuideActivity guide = AppTestSupport.follow(CommunityGuideActivity.class);
        CommunityTests.finishGuide(guide);
        AppTestSupport.back();

        // the gallery: the user picks a photo, then crops it
        pickAndCrop(home);

        CommunityNewImageWorkActivity compose = AppTestSupport.follow(CommunityNewImageWorkActivity.class);
        // The painting choice gives a work of type 2, whereas the direct start in the other test
        // passes type 3.
        assertEquals(2, compose.type);
        assertNotNull(compose.bitmap);
        // the cropped photo is on screen, drawn at the size of its place, instead of the add tile
        android.widget.ImageView photo = (android.widget.ImageView) compose.findViewById(R.id.image);
        assertTrue(photo.isShown() && photo.getWidth() > 0);
        // Equal widths show the bitmap was scaled to the width of its view rather than drawn at
        // the photo's own 400 pixels.
        assertEquals(photo.getWidth(), photo.getDrawable().getIntrinsicWidth());
        assertFalse(compose.findViewById(R.id.image_add).isShown());

        // the poem, through the search's select mode
        compose.findViewById(R.id.poetry_container).performClick();
        PoetryArticleSearchActivity_ search = AppTestSupport.follow(PoetryArticleSearchActivity_.class);
        unnamed.SearchFragment searchFragment = CommunityTests.fragment(search, unnamed.SearchFragment.class);
        // The search for this title must list, as its first row, the poem with id 2, which the
        // compose screen then holds as poetryId.
        searchFragment.editText.setText("春晓");
        AppTestSupport.idle();
        CommunityTests.layout(searchFragment.resultList);
        ((unnamed.DividedItemView) searchFragment.resultList.getChildAt(0)).getListItem().performClick();
        AppTestSupport.idle();
        AppTestSupport.back();
        assertEquals(2, compose.poetryId);

        ((EditText) compose.findViewById(R.id.desc)).setText("春眠不觉晓");
        ((TitleBar) compose.findViewById(R.id.title_bar)).getRightView().performClick();
        // Publishing uploads the image and posts the feed off the main thread, so the test waits
        // until the server holds exactly one feed.
        assertTrue(AppTestSupport.waitFor(() -> community.feeds().size() == 1));
        JsonObject work = community.feeds().get(0);
        assertEquals(me, work.getAsJsonObject("profile").get("userId").getAsInt());
        assertEquals(2, work.get("poetryId").getAsInt());
        assertEquals("春眠不觉晓", work.get("description").getAsString());
        String imageUrl = work.getAsJsonObject("work").get("imageUrl").getAsString();
        assertTrue(imageUrl.startsWith("https://" + CommunityEndpoints.IMAGE_HOST + "/" + me + "/"));
        // The key of the stored object is the url from the user id onward, for example "12/..."
        // for user 12, and an object must be there under that key.
        assertNotNull(community.object(CommunityEndpoints.IMAGE_HOST, imageUrl.substring(imageUrl.indexOf(me + "/"))));
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("作品发布成功")));

        // back home, the latest feed shows it
        HomeActivity again = AppTestSupport.follow(HomeActivity.class);
        again.findViewById(R.id.community_tab_container).performClick();
        AppTestSupport.idle();
        HomeCommunityFragment community2 = CommunityTests.fragment(again, HomeCommunityFragment.class);
        CommunityTabBar tabs = community2.getView().findViewById(R.id.title_bar);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ListView latest = community2.getView().findViewById(R.id.latest_list).findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> CommunityTests.descriptions(latest).contains("春眠不觉晓")));
        assertEquals(View.VISIBLE, community2.getView().findViewById(R.id.latest_list).getVisibility());
    }

    @Test
    public void publishingNeedsAPoemAndAnImageAndTellsWhyTheServerRefused() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        HomeActivity home = AppTestSupport.startToHome();
        int me = AppTestSupport.login("13800000007", "Lin");
        home.startActivity(new Intent(home, CommunityNewImageWorkActivity.class)
                .putExtra("uri", galleryPhoto().toString()).putExtra("type", 3));
        CommunityNewImageWorkActivity compose = AppTestSupport.follow(CommunityNewImageWorkActivity.class);
        TitleBar bar = (TitleBar) compose.findViewById(R.id.title_bar);

        // no poem: nothing is sent
        bar.getRightView().performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.toasts().contains("请选择作品关联的古诗词"));
        // No logged request contains "/sts", so the missing poem stops publishing before that
        // request is made.
        assertTrue(server.log.stream().noneMatch(s -> s.contains("/sts")));

        compose.findViewById(R.id.poetry_container).performClick();
        PoetryArticleSearchActivity_ search = AppTestSupport.follow(PoetryArticleSearchActivity_.class);
        // Instead of searching, the search screen is given the result it would return: poem id 1
        // under its articleIdExtra key.
        search.setResult(Activity.RESULT_OK, new Intent().putExtra(
                com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity.articleIdExtra, 1));
        search.finish();
        AppTestSupport.back();

        // a blacklisted user, then a forbidden word: each refusal has its message, and publishing can be tried again
        community.blacklist.add(me);
        bar.getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("您被列入黑名单，无法发布作品")));
        community.blacklist.clear();
        community.forbiddenWords.add("坏话");
        ((EditText) compose.findViewById(R.id.desc)).setText("一句坏话");
        // The next attempt waits until canPublish is true again after the previous refusal.
        assertTrue(AppTestSupport.waitFor(() -> compose.canPublish()));
        bar.getRightView().performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("因包含违禁词，作品发表失败")));
        // Neither refused attempt leaves a feed on the server.
        assertTrue(community.feeds().isEmpty());

        // the image, viewed full screen and removed: publishing asks for one
        compose.findViewById(R.id.image_container).performClick();
        CommunityImageActivity viewer = AppTestSupport.follow(CommunityImageActivity.class);
        assertNotNull(viewer.touchImage.getDrawable());
        ((TitleBar) viewer.findViewById(R.id.title_bar)).getRightView().performClick();
        AppTestSupport.back();
        assertEquals(View.VISIBLE, compose.findViewById(R.id.image_add).getVisibility());
        bar.getRightView().performClick();
        // With a poem set but no image, the image check gives its own message.
        assertTrue(AppTestSupport.toasts().contains("请上传绘画作品"));

        // a new photo, picked and cropped: publish is offered again
        compose.findViewById(R.id.image_container).performClick();
        // With no image, tapping the container opens the photo source dialog over the compose
        // screen, so pickAndCrop runs with compose as its host.
        AppTestSupport.idle();
        pickAndCrop(compose);
        assertTrue(compose.findViewById(R.id.image).isShown());
        Spanned publish = (Spanned) ((TextView) bar.getRightView()).getText();
        assertTrue(bar.getRightView().isShown());
        // Once a poem and a new image are both set, the first colour span on the publish text must
        // be text_001.
        assertEquals(compose.getResources().getColor(R.color.text_001),
                publish.getSpans(0, publish.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
