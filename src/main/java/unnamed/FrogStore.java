/*
 * Keyed storage of serialized items: insert, delete by key, count, and read a limited batch.
 */
package unnamed;

import android.util.Pair;

import java.util.Collection;
import java.util.List;

public interface FrogStore {
    int count();

    void delete(Collection<String> collection);

    void insert(String key, String value);

    List<Pair<String, String>> queryBatch(int limit);
}
