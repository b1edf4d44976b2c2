/*
 * Wraps a received Intent as a BroadcastMessage and adds no fields.
 */
package unnamed;

import android.content.Intent;

@Deprecated
public final class LegacyMessage extends BroadcastMessage {

    public LegacyMessage(Intent intent) {
        super(intent);
    }
}
