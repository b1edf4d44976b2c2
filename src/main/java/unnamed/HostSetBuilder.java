/*
 * Fluent builder that fills one HostSet. Each add method stores a HostRule under a key name with a
 * fixed pair of flags, and adding the same key again replaces the earlier rule.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class HostSetBuilder {
    public HostSet hostSet = new HostSet();

    public final HostSetBuilder setName(@NonNull String name) {
        hostSet.name = name;
        return this;
    }

    public final HostSetBuilder addHost(@NonNull String keyName, @NonNull String hostName) {
        return putHost(keyName, hostName, true, true);
    }

    public final HostSetBuilder addHostDisabled(@NonNull String keyName, @NonNull String hostname) {
        return putHost(keyName, hostname, false, false);
    }

    public final HostSetBuilder addHostOneWay(@NonNull String keyName, @NonNull String hostname) {
        return putHost(keyName, hostname, true, false);
    }

    /**
     * allowSwitching becomes HostRule.allowRetry and allowHttpDns becomes allowFallback. addHost
     * passes true/true, addHostOneWay passes true/false and addHostDisabled passes false/false.
     */
    private HostSetBuilder putHost(@NonNull String keyName, @NonNull String hostName, boolean allowSwitching,
            boolean allowHttpDns) {
        hostSet.hostMap.put(keyName, new HostRule(hostName, allowSwitching, allowHttpDns));
        return this;
    }
}
