/*
 * Image view that drives its own matrix for a crop screen. layoutImage runs on every bitmap or
 * size change: it computes the square crop window and sets a matrix that scales the bitmap to
 * cover it and centres it. Every touch goes first to a ScaleGestureDetector backed by
 * CropImageScaleListener, which is given this view; a one-finger drag is then panned through pan,
 * which stops at the window edges. onDraw darkens everything outside the window. getCroppedBitmap
 * maps the window back through the inverse matrix into bitmap pixels. Most state is public fields
 * that the scale listener can reach through the view.
 */
package com.vallenix.android.zebripoetry.ui.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.CropImageScaleListener;

/**
 * A fixed square crop window over an image that is panned and pinch-zoomed beneath it; the image
 * always covers the window. getCroppedBitmap returns the part inside the window.
 */
public class CropImageView extends ImageView {
    /** 0 none, 1 drag, 2 zoom. */
    public int mode;
    /**
     * Maps bitmap pixels to view coordinates. matrixValues is refreshed from it after each change
     * here.
     */
    public Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    /**
     * Scale relative to the cover scale set in layoutImage, which resets it to 1. pan multiplies
     * the base image size by it.
     */
    public float totalScale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    public float maxTransX;
    public float maxTransY;
    /**
     * Cached view size from the last layoutImage call; onDraw uses it for the dimmed bands.
     */
    public float viewWidth;
    public float viewHeight;
    /** Space between the view edges and the crop window. */
    public float horizontalPadding;
    public float verticalPadding;
    /** The image size on screen at totalScale 1. */
    public float imageWidth;
    public float imageHeight;

    /**
     * Stays empty until layoutImage has run with a bitmap and a non-zero size. onDraw skips the
     * dimming while it is empty.
     */
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Translucent black (alpha 160 of 255) for the area outside the window.
     */
    private final Paint coverPaint = new Paint();
    private Bitmap bitmap;
    /**
     * Pointer position from the previous event, used to turn moves into pan deltas.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required for setImageMatrix to take effect; the other scale types
        // recompute the matrix themselves.
        setScaleType(ScaleType.MATRIX);
        coverPaint.setColor(Color.argb(160, 0, 0, 0));
        scaleDetector = new ScaleGestureDetector(context, new CropImageScaleListener(this));
    }

    /**
     * Static accessor for the private window, presumably used by the scale listener, which holds
     * only the view.
     */
    public static RectF getCropRect(CropImageView view) {
        return view.cropRect;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // Relayout here and in onSizeChanged, because either the bitmap or the size may arrive
        // first. layoutImage returns early until both exist.
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * The window is the largest centred square with a 5% margin; the image starts scaled to just
     * cover it, centred.
     */
    private void layoutImage() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1000x800 view gives side 720, horizontal padding 140 and vertical padding 40,
        // so the window is (140, 40, 860, 760).
        float side = Math.min(viewWidth, viewHeight) * 0.9f;
        horizontalPadding = (viewWidth - side) / 2;
        verticalPadding = (viewHeight - side) / 2;
        cropRect.set(horizontalPadding, verticalPadding, viewWidth - horizontalPadding, viewHeight - verticalPadding);
        // The larger of the two ratios makes the shorter image side equal the window side, so the
        // image covers the window. A 2000x1000 bitmap gives max(0.36, 0.72) = 0.72 and a 1440x720
        // image, translated by (-220, 40).
        float fit = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        imageWidth = bitmap.getWidth() * fit;
        imageHeight = bitmap.getHeight() * fit;
        totalScale = 1f;
        matrix.setScale(fit, fit);
        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
        matrix.getValues(matrixValues);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so pinches are tracked alongside the drag handling
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only drag mode pans. The last position is still updated in any mode, so a later
                // drag starts from the current finger position and does not jump.
                if (mode == 1) {
                    pan(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            // Any finger lifting ends the drag. After a pinch, the remaining finger does not pan
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            default:
                break;
        }
        // The matrix is applied and the view redrawn after every event, including changes the
        // scale listener made.
        setImageMatrix(matrix);
        invalidate();
        // Consumes all events so that move and up events keep arriving after the down.
        return true;
    }

    /**
     * Moves the image, stopping where an image edge reaches the window.
     */
    private void pan(float dx, float dy) {
        matrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MTRANS_Y];
        float width = imageWidth * totalScale;
        float height = imageHeight * totalScale;
        // Limits dx so the image's left edge stays at or left of the window's left edge and its
        // right edge at or right of the window's right edge. With the layout example, x = -220 and
        // width 1440 give a dx range of -360 to 360. The same rule limits dy, and there top and
        // bottom already touch the window, so dy is held at 0.
        dx = Math.max(cropRect.right - width - x, Math.min(cropRect.left - x, dx));
        dy = Math.max(cropRect.bottom - height - y, Math.min(cropRect.top - y, dy));
        matrix.postTranslate(dx, dy);
        matrix.getValues(matrixValues);
    }

    /**
     * The part of the bitmap inside the crop window, or null without a bitmap.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        // The inverse maps the window from view coordinates back to bitmap pixels. In the layout
        // example, (140, 40, 860, 760) becomes (500, 0, 1500, 1000), a 1000x1000 square.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF rect = new RectF(cropRect);
        inverse.mapRect(rect);
        // Rounding can push the rectangle just past the bitmap, so the origin is clamped to 0 and
        // the size to what remains inside the bitmap.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(rect.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(rect.height()));
        // At least 1 pixel each way, since Bitmap.createBitmap rejects a zero width or height.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // The top and bottom bands span the full width. The left and right bands cover only the
        // rows between them, so no area is darkened twice.
        canvas.drawRect(0, 0, viewWidth, cropRect.top, coverPaint);
        canvas.drawRect(0, cropRect.bottom, viewWidth, viewHeight, coverPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, coverPaint);
        canvas.drawRect(cropRect.right, cropRect.top, viewWidth, cropRect.bottom, coverPaint);
    }
}
