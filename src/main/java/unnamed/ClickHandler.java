/*
 * Handler that turns any message into a click on a TouchImageView: it calls performClick, then the
 * listener returned by getClickListener, if one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zensazo.android.common.imgactivity.ui.TouchImageView;

import java.lang.ref.WeakReference;

public final class ClickHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep the view alive; once the view is collected,
     * handleMessage does nothing.
     */
    private final WeakReference<TouchImageView> viewRef;

    public ClickHandler(final TouchImageView touchImageView) {
        this.viewRef = new WeakReference<TouchImageView>(touchImageView);
    }

    @Override
    public final void handleMessage(final Message message) {
        final TouchImageView view = this.viewRef.get();
        if (view == null) {
            return;
        }
        view.performClick();
        if (TouchImageView.getClickListener(view) != null) {
            TouchImageView.getClickListener(view).onClick(view);
        }
    }
}
