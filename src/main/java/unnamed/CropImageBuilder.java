package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zensazo.android.common.imagecrop.CropImageActivity;
import com.zensazo.android.common.imagecrop.CropImageOptions;
import com.zensazo.android.common.imagecrop.CropImageView;

/** A builder for configuring and creating a crop image activity. */
public final class CropImageBuilder {

    /** the image URI to crop */
    private final Uri sourceUri;

    /** options used to control the crop activity */
    public final CropImageOptions options;

    /** Create the builder with default options and given source uri */
    public CropImageBuilder(@NonNull Uri sourceUri) {
        this.sourceUri = sourceUri;
        // Each builder owns this options instance, and the fluent setters below change it in
        // place.
        options = new CropImageOptions();
    }

    /**
     * Create intent, pass it to the requested activity result and start it.<br>
     * The result will be delivered to the calling activity in
     * {@link Activity#onActivityResult(int, int, Intent)}.
     *
     * @param activity the activity to be called back with result
     */
    public void start(@NonNull Activity activity) {
        // Validate options
        options.validate();
        options.validate();

        // Starting the crop activity
        Intent intent = new Intent();
        intent.setClass(activity, CropImageActivity.class);
        // These extra keys must match the ones the crop activity reads back; renaming either side
        // breaks the hand-off.
        intent.putExtra("CROP_IMAGE_EXTRA_SOURCE", sourceUri);
        intent.putExtra("CROP_IMAGE_EXTRA_OPTIONS", options);
        // The result arrives in onActivityResult with request code 203, so callers must match on
        // that value.
        activity.startActivityForResult(intent, 203);
    }

    // region: Fluent setters

    /**
     * 是否支持自动缩放效果。
     * @param autoZoomEnabled
     * @return CropImageBuilder
     */
    public CropImageBuilder setAutoZoomEnabled(boolean autoZoomEnabled) {
        options.autoZoomEnabled = autoZoomEnabled;
        // Setters return this so calls can be chained before start().
        return this;
    }

    /**
     * Sets the guidelines to be on/off/on touch.
     * @param guidelines
     * @see CropImageView.Guidelines
     */
    public CropImageBuilder setGuidelines(@NonNull CropImageView.Guidelines guidelines) {
        options.guidelines = guidelines;
        return this;
    }

    /** Turns off the fixed aspect ratio of the cropping window. */
    public CropImageBuilder disableFixAspectRatio() {
        // Only turns the fixed ratio off; this builder has no setter that turns it back on.
        options.fixAspectRatio = false;
        return this;
    }

    /** Allows multi touch for crop rectangle movement. */
    public CropImageBuilder enableMultiTouch() {
        options.multiTouchEnabled = true;
        return this;
    }

    /** Sets the target output image width in pixels. */
    public CropImageBuilder setOutputWidth(int outputWidth) {
        options.outputWidth = outputWidth;
        return this;
    }

    /** Rotates output image by 270 degrees. */
    public CropImageBuilder rotateOutput270() {
        // Sets the rotation to exactly 270 and overwrites any earlier value rather than adding to
        // it.
        options.rotationDegrees = 270;
        return this;
    }

    /** Fixes the cropping window to the aspect ratio (1:1 unless set). */
    public CropImageBuilder fixAspectRatio() {
        options.fixAspectRatio = true;
        return this;
    }

    /** Lets the rotate button turn the image, by 90 degrees a press. */
    public CropImageBuilder enableRotation() {
        options.rotationDegrees = 90;
        return this;
    }

    /** Sets the colour laid over the image outside the cropping window. */
    public CropImageBuilder setBackgroundColor(int backgroundColor) {
        options.backgroundColor = backgroundColor;
        return this;
    }

    /** A photo from the camera gets the retake button (result 205). */
    public CropImageBuilder setFromCamera(boolean fromCamera) {
        options.showRetakeButton = fromCamera;
        return this;
    }

    public CropImageBuilder build() {
        return this;
    }
}
