package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.zensazo.android.common.imagecrop.CropOverlayView;

/**
 * Animation of the crop overlay window and of the image behind it.<br>
 * The crop window rectangle, the image corners and the image matrix are calculated by linear
 * interpolation between their start and end values.
 */
public final class CropImageAnimation extends Animation implements Animation.AnimationListener {

    /** the target image view to apply the matrix animation on */
    private final ImageView imageView;

    /** the target crop overlay view to apply the rectangle animation on */
    public final CropOverlayView overlayView;

    // region: Animation parameters

    /** the starting corners values of the image */
    public final float[] startCorners = new float[8];

    /** the ending corners values of the image */
    public final float[] endCorners = new float[8];

    /** the starting crop window rectangle values */
    public final RectF startRect = new RectF();

    /** the ending crop window rectangle values */
    public final RectF endRect = new RectF();

    /** the starting bitmap matrix values as the animation init value */
    public final float[] startMatrixValues = new float[9];

    /** the ending bitmap matrix values as the animation end value */
    public final float[] endMatrixValues = new float[9];

    // endregion

    // region: Fields used for calculation to improve performance.

    /** rectangle used for calculating the new rect in animation  */
    private final RectF tempRect = new RectF();

    /** corners array used for calculating the new corners values in animation */
    private final float[] tempCorners = new float[8];

    /** matrix values used for calculating the new matrix values in animation */
    private final float[] tempMatrixValues = new float[9];

    // endregion

    /**
     *
     * @param imageView the target image view to apply the matrix animation on
     * @param overlayView the target crop overlay view to apply the rectangle animation on
     */
    public CropImageAnimation(ImageView imageView, CropOverlayView overlayView) {

        this.imageView = imageView;
        this.overlayView = overlayView;

        // Runs 300 ms with ease-in-out timing; setFillAfter keeps the last frame's transformation
        // after the animation ends.
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        // The animation is its own listener so that it can clear itself from the image view when
        // it ends.
        setAnimationListener(this);
    }

    /** Interpolate from start rectangle/bitmap values to end rectangle/bitmap values */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Calculate the values for current animation frame
        tempRect.left = startRect.left + (endRect.left - startRect.left) * interpolatedTime;
        // Each value is start + (end - start) * t; for example, left going from 0 to 100 at t =
        // 0.25 gives 25.
        tempRect.top = startRect.top + (endRect.top - startRect.top) * interpolatedTime;
        tempRect.right = startRect.right + (endRect.right - startRect.right) * interpolatedTime;
        tempRect.bottom = startRect.bottom + (endRect.bottom - startRect.bottom) * interpolatedTime;
        // tempRect is reused for every frame, so no rectangle is allocated while the animation
        // runs.
        overlayView.setCropWindowRect(tempRect);
        for (int i = 0; i < tempCorners.length; i++) {
            tempCorners[i] = startCorners[i] + (endCorners[i] - startCorners[i]) * interpolatedTime;
        }
        // Corners hold four x,y pairs in eight floats, the same layout as startCorners and
        // endCorners.
        overlayView.setBounds(tempCorners, imageView.getWidth(), imageView.getHeight());
        for (int i = 0; i < tempMatrixValues.length; i++) {
            // All nine matrix entries are interpolated independently, each one by the same
            // start-to-end rule.
            tempMatrixValues[i] = startMatrixValues[i] + (endMatrixValues[i] - startMatrixValues[i]) * interpolatedTime;
        }

        // Set matrix to the interpolated matrix values
        Matrix m = imageView.getImageMatrix();
        // The view's own matrix object is overwritten and then set back, so the view applies the
        // new values.
        m.setValues(tempMatrixValues);
        imageView.setImageMatrix(m);

        // Request the images and overlay views re-layout with new values.
        imageView.invalidate();
        overlayView.invalidate();
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removes the finished animation from the image view; the final matrix was already set
        // during the last frame.
        imageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
