package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.zensazo.android.common.poetry.data.Report;

/**
 * Hooks the host supplies for reports and sharing. Style and flags default to 0, and enabled
 * defaults to true.
 */
public abstract class ReportHost {
    public abstract void bindView(ViewGroup parent, int type, AudioPlayer paddingPresenter, String linkUrl);
    public abstract void prepare();
    public abstract void release();

    public int getStyle() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract String getTitle();
    public abstract String getContent();
    public abstract void share(Activity activity, Report report);
}
