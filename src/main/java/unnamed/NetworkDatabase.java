package unnamed;

/**
 * Singleton table manager for the cookie table that PersistentCookieStore reads and writes.
 */
public class NetworkDatabase extends TableManager {
    @Override
    protected final String getTag() {
        return "db_fb_network";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        return new TableInfo[]{
                table,
        };
    }

    public static TableInfo table = new TableInfo(PrefTable.class,
            1, "table_cookie", 1);

    private static volatile NetworkDatabase instance;

    /**
     * Tables are created in the constructor, so getInstance() returns a ready manager.
     */
    private NetworkDatabase() {
        super();
        createTables();
    }

    public static NetworkDatabase getInstance() {
        if (instance == null) {
            synchronized (NetworkDatabase.class) {
                if (instance == null) {
                    instance = new NetworkDatabase();
                }
            }
        }

        return instance;
    }
}
