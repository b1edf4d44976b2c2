/*
 * Lazily created singleton that holds the app's PageFactory. init stores only the first factory it
 * receives and ignores later calls, though the public factory field can still be assigned
 * directly.
 */
package unnamed;

public class PageFactoryRegistry {
    public PageFactory factory;

    private static boolean initialized = false;

    private static volatile PageFactoryRegistry instance;

    private PageFactoryRegistry() {
    }

    public static PageFactoryRegistry getInstance() {
        if (instance == null) {
            synchronized (PageFactoryRegistry.class) {
                if (instance == null) {
                    instance = new PageFactoryRegistry();
                }
            }
        }
        return instance;
    }

    public static void init(PageFactory factory) {
        if (!initialized) {
            getInstance().factory = factory;
            initialized = true;
        }
    }
}
