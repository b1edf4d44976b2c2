/*
 * Base for AsyncTasks that build a Bitmap for an AsyncImageView in doInBackground and apply it in
 * onPostExecute on the main thread. A result is dropped if the task was cancelled or markCancelled
 * was called. Otherwise it is shown only while the weakly held view still exists and the view's
 * current load task is this one. A null result marks the view as not loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zensazo.android.common.asyncimage.AsyncImageView;

import java.lang.ref.WeakReference;

/**
 * 图片异步加载Task
 */
public abstract class AsyncImageTask extends AsyncTask {
    /** 是否被取消的标志位 */
    protected boolean cancelFlag = false;

    /** 任务关联的View引用 */
    protected final WeakReference<AsyncImageView> imageViewRef;

    final AsyncImageView imageView;

    protected AsyncImageTask(AsyncImageView asyncImageView, AsyncImageView view) {
        imageView = asyncImageView;
        imageViewRef = new WeakReference<AsyncImageView>(view);
    }

    /**
     * 获取task唯一标识
     */
    public abstract int getTaskKey();

    public final void markCancelled() {
        cancelFlag = true;
    }

    @Override
    protected void onPostExecute(Object o) {
        Bitmap result = (Bitmap) o;

        if (isCancelled() || cancelFlag) {
            result = null;
        }

        if (imageViewRef != null) {
            if (result != null) {
                AsyncImageView selfImgView = imageViewRef.get();
                AsyncImageTask selfTask = AsyncImageView.getLoadTask(imageView);
                // A newer task registered for the same view makes this comparison fail, so a late
                // result cannot overwrite the newer one.
                if (selfImgView != null && this == selfTask) {
                    selfImgView.setImageBitmap(result);
                    AsyncImageView.setLoaded(imageView, true);
                }
            } else {
                AsyncImageView.setLoaded(imageView, false);
            }
        }
    }

}
