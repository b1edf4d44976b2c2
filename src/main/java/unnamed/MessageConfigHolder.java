package unnamed;

import android.support.annotation.NonNull;

/**
 * config stays null until init runs. MessagePreferences.getRowId and the router dereference it,
 * so init must come first.
 */
public class MessageConfigHolder {

    private static volatile MessageConfigHolder instance;

    public static
    @NonNull
    MessageConfigHolder getInstance() {
        if (instance == null) {
            synchronized (MessageConfigHolder.class) {
                if (instance == null) {
                    instance = new MessageConfigHolder();
                }
            }
        }
        return instance;
    }

    // Only the first call takes effect.
    public static void init(@NonNull MessageConfig config) {
        if (!initialized) {
            getInstance().config = config;
            initialized = true;
        }
    }

    private static boolean initialized = false;

    private MessageConfigHolder() {
    }

    public MessageConfig config;
}
