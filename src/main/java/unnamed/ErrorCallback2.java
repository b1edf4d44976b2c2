package unnamed;

import android.support.annotation.Nullable;

/**
 * Called on the worker thread; the session posts it to its handler.
 */
interface ErrorCallback2 {
    void onError(@Nullable Exception e);
}
