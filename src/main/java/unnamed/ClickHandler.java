package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zensazo.android.common.imgactivity.ui.TouchImageView;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a pending message does not keep it alive.
 */
public final class ClickHandler extends Handler {
    private final WeakReference<TouchImageView> viewRef;

    public ClickHandler(final TouchImageView touchImageView) {
        this.viewRef = new WeakReference<TouchImageView>(touchImageView);
    }

    @Override
    public final void handleMessage(final Message message) {
        // performClick runs first, then the click listener stored on the view, if one is set.
        this.viewRef.get().performClick();
        if (TouchImageView.getClickListener(this.viewRef.get()) != null) {
            TouchImageView.getClickListener(this.viewRef.get()).onClick(this.viewRef.get());
        }
    }
}
