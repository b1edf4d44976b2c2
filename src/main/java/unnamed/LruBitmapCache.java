/*
 * Two-level memory cache: a size-bounded LRU holds strong references, and entries it evicts stay
 * reachable through weak references until the collector clears them. Every public method is
 * synchronized, so the map updates that BitmapLruCache.entryRemoved makes during put and clear
 * happen under the same lock.
 */
package unnamed;

import android.support.v4.util.LruCache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

class LruBitmapCache<K, V>
{
    private final LruCache<K, V> lruCache = new BitmapLruCache(this);
    ReferenceQueue<V> refQueue = new ReferenceQueue<V>();
    final HashMap<K, SoftKeyedReference<K, V>> softRefMap = new HashMap<K, SoftKeyedReference<K, V>>();

    /**
     * Drains references the collector has cleared and drops their map entries, so the map does not
     * fill with dead keys.
     */
    private void cleanupReferences()
    {
        SoftKeyedReference<K, V> handler;
        for (handler = (SoftKeyedReference<K, V>) this.refQueue.poll(); handler != null; handler = (SoftKeyedReference<K, V>) this.refQueue
                .poll())
        {
            this.softRefMap.remove(handler.key);
        }
    }

    public final synchronized V put(K key, V result)
    {
        this.cleanupReferences();
        // Null keys or values are ignored and give null, since the underlying LruCache rejects
        // them.
        if (key == null || result == null)
        {
            return null;
        }

        return lruCache.put(key, result);
    }

    public final synchronized V get(K key)
    {
        this.cleanupReferences();
        // A weak-map hit is returned without being put back into the LRU, and a cleared reference
        // yields null.
        V result = this.lruCache.get(key);
        if (result == null)
        {
            SoftKeyedReference<K, V> handler = this.softRefMap.get(key);
            if (handler == null)
            {
                result = null;
            }
            else
            {
                result = handler.get();
            }
        }
        return result;
    }

    public final synchronized void clear()
    {
        // evictAll moves every entry into the weak map, so the map is cleared afterwards; the
        // fresh queue leaves references still pending on the old one unpolled.
        this.lruCache.evictAll();
        this.softRefMap.clear();
        this.refQueue = new ReferenceQueue<V>();
    }

    /**
     * The default weight of 1 makes the limit a count of entries; BitmapMemoryCache weighs by
     * bytes instead.
     */
    protected int sizeOf(V a)
    {
        return 1;
    }
}
