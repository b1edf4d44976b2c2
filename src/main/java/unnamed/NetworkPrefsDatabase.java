/*
 * Singleton TableManager that declares one table, table_pref_common, which PersistentServerClock
 * reads and writes.
 */
package unnamed;

public class NetworkPrefsDatabase extends TableManager {

    static TableInfo commonTable = tableInfo("table_pref_common");

    private static volatile NetworkPrefsDatabase instance;

    /**
     * createTables runs once, when the single instance is first built under the class lock.
     */
    private NetworkPrefsDatabase() {
        createTables();
    }

    public static NetworkPrefsDatabase getInstance() {
        if (instance == null) {
            synchronized (NetworkPrefsDatabase.class) {
                if (instance == null) {
                    instance = new NetworkPrefsDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    protected final String getTag() {
        return "ytk_db_network";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        return new TableInfo[] { commonTable };
    }
}
