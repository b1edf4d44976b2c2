/*
 * Builds SQL strings for a table whose shape comes from subclasses (column triples, column names,
 * primary keys) and runs them on the shared AppDatabaseHelper. Every table gets an extra
 * _updated_time column, which createSql declares and replace fills with the current time in
 * milliseconds. Writes go through exec, which logs SQL errors instead of throwing them, while
 * reads go through the helper's query methods. beginTransaction and endTransaction bracket edits,
 * and endTransaction always marks the transaction successful before ending it, so anything written
 * in between is kept.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseTable {
    /**
     * Used as the target of every generated statement and as the key under which TableManager
     * registers this table.
     */
    public String tableName;
    /**
     * Compared by the upgrade hook in TableManager to decide whether this table is dropped and
     * recreated.
     */
    public int version;
    AppDatabaseHelper database;
    private final int index;

    @Deprecated
    private BaseTable(AppDatabaseHelper appDatabaseHelper, int index) {
        this.database = appDatabaseHelper;
        this.index = index;
    }

    public BaseTable(AppDatabaseHelper appDatabaseHelper, int index, String tableName, int version) {
        this(appDatabaseHelper, index);
        this.tableName = tableName;
        this.version = version;
    }

    /**
     * Each entry is {name, type, constraint} and is written as "name type constraint" by
     * createSql, so every entry needs at least three elements.
     */
    protected abstract String[][] getColumns();

    protected abstract String[] getColumnNames();

    protected abstract String[] getPrimaryKeys();

    /** Doubles single quotes so the value can be placed inside a quoted SQL literal. */
    protected static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Example for a table named prefs with key and value columns: "CREATE TABLE IF NOT EXISTS
     * prefs (key TEXT NOT NULL,value TEXT NOT NULL,_updated_time INTEGER NOT NULL,PRIMARY KEY
     * (key))". IF NOT EXISTS makes this a no-op for an existing table, so schema changes depend on
     * the upgrade path dropping the table first.
     */
    public final String createSql() {
        Object[] formatArgs = new Object[2];
        formatArgs[0] = tableName;
        StringBuilder stringBuilder = new StringBuilder();
        for (String[] column : getColumns()) {
            stringBuilder.append(String.format("%s %s %s",
                    column[0],
                    column[1],
                    column[2]));
            stringBuilder.append(",");
        }
        stringBuilder.append(String.format("%s %s %s,",
                "_updated_time",
                "INTEGER",
                "NOT NULL"));
        String[] primaryKeys = getPrimaryKeys();
        stringBuilder.append("PRIMARY KEY (");
        // Keys are joined by commas with no trailing comma, so a key list of {id, key} gives
        // "PRIMARY KEY (id,key)".
        for (int i = 0; i < primaryKeys.length; i++) {
            stringBuilder.append(primaryKeys[i]);
            if (i != primaryKeys.length - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(")");
        formatArgs[1] = stringBuilder.toString();
        return String.format("CREATE TABLE IF NOT EXISTS %s (%s)", formatArgs);
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    private String dropSql() {
        return String.format("DELETE FROM %s", tableName);
    }

    /**
     * The formatter's output must list values in columnList order, and the timestamp is appended
     * to both lists so they stay aligned. Example: a PrefTable row ("a", "it's") gives "REPLACE
     * INTO prefs (key,value,_updated_time) VALUES ('a','it''s',<now>)". REPLACE overwrites any row
     * with the same primary key.
     */
    protected final <T> String replace(T bean, Converter<T> formatter) {
        return String.format("REPLACE INTO %s (%s) VALUES (%s)",
                tableName,
                columnList() + ",_updated_time",
                formatter.convert(bean) + "," + System.currentTimeMillis());
    }

    /**
     * The condition is inserted verbatim, usually with ? placeholders that query binds later; a
     * blank condition adds no WHERE clause.
     */
    final String selectSql(String columns, String condition) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(condition)) {
            stringBuilder.append(" WHERE ").append(condition);
        }
        // age filter on _updated_time; the maximum age is -1, so it never applies
        if (-1L > 0L) {
            stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
            stringBuilder.append("_updated_time>").append(System.currentTimeMillis() - -1L);
        }
        if (StringUtils.isNotBlank(null)) {
            stringBuilder.append(" ORDER BY ").append((String) null);
        }
        return String.format("SELECT %s FROM %s%s",
                columns,
                tableName,
                stringBuilder.toString());
    }

    final String columnList() {
        return StringUtils.join(getColumnNames(), ",");
    }

    protected final String countSql(String condition) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(condition)) {
            stringBuilder.append(" WHERE ").append(condition);
        }
        // age filter on _updated_time; the maximum age is -1, so it never applies
        if (-1L > 0L) {
            stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
            stringBuilder.append("_updated_time>").append(System.currentTimeMillis() - -1L);
        }
        return String.format("SELECT COUNT(*) FROM %s%s",
                tableName,
                stringBuilder.toString());
    }

    /**
     * A blank condition falls back to dropSql and so deletes every row.
     */
    protected final String deleteSql(String condition) {
        return StringUtils.isBlank(condition) ? dropSql() : String.format("DELETE FROM %s WHERE %s",
                tableName,
                condition);
    }

    public final void createTable() {
        String sql = createSql();
        LogUtils.buildTag(tableName);
        exec(sql);
    }

    public final void deleteAll() {
        exec(dropSql());
    }

    /**
     * Arguments are converted by toStringArgs and bound to the ? placeholders in order; the result
     * is the first row as mapped by rowMapper through queryFirst.
     */
    protected final <T> T query(String sql, RowMapper<T> rowMapper, Object... args) {
        return database.queryFirst(sql, rowMapper, AppDatabaseHelper.toStringArgs(args));
    }

    public final boolean isEmpty() {
        // Counts with no condition, so it is true only when the table has no rows at all.
        return database.queryInt(countSql(null), new Object[0]) == 0;
    }

    protected final void exec(String sql, Object... values) {
        AppDatabaseHelper database = this.database;
        String[] args = AppDatabaseHelper.toStringArgs(values);
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        try {
            // Uses execSQL without bind arguments when the converted argument array is empty.
            if (ArrayUtils.isEmpty(args)) {
                writableDatabase.execSQL(sql);
            } else {
                writableDatabase.execSQL(sql, args);
            }
        } catch (Exception ex) {
            // A failed statement is logged here and not passed on to the caller.
            LogUtils.logException(database, "", ex);
        }
    }

    protected final void beginTransaction() {
        database.getWritableDatabase().beginTransaction();
    }

    protected final void endTransaction() {
        try {
            // The success mark comes before the end, so every change since beginTransaction is
            // committed; exceptions are logged, not thrown.
            this.database.getWritableDatabase().setTransactionSuccessful();
            this.database.getWritableDatabase().endTransaction();
        } catch (Exception ex) {
            LogUtils.logException(this, "", ex);
        }
    }
}
