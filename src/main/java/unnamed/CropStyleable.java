package unnamed;

/**
 * Styleable ids of the image crop library.
 */
public final class CropStyleable {

    // region: Styleable

    /** Styleable for the custom attributes of the crop image view */
    public static final int[] ytkimagecrop_CropImageView = R.styleable.ytkimagecrop_CropImageView;

    /** Index of the guidelines option attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelines = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelines;

    /** Index of the scale type attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropScaleType = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropScaleType;

    /** Index of the crop shape attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropShape = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropShape;

    /** Index of the auto zoom attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropAutoZoomEnabled = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropAutoZoomEnabled;

    /** Index of the max zoom attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMaxZoom = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMaxZoom;

    /** Index of the multi touch attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMultiTouchEnabled = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMultiTouchEnabled;

    /** Index of the fixed aspect ratio attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropFixAspectRatio = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropFixAspectRatio;

    /** Index of the X value of the aspect ratio. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioX = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioX;

    /** Index of the Y value of the aspect ratio. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioY = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioY;

    /** Index of the initial crop window padding ratio attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropInitialCropWindowPaddingRatio = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropInitialCropWindowPaddingRatio;

    /** Index of the touch radius attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropTouchRadius = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropTouchRadius;

    /** Index of the snap radius attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropSnapRadius = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropSnapRadius;

    /** Index of the background color attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBackgroundColor = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBackgroundColor;

    /** Index of the border line thickness attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineThickness = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineThickness;

    /** Index of the border line color attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineColor = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineColor;

    /** Index of the border corner color attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerColor = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerColor;

    /** Index of the border corner offset attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerOffset = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerOffset;

    /** Index of the border corner length attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerLength = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerLength;

    /** Index of the border corner thickness attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerThickness = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerThickness;

    /** Index of the guidelines thickness attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesThickness = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesThickness;

    /** Index of the guidelines color attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesColor = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesColor;

    /** Index of the show crop overlay attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropShowCropOverlay = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropShowCropOverlay;

    /** Index of the show progress bar attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropShowProgressBar = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropShowProgressBar;

    /** Index of the minimum crop window width attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowWidth = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowWidth;

    /** Index of the minimum crop window height attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowHeight = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowHeight;

    /** Index of the minimum crop result width attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropResultWidthPX = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropResultWidthPX;

    /** Index of the minimum crop result height attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropResultHeightPX = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropResultHeightPX;

    /** Index of the maximum crop result width attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMaxCropResultWidthPX = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMaxCropResultWidthPX;

    /** Index of the maximum crop result height attribute. */
    public static final int ytkimagecrop_CropImageView_ytkimagecrop_cropMaxCropResultHeightPX = R.styleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMaxCropResultHeightPX;
    // endregion
}
