package unnamed;

import android.graphics.Bitmap;

/** A loaded bitmap together with its sample size. */
public final class BitmapResult {

    /** The decoded bitmap loaded. */
    public final Bitmap bitmap;

    /** The sample size used to load the given bitmap. */
    public final int sampleSize;

    /**
     * Stores the bitmap as given; sampleSize is kept without any range check.
     */
    public BitmapResult(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
