/*
 * Weak reference that remembers its cache key, so once the collector enqueues it the owning map
 * entry can be found and removed.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class SoftKeyedReference<K, V>
        extends WeakReference<V>
{
    K key;

    public SoftKeyedReference(K key, V referent, ReferenceQueue<V> referenceQueue)
    {
        super(referent, referenceQueue);
        this.key = key;
    }
}
