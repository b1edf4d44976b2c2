package unnamed;

import android.support.annotation.Nullable;

/** Callback to be invoked when a task encounters an exception. */
public interface ErrorCallback {

    /**
     * Receives the exception that made the task fail.
     */
    void onError(@Nullable Exception error);
}
