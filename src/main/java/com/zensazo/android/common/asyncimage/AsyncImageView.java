/*
 * Shows a themed preview image, then a remote bitmap taken from BitmapLoader's cache or fetched by
 * a background task. Tasks run on a pool of three threads shared by every instance. startLoadTask
 * keeps one referenced task per view and cancels an older URL task unless it is still running for
 * the same key. The loaded flag, set through notifyLoaded, switches theming away from the preview
 * resource and picks which night-mode flag applies.
 */
package com.zensazo.android.common.asyncimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.zensazo.android.common.theme.ThemePlugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AsyncImageTask;
import unnamed.BitmapLoader;
import unnamed.ImageLoadCallback;
import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.SdkChecks;
import unnamed.UrlBitmapTask;

public class AsyncImageView extends ImageView implements ThemeAware {

    public enum Mode {
        NONE, LOCAL, REMOTE
    }

    /**
     * Static, so all AsyncImageView instances share these three threads.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public Mode mode = Mode.NONE;
    private AsyncImageTask loadTask;

    public boolean nightMode;
    public boolean nightModeWhenLoaded;
    /**
     * Becomes true only on a successful load, and is cleared each time a new task starts.
     */
    private boolean loaded = false;

    private String url;
    private int previewImageResId;

    private ImageLoadCallback loadedCallback;

    public AsyncImageView(Context context) {
        super(context);
        LayoutInflater.from(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context);
    }

    public final void loadImage(String url, int defaultImageResId) {
        // The preview is applied first so something shows while the remote image loads, or if it
        // never arrives.
        setPreviewImage(defaultImageResId);
        loadRemoteImage(url);
    }

    public final void loadRemoteImage(String url) {
        mode = Mode.REMOTE;
        this.url = url;
        Bitmap bitmap = BitmapLoader.getInstance().loadCachedBitmap(url);
        if (bitmap != null) {
            // A cache hit stops any earlier, unfinished task so its result cannot arrive after
            // this bitmap and replace it.
            if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel returns false when the task cannot be cancelled, so markCancelled is used
                // instead.
                if (!loadTask.cancel(false)) {
                    loadTask.markCancelled();
                }
            }
            setImageBitmap(bitmap);
            notifyLoaded(true);
        } else {
            startLoadTask(new UrlBitmapTask(this, this, url));
        }
    }

    public void setPreviewImage(int resId) {
        previewImageResId = resId;
        ThemePlugin.getInstance().applyImageResourceWithContext(getContext(), this, previewImageResId);
    }

    public final void notifyLoaded(boolean success) {
        if (success) {
            // A failure leaves loaded unchanged, but the callback still fires with false.
            loaded = true;
        }
        if (loadedCallback != null) {
            loadedCallback.onImageLoaded(success);
        }
    }

    @SuppressLint("NewApi")
    public final void startLoadTask(AsyncImageTask task) {
        int taskKey = task.getTaskKey();
        boolean needStart = true;
        if (loadTask != null) {
            if (loadTask instanceof UrlBitmapTask) {
                UrlBitmapTask urlBitmapTask = (UrlBitmapTask) loadTask;
                // a running task for the same url is kept instead of restarted
                boolean isSameTask = urlBitmapTask.url.hashCode() == taskKey
                        && loadTask.getStatus() != AsyncTask.Status.FINISHED
                        && !loadTask.isCancelled();
                if (isSameTask) {
                    needStart = false;
                } else {
                    if (!loadTask.cancel(false)) {
                        loadTask.markCancelled();
                    }
                }
            }
        }
        if (needStart) {
            // Reset so theming goes back to the preview resource until the new task reports
            // success.
            loaded = false;
            loadTask = task;
            // executeOnExecutor is not available before Honeycomb, so older platforms fall back to
            // execute.
            if (!SdkChecks.isBeforeHoneycomb()) {
                task.executeOnExecutor(executor);
            } else {
                task.execute();
            }
        }
    }

    public static AsyncImageTask getLoadTask(AsyncImageView view) {
        return view.loadTask;
    }

    public static void setLoaded(AsyncImageView view, boolean loaded) {
        // Goes through notifyLoaded, so passing false fires the callback without clearing loaded.
        view.notifyLoaded(loaded);
    }

    public void setImageLoadedCallback(ImageLoadCallback callback) {
        this.loadedCallback = callback;
    }

    //**************************
    //  Implement ThemeAware
    //**************************
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public final boolean isThemeEnabled() {
        // With nightMode true and nightModeWhenLoaded false, theming is on before the image loads
        // and off after it.
        return ThemeUtils.isThemeAware(getContext()) && (loaded ? nightModeWhenLoaded : nightMode);
    }

    @Override
    public final void applyTheme() {
        // Only the preview is re-themed, so a theme change after a bitmap has loaded leaves that
        // bitmap in place.
        if (!loaded) {
            getThemePlugin().applyImageResource(this, previewImageResId);
        }
    }
}
