/*
 * Runs the same load and theming flow as AsyncImageView on top of RoundImageView: a themed
 * preview, a cached or downloaded bitmap, and a loaded flag that switches theming. It uses
 * round-bitmap tasks and its own pool of three threads, separate from AsyncImageView's pool. The
 * preview, notify and start methods are private here, so outside code reaches the task and the
 * loaded state only through the static getLoadTask and setLoaded.
 */
package com.zensazo.android.common.asyncimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.ui.image.RoundImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AsyncRoundImageTask;
import unnamed.BitmapLoader;
import unnamed.ImageLoadCallback;
import unnamed.SdkChecks;
import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.UrlRoundBitmapTask;

public class AsyncRoundImageView extends RoundImageView implements ThemeAware {

    /**
     * A separate static pool, shared by all round views but not with AsyncImageView.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    private AsyncRoundImageTask loadTask;

    private boolean nightMode;
    private boolean nightModeWhenLoaded;
    /**
     * True only after a successful load, and startLoadTask clears it before each new task.
     */
    private boolean loaded = false;

    private AsyncImageView.Mode mode = AsyncImageView.Mode.NONE;
    private String url;
    private int previewImageResId;

    private ImageLoadCallback loadedCallback;

    public AsyncRoundImageView(Context context) {
        super(context);
        LayoutInflater.from(context);
    }

    public AsyncRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context);
    }

    public AsyncRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context);
    }

    public final void loadImage(String url, int defaultImageResId) {
        // The preview goes first, so the view shows the default resource until the download
        // succeeds.
        setPreviewImage(defaultImageResId);
        loadRemoteImage(url);
    }

    public final void loadRemoteImage(String url) {
        mode = AsyncImageView.Mode.REMOTE;
        this.url = url;
        Bitmap bitmap = BitmapLoader.getInstance().loadCachedBitmap(url);
        if (bitmap != null) {
            // On a cache hit an unfinished earlier task is stopped, so it cannot overwrite the
            // cached bitmap later; when cancel(false) returns false, markCancelled is used
            // instead.
            if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                if (!loadTask.cancel(false)) {
                    loadTask.markCancelled();
                }
            }
            setImageBitmap(bitmap);
            notifyLoaded(true);
        } else {
            startLoadTask(new UrlRoundBitmapTask(this, this, url));
        }
    }

    private void setPreviewImage(int resId) {
        previewImageResId = resId;
        ThemePlugin.getInstance().applyImageResourceWithContext(getContext(), this, previewImageResId);
    }

    private void notifyLoaded(boolean success) {
        // A failure does not reset loaded, but the callback is still told false.
        if (success) {
            loaded = true;
        }
        if (loadedCallback != null) {
            loadedCallback.onImageLoaded(success);
        }
    }

    @SuppressLint("NewApi")
    private void startLoadTask(AsyncRoundImageTask task) {
        int taskKey = task.getTaskKey();
        boolean needStart = true;
        if (loadTask != null) {
            if (loadTask instanceof UrlRoundBitmapTask) {
                UrlRoundBitmapTask urlBitmapTask = (UrlRoundBitmapTask) loadTask;
                // a running task for the same url is kept instead of restarted
                boolean isSameTask = urlBitmapTask.url.hashCode() == taskKey
                        && !loadTask.isCancelled()
                        && loadTask.getStatus() != AsyncTask.Status.FINISHED;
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
            // Cleared so theme changes reapply the preview until this task reports success.
            loaded = false;
            loadTask = task;
            // executeOnExecutor needs Honeycomb or later, hence the plain execute fallback and the
            // NewApi suppression.
            if (!SdkChecks.isBeforeHoneycomb()) {
                task.executeOnExecutor(executor);
            } else {
                task.execute();
            }
        }
    }

    public static AsyncRoundImageTask getLoadTask(AsyncRoundImageView view) {
        return view.loadTask;
    }

    public static void setLoaded(AsyncRoundImageView view, boolean loaded) {
        // Routed through notifyLoaded, so true marks the view loaded and false only reports
        // failure.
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
        // Before the load nightMode decides and after it nightModeWhenLoaded decides, so with both
        // false theming stays off whatever the context says.
        return ThemeUtils.isThemeAware(getContext()) && (loaded ? nightModeWhenLoaded : nightMode);
    }

    @Override
    public final void applyTheme() {
        // After a load the bitmap stays as it is, and only the preview resource is re-themed.
        if (!loaded) {
            getThemePlugin().applyImageResource(this, previewImageResId);
        }
    }
}
