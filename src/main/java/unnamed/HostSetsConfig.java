/*
 * Assembles a HostSets value holding one host set per environment type. The constructor creates a
 * builder for each of the four types, keyed by the type's name. The chained set…Hosts methods then
 * register one or two host keys in every environment. toHostSets gathers all four builders into
 * the shared field builder and builds the result, so callers chain the setters they need before
 * calling it.
 */
package unnamed;

import com.zensazo.android.common.network.host.HostSets;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class HostSetsConfig {

	/**
	 * Shared across calls: each toHostSets call adds every environment's set to this same builder
	 * again.
	 */
	private HostSetsBuilder hostSetBuilder = new HostSetsBuilder();
	/**
	 * The constructor fills this map with exactly four entries, so the setters' get calls never
	 * return null as long as no key is removed from this public map.
	 */
	public Map<String, HostSetBuilder> hostsByType = new HashMap<String, HostSetBuilder>();


	public HostSetsConfig() {
		hostsByType.put(HostSets.Type.DEV.getName(), new HostSetBuilder()
				.setName(HostSets.Type.DEV.getName()));
		hostsByType.put(HostSets.Type.TST.getName(), new HostSetBuilder()
				.setName(HostSets.Type.TST.getName()));
		hostsByType.put(HostSets.Type.PRE.getName(), new HostSetBuilder()
				.setName(HostSets.Type.PRE.getName()));
		hostsByType.put(HostSets.Type.OL.getName(), new HostSetBuilder().setName(HostSets.Type.OL.getName()));
	}

	public HostSetsConfig setApeHosts() {
		// Registers the ape key in all four environments; DEV and TST share one host.
		hostsByType.get(HostSets.Type.DEV.getName()).addHost("ape", "api1.test.example");
		hostsByType.get(HostSets.Type.TST.getName()).addHost("ape", "api1.test.example");
		hostsByType.get(HostSets.Type.PRE.getName()).addHost("ape", "api-pre.example");
		hostsByType.get(HostSets.Type.OL.getName()).addHost("ape", "api.example");
		return this;
	}

	public HostSetsConfig setCdnHosts() {
		// Adds two keys, cdn and cdn_alt, through addHostDisabled in each environment; PRE and OL
		// share the same hosts.
		hostsByType.get(HostSets.Type.DEV.getName()).addHostDisabled("cdn",
				"gallery1.test.example");
		hostsByType.get(HostSets.Type.TST.getName()).addHostDisabled("cdn",
				"gallery1.test.example");
		hostsByType.get(HostSets.Type.PRE.getName()).addHostDisabled("cdn",
				"gallery.cdn.example");
		hostsByType.get(HostSets.Type.OL.getName()).addHostDisabled("cdn",
				"gallery.cdn.example");
		hostsByType.get(HostSets.Type.DEV.getName()).addHostDisabled("cdn_alt",
				"gallery2.test.example");
		hostsByType.get(HostSets.Type.TST.getName()).addHostDisabled("cdn_alt",
				"gallery2.test.example");
		hostsByType.get(HostSets.Type.PRE.getName()).addHostDisabled("cdn_alt",
				"gallery2.cdn.example");
		hostsByType.get(HostSets.Type.OL.getName()).addHostDisabled("cdn_alt",
				"gallery2.cdn.example");
		return this;
	}

	public HostSetsConfig setGalleryHosts() {
		hostsByType.get(HostSets.Type.DEV.getName()).addHostOneWay("gallery",
				"gallery1.test.example");
		hostsByType.get(HostSets.Type.TST.getName()).addHostOneWay("gallery",
				"gallery1.test.example");
		hostsByType.get(HostSets.Type.PRE.getName()).addHostOneWay("gallery",
				"gallery.example");
		hostsByType.get(HostSets.Type.OL.getName()).addHostOneWay("gallery",
				"gallery.example");
		return this;
	}

	public HostSetsConfig setPlanetHosts() {
		hostsByType.get(HostSets.Type.DEV.getName()).addHostOneWay("planet",
				"planet1.test.example");
		hostsByType.get(HostSets.Type.TST.getName()).addHostOneWay("planet",
				"planet1.test.example");
		hostsByType.get(HostSets.Type.PRE.getName()).addHostOneWay("planet",
				"planet.example");
		hostsByType.get(HostSets.Type.OL.getName()).addHostOneWay("planet",
				"planet.example");
		return this;
	}

	public HostSets toHostSets() {
		// HashMap iteration order is unspecified, so the four sets reach the builder in no fixed
		// order.
		Collection<HostSetBuilder> hostSetBuilders = hostsByType.values();
		for (HostSetBuilder x : hostSetBuilders) {
			hostSetBuilder.addHostSet(x.hostSet);
		}
		return hostSetBuilder.build();
	}
}
