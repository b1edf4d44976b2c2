/*
 * Builds HostSets with one host set for each environment type: DEV, TST, PRE and OL. The
 * constructor creates the empty sets, configure adds the conan entry to each, and build collects
 * them. Calling build without configure gives sets without that entry.
 */
package unnamed;

import com.zensazo.android.common.network.host.HostSets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EnvironmentHostSetsBuilder
{
    public Map<String, HostSetBuilder> hostSetConfigs = new HashMap<>();
    private HostSetsBuilder builder = new HostSetsBuilder();

    public EnvironmentHostSetsBuilder()
    {
        this.hostSetConfigs.put(HostSets.Type.DEV.getName(), new HostSetBuilder().setName(HostSets.Type.DEV.getName()));
        this.hostSetConfigs.put(HostSets.Type.TST.getName(), new HostSetBuilder().setName(HostSets.Type.TST.getName()));
        this.hostSetConfigs.put(HostSets.Type.PRE.getName(), new HostSetBuilder().setName(HostSets.Type.PRE.getName()));
        this.hostSetConfigs.put(HostSets.Type.OL.getName(), new HostSetBuilder().setName(HostSets.Type.OL.getName()));
    }

    public final EnvironmentHostSetsBuilder configure()
    {
        // DEV and TST share one host for conan, and PRE and OL share another.
        this.hostSetConfigs.get(HostSets.Type.DEV.getName()).addHostOneWay("conan", "backend.staging.example");
        this.hostSetConfigs.get(HostSets.Type.TST.getName()).addHostOneWay("conan", "backend.staging.example");
        this.hostSetConfigs.get(HostSets.Type.PRE.getName()).addHostOneWay("conan", "backend.example");
        this.hostSetConfigs.get(HostSets.Type.OL.getName()).addHostOneWay("conan", "backend.example");
        return this;
    }

    public final HostSets build()
    {
        // Sets are added in HashMap iteration order, not insertion order; the loop returns the
        // built result once the iterator runs out.
        Iterator<HostSetBuilder> iterator = this.hostSetConfigs.values().iterator();
        while (true)
        {
            if (!iterator.hasNext())
                return this.builder.build();
            HostSetBuilder hostSetBuilder = iterator.next();
            this.builder.addHostSet(hostSetBuilder.hostSet);
        }
    }
}
