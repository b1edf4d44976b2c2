/*
 * BroadcastHelper variant hosted by a BaseFragment: the fragment is the broadcast listener and its
 * YtkActivity the host. It also shows and removes fragments in the fragment's child fragment
 * manager, tagged by simple class name, for LayoutFragment's registerModule and unregisterModule.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zensazo.android.common.base.activity.YtkActivity;

public final class FragmentDialogHelper extends BroadcastHelper {
    private BaseFragment fragment;

    public FragmentDialogHelper(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final BroadcastListener getBroadcastListener() {
        return fragment;
    }

    @Override
    public final YtkActivity getHostActivity() {
        return fragment.getYtkActivity();
    }

    @Override
    public final boolean isDetached() {
        YtkActivity activity = fragment.getYtkActivity();
        return activity == null || activity.pageHelper == null || activity.pageHelper.destroyed;
    }

    public final <T extends DialogFragment> T showDialog(Class<T> clazz) {
        return findOrCreateDialog(clazz);
    }

    private <T extends Fragment> T findOrCreateDialog(Class<T> clazz) {
        try {
            // Searches only the child manager, so a fragment of the same class shown through the
            // activity-level findOrCreateDialog is not found here.
            T dialogFragment = (T) this.fragment.getChildFragmentManager().findFragmentByTag(clazz.getSimpleName());
            if (dialogFragment == null) {
                dialogFragment = (T) clazz.newInstance();
                Bundle bundle = new Bundle();
                // Here the stored hash is the host fragment's, not the activity's, so replies are
                // matched with isFor(fragment, clazz); no caller bundle is accepted.
                putListenerHash(bundle, this.fragment);
                dialogFragment.setArguments(bundle);
                FragmentTransaction ft = this.fragment.getChildFragmentManager().beginTransaction();
                if (dialogFragment instanceof DialogFragment) {
                    ft.add(dialogFragment, clazz.getSimpleName());
                } else {
                    ft.add(android.R.id.content, dialogFragment, clazz.getSimpleName());
                }
                // Committed with state loss allowed, then executed at once so the returned
                // fragment is already attached.
                ft.commitAllowingStateLoss();
                this.fragment.getChildFragmentManager().executePendingTransactions();
            }
            return dialogFragment;
        } catch (Exception e) {
            // A failed lookup or instantiation is logged and returns null.
            LogUtils.logException(this, "", e);
            return null;
        }
    }

    final <T extends Fragment> void dismissChildFragment(Class<T> clazz) {
        // Skipped once the host activity is gone or destroyed. Errors from dismissal or removal
        // are logged, not thrown.
        if (!isDetached()) {
            try {
                T dialogFragment = (T) this.fragment.getChildFragmentManager().findFragmentByTag(clazz.getSimpleName());
                if (dialogFragment != null) {
                    if (dialogFragment instanceof DialogFragment) {
                        ((DialogFragment) dialogFragment).dismiss();
                    }
                    FragmentTransaction fragmentTransaction = this.fragment.getChildFragmentManager().beginTransaction();
                    fragmentTransaction.remove(dialogFragment);
                    fragmentTransaction.commit();
                }
            } catch (Throwable th) {
                LogUtils.logException(this, "", th);
            }
        }
    }
}
