/*
 * Reads the agent from the HostManager config on every request, so a later config change applies
 * to the next call.
 */
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sets the configured User-Agent on the legacy (okhttp 2) requests.
 */
public final class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgent = HostManager.getInstance().config.getUserAgent();
        // A blank or null agent leaves the request unchanged; header() replaces any existing
        // value.
        if (StringUtils.isNotBlank(userAgent)) {
            request = request.newBuilder().header("User-Agent", userAgent).build();
        }
        return chain.proceed(request);
    }
}
