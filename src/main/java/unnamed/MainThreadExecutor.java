/*
 * Executor that posts each command to AppUtils' main-looper Handler, so commands run later on the
 * UI thread.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {

    @Override
    public final void execute(@NonNull Runnable command) {
        AppUtils.mainHandler.post(command);
    }
}
