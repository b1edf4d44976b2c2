/*
 * Contract for a loggable item that takes extra pairs and serializes to JSON.
 */
package unnamed;

import org.json.JSONException;

public interface FrogItem {
    FrogItem putExtra(String key, String value);

    String toJson() throws JSONException;
}
