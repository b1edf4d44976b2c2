/*
 * Single, lazily created TableManager that declares three tables and creates them in its
 * constructor. getInstance uses double-checked locking on a volatile field, so concurrent first
 * calls build only one instance.
 */
package unnamed;

/**
 * 诗词中心
 */
public class PoetryDatabase extends TableManager {

    static TableInfo commonTable = tableInfo("table_pref_common");
    static TableInfo articleTable = tableInfo("table_pref_article");
    static TableInfo authorTable = tableInfo("table_pref_author");
    private static volatile PoetryDatabase instance;

    private PoetryDatabase() {
        createTables();
    }

    public static PoetryDatabase getInstance() {
        if (instance == null) {
            synchronized (PoetryDatabase.class) {
                if (instance == null) {
                    instance = new PoetryDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    protected final String getTag() {
        return "ytk_db_poetry";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        // Lists the same three tables each time it is called, in a new array.
        return new TableInfo[]{
                commonTable,
                articleTable,
                authorTable,
        };
    }
}
