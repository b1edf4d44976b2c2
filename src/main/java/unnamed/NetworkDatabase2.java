package unnamed;

public class NetworkDatabase2 extends TableManager {

    static TableInfo commonTable = tableInfo("table_pref_common");

    private static volatile NetworkDatabase2 instance;

    /**
     * Runs only once per process, through the singleton.
     */
    private NetworkDatabase2() {
        createTables();
    }

    public static NetworkDatabase2 getInstance() {
        if (instance == null) {
            synchronized (NetworkDatabase2.class) {
                if (instance == null) {
                    instance = new NetworkDatabase2();
                }
            }
        }
        return instance;
    }

    @Override
    protected final String getTag() {
        // Stored data lives under this name and table list. Changing either leaves existing data
        // behind.
        return "ytk_db_network";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        return new TableInfo[] { commonTable };
    }
}
