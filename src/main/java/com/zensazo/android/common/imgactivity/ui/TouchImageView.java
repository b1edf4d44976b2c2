package com.zensazo.android.common.imgactivity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Timer;

import unnamed.ClickDelayTask;
import unnamed.ClickHandler;
import unnamed.ZoomGestureListener;

/**
 * Image view that fits its bitmap, zooms by pinch (and double tap, when supported) between
 * minScale and maxScale, and pans within the image. A single tap is a click; with double tap
 * support the click waits 300 ms for a second tap.
 */
public class TouchImageView extends ImageView {
    /** 0 none, 1 drag, 2 zoom. */
    public int mode;
    public Matrix matrix = new Matrix();
    public float scale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    public float viewWidth;
    public float viewHeight;
    /** Blank space beside / above the fitted image. */
    public float offsetX;
    public float offsetY;
    /** Largest pan at the current scale. */
    public float rightBound;
    public float bottomBound;

    private Bitmap bitmap;
    private final ScaleGestureDetector scaleDetector;
    private boolean supportDoubleClick;
    private Timer clickTimer;
    private long lastTapTime;
    private final Handler clickHandler = new ClickHandler(this);
    private OnClickListener clickListener;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
    }

    public static Handler getClickHandler(TouchImageView view) {
        return view.clickHandler;
    }

    public static Timer getClickTimer(TouchImageView view) {
        return view.clickTimer;
    }

    public static OnClickListener getClickListener(TouchImageView view) {
        return view.clickListener;
    }

    /**
     * Kept here and called by the click handler once a tap is known not to be a double tap.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Scales the image by factor about the focus and keeps it within the view; newScale is the
     * total scale that results.
     */
    public static void scaleAround(TouchImageView view, float newScale, float factor, float focusX, float focusY) {
        view.scale = newScale;
        view.matrix.postScale(factor, factor, focusX, focusY);
        view.fixTranslation();
    }

    public void setSupportDoubleClick(boolean supportDoubleClick) {
        this.supportDoubleClick = supportDoubleClick;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        fitImage();
    }

    /**
     * Turns the image a quarter clockwise and fits it again.
     */
    public void rotate() {
        if (bitmap != null) {
            Matrix rotation = new Matrix();
            rotation.setRotate(90);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float fit = Math.min(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
        offsetX = (viewWidth - bitmap.getWidth() * fit) / 2;
        offsetY = (viewHeight - bitmap.getHeight() * fit) / 2;
        matrix.setScale(fit, fit);
        matrix.postTranslate(offsetX, offsetY);
        scale = 1f;
        rightBound = 0;
        bottomBound = 0;
        setImageMatrix(matrix);
    }

    /**
     * Centres the image on an axis where it is smaller than the view, else closes any gap at an
     * edge.
     */
    void fixTranslation() {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslation();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mode == 1 && Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    onTap(event.getX(), event.getY());
                }
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (!supportDoubleClick) {
            clickHandler.sendEmptyMessage(0);
        } else if (now - lastTapTime < 300) {
            // Second tap: zoom in to double size, or back out to the fitted size.
            clickTimer.cancel();
            lastTapTime = 0;
            float target = scale > 1f ? 1f : Math.min(2f, maxScale);
            scaleAround(this, target, target / scale, x, y);
        } else {
            lastTapTime = now;
            clickTimer = new Timer();
            clickTimer.schedule(new ClickDelayTask(this), 300);
        }
    }
}
