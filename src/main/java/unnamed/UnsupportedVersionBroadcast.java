package unnamed;

import android.content.Intent;

/**
 * The installed version is no longer supported.
 */
public final class UnsupportedVersionBroadcast extends BroadcastMessage {
    public UnsupportedVersionBroadcast() {
        super("force.update");
    }

    public Intent buildIntent() {
        return getIntent();
    }
}
