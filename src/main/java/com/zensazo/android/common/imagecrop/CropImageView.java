/*
 * Holds a decoded bitmap, a matrix that centres, turns and fits it inside the view, and a
 * CropOverlayView that receives the image corners and owns the crop window. setImageUriAsync
 * decodes a sampled copy and its EXIF angle off the main thread. setBitmap then stores them, and
 * applyImageMatrix rebuilds the matrix and resets the window; onSizeChanged and rotateImage
 * rebuild it again later. Crop coordinates come back through the inverse matrix and are multiplied
 * by the sample size to reach original-image pixels. startCrop snapshots those coordinates, then
 * cuts, turns, resizes and saves the loaded bitmap in the background.
 */
package com.zensazo.android.common.imagecrop;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CropCompleteListener;
import unnamed.CropIds;
import unnamed.CropLayoutIds;
import unnamed.CropResult;
import unnamed.CropStyleable;
import unnamed.ErrorCallback;

/**
 * Shows an image fitted to the view, rotated in steps, under a CropOverlayView, and crops the part
 * inside the crop window. Loading and cropping run in the background; their listeners are called
 * on the main thread.
 */
public class CropImageView extends FrameLayout {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        /**
         * Reorder these constants with care. CropImageOptions parcels this enum by ordinal, and
         * readAttributes treats the cropGuidelines integer as an ordinal, so that integer must be
         * 0, 1 or 2.
         */
        OFF, ON_TOUCH, ON
    }

    /** How startCrop sizes the output to the requested width and height. */
    public enum RequestSizeOptions {
        /**
         * Also parcelled by ordinal. In resize, NONE and SAMPLING both leave the cropped bitmap at
         * its size; the other three scale it.
         */
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    private final ImageView imageView;
    private final CropOverlayView cropOverlayView;
    private final ProgressBar progressBar;
    /**
     * Chosen once in the constructor and never replaced; the overlay receives this same instance.
     */
    private final CropImageOptions options;

    /**
     * Maps loaded-bitmap pixels to view pixels. mapImagePoints recomputes imageInverseMatrix after
     * each change, so the two stay in step.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Matrix imageInverseMatrix = new Matrix();
    /** The image corners in view coordinates, 4 x,y pairs. */
    private final float[] imagePoints = new float[8];

    private Bitmap bitmap;
    /**
     * A power of two chosen in setImageUriAsync. Multiplying loaded coordinates by it gives
     * original-image coordinates.
     */
    private int loadedSampleSize = 1;
    /**
     * A clockwise turn from 0 to 359. setBitmap starts it at the EXIF angle, and rotateImage keeps
     * it normalised.
     */
    private int degreesRotated;

    private ErrorCallback onSetImageUriCompleteListener;
    /**
     * When both crop listeners are set, startCrop calls only this one.
     */
    public CropCompleteListener onCropImageCompleteListener;
    public CropCompleteListener onSaveCroppedImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The crop screen hands its options over in the intent; elsewhere the attributes apply.
        CropImageOptions intentOptions = context instanceof Activity
                ? (CropImageOptions) ((Activity) context).getIntent().getParcelableExtra("CROP_IMAGE_EXTRA_OPTIONS") : null;
        // Options from the intent are used as they come, without validate; only the attribute path
        // validates.
        options = intentOptions != null ? intentOptions : readAttributes(context, attrs);

        // Inflated into this view itself, which is why the child views are found below by id.
        LayoutInflater.from(context).inflate(CropLayoutIds.ytkimagecrop_crop_image_view, this, true);
        imageView = (ImageView) findViewById(CropIds.ytkimagecrop_image);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        cropOverlayView = (CropOverlayView) findViewById(CropIds.ytkimagecrop_crop_overlay_view);
        cropOverlayView.setInitOptions(options);
        // Stays hidden until setBitmap shows it, so no window is drawn over an empty view.
        cropOverlayView.setVisibility(INVISIBLE);
        progressBar = (ProgressBar) findViewById(CropIds.ytkimagecrop_crop_progress_bar);
    }

    /**
     * Starts from the defaults and overrides each value only when its attribute is present. With
     * no attributes, the defaults come back without being validated. Dimensions come back in
     * pixels, and the two minimum window sizes are truncated to int.
     */
    private static CropImageOptions readAttributes(Context context, AttributeSet attrs) {
        CropImageOptions options = new CropImageOptions();
        if (attrs == null) {
            return options;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, CropStyleable.ytkimagecrop_CropImageView, 0, 0);
        try {
            options.guidelines = Guidelines.values()[ta.getInt(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelines, options.guidelines.ordinal())];
            options.fixAspectRatio = ta.getBoolean(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropFixAspectRatio, options.fixAspectRatio);
            options.aspectRatioX = ta.getInteger(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioX, options.aspectRatioX);
            options.aspectRatioY = ta.getInteger(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropAspectRatioY, options.aspectRatioY);
            options.multiTouchEnabled = ta.getBoolean(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMultiTouchEnabled, options.multiTouchEnabled);
            options.initialCropWindowPaddingRatio = ta.getFloat(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropInitialCropWindowPaddingRatio, options.initialCropWindowPaddingRatio);
            options.touchRadius = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropTouchRadius, options.touchRadius);
            options.snapRadius = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropSnapRadius, options.snapRadius);
            options.backgroundColor = ta.getColor(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBackgroundColor, options.backgroundColor);
            options.borderLineThickness = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineThickness, options.borderLineThickness);
            options.borderLineColor = ta.getColor(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderLineColor, options.borderLineColor);
            options.borderCornerThickness = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerThickness, options.borderCornerThickness);
            options.borderCornerOffset = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerOffset, options.borderCornerOffset);
            options.borderCornerLength = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerLength, options.borderCornerLength);
            options.borderCornerColor = ta.getColor(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropBorderCornerColor, options.borderCornerColor);
            options.guidelinesThickness = ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesThickness, options.guidelinesThickness);
            options.guidelinesColor = ta.getColor(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropGuidelinesColor, options.guidelinesColor);
            options.showCropOverlay = ta.getBoolean(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropShowCropOverlay, options.showCropOverlay);
            options.showProgressBar = ta.getBoolean(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropShowProgressBar, options.showProgressBar);
            options.minCropWindowWidth = (int) ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowWidth, options.minCropWindowWidth);
            options.minCropWindowHeight = (int) ta.getDimension(CropStyleable.ytkimagecrop_CropImageView_ytkimagecrop_cropMinCropWindowHeight, options.minCropWindowHeight);
        } finally {
            // Recycled in finally, so the typed array is released even if a lookup throws.
            ta.recycle();
        }
        // Throws IllegalArgumentException if the attributes break a rule, for example an aspect
        // ratio of 0.
        options.validate();
        return options;
    }

    public void setOnSetImageUriCompleteListener(ErrorCallback listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(CropCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /**
     * Loads the image in the background, sampled down to about the screen size and turned by its
     * EXIF orientation; the listener then gets null, or the error.
     */
    public void setImageUriAsync(final Uri uri) {
        // Shown at once; onPostExecute hides it whether the load worked or failed.
        setProgressBarVisible(true);
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // The task's result is either the decoded Bitmap or the Exception that stopped it, so both
        // reach the main thread by the same path.
        new AsyncTask<Void, Void, Object>() {
            private int sampleSize = 1;
            private int exifDegrees;

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // The first pass reads only the size, so no pixels are allocated.
                    decodeOptions.inJustDecodeBounds = true;
                    decode(uri, decodeOptions);
                    int maxSize = Math.max(dm.widthPixels, dm.heightPixels);
                    // Doubles the sample size until both sides fit within the larger screen side.
                    // Example: a 4000x3000 image on a 1080x1920 screen gives a max of 1920. At
                    // 4000/1 and 4000/2 the width is still too large, while 4000/4 = 1000 and
                    // 3000/4 = 750 fit, so sampleSize is 4. If the size could not be read, the
                    // loop does not run, and the null decode below becomes the error.
                    while (decodeOptions.outWidth / sampleSize > maxSize || decodeOptions.outHeight / sampleSize > maxSize) {
                        sampleSize *= 2;
                    }
                    // A fresh Options object, so inJustDecodeBounds is off and the real pixels are
                    // decoded at the chosen sample size.
                    decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = sampleSize;
                    Bitmap result = decode(uri, decodeOptions);
                    if (result == null) {
                        throw new IOException("Failed to decode image: " + uri);
                    }
                    // Read from a second stream after decoding. A failed EXIF read only yields 0
                    // and never an error.
                    exifDegrees = readExifDegrees(uri);
                    return result;
                } catch (Exception e) {
                    // Returned rather than thrown, so the listener hears of it on the main thread.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                setProgressBarVisible(false);
                // On failure, the previous bitmap, if any, stays shown.
                if (result instanceof Bitmap) {
                    setBitmap((Bitmap) result, sampleSize, exifDegrees);
                }
                if (onSetImageUriCompleteListener != null) {
                    // The listener gets null on success and the exception otherwise.
                    onSetImageUriCompleteListener.onError(result instanceof Exception ? (Exception) result : null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens its own stream on each call and closes it in finally. A failure to open throws before
     * the try is entered.
     */
    private Bitmap decode(Uri uri, BitmapFactory.Options decodeOptions) throws IOException {
        InputStream in = openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        } finally {
            in.close();
        }
    }

    private int readExifDegrees(Uri uri) {
        try {
            InputStream in = openInputStream(uri);
            try {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotations count. Flipped and transposed orientations give
                // 0, as does any exception below.
                return orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private InputStream openInputStream(Uri uri) throws IOException {
        // file uris are read straight from disk. Any other scheme goes through the content
        // resolver, and a null stream from it becomes an IOException.
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /**
     * If the view has no size yet, applyImageMatrix returns at once, and onSizeChanged applies the
     * matrix once layout gives the view a size.
     */
    private void setBitmap(Bitmap bitmap, int sampleSize, int degrees) {
        this.bitmap = bitmap;
        this.loadedSampleSize = sampleSize;
        this.degreesRotated = degrees;
        imageView.setImageBitmap(bitmap);
        cropOverlayView.setVisibility(options.showCropOverlay ? VISIBLE : INVISIBLE);
        applyImageMatrix(getWidth(), getHeight(), true);
    }

    private void setProgressBarVisible(boolean visible) {
        // Shown only when asked for and allowed by showProgressBar; when hidden it is GONE rather
        // than INVISIBLE.
        progressBar.setVisibility(visible && options.showProgressBar ? VISIBLE : GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change rebuilds the matrix and resets the crop window to the new fit.
        applyImageMatrix(w, h, true);
    }

    /**
     * Centres the rotated image in the view, scaled to fit, and hands its corners to the overlay.
     */
    private void applyImageMatrix(int width, int height, boolean resetCropWindow) {
        // Needs a bitmap and a view with a size; otherwise the matrix and the overlay keep their
        // old state until a later call.
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        imageMatrix.reset();
        // The order matters: centre first, then turn about the view centre, then measure the
        // turned bounds before scaling. Example: a 1000x800 view and a 500x1000 bitmap at 90
        // degrees. The translate is (250, -100), and the turn gives bounds 1000 wide and 500 high.
        // The scale is min(1000/1000, 800/500) = 1, so the image fills the width. A small image
        // gets a scale above 1 and is enlarged.
        imageMatrix.postTranslate((width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f);
        imageMatrix.postRotate(degreesRotated, width / 2f, height / 2f);
        mapImagePoints();
        RectF rotated = getImageBounds();
        float scale = Math.min(width / rotated.width(), height / rotated.height());
        imageMatrix.postScale(scale, scale, width / 2f, height / 2f);
        // Mapped again so that imagePoints and the inverse match the scaled matrix.
        mapImagePoints();
        imageView.setImageMatrix(imageMatrix);
        // The overlay receives the final corners and the view size before the window is reset, so
        // the reset uses the new bounds.
        cropOverlayView.setBounds(imagePoints, width, height);
        if (resetCropWindow) {
            cropOverlayView.resetCropWindow();
        } else {
            cropOverlayView.fixCurrentCropWindowRect();
        }
    }

    private void mapImagePoints() {
        // Sets the bitmap corners in the order top-left, top-right, bottom-right, bottom-left,
        // then moves them into view coordinates. Requires bitmap to be set.
        imagePoints[0] = 0;
        imagePoints[1] = 0;
        imagePoints[2] = bitmap.getWidth();
        imagePoints[3] = 0;
        imagePoints[4] = bitmap.getWidth();
        imagePoints[5] = bitmap.getHeight();
        imagePoints[6] = 0;
        imagePoints[7] = bitmap.getHeight();
        imageMatrix.mapPoints(imagePoints);
        imageMatrix.invert(imageInverseMatrix);
    }

    private RectF getImageBounds() {
        // Starts as a zero-size rectangle on the first corner and grows by the other three, giving
        // the axis-aligned box of the turned image.
        RectF rect = new RectF(imagePoints[0], imagePoints[1], imagePoints[0], imagePoints[1]);
        for (int i = 2; i < 8; i += 2) {
            rect.union(imagePoints[i], imagePoints[i + 1]);
        }
        return rect;
    }

    /**
     * Turns the image by the given degrees (clockwise) and resets the crop window.
     */
    public void rotateImage(int degrees) {
        if (bitmap != null && degrees % 360 != 0) {
            // Keeps the angle in 0 to 359, even for negative input. For example, 0 + -90 gives -90
            // % 360 = -90, then +360 and % 360 give 270; 270 + 180 gives 450 % 360 = 90. Multiples
            // of 360, and calls made before a bitmap exists, change nothing.
            degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
            applyImageMatrix(getWidth(), getHeight(), true);
        }
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    public void setRotatedDegrees(int degrees) {
        if (degreesRotated != degrees) {
            // Turns by the difference; for example, going from 90 to 0 calls rotateImage(-90).
            // Before a bitmap is loaded, the call is dropped.
            rotateImage(degrees - degreesRotated);
        }
    }

    /**
     * The crop window's 4 corners in the loaded bitmap (before sampling is undone).
     */
    private float[] getLoadedCropPoints() {
        RectF window = cropOverlayView.getCropWindowRect();
        float[] points = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        // The inverse undoes the scale, the turn and the centring, so with a turn the window's
        // top-left can land on another bitmap corner. In the 90-degree example, window corner (0,
        // 150) maps to bitmap (0, 1000).
        imageInverseMatrix.mapPoints(points);
        return points;
    }

    /**
     * The crop window's 4 corners in the original image, or null before an image is loaded.
     */
    public float[] getCropPoints() {
        if (bitmap == null) {
            return null;
        }
        float[] points = getLoadedCropPoints();
        for (int i = 0; i < points.length; i++) {
            // Undoes the sampling; with sample size 4, loaded (250, 100) becomes (1000, 400).
            points[i] *= loadedSampleSize;
        }
        return points;
    }

    /**
     * The part of the original image inside the crop window, or null before an image is loaded.
     */
    public Rect getCropRect() {
        float[] points = getCropPoints();
        if (points == null) {
            return null;
        }
        // Clamped to the loaded size multiplied by the sample size.
        return toRect(points, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    private static Rect toRect(float[] points, int maxWidth, int maxHeight) {
        float left = Math.min(Math.min(points[0], points[2]), Math.min(points[4], points[6]));
        float top = Math.min(Math.min(points[1], points[3]), Math.min(points[5], points[7]));
        float right = Math.max(Math.max(points[0], points[2]), Math.max(points[4], points[6]));
        float bottom = Math.max(Math.max(points[1], points[3]), Math.max(points[5], points[7]));
        // Takes the bounding box of the four corners, rounds it, then clamps it to 0 and the given
        // size, so a window that runs past the image edge is cut back. Example: corners spanning x
        // from -3.4 to 120.6 with a maxWidth of 100 give a left of 0 and a right of 100.
        return new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(maxWidth, Math.round(right)), Math.min(maxHeight, Math.round(bottom)));
    }

    /**
     * Sets the crop window to a rectangle of the original image.
     */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        float[] points = {rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
        for (int i = 0; i < points.length; i++) {
            // Reverses getCropPoints. Original pixels become loaded pixels, then pass through
            // imageMatrix into view pixels, and their bounding box becomes the window.
            points[i] /= loadedSampleSize;
        }
        imageMatrix.mapPoints(points);
        RectF window = new RectF(points[0], points[1], points[0], points[1]);
        for (int i = 2; i < 8; i += 2) {
            window.union(points[i], points[i + 1]);
        }
        cropOverlayView.setCropWindowRect(window);
        // Once the window is set, the overlay is asked to fix it, as applyImageMatrix does when it
        // is not resetting.
        cropOverlayView.fixCurrentCropWindowRect();
    }

    /**
     * Crops the image in the background, sizes it by the options, saves it to saveUri and tells
     * the crop listener.
     */
    public void startCrop(final int reqWidth, final int reqHeight, final RequestSizeOptions sizeOptions,
                          final Uri saveUri, final Bitmap.CompressFormat format, final int quality) {
        if (bitmap == null) {
            // Without a bitmap, nothing happens and no listener is called.
            return;
        }
        setProgressBarVisible(true);
        // Everything the task needs is read here on the main thread, so later rotations or window
        // moves do not change a crop that is already running.
        final Bitmap source = bitmap;
        final float[] cropPoints = getCropPoints();
        final Rect cropRect = getCropRect();
        // Clamped to the loaded bitmap so that createBitmap stays inside it. The crop uses the
        // loaded, sampled pixels, so with sample size 4 a 4000-pixel-wide original yields at most
        // 1000 pixels.
        final Rect loadedRect = toRect(getLoadedCropPoints(), source.getWidth(), source.getHeight());
        final int rotation = degreesRotated;
        final int sampleSize = loadedSampleSize;
        new AsyncTask<Void, Void, CropResult>() {
            @Override
            protected CropResult doInBackground(Void... params) {
                try {
                    Matrix rotate = new Matrix();
                    // The turn is applied inside createBitmap, so the saved image faces the way it
                    // was shown.
                    rotate.setRotate(rotation);
                    // An empty window gives a zero width or height; createBitmap then throws, and
                    // the catch turns that into an error result.
                    Bitmap cropped = Bitmap.createBitmap(source, loadedRect.left, loadedRect.top,
                            loadedRect.width(), loadedRect.height(), rotate, true);
                    cropped = resize(cropped, reqWidth, reqHeight, sizeOptions);
                    OutputStream out = "file".equals(saveUri.getScheme())
                            ? new FileOutputStream(new File(saveUri.getPath()))
                            : getContext().getContentResolver().openOutputStream(saveUri);
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    // On success the uri is saveUri. In both cases the points and the rectangle
                    // are in original-image pixels.
                    return new CropResult(saveUri, null, cropPoints, cropRect, rotation, sampleSize);
                } catch (Exception e) {
                    // Any failure, including one while opening or writing the output, gives a
                    // result with a null uri and the exception.
                    return new CropResult(null, e, cropPoints, cropRect, rotation, sampleSize);
                }
            }

            @Override
            protected void onPostExecute(CropResult result) {
                setProgressBarVisible(false);
                // The crop listener takes priority; the save listener is used only when the crop
                // listener is unset.
                CropCompleteListener listener = onCropImageCompleteListener != null
                        ? onCropImageCompleteListener : onSaveCroppedImageCompleteListener;
                if (listener != null) {
                    listener.onCropComplete(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions sizeOptions) {
        // Zero or negative sizes, NONE and SAMPLING all return the bitmap unchanged.
        if (reqWidth <= 0 || reqHeight <= 0 || sizeOptions == RequestSizeOptions.NONE
                || sizeOptions == RequestSizeOptions.SAMPLING) {
            return bitmap;
        }
        if (sizeOptions == RequestSizeOptions.RESIZE_EXACT) {
            // Stretches to exactly the requested size, ignoring the aspect ratio.
            return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        }
        // The larger of the two side ratios sets the scale, so both sides fit. Example: 1200x900
        // into 600x600 gives max(2, 1.5) = 2, so the result is 600x450. For 300x200 the scale is
        // 0.5: RESIZE_INSIDE keeps it as it is, while RESIZE_FIT grows it to 600x400.
        float scale = Math.max(bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
        // RESIZE_INSIDE only shrinks; RESIZE_FIT also enlarges.
        if (scale > 1 || sizeOptions == RequestSizeOptions.RESIZE_FIT) {
            // Each side is kept at 1 pixel or more after the int truncation.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / scale)),
                    Math.max(1, (int) (bitmap.getHeight() / scale)), true);
        }
        return bitmap;
    }
}
