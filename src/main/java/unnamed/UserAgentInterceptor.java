/*
 * Sets User-Agent from the client config on every request, replacing any value already there. A
 * null or blank value leaves the request unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgent = HostManager.getInstance().config.getUserAgent();
        if (StringUtils.isNotBlank(userAgent)) {
            request = request.newBuilder().header("User-Agent", userAgent).build();
        }
        return chain.proceed(request);
    }
}
