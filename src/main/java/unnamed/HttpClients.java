/*
 * Holds two OkHttp clients configured at class load: a default one with 30-second timeouts and a
 * long one with 3-minute timeouts. Both get a NetworkInterceptor, the shared persistent cookie
 * store, and a DNS resolver that prefers HttpDnsCache answers. execute runs a call synchronously
 * on the client it is given. It stores the Call on the HttpRequest first, so that
 * HttpRequest.cancel can reach it.
 */
package unnamed;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Dns;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HttpClients {

    private static OkHttpClient client = new OkHttpClient();
    private static OkHttpClient longClient = new OkHttpClient();

    /**
     * Falls back to system DNS when there is no cache instance or when getAddresses returns null
     * for the host; otherwise the cached list is returned as is.
     */
    private static Dns dns = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            HttpDnsCache httpDnsCache = HttpDnsCache.getInstance();
            if (httpDnsCache != null) {
                List<InetAddress> addresses = httpDnsCache.getAddresses(hostname, false);
                if (addresses == null) {
                    addresses = SYSTEM.lookup(hostname);
                }
                return addresses;
            } else {
                return SYSTEM.lookup(hostname);
            }
        }
    };

    static {
        // Each client gets its own NetworkInterceptor instance.
        client.networkInterceptors().add(new NetworkInterceptor());
        client.setConnectTimeout(30L, TimeUnit.SECONDS);
        client.setReadTimeout(30L, TimeUnit.SECONDS);
        client.setWriteTimeout(30L, TimeUnit.SECONDS);
        // Both clients use the same PersistentCookieStore, so cookies set through one are sent by
        // the other. ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the host
        // that set them.
        client.setCookieHandler(new CookieManager(PersistentCookieStore.getInstance(),
                CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        client.setDns(dns);

        longClient.networkInterceptors().add(new NetworkInterceptor());
        longClient.setConnectTimeout(3L, TimeUnit.MINUTES);
        longClient.setReadTimeout(3L, TimeUnit.MINUTES);
        longClient.setWriteTimeout(3L, TimeUnit.MINUTES);
        longClient.setCookieHandler(new CookieManager(PersistentCookieStore.getInstance(),
                CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        longClient.setDns(dns);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * setCall runs before execute so cancel() from another thread can stop the in-flight call. The
     * method blocks until a response arrives or an IOException is thrown.
     */
    public static HttpResponse execute(OkHttpClient client, HttpRequest request) throws IOException {
        Call call = client.newCall(request.getRequest());
        request.setCall(call);
        Response response = call.execute();
        return new HttpResponse(response);
    }

}
