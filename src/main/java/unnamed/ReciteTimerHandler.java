/*
 * Drives the recite bar through two messages that repost themselves while the timer runs; once
 * running is false, an arriving message is dropped without reposting, which ends its loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zensazo.android.common.poetry.ui.PoetryReciteBar;

public final class ReciteTimerHandler
        extends Handler
{
    final ReciteTimer timer;
    public ReciteTimerHandler(ReciteTimer timer) {
        super();
        this.timer = timer;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (timer.running) {
            // 1: 每秒计时；2: 刷新音量
            if (msg.what == 1) {
                // With recitedCount starting at 0, ticks show 0, 1, 2 and so on; each value goes
                // to the delegate's onItemSelected before the increment.
                PoetryReciteBar.showTime(timer.bar, this.timer.recitedCount);

                timer.handler.sendEmptyMessageDelayed(1, 1000L);
                timer.bar.delegate.onItemSelected(this.timer.recitedCount);

                ++this.timer.recitedCount;
            } else if (msg.what == 2) {
                PoetryReciteBar.refreshAmplitudes(timer.bar);

                timer.handler.sendEmptyMessageDelayed(2, 100L);
            }
        }
    }
}
