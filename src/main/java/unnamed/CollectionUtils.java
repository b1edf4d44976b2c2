/*
 * Null-tolerant collection helpers: emptiness tests that treat null as empty, and an indexed read
 * that falls back to a default.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类.
 *
 */
public abstract class CollectionUtils {

    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.size() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    // safe getOrDefault
    public static <T> T getOrDefault(List<T> list, int index, T defaultValue) {
        // A null list, a negative index, or an index at or past size returns defaultValue; index 3
        // on a 3-element list gives the default.
        boolean getSuccess = list != null && index >= 0 && index < list.size();
        return getSuccess ? list.get(index) : defaultValue;
    }

}
