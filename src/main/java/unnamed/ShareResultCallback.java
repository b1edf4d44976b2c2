/*
 * Forwards each share outcome to the listener stored in ListenerHolder, then clears that slot, so
 * a registered listener gets at most one callback; with no listener set, each call does nothing.
 */
package unnamed;

public final class ShareResultCallback implements ToastListener {

	@Override
	public final void onSuccess() {
		if (ListenerHolder.listener != null) {
			ListenerHolder.listener.onSuccess();
			// Clearing after the call keeps a later result from reaching the same listener.
			ListenerHolder.listener = null;
		}
	}

	@Override
	public final void onFailure() {
		if (ListenerHolder.listener != null) {
			ListenerHolder.listener.onFailure();
			ListenerHolder.listener = null;
		}
	}

	@Override
	public final void onCancel() {
		if (ListenerHolder.listener != null) {
			ListenerHolder.listener.onCancel();
			ListenerHolder.listener = null;
		}
	}

	@Override
	public final void onFinish() {
		if (ListenerHolder.listener != null) {
			ListenerHolder.listener.onFinish();
			ListenerHolder.listener = null;
		}
	}


}
