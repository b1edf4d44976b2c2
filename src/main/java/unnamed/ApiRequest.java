/*
 * Runs one HTTP call from start to finish and returns its outcome as an ApiResult, so the checked
 * exceptions never reach the caller. execute wraps doExecute. doExecute checks connectivity, asks
 * the subclass for an HttpRequest, lets the RequestHandler prepare it, and sends it through the
 * shared default client. It then checks for abort and HTTP status before the handler parses the
 * body. From the send onward, each outcome records at least one code with NetworkMonitor, together
 * with the start time. The resolved URL is cached on first use.
 */
package unnamed;

import com.vallenix.android.common.exception.ApiException;
import com.vallenix.android.common.exception.HttpStatusException;
import com.vallenix.android.common.exception.NoNetworkException;
import com.vallenix.android.common.exception.OutOfMemoryException;
import com.vallenix.android.common.exception.RequestAbortedException;

/**
 * 请求的基类. http请求的详细过程.
 *
 * @param <Result> 请求结果数据类
 */
public abstract class ApiRequest<Result> implements ApiCall<Result> {

    private final String path;
    protected final RequestParams options;

    /**
     * Null until getUrl first resolves path through the handler; after that, the cached value is
     * returned.
     */
    private String url;
    protected final RequestHandler<Result> execute;

    /** 请求开始时间 */
    private long requestTime = 0;

    public ApiRequest(String path, RequestParams options, RequestHandler<Result> execute) {
        this.execute = execute;
        this.path = path;
        this.options = options;
    }

    @Override
    public final ApiResult<Result> execute() {
        ApiResult<Result> ret;
        try {
            ret = new ApiResult<Result>(doExecute());
        } catch (ApiException e) {
            ret = new ApiResult<Result>(e);
        } catch (RequestAbortedException e) {
            ret = new ApiResult<Result>(e);
        }
        return ret;
    }

    private Result doExecute() throws ApiException, RequestAbortedException {
        // With no network this fails fast, before the request is built, and nothing is recorded
        // with NetworkMonitor.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            throw new NoNetworkException();
        }
        HttpRequest request = createHttpRequest();
        try {
            // An OutOfMemoryError while the handler prepares the request is rethrown as
            // OutOfMemoryException and is not recorded.
            execute.prepare(request);
        }
        catch (OutOfMemoryError e) {
            throw new OutOfMemoryException(e);
        }
        // The start time is taken after preparation and passed to every later record call.
        requestTime = System.currentTimeMillis();
        HttpResponse response;
        try {
            new StringBuilder("before exec: ").append(request.getUri());
            LogUtils.buildTag("socket");
            response = HttpClients.execute(HttpClients.getClient(), request);
            new StringBuilder("after exec: ").append(request.getUri());
            LogUtils.buildTag("socket");
        } catch (Throwable e) {
            NetworkMonitor.getInstance().record(-10, e, execute, requestTime);
            throw new ApiException(e);
        }

        // This is checked only after the response has arrived. An abort during the call discards
        // the response, records -2 and yields an aborted result.
        if (execute.isAborted()) {
            NetworkMonitor.getInstance().record(-2, null, execute, requestTime);
            throw new RequestAbortedException();
        }

        try {
            // The real status code is recorded before it is judged, so failing statuses are also
            // logged with their own code.
            int statusCode = HttpUtils.getStatusCode(response);
            NetworkMonitor.getInstance().record(statusCode, null, execute, requestTime);

            boolean flag = false;
            // Only 2xx other than 204 counts as success. For example, 204, 304 or 500 all throw
            // HttpStatusException.
            if (statusCode < 200 || statusCode >= 300 || statusCode == 204) {
                flag = true;
            }
            if (flag) {
                throw new HttpStatusException(statusCode, response);
            }

            // The handler order is parse, then onResponse with the raw response and the parsed
            // value, then onSuccess. A parse that throws ApiException skips both callbacks and is
            // recorded as -4.
            Result result = execute.parse(response);
            execute.onResponse(response, result);
            execute.onSuccess(result);
            return result;
        } catch (ApiException e) {
            NetworkMonitor.getInstance().record(-4, e, execute, requestTime);
            throw e;
        }
    }

    /**
     * The URL is resolved through the handler once per request object; later calls return the
     * cached string.
     */
    protected final String getUrl() {
        if (url == null) {
            url = execute.resolveUrl(path);
        }
        return url;
    }

    /**
     * Subclasses build the transport request here; for example, ParamsRequest builds a GET from
     * getUrl().
     */
    protected abstract HttpRequest createHttpRequest();

}
