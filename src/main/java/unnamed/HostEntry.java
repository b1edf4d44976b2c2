/*
 * Holds one lookup result: the address list, the time it was created and its lifetime in
 * milliseconds, which HttpDnsCache checks for expiry.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

final class HostEntry {

    long timestamp;
    List<InetAddress> addresses;
    long ttlMillis;

    public HostEntry(String hostname, long timestamp, long ttl) {
        this.timestamp = timestamp;
        try {
            // If the lookup throws, the exception is swallowed and addresses stays null.
            addresses = Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (Exception e) {
            // ignore
        }
        this.ttlMillis = ttl;
    }
}
