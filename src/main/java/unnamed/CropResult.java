package unnamed;

import android.graphics.Rect;
import android.net.Uri;

/**
 * Result of a crop: the saved image uri, or the error; the crop points and rectangle in the
 * original image, the rotation and the sample size the image was loaded with.
 */
public class CropResult {
    public final Uri uri;
    public final Exception error;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final int rotation;
    public final int sampleSize;

    public CropResult(Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
        this.uri = uri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }
}
