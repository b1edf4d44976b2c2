/*
 * Saves the Date header of responses from hosts listed in HostManager's dateHosts as the persisted
 * server time; other responses pass through untouched.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class ServerDateInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (HostManager.getInstance().getDateHosts().contains(request.url().host())) {
            PersistentServerClock.getInstance().setServerTime(ResponseHeaders.getDate(response, "Date"));
        }
        return response;
    }
}
