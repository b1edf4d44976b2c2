/*
 * Named map from key names to HostRule, filled by HostSetBuilder.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class HostSet {

    public String name;
    Map<String, HostRule> hostMap = new HashMap<String, HostRule>();

    HostSet() {
    }

    public final String getHost(String name) {
        // The key must be present; for an unknown name get returns null and reading .host throws
        // NullPointerException.
        return hostMap.get(name).host;
    }

    public final Collection<HostRule> getHosts() {
        // Returns the HashMap's live values view.
        return hostMap.values();
    }
}
