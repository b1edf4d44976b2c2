/*
 * Resizes the crop window during a two-finger pinch: each scale event rebuilds the window around
 * the gesture's focus point from the current finger spans, writes it back through the overlay's
 * crop window handler and redraws the overlay.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.zensazo.android.common.imagecrop.CropOverlayView;

/** Handle scaling the crop window based on the motion between two fingers */
public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * 所属的CropOverlayView。
     */
    final CropOverlayView overlayView;

    public CropScaleListener(CropOverlayView view) {
        this.overlayView = view;
    }

    /** on scaling event get the scaling vector (SPAN_X,SPAN_Y) and apply it on the cropping window */
    @Override
    @TargetApi(11)
    public boolean onScale(ScaleGestureDetector detector) {

        RectF rect = CropOverlayView.getCropWindowHandler(overlayView).getRect();

        float x = detector.getFocusX();
        float y = detector.getFocusY();
        // Half spans are used, so the window's width and height equal the finger distance on each
        // axis; e.g. focus (200, 300) with span X 100 and span Y 60 gives left 150, top 270, right
        // 250, bottom 330.
        float dY = detector.getCurrentSpanY() / 2;
        float dX = detector.getCurrentSpanX() / 2;

        float newT = y - dY;
        float newL = x - dX;
        float newR = x + dX;
        float newB = y + dY;

        // The window is applied only if it lies within 0 and the handler's max crop width and
        // height; zero height passes but zero width does not, and a rejected event leaves the
        // window unchanged.
        if (newL < newR && newT <= newB && newL >= 0 //
            && newR <= CropOverlayView.getCropWindowHandler(overlayView).getMaxCropWidth() //
            && newT >= 0 //
            && newB <= CropOverlayView.getCropWindowHandler(overlayView).getMaxCropHeight()) {
            rect.set(newL, newT, newR, newB);
            CropOverlayView.getCropWindowHandler(overlayView).setRect(rect);
            overlayView.invalidate();
        }

        // Returning true marks the event as consumed, so the detector measures the next scale step
        // from this one.
        return true;
    }
}
