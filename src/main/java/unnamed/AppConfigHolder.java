package unnamed;

public class AppConfigHolder {
    private static volatile AppConfigHolder instance;
    private static boolean initialized = false;

    public AppConfig3 config;

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        if(instance == null) {
            synchronized (AppConfigHolder.class) {
                if(instance == null) {
                    instance = new AppConfigHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call takes effect, even if it passes null. Later calls never replace config.
     */
    public static void init(AppConfig3 config){
        if(!initialized){
            getInstance().config = config;
            initialized = true;
        }
    }
}
