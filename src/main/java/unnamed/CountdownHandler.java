/*
 * Ticks the countdown on LoginActivity's vericode button. Each message shows the remaining
 * seconds, schedules the next tick one second later while seconds remain, and then counts down by
 * one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;

public final class CountdownHandler extends Handler {
    final LoginCountdown countdown;

    public CountdownHandler(LoginCountdown countdown) {
        super();
        this.countdown = countdown;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        LoginCountdown countdown = this.countdown;
        LoginActivity.updateVericodeButton(countdown.activity, countdown.remainingSeconds);
        // Example: starting at 2, the button shows 2, 1 and then 0, no further message is sent,
        // and remainingSeconds ends at -1.
        if (countdown.remainingSeconds > 0) {
            countdown.handler.sendEmptyMessageDelayed(1, 1000);
        }
        countdown.remainingSeconds--;
    }
}
