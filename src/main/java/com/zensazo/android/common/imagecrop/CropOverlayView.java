/*
 * Draws a crop rectangle over an image and lets the user drag or resize it inside the image's
 * bounding box. setInitOptions sets the paints, the minimum window size and the optional pinch
 * detector. setBounds sets the box, and resetCropWindow or fixCurrentCropWindowRect then place the
 * window inside it. A touch-down picks the edges or the centre that the touch grabs, and each
 * later single-pointer move passes a delta to move. move builds a candidate window, applies the
 * fixed aspect ratio and snapping, and stores the candidate only if it fits. Drawing, hit tests
 * and drags all use the one rectangle held by the handler.
 */
package com.zensazo.android.common.imagecrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.CropScaleListener;

/**
 * The crop window drawn over the image: dimmed background outside it, border, corners and
 * guidelines. The window is moved by dragging inside it and resized by dragging an edge or a
 * corner (or pinching, with multi-touch), always within the image bounds.
 */
public class CropOverlayView extends View {

    /**
     * Holds the crop window rectangle (view coordinates) and its size limits.
     */
    public static final class CropWindowHandler {
        /**
         * Changed only through setRect, and getRect hands out a copy. The overlay itself reads
         * this field directly for drawing and hit tests.
         */
        private final RectF rect = new RectF();
        /**
         * The minimums come from setInitOptions and the maximums from setBounds, where they are
         * the box's width and height. move checks only the minimums.
         */
        float minCropWidth;
        float minCropHeight;
        float maxCropWidth;
        float maxCropHeight;

        /** A copy of the crop window. */
        public RectF getRect() {
            return new RectF(rect);
        }

        /**
         * Copies the values into the held rectangle, so later changes to the caller's object don't
         * move the window.
         */
        public void setRect(RectF rect) {
            this.rect.set(rect);
        }

        public float getMaxCropWidth() {
            return maxCropWidth;
        }

        public float getMaxCropHeight() {
            return maxCropHeight;
        }
    }

    /** What a touch drags: nothing, the whole window, an edge or a corner. */
    private static final int NONE = 0, CENTER = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    /**
     * The single window used by drawing, hit testing and dragging. Other classes reach it only
     * through the static getter.
     */
    private final CropWindowHandler cropWindowHandler = new CropWindowHandler();

    /** Bounding box of the image corners in view coordinates. */
    private final RectF bounds = new RectF();
    /**
     * The view size stored by setBounds. onDraw uses it to stretch the dimmed areas to the view's
     * edges.
     */
    private int viewWidth;
    private int viewHeight;

    private CropImageOptions options = new CropImageOptions();
    /**
     * Null when multi-touch is off, and onTouchEvent checks for null before forwarding events.
     */
    private ScaleGestureDetector scaleDetector;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();

    /**
     * A bit mask of the grabbed parts, set on touch-down and cleared on up or cancel. A corner
     * sets two bits, e.g. LEFT|TOP = 6. A non-NONE value also turns on ON_TOUCH guidelines.
     */
    private int moveType = NONE;
    /**
     * The last pointer position. Each move event applies only the change since the previous event,
     * so a step that move rejects is dropped rather than carried into the next one.
     */
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CropWindowHandler getCropWindowHandler(CropOverlayView view) {
        return view.cropWindowHandler;
    }

    /**
     * Call this before relying on drawing or touch: it sets every paint, the minimum size and the
     * detector. The options object is kept and read again on every draw and drag.
     */
    public void setInitOptions(CropImageOptions options) {
        this.options = options;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(options.borderLineThickness);
        borderPaint.setColor(options.borderLineColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(options.borderCornerThickness);
        cornerPaint.setColor(options.borderCornerColor);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(options.guidelinesThickness);
        guidelinePaint.setColor(options.guidelinesColor);
        backgroundPaint.setColor(options.backgroundColor);
        cropWindowHandler.minCropWidth = options.minCropWindowWidth;
        cropWindowHandler.minCropHeight = options.minCropWindowHeight;
        // The detector is rebuilt on each call, so turning multi-touch off later removes it.
        scaleDetector = options.multiTouchEnabled
                ? new ScaleGestureDetector(getContext(), new CropScaleListener(this)) : null;
        invalidate();
    }

    public RectF getCropWindowRect() {
        return cropWindowHandler.getRect();
    }

    /**
     * Stores the rectangle as given, without checking it against the bounds.
     */
    public void setCropWindowRect(RectF rect) {
        cropWindowHandler.setRect(rect);
    }

    /**
     * Sets the image corners in view coordinates and the view size; the crop window must stay
     * inside the corners' bounding box.
     */
    public void setBounds(float[] points, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // points holds four x,y pairs, with x at even indices and y at odd ones, so a rotated
        // image still gets an axis-aligned box. E.g. corners (10,20), (110,20), (110,220) and
        // (10,220) give left 10, top 20, right 110 and bottom 220.
        float left = Math.min(Math.min(points[0], points[2]), Math.min(points[4], points[6]));
        float top = Math.min(Math.min(points[1], points[3]), Math.min(points[5], points[7]));
        float right = Math.max(Math.max(points[0], points[2]), Math.max(points[4], points[6]));
        float bottom = Math.max(Math.max(points[1], points[3]), Math.max(points[5], points[7]));
        // The box is clipped to the view, so in a view 100 wide the example above gets right 100.
        // The maximum crop size is the clipped size.
        bounds.set(Math.max(0, left), Math.max(0, top), Math.min(width, right), Math.min(height, bottom));
        cropWindowHandler.maxCropWidth = bounds.width();
        cropWindowHandler.maxCropHeight = bounds.height();
    }

    /**
     * The window inset from the image by the padding ratio, with the aspect ratio when it is
     * fixed.
     */
    public void resetCropWindow() {
        // The padding is a fraction of each side. A ratio of 0.1 on a 200 by 100 box insets 20
        // horizontally and 10 vertically, leaving 160 by 80.
        float padX = options.initialCropWindowPaddingRatio * bounds.width();
        float padY = options.initialCropWindowPaddingRatio * bounds.height();
        RectF rect = new RectF(bounds.left + padX, bounds.top + padY, bounds.right - padX, bounds.bottom - padY);
        if (options.fixAspectRatio) {
            // The cast to float makes 4 and 3 give 1.333 rather than the integer 1.
            float ratio = (float) options.aspectRatioX / options.aspectRatioY;
            // A window wider than the ratio keeps its height and narrows about its centre;
            // otherwise it keeps its width and gets shorter. E.g. 160 by 80 with ratio 1 becomes
            // 80 by 80, centred horizontally. The window only shrinks, so it stays inside the
            // padded box.
            if (rect.width() / rect.height() > ratio) {
                float w = rect.height() * ratio;
                rect.left = rect.centerX() - w / 2;
                rect.right = rect.left + w;
            } else {
                float h = rect.width() / ratio;
                rect.top = rect.centerY() - h / 2;
                rect.bottom = rect.top + h;
            }
        }
        cropWindowHandler.setRect(rect);
        invalidate();
    }

    /**
     * Pulls the window back inside the image bounds.
     */
    public void fixCurrentCropWindowRect() {
        RectF rect = cropWindowHandler.getRect();
        // RectF.intersect reports whether the two overlap and, when they do, shrinks rect in place
        // to the shared area. No overlap, or a result under one pixel in either direction, falls
        // back to resetCropWindow.
        if (!rect.intersect(bounds) || rect.width() < 1 || rect.height() < 1) {
            resetCropWindow();
            return;
        }
        cropWindowHandler.setRect(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setBounds has given a non-empty box.
        if (bounds.isEmpty()) {
            return;
        }
        // Reads the live rectangle rather than a copy, which avoids an allocation on every frame.
        RectF rect = cropWindowHandler.rect;
        // Four rectangles dim everything outside the window. Full-width bands go above and below
        // it, then the left and right parts of the window's own row, so no area is painted twice.
        canvas.drawRect(0, 0, viewWidth, rect.top, backgroundPaint);
        canvas.drawRect(0, rect.bottom, viewWidth, viewHeight, backgroundPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, backgroundPaint);
        canvas.drawRect(rect.right, rect.top, viewWidth, rect.bottom, backgroundPaint);

        if (options.guidelines == CropImageView.Guidelines.ON
                || (options.guidelines == CropImageView.Guidelines.ON_TOUCH && moveType != NONE)) {
            // Lines one third in from each edge split the window into a 3 by 3 grid.
            float w = rect.width() / 3;
            float h = rect.height() / 3;
            canvas.drawLine(rect.left + w, rect.top, rect.left + w, rect.bottom, guidelinePaint);
            canvas.drawLine(rect.right - w, rect.top, rect.right - w, rect.bottom, guidelinePaint);
            canvas.drawLine(rect.left, rect.top + h, rect.right, rect.top + h, guidelinePaint);
            canvas.drawLine(rect.left, rect.bottom - h, rect.right, rect.bottom - h, guidelinePaint);
        }

        canvas.drawRect(rect, borderPaint);

        // Each corner mark is two strokes of the given length. Both start from a point pushed
        // outward by the offset, so the marks sit outside the border.
        float offset = options.borderCornerOffset;
        float length = options.borderCornerLength;
        float l = rect.left - offset, t = rect.top - offset, r = rect.right + offset, b = rect.bottom + offset;
        canvas.drawLine(l, t, l + length, t, cornerPaint);
        canvas.drawLine(l, t, l, t + length, cornerPaint);
        canvas.drawLine(r, t, r - length, t, cornerPaint);
        canvas.drawLine(r, t, r, t + length, cornerPaint);
        canvas.drawLine(l, b, l + length, b, cornerPaint);
        canvas.drawLine(l, b, l, b - length, cornerPaint);
        canvas.drawLine(r, b, r - length, b, cornerPaint);
        canvas.drawLine(r, b, r, b - length, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled overlay returns false, so the touch can go to views beneath it.
        if (!isEnabled()) {
            return false;
        }
        // The detector sees every event, including those handled in the switch below.
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moveType = getMoveType(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                // Returning false when the touch grabs nothing means this view gets no further
                // events from that gesture.
                return moveType != NONE;
            case MotionEvent.ACTION_MOVE:
                // Deltas are applied only while a single pointer is down.
                if (moveType != NONE && event.getPointerCount() == 1) {
                    move(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveType = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * A point within touchRadius of an edge, and inside the window's span widened by the radius,
     * grabs that edge. Left is tested before right and top before bottom, so on a very small
     * window the left or top edge wins. Edge hits combine into corners: with radius 20 and window
     * (100,100,300,200), the point (110,95) is 10 from left and 5 from top, giving LEFT|TOP. A
     * point inside the window grabs the centre only when no edge is hit.
     */
    private int getMoveType(float x, float y) {
        RectF rect = cropWindowHandler.rect;
        float radius = options.touchRadius;
        int type = NONE;
        boolean inY = y > rect.top - radius && y < rect.bottom + radius;
        boolean inX = x > rect.left - radius && x < rect.right + radius;
        if (inY && Math.abs(x - rect.left) <= radius) {
            type |= LEFT;
        } else if (inY && Math.abs(x - rect.right) <= radius) {
            type |= RIGHT;
        }
        if (inX && Math.abs(y - rect.top) <= radius) {
            type |= TOP;
        } else if (inX && Math.abs(y - rect.bottom) <= radius) {
            type |= BOTTOM;
        }
        if (type == NONE && rect.contains(x, y)) {
            type = CENTER;
        }
        return type;
    }

    /**
     * Applies a drag; a step that would leave the bounds, go below the minimum size or break the
     * fixed aspect ratio is not applied.
     */
    private void move(float dx, float dy) {
        // Works on a copy, so the stored window changes only if the candidate passes the check at
        // the end.
        RectF rect = cropWindowHandler.getRect();
        if (moveType == CENTER) {
            // A whole-window drag is clamped rather than rejected, so the window stops flush
            // against the box. E.g. left at 10, bounds left 0 and dx -25 give dx = max(-10, -25) =
            // -10.
            dx = Math.max(bounds.left - rect.left, Math.min(bounds.right - rect.right, dx));
            dy = Math.max(bounds.top - rect.top, Math.min(bounds.bottom - rect.bottom, dy));
            rect.offset(dx, dy);
            cropWindowHandler.setRect(rect);
            return;
        }
        // Each grabbed edge moves by the delta on its own axis, and a corner moves two edges.
        if ((moveType & LEFT) != 0) {
            rect.left += dx;
        }
        if ((moveType & RIGHT) != 0) {
            rect.right += dx;
        }
        if ((moveType & TOP) != 0) {
            rect.top += dy;
        }
        if ((moveType & BOTTOM) != 0) {
            rect.bottom += dy;
        }
        if (options.fixAspectRatio) {
            float ratio = (float) options.aspectRatioX / options.aspectRatioY;
            if ((moveType & (LEFT | RIGHT)) != 0) {
                // The width leads; the height follows, from the dragged corner or about the centre.
                float h = rect.width() / ratio;
                if ((moveType & TOP) != 0) {
                    rect.top = rect.bottom - h;
                } else if ((moveType & BOTTOM) != 0) {
                    rect.bottom = rect.top + h;
                } else {
                    float cy = rect.centerY();
                    rect.top = cy - h / 2;
                    rect.bottom = cy + h / 2;
                }
            } else {
                // A lone top or bottom edge leads with the height, and the width is centred on the
                // old centre. E.g. height 90 with ratio 4/3 gives width 120.
                float w = rect.height() * ratio;
                float cx = rect.centerX();
                rect.left = cx - w / 2;
                rect.right = cx + w / 2;
            }
        }
        // Without a fixed ratio, snapping runs before the check. A step that ends just outside the
        // box, within the snap radius, is therefore pulled onto the box and accepted.
        snapToBounds(rect);
        // All or nothing: a candidate outside the box or below the minimum size is discarded, and
        // the window keeps its last accepted shape. Staying inside the box also keeps it within
        // the maximum size.
        if (rect.left >= bounds.left && rect.top >= bounds.top && rect.right <= bounds.right
                && rect.bottom <= bounds.bottom && rect.width() >= cropWindowHandler.minCropWidth
                && rect.height() >= cropWindowHandler.minCropHeight) {
            cropWindowHandler.setRect(rect);
        }
    }

    /**
     * Edges that come within the snap radius of the image bounds move onto them.
     */
    private void snapToBounds(RectF rect) {
        float snap = options.snapRadius;
        // Skipped when the aspect ratio is fixed, because moving a single edge would undo the
        // ratio that move has just applied.
        if (!options.fixAspectRatio) {
            if (Math.abs(rect.left - bounds.left) < snap) rect.left = bounds.left;
            if (Math.abs(rect.top - bounds.top) < snap) rect.top = bounds.top;
            if (Math.abs(rect.right - bounds.right) < snap) rect.right = bounds.right;
            if (Math.abs(rect.bottom - bounds.bottom) < snap) rect.bottom = bounds.bottom;
        }
    }
}
