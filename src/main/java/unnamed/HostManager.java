/*
 * Process-wide holder for the client configuration and for the host rules currently in effect.
 * init stores the ClientConfig once and ignores later calls. setHost saves the chosen host-set tag
 * in preferences and gathers the current host rules of every host set. It then passes them to
 * applyHosts, which queries HttpDnsCache for each host, records hosts allowing retry in
 * flaggedHosts and records hosts allowing fallback in dateHosts. ServerDateInterceptor reads
 * dateHosts to decide which responses update the server clock.
 */
package unnamed;

import com.zensazo.android.common.network.host.HostSets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class HostManager {
    // ------------------------------------------------------------------------
    // Holder
    // ------------------------------------------------------------------------
    private static volatile HostManager instance;

    // ------------------------------------------------------------------------
    // Initialization
    // ------------------------------------------------------------------------
    private static boolean configured = false;

    private HostSetsGroup hostSets;
    /**
     * These static sets are shared by every caller, and applyHosts only adds to them, so hosts
     * from an earlier setHost call stay listed.
     */
    static Set<String> flaggedHosts = new HashSet<>();
    static Set<String> dateHosts = new HashSet<>();
    public ClientConfig config;

    private HostManager() {
    }

    public static HostManager getInstance() {
        if (instance == null) {
            synchronized (HostManager.class) {
                if (instance == null) {
                    instance = new HostManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first config is kept. Until this runs, config is null, and the interceptors and
     * AppCookieManager dereference it.
     */
    public static void init(ClientConfig clientConfig) {
        if (configured) {
            // Ignore the second invocation silently.
            return;
        }
        getInstance().config = clientConfig;

        configured = true;
    }

    public static Set<String> getFlaggedHosts() {
        return flaggedHosts;
    }

    public static Set<String> getDateHosts() {
        return dateHosts;
    }

    public final HostSetsGroup getHostSets() {
        if (hostSets == null) {
            synchronized (HostManager.class) {
                if (hostSets == null) {
                    hostSets = new HostSetsGroup() {
                        @Override
                        public final void applyHosts(Collection<HostRule> hosts) {
                            HttpDnsCache cache = HttpDnsCache.getInstance();
                            for (HostRule hostRule : hosts) {
                                if (cache != null) {
                                    cache.getAddresses(hostRule.host, true);
                                }
                                if (hostRule.allowRetry) {
                                    flaggedHosts.add(hostRule.host);
                                }
                                if (hostRule.allowFallback) {
                                    dateHosts.add(hostRule.host);
                                }
                            }
                        }
                    };
                }
            }
        }
        return hostSets;
    }

    public final void setHost(String tag) {
        // Preserve
        PersistentServerClock.putStringAndCommit(PersistentServerClock.getPrefs(), "host.set.name", tag);
        // Apply
        HostSetsGroup hostSetsGroup = getHostSets();
        hostSetsGroup.tag = tag;

        // The rules are collected into one set, so applyHosts runs once over the union of every
        // host set's current rules.
        HashSet<HostRule> hosts = new HashSet<>();
        for (HostSets item : hostSetsGroup.hostSets) {
            item.init();
            hosts.addAll(item.getCurrentHost().getHosts());
        }
        hostSetsGroup.applyHosts(hosts);
    }
}
