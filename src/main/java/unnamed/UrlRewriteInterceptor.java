/*
 * Rewrites each outgoing URL through UrlParams.appendConfigParams before the request proceeds.
 */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UrlRewriteInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = UrlParams.appendConfigParams(request.url());
        // A null result from appendConfigParams sends the request with its original URL.
        if (url != null) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
