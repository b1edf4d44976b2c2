package unnamed;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extended version of {@link Callback}. It also receives {@link #onRawSuccess(Response)} for a successful
 * response before the response is passed to the callback executor, so it can be processed in the background.
 *
 * @param <T>
 * @see ExecutorCall#enqueue(Callback)
 */
public interface ResponseCallback<T> extends Callback<T> {

    /**
     * Called when a request-response exchange is successful, before the callback executor is used.
     *
     * @param response The raw response received from the server.
     */
    void onRawSuccess(Response<T> response);

}
