/*
 * Records which local broadcast actions a listener wants and when to register for them, then owns
 * the single BroadcastReceiver that dispatches matching intents. addListener fills the
 * action-keyed map. register builds the IntentFilter and receiver from that map once, and
 * unregister tears both down and empties the map. BroadcastHelper reads registerPhase and
 * unregisterPhase to choose the lifecycle callback for each step.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import java.util.concurrent.ConcurrentHashMap;

public class BroadcastConfig {
    // 1: register in onCreate, 2: register in onResume
    public int registerPhase = 1;
    // 3: unregister in onDestroy, 4: unregister in onPause
    public int unregisterPhase = 3;

    /**
     * Stops a second registration. It is volatile, so a change written on one thread is visible to
     * others.
     */
    private volatile boolean registered;
    private IntentFilter filter;
    private BroadcastReceiver receiver;

    /**
     * Keyed by action, so a second listener for the same action replaces the first.
     */
    public ConcurrentHashMap<String, BroadcastRegistration> receivers;

    public BroadcastConfig() {
        registered = false;
        receivers = new ConcurrentHashMap<>();
    }

    public final void register(LocalBroadcastManager broadcastManager) {
        if (!this.registered) {
            this.registered = true;
            filter = new IntentFilter();
            // The filter is a snapshot of the map at this moment; actions added later are not in
            // it.
            for (BroadcastRegistration reg : receivers.values()) {
                filter.addAction(reg.action);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    for (BroadcastRegistration reg : receivers.values()) {
                        boolean acceptBroadcast;
                        String action = intent.getAction();
                        // DialogFragment is tested before Fragment because it is a Fragment
                        // subclass. A dialog listener is served only while its dialog exists, and
                        // a plain fragment only while its view exists. With registrations for
                        // "update.theme" and "a", an "update.theme" intent reaches only the first.
                        if (reg.listener instanceof DialogFragment) {
                            Dialog dialog = ((DialogFragment) reg.listener).getDialog();
                            acceptBroadcast = dialog != null && action.equals(reg.action);
                        } else {
                            if (reg.listener instanceof Fragment) {
                                acceptBroadcast = ((Fragment) reg.listener).getView() != null
                                        && action.equals(reg.action);
                            } else {
                                acceptBroadcast = action.equals(reg.action);
                            }
                        }
                        if (acceptBroadcast) {
                            reg.listener.onBroadcast(intent);
                        }
                    }
                }
            };
            broadcastManager.registerReceiver(receiver, filter);
        }
    }

    public final void unregister(LocalBroadcastManager broadcastManager) {
        if (registered) {
            registered = false;
            broadcastManager.unregisterReceiver(receiver);
            // After the map is cleared, this config cannot be registered again with the same
            // listeners; BroadcastHelper drops it and asks for a new one.
            receivers.clear();
            receiver = null;
            filter = null;

        }
    }

    public BroadcastConfig addListener(String action, BroadcastListener listener) {
        receivers.put(action, new BroadcastRegistration(action, listener));
        return this;
    }

}
