/*
 * Builds a dedicated OkHttp client for one base URI, with redirects, automatic retries and
 * response caching turned off. TLS certificates are verified against the base URI's host rather
 * than the hostname OkHttp passes in. A given RequestConfig sets the request cap, the timeouts, an
 * optional HTTP proxy and the retry count. Without it, OkHttp's defaults apply and retryCount
 * stays 2. A pool of five threads is held statically for all instances.
 */
package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds an http client configured for requests to a fixed base URI.
 */
public final class HttpEngine {
    public static ExecutorService threadPool;
    public Context context;
    public volatile URI baseUri;
    public OSSCredentialProvider observer;
    public RequestConfig options;
    public OkHttpClient httpClient;
    public int retryCount;

    static {
        threadPool = Executors.newFixedThreadPool(5);
    }

    @SuppressWarnings("unused")
    private HttpEngine() {
        retryCount = 2;
    }

    public HttpEngine(Context context, URI baseUri, OSSCredentialProvider observer, RequestConfig options) {
        this.retryCount = 2;
        this.context = context;
        this.baseUri = baseUri;
        this.observer = observer;
        this.options = options;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.retryOnConnectionFailure(false);
        builder.cache(null);
        // Certificates are checked against the host of the base URI
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public final boolean verify(String hostname, SSLSession session) {
                // baseUri is volatile and read at verification time, so changing it affects later
                // handshakes.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(baseUri.getHost(), session);
            }
        });
        if (options != null) {
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(options.poolSize);
            builder.connectTimeout(options.connectTimeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(options.readTimeout, TimeUnit.MILLISECONDS);
            // The write timeout reuses readTimeout, and all timeouts are in milliseconds.
            builder.writeTimeout(options.readTimeout, TimeUnit.MILLISECONDS);
            builder.dispatcher(dispatcher);
            // options.type serves as the proxy port; a null url or a zero port means no proxy is
            // set.
            if (options.url != null && options.type != 0) {
                builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(options.url, options.type)));
            }
            this.retryCount = options.retryCount;
        }
        this.httpClient = builder.build();
    }
}
