package unnamed;

import com.vallenix.android.common.exception.ApiException;

/**
 * The request-specific steps of an ApiRequest: url, preparation, parsing and result hooks.
 */
public abstract class RequestHandler<Result> implements RequestMeta {

    protected String resolveUrl(String path) {
        return path;
    }

    protected void prepare(HttpRequest request) {
    }

    protected boolean isAborted() {
        return false;
    }

    protected abstract Result parse(HttpResponse response) throws ApiException;

    protected void onResponse(HttpResponse response, Result result) {
    }

    protected void onSuccess(Result result) {
    }
}
