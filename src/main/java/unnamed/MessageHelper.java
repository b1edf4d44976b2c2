/*
 * Offers static shortcuts into the message module: one stores a preference flag and one starts a
 * server call for a message's details.
 */
package unnamed;

import com.zensazo.android.common.message.api.MessageApi;

public final class MessageHelper {

    /**
     * Writes false under KEY_SHOW_UNREAD_REMINDER into the current user's row of the preference
     * table.
     */
    public static void showUnreadMessageReminder() {
        MessagePreferences
                .getInstance()
                .putBooleanPref(MessagePreferences.getPreferences(),
                        MessagePreferences.KEY_SHOW_UNREAD_REMINDER,
                        false);
    }

    /**
     * The call is enqueued with no ModuleHost, and an ApiCallback receives the result.
     */
    public static void openMessageDetail(int msgId) {
        MessageApi
                .buildGetMessageDetailCall(msgId)
                .enqueue((ModuleHost) null, new ApiCallback());
    }
}
