/*
 * Keeps one process-wide FeedbackConfig in a lazily created singleton, and init stores only the
 * first config it is given.
 */
package unnamed;

public class FeedbackConfigHolder {
    private static volatile FeedbackConfigHolder instance;
    private static boolean initialized = false;

    public FeedbackConfig config;

    private FeedbackConfigHolder() {
    }

    public static FeedbackConfigHolder getInstance() {
        if(instance == null) {
            synchronized (FeedbackConfigHolder.class) {
                if(instance == null) {
                    instance = new FeedbackConfigHolder();
                }
            }
        }
        return instance;
    }

    public static void init(FeedbackConfig config){
        // The flag is set even when the config passed is null, so after a null first call every
        // later init is ignored and config stays null.
        if(!initialized){
            getInstance().config = config;
            initialized = true;
        }
    }
}
