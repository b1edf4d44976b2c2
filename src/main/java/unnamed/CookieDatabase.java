/*
 * Singleton table manager for network storage that registers one preference table for cookies and
 * creates it when the instance is built.
 */
package unnamed;

public class CookieDatabase extends TableManager {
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

    /**
     * PersistentCookieStore looks this table up by its tableName.
     */
    public static TableInfo table = new TableInfo(PrefTable.class,
            1, "table_cookie", 1);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile CookieDatabase instance;

    private CookieDatabase() {
        super();
        createTables();
    }

    public static CookieDatabase getInstance() {
        if (instance == null) {
            synchronized (CookieDatabase.class) {
                if (instance == null) {
                    instance = new CookieDatabase();
                }
            }
        }

        return instance;
    }
}
