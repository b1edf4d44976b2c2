/*
 * Size-bounded LRU store backing LruBitmapCache; entries that leave it are handed to the owner's
 * weak-reference map instead of being dropped.
 */
package unnamed;

import android.support.v4.util.LruCache;

final class BitmapLruCache
        extends LruCache
{
    final LruBitmapCache cache;

    BitmapLruCache(LruBitmapCache cache)
    {
        // The limit is in the units of the owner's sizeOf, pixel bytes for BitmapMemoryCache; a
        // 1080x1920 ARGB_8888 bitmap (8294400 bytes) exceeds it, is evicted as soon as it is put,
        // and survives only as a weak reference.
        super(4096 * 1024);
        // 4M
        this.cache = cache;
    }

    @Override
    protected final int sizeOf(Object key, Object value)
    {
        return this.cache.sizeOf(value);
    }

    @Override
    protected final void entryRemoved(
            boolean evicted, Object key, Object oldValue, Object newValue)
    {
        // A null newValue means eviction or removal; on a replacement by put the old value is not
        // kept.
        if (newValue == null)
        {
            this.cache.softRefMap.put(
                    key,
                    new SoftKeyedReference(
                            key, oldValue, this.cache.refQueue));
        }
    }

    @Override
    protected final Object create(Object key)
    {
        // Misses are not filled in, so get returns null.
        return null;
    }
}
