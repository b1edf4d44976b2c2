/*
 * Opens ImageActivity and GalleryActivity with the extras their callers pass and checks what each
 * screen does with them. The single-image test serves a PNG from the StandInServer under a unique
 * key, opens it from the home screen, waits for the bitmap and checks the rotate and save buttons
 * against the extras before a tap closes it. The gallery test writes two PNG files, opens them as
 * a deletable gallery on the second one, and deletes the page on screen twice through
 * `deleteShown`, reading the remaining items back from the result intent.
 */
package com.zensazo.android.common.imgactivity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imgactivity.data.GalleryData;
import com.zensazo.android.common.imgactivity.data.GalleryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import standin.CommunityEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.JsonUtils;

/** ImageActivity and GalleryActivity, as settings, the URL router and feedback open them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FullScreenImageTest {

    /**
     * A 40 x 30 green PNG, so every served or written file is an image that can be decoded.
     */
    private static byte[] png() {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void anImageByUrlShowsFullScreenWithItsOffersAndATapCloses() throws Exception {
        StandInServer server = StandInServer.start();
        // `nanoTime` in the key keeps each run's object name unique on the server.
        String key = "full-" + System.nanoTime() + ".png";
        server.endpoints(CommunityEndpoints.class).putObject(CommunityEndpoints.IMAGE_HOST, key, png());
        HomeActivity home = AppTestSupport.startToHome();
        home.startActivity(new Intent(home, ImageActivity.class)
                .putExtra("url", "https://" + CommunityEndpoints.IMAGE_HOST + "/" + key)
                .putExtra("cover_color", 0x33000000).putExtra("rotatable", true).putExtra("savable", false));
        ImageActivity image = AppTestSupport.follow(ImageActivity.class);

        // The bitmap field is set only after the image has loaded from the URL.
        assertTrue(AppTestSupport.waitFor(() -> image.bitmap != null));
        assertTrue(server.log.stream().anyMatch(s -> s.startsWith("GET " + CommunityEndpoints.IMAGE_HOST + "/" + key)));
        assertEquals(View.VISIBLE, image.rotateView.getVisibility());
        assertEquals(View.GONE, image.saveView.getVisibility());
        // a tap
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point (50, 50), 50 ms apart, make a single tap.
        image.touchImage.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        image.touchImage.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
        AppTestSupport.idle();
        assertTrue(image.isFinishing());
    }

    @Test
    public void aDeletableGalleryReturnsWhatIsLeftAndClosesWhenEmpty() throws Exception {
        AppTestSupport.prepare();
        GalleryData data = new GalleryData(2);
        for (String name : new String[] {"a.png", "b.png"}) {
            File file = new File(AppTestSupport.app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(png());
            }
            GalleryItem item = new GalleryItem();
            item.setUriString(Uri.fromFile(file).toString());
            data.addItem(item);
        }
        // Index 1 opens the gallery on the second item, b.png, as the pager position check
        // confirms.
        data.setIndex(1);
        Intent intent = new Intent(AppTestSupport.app(), GalleryActivity.class)
                .putExtra("gallery_data", data.writeJson()).putExtra("deletable", true);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals(1, gallery.pager.getCurrentItem());

        deleteShown(gallery);
        // Deleting b.png leaves a result of `RESULT_OK` whose gallery JSON holds only a.png.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        GalleryData left = JsonUtils.fromJson(shadowOf(gallery).getResultIntent().getStringExtra("gallery_data"), GalleryData.class);
        assertEquals(1, left.getCount());
        assertTrue(left.getItem(0).getUriString().endsWith("a.png"));

        deleteShown(gallery);
        // Deleting the last item closes the gallery.
        assertTrue(gallery.isFinishing());
    }

    private static void deleteShown(GalleryActivity gallery) {
        AppTestSupport.idle();
        int current = gallery.pager.getCurrentItem();
        // Fragments without a view are skipped. The page on screen is the one that is both
        // menu-visible and user-visible.
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            View delete = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.delete);
            if (delete != null && f.isMenuVisible() && f.getUserVisibleHint()) {
                assertEquals(View.VISIBLE, delete.getVisibility());
                delete.performClick();
                AppTestSupport.idle();
                return;
            }
        }
        // Reaching here means no page was on screen, and the pager position is reported.
        throw new AssertionError("no page shown at " + current);
    }
}
