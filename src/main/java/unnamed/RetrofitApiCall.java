package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensazo.android.common.network.exception.CancelledException;
import com.zensazo.android.common.network.exception.HttpStatusException;
import com.zensazo.android.common.network.exception.NoNetworkException;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps a Retrofit call, converts its body from T to R and reports to an ApiCallback. When a
 * lifecycle host is given, it registers as that host's disposable so dispose() cancels the call.
 */
public abstract class RetrofitApiCall<T, R> implements Disposable {
    private WeakReference<ModuleHost> lifecycleRef;
    private ResultHolder<R> resultHolder;
    private Call<T> call;
    private R cachedResult;

    public RetrofitApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Runs the call asynchronously and reports the result or error to the callback.
     * A non-null lifecycle registers this call so that it can be disposed.
     *
     * @param lifecycle
     * @param callback
     */
    public final void enqueue(@Nullable ModuleHost lifecycle, @NonNull ApiCallback<R> callback) {
        // On an early exit the callback has already received either a cached result or an error.
        if (handleEarlyExit(lifecycle, callback)) {
            return;
        }
        // onRawSuccess fires before the executor hop, so convert runs off the main executor.
        // onResponse later reuses that conversion and calls onSuccess on the main executor.
        call.enqueue(new ResponseCallback<T>() {
            @Override
            public final void onRawSuccess(Response<T> response) {
                deliverBody(response, callback);
            }

            @Override
            public final void onResponse(Call<T> call, Response<T> response) {
                deliverResponse(response, callback);
            }

            @Override
            public final void onFailure(Call<T> call, Throwable throwable) {
                deliverError(throwable, callback);
            }
        });
    }

    /**
     * Runs the call synchronously on the calling thread.
     *
     * @param lifecycle
     * @param callback
     */
    public final void execute(@Nullable ModuleHost lifecycle, @NonNull ApiCallback<R> callback) {
        if (handleEarlyExit(lifecycle, callback)) {
            return;
        }

        try {
            Response<T> response = call.execute();
            // Same order as the async path: body first, then onSuccess and result or error, on the
            // calling thread.
            deliverBody(response, callback);
            deliverResponse(response, callback);

        } catch (Throwable e) {
            deliverError(e, callback);
        }
    }

    /**
     * Used for synchronous execution.
     *
     * @return holder of the result or the error
     */
    @Deprecated
    @NonNull
    public final ResultHolder<R> executeForResult(@Nullable ModuleHost lifecycle, @NonNull ApiCallback<R> callback) {
        // setResult and setError fill this holder during execute, so it already holds the outcome
        // on return.
        resultHolder = new ResultHolder<>();
        execute(lifecycle, callback);
        return resultHolder;
    }

    // Returns true if the call must not run: a cached result was delivered, there is no network or it was cancelled
    private boolean handleEarlyExit(ModuleHost module, ApiCallback<R> callback) {
        // A cached result skips the network check, so a cache still answers offline.
        if (tryLoadCache(callback)) {
            return true;
        }
        boolean shouldExit = false;
        if (!DeviceUtils2.isNetworkConnected()) {
            setError(new NoNetworkException(), callback);
            shouldExit = true;
        }
        if (!shouldExit) {
            if (handleCancel(callback)) {
                shouldExit = true;
            } else {
                // Registration happens only when the call will actually run. The weak reference
                // does not keep the host alive.
                if (module != null) {
                    lifecycleRef = new WeakReference<>(module);
                    if (callback.getServiceClass() != null) {
                        module.registerModule(callback.getServiceClass());
                    }
                    module.getDisposables().addDisposable(RetrofitApiCall.this);
                }
            }
        }
        return shouldExit;
    }

    private boolean tryLoadCache(ApiCallback<R> callback) {
        R result;
        try {
            // A null result or a thrown error both mean no cache.
            result = callback.getResultOrNull();
            if (result == null) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
        setResult(result, callback);
        return true;
    }


    private void deliverBody(Response<T> response, ApiCallback<R> callback) {
        try {
            T body = response.body();
            // A null body leaves cachedResult unset. If convert throws, the error is logged and
            // deliverResponse converts again.
            if (body != null) {
                cachedResult = convert(body);
            }
        } catch (Throwable e) {
            LogUtils.logException(this, "", e);
        }
    }

    private void deliverResponse(Response<T> response, ApiCallback<R> callback) {
        if (isLifecycleDestroyed()) {
            return;
        }
        try {
            if (!handleCancel(callback)) {
                if (response.isSuccessful()) {
                    int code = response.code();
                    // 204 and 205 are 2xx but carry no content, so they are reported as
                    // HttpStatusException.
                    if (code == 204 || code == 205) {
                        setError(new HttpStatusException(response), callback);
                    } else {
                        // Reusing the earlier conversion keeps convert to one run per response.
                        // Clearing it stops a later response from getting a stale result.
                        R result = cachedResult != null ? cachedResult : convert(response.body());
                        // Also for a null body (Call<Void>), so a body-less success reaches the caller.
                        callback.onSuccess(result);
                        setResult(result, callback);
                        cachedResult = null;
                    }
                } else {
                    setError(new HttpStatusException(response), callback);
                }
            }
            // Runs after every delivered outcome, cancellation included, and unregisters this call
            // and its service class from the host.
            finish(callback);
        } catch (Throwable e) {
            LogUtils.logException(this, "", e);
        }
    }

    final void deliverError(Throwable e, ApiCallback<R> callback) {
        if (isLifecycleDestroyed()) {
            return;
        }
        try {
            if (!handleCancel(callback)) {
                setError(e, callback);
            }
            finish(callback);
        } catch (Throwable t) {
            LogUtils.logException(this, "", t);
        }
    }

    private void finish(ApiCallback<R> callback) {
        ModuleHost host = getLifecycle();
        if (host != null) {
            host.getDisposables().removeDisposable(RetrofitApiCall.this);
            if (callback.getServiceClass() != null) {
                host.unregisterModule(callback.getServiceClass());
            }
        }
    }

    /**
     * @param callback
     * @return if canceled
     */
    private boolean handleCancel(ApiCallback<R> callback) {
        // A cancelled call reports CancelledException in place of its outcome, then onCancel.
        if (call.isCanceled()) {
            setError(new CancelledException(), callback);
            callback.onCancel();
            return true;
        }
        return false;
    }

    private void setResult(R result, ApiCallback<R> callback) {
        callback.onResult(result);
        // Filled only when executeForResult created a holder.
        if (resultHolder != null) {
            resultHolder.result = result;
        }
    }

    private void setError(Throwable error, ApiCallback<R> callback) {
        callback.onError(error);
        if (resultHolder != null) {
            resultHolder.error = error;
        }
    }


    private boolean isLifecycleDestroyed() {
        ModuleHost lifecycle = getLifecycle();
        return lifecycle != null && !lifecycle.isActive();
    }

    @Nullable
    private ModuleHost getLifecycle() {
        return lifecycleRef == null ? null : lifecycleRef.get();
    }

    protected abstract R convert(@Nullable T body);

    @Override
    public final boolean dispose() {
        // Pending deliveries then see the cancel and report CancelledException.
        call.cancel();
        return true;
    }
}
