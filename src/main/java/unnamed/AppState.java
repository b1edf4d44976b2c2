/*
 * Process-wide singleton that holds the activity currently in front and sends in-app broadcasts.
 * getInstance uses double-checked locking on the volatile instance field, so at most one AppState
 * is built. broadcast wraps a message and its optional arguments in a BroadcastMessage and sends
 * its intent through LocalBroadcastManager, which delivers only within this process.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.zensazo.android.common.base.activity.YtkActivity;

/**
 * 应用状态
 */
public class AppState extends AppUtils {

    public YtkActivity currentActivity;

    public static volatile AppState instance;

    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    /**
     * 是否处于运行状态
     */
    public final boolean isActivityActive() {
        // The field is read once, so the identity check and the paused check act on one object
        // even if another thread replaces currentActivity in between.
        YtkActivity current = this.currentActivity;
        return this.currentActivity != null
                && current == this.currentActivity
                && !current.paused;
    }

    /**
     * app内广播
     */
    public static void broadcast(@NonNull String message, @Nullable Bundle args) {
        BroadcastMessage bm = new BroadcastMessage(message);
        if (args != null) {
            bm.setArguments(args);
        }
        Intent intent = bm.getIntent();
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent);
    }

}
