package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.zensazo.android.common.poetry.data.Report;

/**
 * Hooks the host supplies for reports and sharing. The user ids default to 0, and enabled
 * defaults to true.
 */
public abstract class ReportHost {
    public abstract void bindView(ViewGroup parent, int type, AudioPlayer player, String linkUrl);
    public abstract void prepare();
    public abstract void release();

    public int getUserId() {
        return 0;
    }

    public int getStorageUserId() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract String getAvatarId();
    public abstract String getUserName();
    public abstract void share(Activity activity, Report report);
}
