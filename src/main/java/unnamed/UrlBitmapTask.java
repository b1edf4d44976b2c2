/*
 * Background task that fetches a bitmap by URL through BitmapLoader for an AsyncImageView. Any
 * Throwable during loading is logged and yields null, which the base class reports as not loaded.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zensazo.android.common.asyncimage.AsyncImageView;

/**
 * 使用url加载图片，同时负责对{@link AsyncImageView}的更新。
 */
public final class UrlBitmapTask extends AsyncImageTask {
    final AsyncImageView ownerView;

    public String url;

    public UrlBitmapTask(AsyncImageView asyncImageView, AsyncImageView view, String url) {
        super(asyncImageView, view);
        this.ownerView = asyncImageView;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadBitmap();
    }

    /**
     * 下载并获取bitmap
     */
    private Bitmap loadBitmap() {
        Bitmap bitmap = null;
        // Skips the load when the target view has already been garbage-collected.
        if (imageViewRef.get() == null) {
            return null;
        }

        try {
            bitmap = BitmapLoader.getInstance().loadBitmap(url);
        } catch (Throwable t) {
            LogUtils.logException(this, "", t);
        }
        return bitmap;
    }

    @Override
    public final int getTaskKey() {
        // url must be non-null here; tasks for the same URL share a key.
        return url.hashCode();
    }
}
