/*
 * Provides one lazily created MessageManager per process through double-checked locking on a
 * volatile field. The private constructor leaves getInstance as the only way to get one, and all
 * of its behavior comes from FrogEventLogger.
 */
package unnamed;

import android.support.annotation.NonNull;

public class MessageManager extends FrogEventLogger {

    private static volatile MessageManager instance;

    private MessageManager() {
    }

    public static
    @NonNull
    MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }
}
