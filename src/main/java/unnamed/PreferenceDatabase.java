/*
 * Singleton table manager for app preferences that registers four tables and creates them when the
 * instance is first obtained.
 */
package unnamed;

public class PreferenceDatabase extends TableManager {
    @Override
    protected final String getTag() {
        return "db_fb_pref";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        return new TableInfo[]{
                commonTable,
                userIdTable,
                userTable,
                memcacheTable,
        };
    }

    public static TableInfo commonTable = new TableInfo(PrefTable.class,
            0, "table_pref_common", 1);
    /**
     * Only the user-id table uses IdPrefTable; the other three use PrefTable.
     */
    public static TableInfo userIdTable = new TableInfo(IdPrefTable.class,
            0, "table_pref_user_id", 1);
    public static TableInfo userTable = new TableInfo(PrefTable.class,
            1, "table_pref_user", 1);
    /**
     * Private, so other classes can't reach this TableInfo through this class, though the table is
     * still created along with the others in getTableInfos.
     */
    private static TableInfo memcacheTable = new TableInfo(PrefTable.class,
            1, "table_pref_memcache", 1);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PreferenceDatabase instance;

    private PreferenceDatabase() {
        super();
        createTables();
    }

    public static PreferenceDatabase getInstance() {
        if (instance == null) {
            synchronized (PreferenceDatabase.class) {
                if (instance == null) {
                    instance = new PreferenceDatabase();
                }
            }
        }

        return instance;
    }
}
