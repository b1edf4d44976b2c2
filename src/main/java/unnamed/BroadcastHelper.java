/*
 * Links a host (a dialog fragment or a fragment) to LocalBroadcastManager and shows or removes
 * fragments by class. Subclasses supply the host activity, the listener and a detached check. The
 * listener's BroadcastConfig is created lazily in getConfig. Depending on its phases, it is
 * registered in onCreate or onResume and unregistered in onPause or onDestroy, then discarded so
 * the next lifecycle call builds a fresh one. Fragments are tagged by simple class name, and new
 * ones get the host activity's hash so replies can be matched.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.zensazo.android.common.base.activity.YtkActivity;

public abstract class BroadcastHelper {
    private BroadcastConfig broadcastConfig;

    public final void onCreate(Bundle savedInstanceState) {
        // A config with no listeners is never registered. This check is also what triggers the
        // lazy creation in getConfig.
        if (!getConfig().receivers.isEmpty()) {
            // registered in onCreate
            if (getConfig().registerPhase == 1) {
                getConfig().register(LocalBroadcastManager.getInstance(getHostActivity()));
            }
        }
        if (savedInstanceState != null) {
            onRestore(savedInstanceState);
        }
    }

    public void onResume() {
        if (!getConfig().receivers.isEmpty()) {
            // registered in onResume
            if (getConfig().registerPhase == 2) {
                getConfig().register(LocalBroadcastManager.getInstance(getHostActivity()));
            }
        }
    }

    public void onPause() {
        if (!getConfig().receivers.isEmpty()) {
            // unregistered in onPause
            if (getConfig().unregisterPhase == 4) {
                getConfig().unregister(LocalBroadcastManager.getInstance(getHostActivity()));
                // Dropping the unregistered config lets onResume build a fresh one from
                // onCreateBroadcastConfig. With registerPhase 2 and unregisterPhase 4, the
                // receiver is therefore rebuilt on every resume.
                broadcastConfig = null;
            }
        }
    }

    public void onDestroy() {
        if (!getConfig().receivers.isEmpty()) {
            // unregistered in onDestroy
            if (getConfig().unregisterPhase == 3) {
                getConfig().unregister(LocalBroadcastManager.getInstance(getHostActivity()));
                broadcastConfig = null;
            }
        }

    }

    public void onSave(Bundle outBundle) {

    }

    public void onRestore(Bundle bundle) {

    }

    /**
     * Lazily asks the listener for its config. After an unregister has nulled the field, this
     * yields a new, unregistered instance.
     */
    private BroadcastConfig getConfig() {
        if (broadcastConfig == null) {
            broadcastConfig = getBroadcastListener().onCreateBroadcastConfig();
        }
        return broadcastConfig;
    }

    public final void sendBroadcast(String action, Bundle args) {
        BroadcastMessage message = new BroadcastMessage(action);
        // Arguments go under the "args" extra only when they are given.
        if (args != null) {
            message.setArguments(args);
        }
        sendBroadcast(message);
    }

    public final void sendBroadcast(BroadcastMessage msg) {
        LocalBroadcastManager.getInstance(getHostActivity()).sendBroadcast(msg.getIntent());
    }

    public final void sendBroadcastSync(BroadcastMessage msg) {
        // Delivers on the calling thread before returning, whereas sendBroadcast queues delivery.
        LocalBroadcastManager.getInstance(getHostActivity()).sendBroadcastSync(msg.getIntent());
    }

    public static void putListenerHash(Bundle bundle, BroadcastListener listener) {
        // Stores listener.hashCode(); DialogMessage.isFor later compares a receiver's hashCode
        // with this value.
        bundle.putInt("broadcast_handler_hash", listener.hashCode());
    }

    public final <T extends DialogFragment> T showDialog(Class<T> clazz, Bundle bundle) {
        return findOrCreateDialog(clazz, bundle);
    }

    public final <T extends Fragment> T findOrCreateDialog(Class<T> clazz, Bundle bundle) {
        try {
            // An existing fragment tagged with the class's simple name is returned as it is, and
            // the given bundle is ignored in that case.
            T dialogFragment = (T) getHostActivity().getSupportFragmentManager().findFragmentByTag(
                    clazz.getSimpleName());
            if (dialogFragment == null) {
                dialogFragment = (T) clazz.newInstance();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The hash is the host activity's, so replies match isFor(activity, clazz).
                putListenerHash(bundle, getHostActivity());
                dialogFragment.setArguments(bundle);
                FragmentTransaction ft = getHostActivity()
                        .getSupportFragmentManager().beginTransaction();
                // Dialog fragments are added without a container; other fragments are placed in
                // android.R.id.content.
                if (dialogFragment instanceof DialogFragment) {
                    ft.add(dialogFragment, clazz.getSimpleName());
                } else {
                    ft.add(android.R.id.content, dialogFragment, clazz.getSimpleName());
                }
                // The commit tolerates saved state, and executePendingTransactions makes the
                // fragment attached before it is returned.
                ft.commitAllowingStateLoss();
                getHostActivity().getSupportFragmentManager().executePendingTransactions();
            }
            return dialogFragment;
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
            return null;
        }
    }

    public final <T extends DialogFragment> void dismissDialog(final Class<T> clazz) {
        // ApiErrorHandler classes are removed 50 ms later on the main thread; all other classes
        // are removed at once.
        if (ApiErrorHandler.class.isAssignableFrom(clazz)) {
            AppUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public final void run() {
                    dismissFragment(clazz);
                }
            }, 50L);
        } else {
            dismissFragment(clazz);
        }
    }

    final <T extends Fragment> void dismissFragment(Class<T> clazz) {
        // Does nothing once the host is detached, as each subclass defines it.
        if (!isDetached()) {
            try {
                T dialogFragment = (T) getHostActivity()
                        .getSupportFragmentManager().findFragmentByTag(
                                clazz.getSimpleName());
                if (dialogFragment != null) {
                    if (dialogFragment instanceof DialogFragment) {
                        DialogFragment df = (DialogFragment) dialogFragment;
                        // Dialogs get dismiss(), and then every fragment type gets an explicit
                        // remove commit.
                        df.dismiss();
                    }
                    FragmentTransaction fragmentTransaction = getHostActivity()
                            .getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(dialogFragment);
                    fragmentTransaction.commit();
                }
            } catch (Throwable e) {
                LogUtils.logException(this, "", e);
            }
        }
    }

    public abstract YtkActivity getHostActivity();

    public abstract boolean isDetached();

    public abstract BroadcastListener getBroadcastListener();
}
