/*
 * Stores boolean flags for the message module in MessageDatabase's user-id table. getPreferences
 * returns that table, and BooleanPrefsWriter writes into the row that getRowId selects.
 */
package unnamed;

import android.support.annotation.NonNull;

public class MessagePreferences extends BooleanPrefsWriter {
    /**
     * Key for the unread-reminder flag; MessageHelper writes false here.
     */
    public static final String KEY_SHOW_UNREAD_REMINDER = "show.unread.message.reminder";
    private static volatile MessagePreferences instance;

    public static
    @NonNull
    MessagePreferences getInstance() {
        if (instance == null) {
            synchronized (MessagePreferences.class) {
                if (instance == null) {
                    instance = new MessagePreferences();
                }
            }
        }
        return instance;
    }

    public static
    @NonNull
    IdPrefTable getPreferences() {
        return MessageDatabase
                .getInstance().getIdTable(MessageDatabase.userIdTable.tableName);
    }

    /**
     * With the default MessageConfig.getUserId the row is 0, so all users share one row unless a
     * config overrides it.
     */
    @Override
    public final int getRowId() {
        return MessageConfigHolder.getInstance().config.getUserId();
    }
}
