/*
 * Wraps a broadcast that announces a changed UserMessage under the "update.message" action. One
 * constructor builds an outgoing intent carrying the message as JSON under "user_message". The
 * other wraps a received intent so a receiver can read it through the same class.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zensazo.android.common.message.data.UserMessage;

public final class UpdateMessageIntent extends BroadcastMessage {

    static final String ACTION_UPDATE_MESSAGE = "update.message";
    static final String KEY_USER_MESSAGE = "user_message";

    public UpdateMessageIntent(@NonNull UserMessage userMessage) {
        super(ACTION_UPDATE_MESSAGE);
        // The message travels as a JSON string, not as an object, so a receiver must parse it back
        // from this extra.
        getIntent().putExtra(KEY_USER_MESSAGE, userMessage.writeJson());
    }

    /**
     * Keeps a received intent without checking its action or extras.
     */
    public UpdateMessageIntent(Intent intent) {
        super(intent);
    }
}
