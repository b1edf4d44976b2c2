/*
 * Background job submitted by BitmapLoader.asyncGetBitmap. It looks the key up in the memory and
 * disk caches and falls back to a full load only when download is set. It then hands the outcome
 * to the main thread through AsyncBitmapCallback, and every path, a thrown error included, posts
 * exactly one callback.
 */
package unnamed;

import android.graphics.Bitmap;

final class AsyncBitmapTask
        implements Runnable
{
    final BitmapLoader loader;
    final String key;
    final boolean download;
    final BitmapCallback callback;

    AsyncBitmapTask(
            BitmapLoader loader,
            String key,
            boolean download,
            BitmapCallback callback)
    {
        this.loader = loader;
        this.key = key;
        this.download = download;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        try
        {
            Bitmap bitmap;
            bitmap = this.loader.loadCachedBitmap(this.key);
            if (bitmap == null)
            {
                // With download off and nothing cached, the callback is handed no bitmap.
                if (!this.download)
                {
                    AppUtils.runOnMainThread(new AsyncBitmapCallback(this, null));
                    return;
                }
                new StringBuilder("async getting image: ").append(key);
                LogUtils.buildTag(this.loader);
                // loadBitmap repeats the cache check under the key lock, so a load of the same key
                // that another thread finished meanwhile is reused instead of downloaded again.
                bitmap = this.loader.loadBitmap(this.key);
            }
            AppUtils.runOnMainThread(new AsyncBitmapCallback(this, bitmap));
        }
        catch (Throwable e)
        {
            // Failures are logged and the callback is handed no bitmap.
            LogUtils.logException(
                    this.loader, "asyncGetBitmap failed: " + key, e);
            AppUtils.runOnMainThread(new AsyncBitmapCallback(this, null));
        }
    }
}
