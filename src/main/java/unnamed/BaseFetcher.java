package unnamed;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.lang.ref.WeakReference;

/**
 * Runs one api for a screen; the screen is held weakly.
 */
public abstract class BaseFetcher {
    protected final BaseApi api;
    public WeakReference<YtkActivity> activityRef;

    public BaseFetcher(BaseApi api) {
        this.api = api;
    }
}
