/*
 * Opens the crop screen the way a caller would: a 400 x 300 red JPEG is written to cache, a crop
 * request with guidelines, a fixed aspect ratio, rotation and the from-camera flag is started from
 * a host activity, and the started intent builds CropImageActivity. The tests then press rotate
 * and crop, retake, or back, and read the result code and result intent the crop screen leaves.
 */
package com.zensazo.android.common.imagecrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.vallenix.android.zpoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppTestSupport;
import unnamed.CropResult;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CropImageActivityTest {

    /** The crop screen as the community opens it for a 400 x 300 photo. */
    private static CropImageActivity openCrop(Activity host) throws Exception {
        // 400 x 300 makes the shorter side 300, the largest possible side of a square crop.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(host.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropImage.newCropBuilder(Uri.fromFile(file)).setGuidelines(CropImageView.Guidelines.ON).fixAspectRatio()
                .enableRotation().setFromCamera(true).build().start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The crop request is expected to be started with request code 203.
        assertEquals(203, started.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        ImageView image = (ImageView) crop.findViewById(R.id.ytkimagecrop_image);
        // The screen counts as ready only once its image view has a drawable.
        assertTrue(AppTestSupport.waitFor(() -> image.getDrawable() != null));
        return crop;
    }

    @Test
    public void aCropReturnsTheCroppedFile() throws Exception {
        CropImageActivity crop = openCrop(Robolectric.buildActivity(Activity.class).setup().get());
        crop.findViewById(R.id.ytkimagecrop_btn_rotate).performClick();
        crop.findViewById(R.id.ytkimagecrop_btn_crop).performClick();
        assertTrue(AppTestSupport.waitFor(crop::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        CropResult result = CropImage.getCropResult(shadowOf(crop).getResultIntent());
        // One press of rotate gives a rotation of 90 in the result.
        assertEquals(90, result.rotation);
        File cropped = new File(result.uri.getPath());
        assertTrue(cropped.exists());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size of the cropped file, without decoding its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // a square (fixed aspect ratio) inside the photo
        assertEquals(bounds.outWidth, bounds.outHeight);
        // Whether the 400 x 300 photo is rotated or not, its shorter side is 300, so a square side
        // can be at most 300.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth <= 300);
        assertNotNull(result.cropRect);
    }

    @Test
    public void retakeAndBackAnswerTheirCodes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageActivity crop = openCrop(host);
        crop.findViewById(R.id.ytkimagecrop_btn_retake).performClick();
        // Retake answers with result code 205 instead of OK or cancelled.
        assertEquals(205, shadowOf(crop).getResultCode());

        crop = openCrop(host);
        crop.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }
}
