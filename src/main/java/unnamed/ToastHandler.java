package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import github.johnpersano.supertoasts.SuperToast;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Shows queued SuperToasts one at a time on this handler's thread.
 */
public final class ToastHandler extends Handler {

	private static ToastHandler instance;
	private boolean useSystemToast;

	private ToastHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * The head of the queue is the toast being shown. It leaves the queue in the remove case or when
	 * it is shown as a plain Toast.
	 */
	public final Queue<SuperToast> queue = new LinkedBlockingQueue<>();

	public static synchronized ToastHandler getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new ToastHandler();
			return instance;
		}
	}

	public final void showNext() {
		if (!queue.isEmpty()) {
			// Peeks without removing; the toast stays at the head until removal.
			final SuperToast toast = queue.peek();
			if (!toast.isShowing()) {
				final Message msg = obtainMessage( 4281172 );
				msg.obj = toast;
				sendMessage(msg);
			} else {
				// While toast.isShowing() is true, showing is retried through the show-next message after
				// toast.duration + 1000 ms.
				scheduleMessage(toast, 4477780, toast.duration + 1000L);
			}
		}
	}

	private void scheduleMessage(SuperToast toast, int what, long delayMills) {
		final Message msg = obtainMessage( what );
		msg.obj = toast;
		sendMessageDelayed(msg, delayMills);
	}

	@Override
	public final void handleMessage(final Message msg) {
		final SuperToast toast = (SuperToast) msg.obj;

		switch (msg.what) {

			// 显示
			case 4281172: {
				// Once set, this flag stays true, so every later toast uses a plain Toast.
				if (useSystemToast) {
					Context context = ToastFactory.getAppContext();
					Toast.makeText(context, toast.messageText.getText(), Toast.LENGTH_SHORT).show();
					queue.poll();
					scheduleMessage(toast, 4477780, 500L);
				} else {
					if (!toast.isShowing()) {
						final WindowManager wm = toast.windowManager;
						final View view = toast.view;
						final WindowManager.LayoutParams params = toast.layoutParams;
						if (wm != null) {
							try {
								wm.addView(view, params);
							} catch (WindowManager.BadTokenException e) {
								// The break skips scheduling removal, so this toast is taken
								// off the queue here.
								useSystemToast = true;
								Context context = ToastFactory.getAppContext();
								Toast.makeText(context, toast.messageText.getText(), Toast.LENGTH_SHORT).show();
								queue.poll();
								scheduleMessage(toast, 4477780, 500L);
								break;
							}
						}
						// Removal is scheduled toast.duration + 500 ms after the view is added.
						scheduleMessage(toast, 5395284, toast.duration + 500);
					}
				}

				break;
			}

			// 移除
			case 5395284: {
				final WindowManager wm = toast.windowManager;
				final View view = toast.view;

				if (wm != null) {
					// Polls before removeView; the next toast is shown 500 ms later.
					queue.poll();
					wm.removeView(view);
					scheduleMessage(toast, 4477780, 500L);
				}
				break;
			}

			// 显示下一个
			case 4477780: {
				this.showNext();
				break;
			}

			default: {
				super.handleMessage(msg);
			}

		}
	}

}
