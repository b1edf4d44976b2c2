/*
 * Pinch-zoom listener that writes the new scale and pan bounds straight into a TouchImageView's
 * fields. onScaleBegin sets the view's mode to 2. onScale clamps the step and the total scale,
 * recomputes rightBound and bottomBound, then scales around the gesture's focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.zensazo.android.common.imgactivity.ui.TouchImageView;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView target;

    public ZoomGestureListener(TouchImageView target) {
        super();
        this.target = target;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.target.mode = 2;
        return true;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        // Limit the per-event scale step, then keep the total scale within its bounds
        final float factor = (float)Math.min(Math.max(0.95f, scaleGestureDetector.getScaleFactor()), 1.05);
        // For example, a raw factor of 1.2 is capped at 1.05 and 0.5 is raised to 0.95.
        final float previousScale = this.target.scale;
        this.target.scale *= factor;
        float appliedFactor = factor;
        if (this.target.scale > this.target.maxScale) {
            this.target.scale = this.target.maxScale;
            // When clamped, the factor passed on is the ratio actually applied: scale 2.9, max 3
            // and step 1.05 give scale 3 and factor 3 / 2.9 ≈ 1.034.
            appliedFactor = this.target.maxScale / previousScale;
        } else if (this.target.scale < this.target.minScale) {
            this.target.scale = this.target.minScale;
            appliedFactor = this.target.minScale / previousScale;
        }
        // The bounds grow with scale; viewWidth 1000, scale 2 and offsetX 0 give rightBound 2000 -
        // 1000 - 0 = 1000.
        this.target.rightBound = this.target.viewWidth * this.target.scale - this.target.viewWidth - this.target.offsetX * 2.0f * this.target.scale;
        this.target.bottomBound = this.target.viewHeight * this.target.scale - this.target.viewHeight - this.target.offsetY * 2.0f * this.target.scale;
        TouchImageView.scaleAround(this.target, this.target.scale, appliedFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
    }
}
