/*
 * Collects HostSet objects and builds a HostSets whose hosts map is keyed by each set's name. If
 * two sets share a name, only the one the unordered HashSet yields last is kept.
 */
package unnamed;

import com.zensazo.android.common.network.host.HostSets;

import java.util.HashSet;
import java.util.Set;

public final class HostSetsBuilder {

    HostSet defaultHostSet;
    private Set<HostSet> hostSetList = new HashSet<HostSet>();

    public final HostSetsBuilder addHostSet(HostSet set) {
        hostSetList.add(set);
        return this;
    }

    public final HostSets build() {
        // The anonymous subclass reads defaultHostSet from this builder each time it is called,
        // not once at build time.
        HostSets sets = new HostSets() {
            @Override
            public final HostSet getDefaultHost() {
                return defaultHostSet;
            }
        };
        for (HostSet each : hostSetList) {
            sets.hosts.put(each.name, each);
        }
        return sets;
    }
}
