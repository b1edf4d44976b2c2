/*
 * Loads a UniConfig from the config.json asset once and exposes it through a lazily created
 * singleton. It also provides the test-environment check that AppHelper's crash-report and push
 * setup depend on.
 */
package unnamed;

import com.vallenix.android.zebripoetry.config.UniConfig;

import java.io.InputStream;

public class UniConfigLoader {
    private static volatile UniConfigLoader instance;
    public UniConfig config;

    private UniConfigLoader() {
    }

    /**
     * The config is parsed before the volatile instance is published, so other threads never see a
     * loader with a null config. A read or parse failure becomes a RuntimeException and leaves
     * instance null, so the next call tries again.
     */
    public static UniConfigLoader getInstance() {
        if (instance == null) {
            synchronized (UniConfigLoader.class) {
                if (instance == null) {
                    UniConfigLoader created = new UniConfigLoader();
                    InputStream inputStream = null;
                    try {
                        // init config from assets
                        inputStream = AppUtils.getAppContext().getAssets().open("config.json");
                        created.config = JsonUtils.fromJson(IoUtils.readToString(inputStream), UniConfig.class);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    } finally {
                        if (inputStream != null) {
                            IoUtils.closeQuietly(inputStream);
                        }
                    }
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * True only when config is not online and either debug is set or the version name is exactly
     * "10.0.0"; for example, a non-online release build at 10.0.1 is not a test environment.
     */
    public final boolean isTestEnvironment() {
        return config.isNotOnline()
                && (config.isDebug() || "10.0.0".equals
                (DeviceUtils.getVersionName()));
    }
}
