package unnamed;

import android.os.AsyncTask;

import com.vallenix.android.common.exception.HttpStatusException;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.frog.data.ApiTimeFrogData;

import okhttp3.HttpUrl;

public final class YtkNetworkHandler extends BaseNetworkHandler {
    private YtkNetworkHandler() {
    }

    /**
     * Double-checked creation locked on BaseNetworkHandler.class, sharing the instance field
     * declared there.
     */
    public static YtkNetworkHandler getInstance() {
        if (instance == null) {
            synchronized (BaseNetworkHandler.class) {
                if (instance == null) {
                    instance = new YtkNetworkHandler();
                }
            }
        }
        return (YtkNetworkHandler) instance;
    }

    @Override
    public final void logRequestTime(int responseCode, Throwable e, RequestMeta meta, long
            requestTimestamp) {
        super.logRequestTime(responseCode, e, meta, requestTimestamp);
        String path = meta.getPath();
        // Elapsed time counts from the request's start timestamp. CDN is reported as used when
        // the path lies under the CDN image base.
        long timeInMillis = System.currentTimeMillis() - requestTimestamp;
        HostManager hostManager = HostManager.getInstance();
        // 使用event tracker上报
        new ApiTimeFrogData(path, responseCode, e,
                path.startsWith(ApeEnvironment.getImageUrl("")),
                timeInMillis).log();
    }

    @Override
    public final String appendSignToUrl(BaseRequest request, String url) {
        String urlWithConfig = url;
        // append config parameters
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            HttpUrl httpUrlWithConfig = UrlParams.appendConfigParams
                    (httpUrl);
            if (httpUrlWithConfig != null) {
                urlWithConfig = httpUrlWithConfig.url().toString();
            }
        }
        // append signature parameter
        if (request instanceof SignedRequest) {
            AppHelper.getInstance();
            String sign = AppHelper.resolveUrlPath(url, request instanceof PathSignedRequest);
            if (StringUtils.isNotBlank(sign)) {
                if (urlWithConfig.contains("?")) {
                    urlWithConfig = String.format("%s&sign=%s", urlWithConfig, sign);
                } else {
                    urlWithConfig = String.format("%s?sign=%s", urlWithConfig, sign);
                }
            }
        }
        return urlWithConfig;
    }

    @Override
    public final void onResponseReceived(BaseRequest request, HttpResponse response, Object
            responseData) {
        super.onResponseReceived(request, response, responseData);
        // Responses to background requests do not update the persistent server clock.
        if (!(request instanceof BackgroundRequest)) {
            PersistentServerClock.getInstance().setServerTime(HttpUtils.getHeaderLong(response, "Date"));
        }
    }

    @Override
    public final boolean handleStatusException(String url, HttpStatusException e) {
        // 输入项目中出现的一些固定状态码的错误处理
        AppHelper.getInstance();
        // The 519 maintenance check runs first, so the base handling only sees status codes that
        // AppHelper did not claim.
        return AppHelper.handleMaintenanceError(url, e) || super.handleStatusException(url, e);
    }

    @Override
    public final void onNetworkUnavailable(BaseRequest request) {
        super.onNetworkUnavailable(request);
        // Only requests that are neither background nor silent show the network-unavailable toast.
        if (!(request instanceof BackgroundRequest) && !(request instanceof SilentRequest)) {
            AppHelper.getInstance().showToast(R.string.network_not_available);
        }
    }

    @Override
    public final void onHttpError(BaseRequest request, HttpStatusException e) {
        super.onHttpError(request, e);
        AppHelper appHelper = AppHelper.getInstance();
        int statusCode = e.getStatusCode();
        // AccessToken failed
        if (statusCode == 401 || statusCode == 403) {
            if (!(appHelper.currentActivity instanceof LoginActivity)) {
                long currentTimeMillis = System.currentTimeMillis();
                if (TimeUtils.isDifferenceExceeded(appHelper.lastAuthFailureTime,
                        currentTimeMillis, 2000)) {
                    appHelper.lastAuthFailureTime = currentTimeMillis;
                    LogUtils.logMessage(appHelper, "authentication failed: " + statusCode);
                    appHelper.showToast(R.string.authentication_failed);
                }
            }
            // 登出
            SessionManager.logout(appHelper.currentActivity);
        } else if (statusCode == 406) {
            new ClearSessionTask(appHelper).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (!(request instanceof SilentRequest)) {
            if (statusCode >= 500 && statusCode < 600) {
                appHelper.showToast(R.string.server_failed);
            } else if (UniConfigLoader.getInstance().config.isNotOnline()) {
                appHelper.showThrottledToast(String.format(AppHelper.getAppContext().getString(R.string
                        .network_error_with_status_code), statusCode));
            } else {
                appHelper.showToast(R.string.network_failed);
            }
        }
    }

    @Override
    public final void onNetworkFailed() {
        super.onNetworkFailed();
        // Shown for every network failure, with no request-type check, though still subject to
        // AppHelper's throttle.
        AppHelper.getInstance().showToast(R.string.network_failed);
    }

    @Override
    public final String getServiceName() {
        return "QuizHub";
    }

    @Override
    public final Boolean isSessionActive() {
        return DeviceUtils2.isNetworkConnected();
    }
}
