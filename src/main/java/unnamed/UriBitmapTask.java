/*
 * Background task that loads a bitmap from a Uri at a requested size for an AsyncImageView. It
 * checks BitmapLoader's cache first and, on a miss, decodes through BitmapFiles and stores the
 * result in memory. fitInside is always false here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zensazo.android.common.asyncimage.AsyncImageView;

/**
 * 使用uri加载图片，同时负责对{@link AsyncImageView}的更新。
 */
public final class UriBitmapTask extends AsyncImageTask {
    final AsyncImageView ownerView;

    private Uri uri;

    private int width;
    private int height;
    private boolean fitInside;

    public UriBitmapTask(AsyncImageView asyncImageView, AsyncImageView view,
            Uri uri,
            int width, int height) {
        super(asyncImageView, view);
        this.ownerView = asyncImageView;

        this.uri = uri;
        this.width = width;
        this.height = height;
        this.fitInside = false;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadBitmap();
    }

    /**
     * 获取bitmap
     */
    private Bitmap loadBitmap() {
        Bitmap bitmap = null;
        try {
            BitmapLoader loader = BitmapLoader.getInstance();
            // getTaskKey hashes this same key, built from uri, size and fitInside, so tasks for
            // one image at one size share a task key.
            String fileKey = BitmapLoader.buildLocalKey(uri, width, height, fitInside);
            bitmap = loader.loadCachedBitmap(fileKey);
            if (bitmap == null) {
                bitmap = BitmapFiles.decodeBitmap(uri, width, height, fitInside, false);
                loader.putMemoryBitmap(fileKey, bitmap);
            }
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    public final int getTaskKey() {
        return BitmapLoader.buildLocalKey(uri, width, height, fitInside).hashCode();
    }
}
