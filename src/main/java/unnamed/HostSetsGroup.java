/*
 * Keeps an ordered list of HostSets and links each one back to this group through its config
 * field. Subclasses decide what applyHosts does with the rules.
 */
package unnamed;

import com.zensazo.android.common.network.host.HostSets;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class HostSetsGroup {
    public String tag;
    public List<HostSets> hostSets = new LinkedList<HostSets>();

    public final HostSetsGroup addHostSets(HostSets sets) {
        // 去重。
        for (HostSets each : hostSets) {
            // Duplicates are detected by reference, so an equal but distinct HostSets object is
            // still added.
            if (each == sets) {
                return this;
            }
        }
        sets.config = this;
        // The added set is initialised and its current host rules applied right away only when tag
        // is set; otherwise it is just linked and stored.
        if (tag != null) {
            sets.init();
            applyHosts(sets.getCurrentHost().getHosts());
        }
        hostSets.add(sets);
        return this;
    }

    /**
     * 应用新的 {@link HostRule}。
     * @param hosts 新的 {@link HostRule}。
     */
    public abstract void applyHosts(Collection<HostRule> hosts);
}
