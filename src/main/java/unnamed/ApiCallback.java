package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Defaults: no service class, no cached result, and onSuccess does nothing.
 */
public class ApiCallback<T> extends ResultCallback<T> {
    @Nullable
    public Class<? extends ApiErrorHandler> getServiceClass() {
        return null;
    }

    /**
     * Returns cached result or null if not cached.
     * MUST cache result by yourself. The result, returned synchronously, will be callback immediately.
     * <p>
     * Don't invoke directly. Use {@link #getResultOrNull()} instead.
     *
     * @return cached result or null, if no cache result.
     */
    @Nullable
    public T computeResult() {
        return null;
    }

    @Nullable
    public final T getResultOrNull() {
        T result = null;
        try {
            // Exceptions are logged and read as no cache. An Error propagates, and RetrofitApiCall also
            // treats that as no cache.
            result = computeResult();
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
        }
        return result;
    }

    @Override
    public void onError(@Nullable Throwable error) {
        super.onError(error);
    }

    /**
     * Called with the converted body (null for a body-less success) right before onResult, on the
     * same thread.
     */
    public void onSuccess(@NonNull T result) {
    }
}
