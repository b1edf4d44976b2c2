/*
 * Shared state for ReciteTimerHandler's loops; stop clears running and drops pending messages 1
 * and 2, so handler must be assigned first.
 */
package unnamed;

import android.os.Handler;

import com.zensazo.android.common.poetry.ui.PoetryReciteBar;

public final class ReciteTimer {
    final PoetryReciteBar bar;

    public int recitedCount;
    public boolean running;
    public Handler handler;

    public ReciteTimer(PoetryReciteBar bar) {
        this.bar = bar;
        this.running = false;
    }

    public final void stop() {
        running = false;
        handler.removeMessages(1);
        handler.removeMessages(2);
    }
}
