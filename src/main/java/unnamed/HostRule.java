/*
 * Immutable rule that pairs a host name with two flags. Equality and hashing cover all three
 * fields, so two rules with the same host but different flags are distinct map or set entries.
 */
package unnamed;

public final class HostRule {

    /**
     * 域名。
     */
    public final String host;

    public final boolean allowRetry;

    public final boolean allowFallback;

    public HostRule(String host, boolean allowRetry, boolean allowFallback) {
        this.host = host;
        this.allowRetry = allowRetry;
        this.allowFallback = allowFallback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HostRule rule = (HostRule) o;

        return allowRetry == rule.allowRetry
                && allowFallback == rule.allowFallback
                && (host != null ? host.equals(rule.host) : rule.host == null);
    }

    @Override
    public final int hashCode() {
        // A null host hashes to 0, which matches equals treating two null hosts as equal.
        int result = host != null ? host.hashCode() : 0;
        result = 31 * result + (allowRetry ? 1 : 0);
        result = 31 * result + (allowFallback ? 1 : 0);
        return result;
    }
}
