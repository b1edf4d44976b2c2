/*
 * Sends key and JSON pairs and returns the keys that were delivered.
 */
package unnamed;

import android.util.Pair;

import java.util.Collection;
import java.util.List;

public interface FrogUploader {
    Collection<String> upload(List<Pair<String, String>> list);
}
