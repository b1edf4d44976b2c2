/*
 * Holds every setting of the crop screen and its view. The no-argument constructor fills in the
 * defaults, the Parcelable form lets the whole set travel in an intent, and validate rejects
 * values that break the rules. The Parcel constructor and writeToParcel must walk the fields in
 * the same order with the same encodings, because the reader trusts positions alone. Nothing in
 * this class calls validate; CropImageView.readAttributes calls it after applying layout
 * attributes.
 */
package com.zensazo.android.common.imagecrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * All the options of the crop screen and its CropImageView; travels to CropImageActivity as the
 * "CROP_IMAGE_EXTRA_OPTIONS" extra.
 */
public class CropImageOptions implements Parcelable {

    /**
     * Rebuilds the options through the Parcel constructor.
     */
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    // region: the crop window
    public CropImageView.Guidelines guidelines;
    /**
     * Pixel values. The constructor converts them from dp using the system display density; for
     * example, 3 dp at density 2 is 6 px.
     */
    public float snapRadius;
    public float touchRadius;
    /**
     * validate allows values from 0 up to, but not including, 0.5.
     */
    public float initialCropWindowPaddingRatio;
    public boolean fixAspectRatio;
    /**
     * validate requires both values to be above 0.
     */
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean multiTouchEnabled;
    public boolean autoZoomEnabled;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public float borderLineThickness;
    public int borderLineColor;
    public float borderCornerThickness;
    public float borderCornerOffset;
    public float borderCornerLength;
    public int borderCornerColor;
    public float guidelinesThickness;
    public int guidelinesColor;
    public int backgroundColor;
    /**
     * Pixel values, truncated to int after the constructor converts 42 dp. For example, 42 dp at
     * density 2.625 is 110.25, which becomes 110.
     */
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    /**
     * Plain ints with no dp conversion, unlike the window minimum. validate requires each maximum
     * to be at least its minimum.
     */
    public int minCropResultWidth;
    public int minCropResultHeight;
    public int maxCropResultWidth;
    public int maxCropResultHeight;
    // endregion

    // region: the crop screen and its output
    public Uri outputUri;
    public Bitmap.CompressFormat outputFormat;
    /**
     * validate requires a value from 0 to 100.
     */
    public int outputQuality;
    /**
     * Both are 0 by default; validate rejects only negative values.
     */
    public int outputWidth;
    public int outputHeight;
    public CropImageView.RequestSizeOptions requestSizeOptions;
    /**
     * May be null, and the parcel carries it as null.
     */
    public Rect initialCropRect;
    public int initialRotation;
    public int rotationDegrees;
    public boolean showRetakeButton;
    public boolean skipCrop;
    // endregion

    public CropImageOptions() {
        // Resources.getSystem() supplies the system display metrics, so no Context is needed.
        // Every dp value below becomes pixels at that density.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        guidelines = CropImageView.Guidelines.ON_TOUCH;
        snapRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        initialCropWindowPaddingRatio = 0.1f;
        fixAspectRatio = false;
        aspectRatioX = 1;
        aspectRatioY = 1;
        multiTouchEnabled = false;
        autoZoomEnabled = true;
        showCropOverlay = true;
        showProgressBar = true;
        borderLineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        borderLineColor = Color.argb(170, 255, 255, 255);
        borderCornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        borderCornerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        borderCornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
        borderCornerColor = Color.WHITE;
        guidelinesThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        guidelinesColor = Color.argb(170, 255, 255, 255);
        backgroundColor = Color.argb(119, 0, 0, 0);
        minCropWindowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);
        minCropWindowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);
        minCropResultWidth = 40;
        minCropResultHeight = 40;
        // These values are large enough that the max-versus-min check passes against the default
        // minimum of 40.
        maxCropResultWidth = 99999;
        maxCropResultHeight = 99999;

        // The default is Uri.EMPTY rather than null.
        outputUri = Uri.EMPTY;
        outputFormat = Bitmap.CompressFormat.JPEG;
        outputQuality = 90;
        outputWidth = 0;
        outputHeight = 0;
        requestSizeOptions = CropImageView.RequestSizeOptions.NONE;
        initialCropRect = null;
        initialRotation = -1;
        rotationDegrees = 0;
        showRetakeButton = false;
        skipCrop = false;
    }

    /**
     * Must read fields in exactly the order and encoding that writeToParcel uses; a single field
     * out of place shifts every field after it.
     */
    protected CropImageOptions(Parcel in) {
        // Enums travel as ordinals, so the order of the Guidelines constants must match on both
        // sides.
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        snapRadius = in.readFloat();
        touchRadius = in.readFloat();
        initialCropWindowPaddingRatio = in.readFloat();
        // Booleans travel as one byte, with 1 for true.
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        multiTouchEnabled = in.readByte() != 0;
        autoZoomEnabled = in.readByte() != 0;
        showCropOverlay = in.readByte() != 0;
        showProgressBar = in.readByte() != 0;
        borderLineThickness = in.readFloat();
        borderLineColor = in.readInt();
        borderCornerThickness = in.readFloat();
        borderCornerOffset = in.readFloat();
        borderCornerLength = in.readFloat();
        borderCornerColor = in.readInt();
        guidelinesThickness = in.readFloat();
        guidelinesColor = in.readInt();
        backgroundColor = in.readInt();
        minCropWindowWidth = in.readInt();
        minCropWindowHeight = in.readInt();
        minCropResultWidth = in.readInt();
        minCropResultHeight = in.readInt();
        maxCropResultWidth = in.readInt();
        maxCropResultHeight = in.readInt();
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        // The format travels by name; valueOf throws if the name is not a CompressFormat constant.
        outputFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputQuality = in.readInt();
        outputWidth = in.readInt();
        outputHeight = in.readInt();
        requestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
        // readParcelable gives null back when null was written.
        initialCropRect = in.readParcelable(Rect.class.getClassLoader());
        initialRotation = in.readInt();
        rotationDegrees = in.readInt();
        showRetakeButton = in.readByte() != 0;
        skipCrop = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads. guidelines, outputFormat and
        // requestSizeOptions must not be null here, because ordinal() and name() are called on
        // them.
        dest.writeInt(guidelines.ordinal());
        dest.writeFloat(snapRadius);
        dest.writeFloat(touchRadius);
        dest.writeFloat(initialCropWindowPaddingRatio);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeByte((byte) (multiTouchEnabled ? 1 : 0));
        dest.writeByte((byte) (autoZoomEnabled ? 1 : 0));
        dest.writeByte((byte) (showCropOverlay ? 1 : 0));
        dest.writeByte((byte) (showProgressBar ? 1 : 0));
        dest.writeFloat(borderLineThickness);
        dest.writeInt(borderLineColor);
        dest.writeFloat(borderCornerThickness);
        dest.writeFloat(borderCornerOffset);
        dest.writeFloat(borderCornerLength);
        dest.writeInt(borderCornerColor);
        dest.writeFloat(guidelinesThickness);
        dest.writeInt(guidelinesColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(minCropWindowWidth);
        dest.writeInt(minCropWindowHeight);
        dest.writeInt(minCropResultWidth);
        dest.writeInt(minCropResultHeight);
        dest.writeInt(maxCropResultWidth);
        dest.writeInt(maxCropResultHeight);
        dest.writeParcelable(outputUri, flags);
        dest.writeString(outputFormat.name());
        dest.writeInt(outputQuality);
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
        dest.writeInt(requestSizeOptions.ordinal());
        dest.writeParcelable(initialCropRect, flags);
        dest.writeInt(initialRotation);
        dest.writeInt(rotationDegrees);
        dest.writeByte((byte) (showRetakeButton ? 1 : 0));
        dest.writeByte((byte) (skipCrop ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so the flags are 0.
        return 0;
    }

    /**
     * Rejects option values the crop screen cannot work with.
     */
    public void validate() {
        // For example, a min of 40 with a max of 30 throws here, while 40 and 40 passes.
        if (maxCropResultWidth < minCropResultWidth || maxCropResultHeight < minCropResultHeight) {
            throw new IllegalArgumentException("Cannot set max crop result size smaller than the min size");
        }
        // For example, 0.1 passes, while 0.5 and -0.1 throw.
        if (initialCropWindowPaddingRatio < 0 || initialCropWindowPaddingRatio >= 0.5) {
            throw new IllegalArgumentException("Cannot set initial crop window padding value to a number < 0 or >= 0.5");
        }
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        // Zero passes, as in the defaults.
        if (outputWidth < 0 || outputHeight < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
        // This is the last check. The first rule that fails throws, so the rules after it are
        // never checked.
        if (outputQuality < 0 || outputQuality > 100) {
            throw new IllegalArgumentException("Cannot set output quality to a number < 0 or > 100");
        }
    }
}
