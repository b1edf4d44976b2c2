/*
 * Wraps a host activity of type T as a page for BroadcastHelper. The activity answers both
 * getHostActivity and getBroadcastListener, and the page reports itself detached once destroyed.
 * onDestroy runs the helper's own teardown, disposes every entry in the activity's
 * DisposableRegistry, and only then sets destroyed. onSave and onRestore track whether the
 * activity is being created for the first time.
 */
package unnamed;

import android.os.Bundle;

import com.zensazo.android.common.base.activity.YtkActivity;

/**
 * 页面
 */
public class ActivityPage<T extends YtkActivity> extends BroadcastHelper {

    private final static String tag = ActivityPage.class.getSimpleName();
    private final static String firstCreateKey = tag + ".first_create";

    public T activity;

    /**
     * Volatile so that a reader on another thread sees the value written by onDestroy.
     */
    public volatile boolean destroyed;

    /**
     * activity是否首次创建
     */
    private boolean firstCreate;

    public ActivityPage(T activity) {
        super();
        this.destroyed = false;
        this.firstCreate = true;
        this.activity = activity;
    }

    @Override
    public final boolean isDetached() {
        return destroyed;
    }


    @Override
    public final T getHostActivity() {
        return activity;
    }

    @Override
    public final BroadcastListener getBroadcastListener() {
        return activity;
    }

    public void getConfig() {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null && activity.getDisposables() != null) {
            activity.getDisposables().disposeAll();
        }
        destroyed = true;
    }

    @Override
    public final void onSave(Bundle state) {
        super.onSave(state);
        state.putBoolean(firstCreateKey, !firstCreate);
    }

    @Override
    public final void onRestore(Bundle state) {
        super.onRestore(state);
        if (state != null) {
            // Any non-null restore bundle counts as a re-creation, whatever value was stored under
            // firstCreateKey.
            firstCreate = false;
        }
    }
}
