package unnamed;

import android.support.annotation.NonNull;

/**
 * Process-wide holder for the one ConfigProvider.
 */
public class ProviderHolder {

    private static volatile ProviderHolder instance;
    private static boolean initialized = false;

    /**
     * Stays null until setProvider runs, unless it is assigned directly. Readers must not assume
     * it is set.
     */
    public ConfigProvider provider;

    @NonNull
    public static ProviderHolder getInstance() {
        if (null == instance) {
            synchronized (ProviderHolder.class) {
                if (null == instance) {
                    instance = new ProviderHolder();
                }
            }
        }
        return instance;
    }

    private ProviderHolder() {

    }

    /**
     * Only the first call has an effect; later providers are dropped without notice.
     */
    public static void setProvider(@NonNull ConfigProvider provider) {
        // only the first provider set is kept
        if (!initialized) {
            getInstance().provider = provider;
            initialized = true;
        }
    }
}
