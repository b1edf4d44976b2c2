/*
 * Base for AsyncTasks that build a Bitmap for an AsyncRoundImageView and apply it on the main
 * thread. onPostExecute discards the result after cancel() or markCancelled. It shows the bitmap
 * only if the weakly held view is alive and the view's current load task is still this one. A null
 * result marks the view as not loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zensazo.android.common.asyncimage.AsyncRoundImageView;

import java.lang.ref.WeakReference;

/**
 * 图片异步加载Task
 */
public abstract class AsyncRoundImageTask extends AsyncTask {
    /** 是否被取消的标志位 */
    protected boolean cancelFlag = false;

    /** 任务关联的View引用 */
    protected final WeakReference<AsyncRoundImageView> imageViewRef;

    final AsyncRoundImageView imageView;

    protected AsyncRoundImageTask(AsyncRoundImageView asyncImageView, AsyncRoundImageView view) {
        imageView = asyncImageView;
        imageViewRef = new WeakReference<AsyncRoundImageView>(view);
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
                AsyncRoundImageView selfImgView = imageViewRef.get();
                AsyncRoundImageTask selfTask = AsyncRoundImageView.getLoadTask(imageView);
                if (selfImgView != null && this == selfTask) {
                    // Here the loaded flag is set before the bitmap is applied, the reverse order
                    // from AsyncImageTask.
                    AsyncRoundImageView.setLoaded(imageView, true);
                    selfImgView.setImageBitmap(result);
                }
            } else {
                AsyncRoundImageView.setLoaded(imageView, false);
            }
        }
    }

}
