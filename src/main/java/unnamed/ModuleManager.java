/*
 * A process-wide singleton holding the host's ReportHost. Only the first initialize call stores
 * the config and creates the recognizer and sound player singletons alongside it.
 */
package unnamed;

public class ModuleManager {
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ModuleManager instance = null;
    private static boolean initialized = false;

    private ModuleManager() {
    }

    public ReportHost config;

    public static ModuleManager getInstance() {
        if (instance == null) {
            synchronized (ModuleManager.class) {
                if (instance == null) {
                    instance = new ModuleManager();
                }
            }
        }
        return instance;
    }

    public static void initialize(ReportHost config) {
        if (!initialized) {
            getInstance().config = config;
            PoetryRecognizerManager.getInstance();
            SoundPlayer.getInstance();
            initialized = true;
        }
    }
}
