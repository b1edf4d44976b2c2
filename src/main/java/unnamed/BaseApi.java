/*
 * Runs a GET request to a fixed url, with a query built from the params object, and turns the JSON
 * reply into a result through the subclass's decodeResponse. execute first asks a ResultHandler
 * subclass for a stored result. Otherwise it sends a ParamsRequest, sends it once more on failure
 * if asked, throws the abort cause or the failure, and hands a success to the ResultHandler to
 * store. notifyError routes a failure to the app-wide BaseNetworkHandler according to the
 * exception type.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallenix.android.common.exception.ApiException;
import com.vallenix.android.common.exception.DecodeResponseException;
import com.vallenix.android.common.exception.HttpStatusException;
import com.vallenix.android.common.exception.NoNetworkException;
import com.vallenix.android.common.exception.RequestAbortedException;
import com.zensazo.android.common.base.activity.YtkActivity;

import java.util.Map;

/**
 * A legacy JSON api: GET url with the params as query parameters, decoded by decodeResponse. A
 * ResultHandler api answers from its store when it can and stores what it fetched.
 */
public abstract class BaseApi<P, R> extends BaseRequest<Object> {
    private final String url;
    protected final P params;

    public BaseApi(String url, P params) {
        this.url = url;
        this.params = params;
    }

    protected abstract Object decodeResponse(JsonObject jsonObject) throws DecodeResponseException;

    protected abstract String getApiName();

    @Override
    public String getPath() {
        return url;
    }

    @Override
    protected Object parse(HttpResponse response) throws ApiException {
        return decodeResponse(HttpUtils.readJson(response));
    }

    public Object execute(YtkActivity context) throws ApiException, RequestAbortedException {
        return execute(context, false);
    }

    /**
     * @param retry whether a failed request is sent once more
     */
    public Object execute(YtkActivity context, boolean retry) throws ApiException, RequestAbortedException {
        // A stored result skips the network entirely, so neither the request nor the retry
        // happens.
        if (this instanceof ResultHandler) {
            Object stored = ((ResultHandler) this).getResult();
            if (stored != null) {
                return stored;
            }
        }
        ApiResult<Object> result = new ParamsRequest<Object>(url, buildParams(), this).execute();
        // The retry follows only a plain failure, so an aborted request is never resent. The query
        // is rebuilt from params for the second attempt.
        if (!result.success && !result.aborted && retry) {
            result = new ParamsRequest<Object>(url, buildParams(), this).execute();
        }
        // Abort is checked before failure, so an aborted request raises its abort cause and never
        // its exception.
        if (result.aborted) {
            throw result.abortCause;
        }
        if (!result.success) {
            throw result.exception;
        }
        // Only a successful result reaches handleResult, so a failure is never stored.
        if (this instanceof ResultHandler) {
            ((ResultHandler) this).handleResult(result.result);
        }
        return result.result;
    }

    /**
     * The simple fields of params, as query parameters.
     */
    private RequestParams buildParams() {
        RequestParams requestParams = new RequestParams();
        if (params != null) {
            // Params are turned into a JSON tree with the shared Gson, and only primitive members
            // become query parameters. Nested objects, arrays and JSON nulls are dropped, so {id:
            // 5, tags: [1]} gives just id=5.
            for (Map.Entry<String, JsonElement> entry : GsonProvider.getGson().toJsonTree(params).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    // getAsString turns numbers and booleans into their text; for example, true
                    // becomes "true".
                    requestParams.add(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        return requestParams;
    }

    /**
     * Hands a failure to the network handler (toasts, logout, maintenance notice).
     */
    public void notifyError(ApiException e) {
        BaseNetworkHandler handler = BaseNetworkHandler.instance;
        // Without an installed handler, the error is dropped with no notice.
        if (handler == null) {
            return;
        }
        if (e instanceof NoNetworkException) {
            handler.onNetworkUnavailable(this);
        } else if (e instanceof HttpStatusException) {
            // A status error is offered first to handleStatusException together with this api's
            // url. onHttpError runs only when that call returns false.
            if (!handler.handleStatusException(url, (HttpStatusException) e)) {
                handler.onHttpError(this, (HttpStatusException) e);
            }
        } else {
            // Any other ApiException is reported as a general network failure, with no request or
            // exception passed on.
            handler.onNetworkFailed();
        }
    }
}
