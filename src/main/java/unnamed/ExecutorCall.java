/*
 * Wraps a Retrofit call, forwards every request operation to it, and posts its callbacks onto the
 * given executor. A successful response first goes to a ResponseCallback's onRawSuccess on the
 * delegate's callback thread. Only then does onResponse or onFailure run on the executor. A call
 * that is cancelled by the time the posted task runs is reported as an IOException failure, even
 * if a response already arrived.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ExecutorCall<T> implements Call<T> {
    final Executor callbackExecutor;
    final Call<T> delegate;

    ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public final void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        delegate.enqueue(new Callback<T>() {
            @Override
            public final void onResponse(Call<T> call, final Response<T> response) {
                // This runs before the executor hop, so the callback can do heavy work such as
                // body conversion off the callback executor. Unsuccessful responses skip it.
                if (response.isSuccessful() && callback instanceof ResponseCallback) {
                    ((ResponseCallback<T>) callback).onRawSuccess(response);
                }
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // The check sits inside the task, so a cancel issued after the response
                        // arrived but before the task runs still becomes a failure.
                        if (delegate.isCanceled()) {
                            // Report a cancelled call as a failure
                            callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(ExecutorCall.this, response);
                        }
                    }
                });
            }

            @Override
            public final void onFailure(Call<T> call, final Throwable throwable) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        callback.onFailure(ExecutorCall.this, throwable);
                    }
                });
            }
        });
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final Call<T> clone() {
        // The clone keeps the same executor but wraps a fresh clone of the delegate, because a
        // Retrofit call can run only once.
        return new ExecutorCall<>(callbackExecutor, delegate.clone());
    }

    @Override
    public final Request request() {
        return delegate.request();
    }
}
