/*
 * Timer task that, when it fires, posts an empty message to the view's click handler and then
 * cancels the timer obtained for that view.
 */
package unnamed;

import com.zensazo.android.common.imgactivity.ui.TouchImageView;

import java.util.TimerTask;

public final class ClickDelayTask extends TimerTask {
    final TouchImageView view;

    public ClickDelayTask(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        TouchImageView.getClickHandler(this.view).sendEmptyMessage(0);
        TouchImageView.getClickTimer(this.view).cancel();
    }
}
