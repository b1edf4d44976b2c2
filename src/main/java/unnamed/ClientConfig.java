/*
 * Client settings read through HostManager.config, with defaults that return null, turn logging
 * off and drop logged errors.
 */
package unnamed;

import java.net.CookieStore;
import java.util.Map;

public class ClientConfig {
    public String getUserAgent() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public CookieStore getCookieStore() {
        return null;
    }

    /**
     * A null result keeps RetrofitClient on OkHttp's default resolver instead of FallbackDns.
     */
    public DnsConfig getDnsConfig() {
        return null;
    }

    public boolean isLogEnabled() {
        return false;
    }

    public void logError(String text, Throwable throwable) {
    }
}
