/*
 * Supplies the notification icon, title and text resources. The getters are static and read
 * resources directly.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

public class NotificationConfig {

    /**
     * volatile makes the fully built instance visible to other threads under the double-checked
     * creation in getInstance.
     */
    private static volatile NotificationConfig instance;

    private NotificationConfig() {}

    public static NotificationConfig getInstance() {
        if (instance == null) {
            synchronized (NotificationConfig.class) {
                if (instance == null) {
                    instance = new NotificationConfig();
                }
            }
        }
        return instance;
    }

    public static int getNotificationIcon() {
        return R.drawable.notification_icon;
    }

    public static String getNotificationTitle() {
        return AppUtils.getAppContext().getString(R.string.default_notification_title);
    }

    public static int getNotificationText(boolean isSupport) {
        // Returns a string resource id, not text: the new-version message when supported,
        // otherwise the not-supported variant.
        return isSupport
                ? R.string.notification_text_new_version
                : R.string.notification_text_new_version_not_supported;
    }
}
