/*
 * Builds Retrofit services on an OkHttp client whose network interceptors set the User-Agent,
 * rewrite URLs through UrlParams and record server time, with cookies kept by AppCookieManager.
 * The no-argument constructor lazily builds one static client with 30-second timeouts and reuses
 * it, while the other constructor accepts any client. Every service gets the shared
 * ExecutorCallAdapterFactory, so Call callbacks arrive on AppUtils.mainExecutor, plus a Gson
 * converter.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    // Client shared by all instances created with the default constructor
    private static OkHttpClient sharedClient;
    private static CallAdapter.Factory adapterFactory = new ExecutorCallAdapterFactory();
    private OkHttpClient client;

    public RetrofitClient(OkHttpClient client) {
        this.client = client;
    }

    public RetrofitClient() {
        if (sharedClient == null) {
            sharedClient = createBuilder().build();
        }
        this.client = sharedClient;
    }

    /**
     * Creates a client builder with 30-second timeouts.
     */
    public static OkHttpClient.Builder createBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // As network interceptors they run once per network attempt, redirect follow-ups included,
        // and not for responses served from cache.
        builder.networkInterceptors().add(new UserAgentInterceptor());
        builder.networkInterceptors().add(new UrlRewriteInterceptor());
        builder.networkInterceptors().add(new ServerDateInterceptor());
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(new AppCookieManager()));
        // This throws NullPointerException if HostManager.init has not run yet. FallbackDns is
        // installed only when a DNS config exists.
        if (HostManager.getInstance().config.getDnsConfig() != null) {
            builder.dns(new FallbackDns());
        }
        return builder;
    }

    /**
     * Builds a client like {@link #createBuilder()}, but with longer timeouts.
     */
    public static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.networkInterceptors().add(new UserAgentInterceptor());
        builder.networkInterceptors().add(new UrlRewriteInterceptor());
        builder.networkInterceptors().add(new ServerDateInterceptor());
        // 3 minutes to connect and 10 minutes to read or write. Unlike the shared client, each
        // call returns a new client.
        builder.connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .cookieJar(new JavaNetCookieJar(new AppCookieManager()));
        if (HostManager.getInstance().config.getDnsConfig() != null) {
            builder.dns(new FallbackDns());
        }
        return builder.build();
    }

    private Retrofit.Builder newRetrofitBuilder(String baseUrl, Converter.Factory factory) {
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(adapterFactory)
                .baseUrl(baseUrl)
                .addConverterFactory(factory);
    }

    /**
     * Each call builds a new Retrofit instance; only the OkHttp client and the adapter factory are
     * reused.
     */
    public final <T> T createService(Class<T> service, String baseUrl, Gson gson) {
        return newRetrofitBuilder(baseUrl, GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }

    public final <T> T createService(Class<T> service, String baseUrl) {
        // Uses a default Gson instance.
        return newRetrofitBuilder(baseUrl, GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
