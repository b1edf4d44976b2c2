/*
 * Keeps one lazily created hub whose delegate receives dispatched events and whose HandlerChain
 * collects UbbViewItem requests, which UbbViewAdapter.requestElement feeds.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BridgeHub {

    private static volatile BridgeHub instance = null;
    private static boolean initialized = false;

    public UbbViewAdapter delegate;

    private volatile HandlerChain<UbbViewItem> requests;

    /**
     * Double-checked locking: the volatile read skips the lock once the hub exists, and the second
     * check inside the lock stops two racing threads from each creating a hub.
     */
    public static BridgeHub getInstance() {
        final boolean checked = instance == null;
        if (checked) synchronized (BridgeHub.class) {
            if (instance == null)
                instance = new BridgeHub();
        }
        return instance;
    }

    /**
     * Only the first call stores the delegate; later calls keep the first delegate and return the
     * hub unchanged.
     */
    public static BridgeHub init(UbbViewAdapter delegate) {
        if (!initialized) {
            final BridgeHub h = BridgeHub.getInstance();
            h.delegate = delegate;
            initialized = true;
        }
        return instance;
    }

    public final HandlerChain<UbbViewItem> getRequests() {
        if (requests == null) synchronized (BridgeHub.class) {
            if (requests == null) {
                requests = new HandlerChain<>();
            }
        }
        return requests;
    }

    private BridgeHub() {
    }

    /**
     * Requires init to have set a delegate first; otherwise the call on a null delegate throws
     * NullPointerException.
     */
    public final void dispatch(@NonNull String key, @Nullable Bundle args) {
        delegate.onEvent(key, args);
    }
}
