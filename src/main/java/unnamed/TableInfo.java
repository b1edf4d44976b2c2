package unnamed;

/**
 * Describes one table of a TableManager: its class, index, name and version.
 */
public final class TableInfo {
    public final Class<? extends BaseTable> tableClass;
    public final int index;
    public final String tableName;
    public final int version;

    public TableInfo(Class<? extends BaseTable> tableClass, int index, String tableName, int version) {
        this.tableClass = tableClass;
        this.index = index;
        this.tableName = tableName;
        this.version = version;
    }
}
