/*
 * Lazily created process-wide TableManager that declares one table, table_frog, backed by
 * PrefTable, and hands it out through getFrogTable.
 */
package unnamed;

public class FrogDatabase extends TableManager {
    private static volatile FrogDatabase instance;

    private static TableInfo frogTable = new TableInfo(PrefTable.class, 0, "table_frog", 2);

    private FrogDatabase() {
        createTables();
    }

    public static FrogDatabase getInstance() {
        // Double-checked locking; the volatile field lets other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (FrogDatabase.class) {
                if (instance == null) {
                    instance = new FrogDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getTag() {
        return "ytk_db_frog";
    }

    @Override
    public final TableInfo[] getTableInfos() {
        return new TableInfo[]{frogTable};
    }

    public final PrefTable getFrogTable() {
        return getTable(frogTable.tableName, PrefTable.class);
    }
}
