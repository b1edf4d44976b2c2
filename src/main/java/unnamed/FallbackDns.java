/*
 * Resolves hostnames from HttpDnsCache first and asks the system resolver only when the cache
 * returns null.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

final class FallbackDns implements Dns {
    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> list = HttpDnsCache.getInstance().getAddresses(hostname, false);
        // An empty but non-null list is returned as is, without a system lookup.
        if (list == null) {
            list = Dns.SYSTEM.lookup(hostname);
        }
        return list;
    }
}
