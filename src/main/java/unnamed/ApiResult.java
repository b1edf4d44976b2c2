/*
 * Immutable outcome of an ApiCall, in one of three shapes: success with a result, failure with an
 * ApiException, or abort with its cause. Fields that don't belong to the shape are null or false.
 */
package unnamed;

import com.vallenix.android.common.exception.ApiException;
import com.vallenix.android.common.exception.RequestAbortedException;

/**
 * 网络请求结果
 *
 * @param <Result> 请求结果数据类
 */
public final class ApiResult<Result> {

    public final Result result;
    public final ApiException exception;
    public final boolean success;
    public final boolean aborted;
    public final RequestAbortedException abortCause;

    /**
     * success is true even when the parsed result itself is null.
     */
    public ApiResult(Result result) {
        this.success = true;
        this.result = result;
        this.exception = null;
        this.aborted = false;
        this.abortCause = null;
    }

    public ApiResult(ApiException exception) {
        this.success = false;
        this.result = null;
        this.exception = exception;
        this.aborted = false;
        this.abortCause = null;
    }

    /**
     * An aborted result has success false and exception null, so callers must check aborted
     * separately from exception.
     */
    public ApiResult(RequestAbortedException abortCause) {
        this.success = false;
        this.result = null;
        this.exception = null;
        this.aborted = true;
        this.abortCause = abortCause;
    }
}
