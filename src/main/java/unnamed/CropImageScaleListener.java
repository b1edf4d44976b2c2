package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.vallenix.android.zebripoetry.ui.misc.CropImageView;

/**
 * Applies pinch-zoom steps to a crop view's image matrix, keeping the zoom within the view's scale
 * limits and the image over the crop area. Each scale event limits the step, updates the shared
 * totalScale and translation bounds, scales around the view centre or the pinch focus, and pulls
 * the image back when shrinking would move it too far. If the result no longer covers the crop
 * rectangle, every field changed is restored from saved copies and the event is rejected.
 * onScaleBegin only switches the view into its zoom mode.
 */
public final class CropImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final CropImageView cropView;

	public CropImageScaleListener(CropImageView cropView) {
		this.cropView = cropView;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		// zoom mode
		cropView.mode = 2;
		return true;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float mScaleFactor = detector.getScaleFactor();
		float scaleVel = 0.05f;
		// Each event may change the scale by at most 5%: for example, a pinch factor of 1.2
		// becomes 1.05 and 0.8 becomes 0.95.
		float min = 1.0f - scaleVel;
		float max = 1.0f + scaleVel;

		mScaleFactor = Math.max(min, mScaleFactor);
		mScaleFactor = (float) Math.min(mScaleFactor, max);

		// A copy taken before any change, so a rejected step can restore the matrix.
		Matrix tempMatrix = new Matrix(cropView.matrix);
		float oldTotalScale = cropView.totalScale;
		cropView.totalScale *= mScaleFactor;
		if (cropView.totalScale > cropView.maxScale) {
			cropView.totalScale = cropView.maxScale;
			// The step is recomputed so the matrix lands exactly on the limit: for example, a
			// total of 2.9 with a 3.0 maximum and a 1.05 step gives 3.045, so the step becomes 3.0
			// / 2.9, about 1.034.
			mScaleFactor = cropView.maxScale / oldTotalScale;
		} else if (cropView.totalScale < cropView.minScale) {
			cropView.totalScale = cropView.minScale;
			mScaleFactor = cropView.minScale / oldTotalScale;
		}

		float oldMaxTransX = cropView.maxTransX;
		float oldMaxTransY = cropView.maxTransY;
		// For example, a 1000 px wide view at scale 2 with 50 px padding gives 2000 - 1000 - 200,
		// so a translation limit of 800 px.
		cropView.maxTransX = cropView.viewWidth * cropView.totalScale - cropView.viewWidth - cropView.horizontalPadding * 2 * cropView.totalScale;
		cropView.maxTransY = cropView.viewHeight * cropView.totalScale - cropView.viewHeight - cropView.verticalPadding * 2 * cropView.totalScale;
		if (cropView.imageWidth * cropView.totalScale <= cropView.viewWidth
				|| cropView.imageHeight * cropView.totalScale <= cropView.viewHeight) {
			// While the scaled image does not exceed the view in at least one dimension, scaling
			// is centred on the view rather than on the fingers.
			cropView.matrix.postScale(mScaleFactor, mScaleFactor, cropView.viewWidth / 2.0F, cropView.viewHeight / 2.0F);
			if (mScaleFactor < 1) {
				cropView.matrix.getValues(cropView.matrixValues);
				float x = cropView.matrixValues[Matrix.MTRANS_X];
				float y = cropView.matrixValues[Matrix.MTRANS_Y];
				if (mScaleFactor < 1) {
					// When shrinking an image narrower than the view, only the vertical offset is
					// kept within 0 to -maxTransY; otherwise only the horizontal offset is.
					if (Math.round(cropView.imageWidth * cropView.totalScale) < cropView.viewWidth) {
						if (y < -cropView.maxTransY) {
							cropView.matrix.postTranslate(0, -(y + cropView.maxTransY));
						} else if (y > 0) {
							cropView.matrix.postTranslate(0, -y);
						}
					} else {
						if (x < -cropView.maxTransX) {
							cropView.matrix.postTranslate(-(x + cropView.maxTransX), 0);
						} else if (x > 0) {
							cropView.matrix.postTranslate(-x, 0);
						}
					}
				}
			}
		} else {
			// Once the image exceeds the view in both dimensions, the step is centred on the pinch
			// focus.
			cropView.matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
			cropView.matrix.getValues(cropView.matrixValues);
			float x = cropView.matrixValues[Matrix.MTRANS_X];
			float y = cropView.matrixValues[Matrix.MTRANS_Y];

			// Shrinking can open gaps at the edges, so both offsets are pulled back into 0 to
			// -maxTrans.
			if (mScaleFactor < 1) {

				if (x < -cropView.maxTransX)
					cropView.matrix.postTranslate(-(x + cropView.maxTransX), 0);
				else if (x > 0)
					cropView.matrix.postTranslate(-x, 0);
				if (y < -cropView.maxTransY)
					cropView.matrix.postTranslate(0, -(y + cropView.maxTransY));
				else if (y > 0)
					cropView.matrix.postTranslate(0, -y);
			}
		}

		cropView.matrix.getValues(cropView.matrixValues);
		float x = cropView.matrixValues[Matrix.MTRANS_X];
		float y = cropView.matrixValues[Matrix.MTRANS_Y];

		float currentImageWidth = Math.round(cropView.imageWidth * cropView.totalScale);
		// Sizes are rounded to whole pixels before comparing with the crop rectangle.
		float currentImageHeight = Math.round(cropView.imageHeight * cropView.totalScale);
		// undo the scale when the image no longer extends past every edge of the crop area
		if (x >= CropImageView.getCropRect(cropView).left
				|| x + currentImageWidth <= CropImageView.getCropRect(cropView).right
				|| y >= CropImageView.getCropRect(cropView).top
				|| y + currentImageHeight <= CropImageView.getCropRect(cropView).bottom) {
			cropView.totalScale = oldTotalScale;
			cropView.maxTransX = oldMaxTransX;
			cropView.maxTransY = oldMaxTransY;
			cropView.matrix = tempMatrix;
			cropView.matrix.getValues(cropView.matrixValues);
			// Returning false tells the detector that this event was not consumed.
			return false;
		}

		return true;
	}
}
