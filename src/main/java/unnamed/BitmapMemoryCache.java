/*
 * Memory cache for BitmapLoader that weighs each bitmap by its pixel data, row bytes times height,
 * so the LRU limit is a byte budget; a null value weighs 0.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapMemoryCache
        extends LruBitmapCache
{
    final BitmapLoader loader;

    BitmapMemoryCache(BitmapLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    protected final int sizeOf(Object value)
    {
        Bitmap bitmap = (Bitmap) value;
        return bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
    }
}
