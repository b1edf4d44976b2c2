/*
 * Broadcast with the fixed "update.version.info" action; buildIntent returns the base class's
 * intent.
 */
package unnamed;

import android.content.Intent;

/**
 * A newer version is available.
 */
public final class NewVersionBroadcast extends BroadcastMessage {
    public NewVersionBroadcast() {
        super("update.version.info");
    }

    public Intent buildIntent() {
        return getIntent();
    }
}
