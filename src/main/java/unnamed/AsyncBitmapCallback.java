package unnamed;

import android.graphics.Bitmap;

final class AsyncBitmapCallback
        implements Runnable
{
    final AsyncBitmapTask task;
    final Bitmap bitmap;

    AsyncBitmapCallback(AsyncBitmapTask task, Bitmap bitmap)
    {
        this.task = task;
        this.bitmap = bitmap;
    }

    /**
     * Runs on the main thread: onResult, with null when nothing loaded, then always onCancel, the
     * callback's finishing call.
     */
    @Override
    public final void run()
    {
        if (this.bitmap != null)
        {
            this.task.callback.onResult(this.bitmap);
        }
        else
        {
            this.task.callback.onResult(null);
        }
        this.task.callback.onCancel();
    }
}
