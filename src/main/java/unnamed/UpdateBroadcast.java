package unnamed;

import android.content.Intent;

/**
 * The user went to the update (UniApplicationLike then drops the update notification).
 */
public final class UpdateBroadcast extends BroadcastMessage {
    public UpdateBroadcast() {
        super("start.update.client");
    }

    public Intent buildIntent() {
        return getIntent();
    }
}
