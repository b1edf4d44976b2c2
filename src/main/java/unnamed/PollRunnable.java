/*
 * Drives a once-per-second refresh of a PollingView. start refreshes immediately, and while
 * running is true each run posts itself back onto the view with a one second delay. stop clears
 * the flag and removes pending posts, ending the cycle.
 */
package unnamed;

import android.text.TextUtils;

final class PollRunnable implements Runnable {

	final PollingView owner;
	boolean running;

	PollRunnable(PollingView view) {
		this.owner = view;
		this.running = false;
	}

	// 停止轮询
	static void stop(PollRunnable runnable) {
		runnable.running = false;
		runnable.owner.removeCallbacks(runnable);
	}

	// 有文字时开始轮询
	static void start(PollRunnable runnable) {
		// Nothing starts when the view has no text.
		if (!TextUtils.isEmpty(runnable.owner.text)) {
			runnable.running = true;
			runnable.run();
		}
	}

	@Override
	public final void run() {
		this.owner.refresh();

		if (this.running) {
			this.owner.postDelayed(this, 1000);
		}

	}
}
