/*
 * Provides one lazily created TableManager that declares a single table and creates its tables
 * when the instance is first built.
 */
package unnamed;

public class ApetexDatabase extends TableManager {

    private static volatile ApetexDatabase instance;

    public static TableInfo commonPrefTable = new TableInfo(
            PrefTable.class,
            0,
            "table_pref_common",
            1);

    private ApetexDatabase() {
        // Only getInstance calls this private constructor, so table creation runs on first access
        // and not again.
        createTables();
    }

    public static ApetexDatabase getInstance() {
        if (instance == null) {
            synchronized (ApetexDatabase.class) {
                if (instance == null) {
                    instance = new ApetexDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return "ytk_db_apetex";
    }

    @Override
    public TableInfo[] getTableInfos() {
        return new TableInfo[] {
                commonPrefTable, };
    }
}
