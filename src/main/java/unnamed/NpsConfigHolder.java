/*
 * Lazily creates one shared holder for an NpsConfigProvider; setProvider stores only the first
 * provider given, so provider is null before that.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Process-wide holder for the one NpsConfigProvider.
 */
public class NpsConfigHolder {

    private static volatile NpsConfigHolder instance;
    private static boolean initialized = false;

    public NpsConfigProvider provider;

    @NonNull
    public static NpsConfigHolder getInstance() {
        if (null == instance) {
            synchronized (NpsConfigHolder.class) {
                // Rechecked under the class lock so two threads that both saw null create only one
                // instance.
                if (null == instance) {
                    instance = new NpsConfigHolder();
                }
            }
        }
        return instance;
    }

    private NpsConfigHolder() {

    }

    public static void setProvider(@NonNull NpsConfigProvider provider) {
        // only the first provider set is kept
        if (!initialized) {
            getInstance().provider = provider;
            initialized = true;
        }
    }
}
