/*
 * Shows an image from the launching intent, lets the user rotate and crop it, and returns the
 * outcome as the activity result. onCreate reads the source URI and options from the intent and
 * starts loading. Completion listeners are attached in onStart and cleared in onStop. Load
 * completion arrives through onError and crop completion through onCropComplete. Both, like the
 * skip and error paths, end in finishWithCropResult, which packs the crop points, rectangle,
 * rotation and sample size into the result intent.
 */
package com.zensazo.android.common.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.IOException;

import unnamed.CropCompleteListener;
import unnamed.CropIds;
import unnamed.CropLayoutIds;
import unnamed.CropResult;
import unnamed.ErrorCallback;

public class CropImageActivity extends Activity implements View.OnClickListener, CropCompleteListener, ErrorCallback {

    private CropImageView cropImageView;

    /**
     * Read once in onCreate and consulted by every click handler and callback.
     */
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CropLayoutIds.ytkimagecrop_fragment_crop_image);

        cropImageView = (CropImageView) findViewById(CropIds.ytkimagecrop_crop_image_view);
        findViewById(CropIds.ytkimagecrop_btn_rotate).setOnClickListener(this);
        findViewById(CropIds.ytkimagecrop_btn_crop).setOnClickListener(this);
        findViewById(CropIds.ytkimagecrop_btn_retake).setOnClickListener(this);

        Intent intent = getIntent();
        Uri imageUri = intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        options = intent.getParcelableExtra("CROP_IMAGE_EXTRA_OPTIONS");
        // The retake button is shown only when the options ask for it.
        findViewById(CropIds.ytkimagecrop_btn_retake).setVisibility(options.showRetakeButton ? View.VISIBLE : View.GONE);

        // The image is loaded only on a fresh create, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            cropImageView.setImageUriAsync(imageUri);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here rather than in onCreate so that onStop can clear them, leaving the view
        // with no reference to a stopped activity.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    /**
     * Finish the activity with the given activity result and setting the given result data.
     */
    private void finishWithResult(int result, Intent data) {
        setResult(result, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == CropIds.ytkimagecrop_btn_crop) {
            if (options.skipCrop) {
                // With skipCrop set, finishes at once with a null URI and no error, so RESULT_OK
                // and sample size 1.
                finishWithCropResult(null, null, 1);
            } else {
                Uri outputUri = getOutputUri();
                // Throws rather than cropping when neither completion listener is set on the view.
                if (cropImageView.onCropImageCompleteListener == null
                        && cropImageView.onSaveCroppedImageCompleteListener == null) {
                    throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                }
                cropImageView.startCrop(
                        options.outputWidth,
                        options.outputHeight,
                        options.requestSizeOptions,
                        outputUri,
                        options.outputFormat,
                        options.outputQuality);
            }
        } else if (view.getId() == CropIds.ytkimagecrop_btn_rotate) {
            int degrees = options.rotationDegrees;
            // Each press rotates by the configured step.
            cropImageView.rotateImage(degrees);
        } else if (view.getId() == CropIds.ytkimagecrop_btn_retake) {
            // Retake finishes with the custom result code 205 and no data.
            finishWithResult(205, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always cancels, with no result data.
        finishWithResult(RESULT_CANCELED, null);
    }

    @Override
    public final void onError(Exception error) {
        if (error == null) {
            // A null error counts as a successful load; the initial crop rectangle and rotation
            // are then applied if set, and a negative initialRotation means none.
            if (options.initialCropRect != null) {
                cropImageView.setCropRect(options.initialCropRect);
            }
            if (options.initialRotation >= 0) {
                cropImageView.setRotatedDegrees(options.initialRotation);
            }
        } else {
            // A load failure ends the screen with code 204 and the error attached.
            finishWithCropResult(null, error, 1);
        }
    }

    @Override
    public final void onCropComplete(CropResult result) {
        finishWithCropResult(result.uri, result.error, result.sampleSize);
    }

    private Uri getOutputUri() {
        Uri outputUri = options.outputUri;
        // Uri.EMPTY means no output target was given, so a temp file is made in the cache
        // directory with an extension matching the format: JPEG gives .jpg, PNG gives .png, and
        // anything else gives .webp.
        if (outputUri.equals(Uri.EMPTY)) {
            try {
                String ext = options.outputFormat == Bitmap.CompressFormat.JPEG
                        ? ".jpg"
                        : options.outputFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            } catch (IOException e) {
                // The I/O failure becomes unchecked, so the crop click aborts before startCrop
                // runs.
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }

    /**
     * Result with cropped image data or error if failed.
     */
    private void finishWithCropResult(Uri uri, Exception error, int sampleSize) {
        // e.g. a failed crop yields 204 instead of RESULT_OK, yet the crop points, rectangle and
        // rotation are still read from the view.
        int result = error == null ? RESULT_OK : 204;
        CropImage.ActivityResult cropResult =
                new CropImage.ActivityResult(
                        uri, error, cropImageView.getCropPoints(), cropImageView.getCropRect(), cropImageView.getRotatedDegrees(), sampleSize);
        Intent intent = new Intent();
        // The caller reads the CropImage.ActivityResult back under this key.
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", cropResult);
        finishWithResult(result, intent);
    }
}
