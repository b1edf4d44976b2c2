/*
 * Process-wide singleton holding the current MessageNotification in a public field; getInstance
 * uses double-checked locking on the volatile instance, so concurrent first calls create only one
 * holder.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.MessageNotification;

public class MessageNotificationHolder extends BaseHolder {
    public MessageNotification notification;
    private static volatile MessageNotificationHolder instance;

    private MessageNotificationHolder() {
    }

    public static MessageNotificationHolder getInstance() {
        if (instance == null) {
            synchronized (MessageNotificationHolder.class) {
                if (instance == null) {
                    instance = new MessageNotificationHolder();
                }
            }
        }
        return instance;
    }
}
