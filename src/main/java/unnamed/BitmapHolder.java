package unnamed;

import android.graphics.Bitmap;

/** Reference to a bitmap and the sample size it was loaded with. */
public final class BitmapHolder {

    /** the reference to the bitmap */
    public final Bitmap bitmap;

    /** the sample size the bitmap was loaded with */
    public final int sampleSize;

    /** @param bitmap the reference to the bitmap */
    BitmapHolder(Bitmap bitmap, int sampleSize) {
        // Both fields are final, so a holder never changes after construction; nothing is
        // validated here.
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
