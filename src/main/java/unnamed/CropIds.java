package unnamed;

/**
 * View ids and custom attribute option ids of the image crop library.
 */
public final class CropIds {

    // region: View Ids

    /** The Id of the full frame image view. */
    public static final int ytkimagecrop_image = R.id.ytkimagecrop_image;

    /** The Id of the Crop Overlay View view. */
    public static final int ytkimagecrop_crop_overlay_view = R.id.ytkimagecrop_crop_overlay_view;

    /** The Id of the loading indicator view. */
    public static final int ytkimagecrop_crop_progress_bar = R.id.ytkimagecrop_crop_progress_bar;

    /** The Id of the crop image view. */
    public static final int ytkimagecrop_crop_image_view = R.id.ytkimagecrop_crop_image_view;

    /** The Id of the crop button. */
    public static final int ytkimagecrop_btn_crop = R.id.ytkimagecrop_btn_crop;

    /** The Id of the rotate button. */
    public static final int ytkimagecrop_btn_rotate = R.id.ytkimagecrop_btn_rotate;

    /** The Id of the retake button. */
    public static final int ytkimagecrop_btn_retake = R.id.ytkimagecrop_btn_retake;
    // endregion

    // region: Custom attr options

    public static final int off = R.id.off;
    /**
     * on, off and onTouch are the guideline choices that match the values
     * CropImageBuilder.setGuidelines describes.
     */
    public static final int on = R.id.on;
    public static final int onTouch = R.id.onTouch;
    /**
     * The constants from center through fitCenter follow the scale type choices, and oval and
     * rectangle follow the crop shape choices.
     */
    public static final int center = R.id.center;
    public static final int centerCrop = R.id.centerCrop;
    public static final int centerInside = R.id.centerInside;
    public static final int fitCenter = R.id.fitCenter;
    public static final int oval = R.id.oval;
    public static final int rectangle = R.id.rectangle;

    // endregion
}
