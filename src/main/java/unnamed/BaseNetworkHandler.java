/*
 * Defines the app-wide hooks of the legacy request path. Every hook except the two abstract ones
 * does nothing by default, or passes the url through unchanged. BaseRequest and BaseApi read the
 * single static instance and skip every hook while it is null.
 */
package unnamed;

import com.vallenix.android.common.exception.HttpStatusException;

/**
 * App-wide hooks of the legacy request path (BaseRequest, BaseApi, NetworkMonitor).
 */
public abstract class BaseNetworkHandler {
    protected static volatile BaseNetworkHandler instance;

    public void logRequestTime(int responseCode, Throwable e, RequestMeta meta, long requestTimestamp) {
    }

    public String appendSignToUrl(BaseRequest request, String url) {
        return url;
    }

    public void onResponseReceived(BaseRequest request, HttpResponse response, Object responseData) {
    }

    /**
     * @return true if the error was handled
     */
    public boolean handleStatusException(String url, HttpStatusException e) {
        // Returning false by default lets BaseApi.notifyError fall through to onHttpError.
        return false;
    }

    public void onNetworkUnavailable(BaseRequest request) {
    }

    public void onHttpError(BaseRequest request, HttpStatusException e) {
    }

    public void onNetworkFailed() {
    }

    public abstract String getServiceName();

    public abstract Boolean isSessionActive();
}
