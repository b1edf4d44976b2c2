/*
 * Binds BroadcastHelper to a BaseDialogFragment, which acts as the listener, with its activity
 * cast to YtkActivity as the host. It counts as detached when that activity is missing or its
 * pageHelper is absent or destroyed.
 */
package unnamed;

import com.zensazo.android.common.base.activity.YtkActivity;

public final class DialogFragmentBroadcaster extends BroadcastHelper {
    private BaseDialogFragment fragment;

    public DialogFragmentBroadcaster(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final BroadcastListener getBroadcastListener() {
        return fragment;
    }

    @Override
    public final YtkActivity getHostActivity() {
        return (YtkActivity) fragment.getActivity();
    }

    @Override
    public final boolean isDetached() {
        YtkActivity activity = getHostActivity();
        return activity == null || activity.pageHelper == null || activity.pageHelper.destroyed;
    }

}
