package unnamed;

import android.graphics.Bitmap;

/**
 * bitmap回调
 */
public abstract class BitmapCallback extends ResultCallback<Bitmap> {

}
