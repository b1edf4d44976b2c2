/*
 * Key-value store over a two-column table (key as primary key, value as text) that exposes
 * SharedPreferences.Editor for writes. edit() begins a transaction and returns one shared editor
 * whose put and remove methods run REPLACE or DELETE at once inside it, and commit ends the
 * transaction. Reads select the value for a key and parse it to the requested type, falling back
 * to a default when the key is missing or the text does not parse.
 */
package unnamed;

import android.content.SharedPreferences.Editor;
import android.database.Cursor;

import java.util.List;
import java.util.Set;

public class PrefTable extends BaseTable {
    private static final String KEYCOL = "key";
    private static final String[][] columns;
    private static final String[] columnNames;
    private static final String[] primaryKeys;
    /**
     * One instance reused by every edit() call; it holds no per-edit state.
     */
    private Editor editor;
    protected Converter<KeyValue> rowFormatter;
    protected RowMapper<String> keyReader;
    protected RowMapper<String> valueReader;
    protected RowMapper<KeyValue> rowReader;
    static {
        primaryKeys = new String[]{KEYCOL};
        columns = new String[][]{{KEYCOL, "TEXT", "NOT NULL"},
                {"value", "TEXT", "NOT NULL"},
        };
        columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            columnNames[i] = columns[i][0];
        }
    }

    public PrefTable(
            AppDatabaseHelper appDatabaseHelper,
            int index,
            String tableName,
            int version) {
        super(appDatabaseHelper, index, tableName, version);
        rowFormatter = new Converter<KeyValue>() {
            @Override
            public final String convert(KeyValue bean) {
                // Example: ("name", "O'Neil") becomes "'name','O''Neil'", since escapeLiteral
                // doubles the quote to keep the literal intact.
                return String.format("'%s','%s'",
                        escapeLiteral(bean.key),
                        escapeLiteral(bean.value));
            }
        };
        keyReader = new RowMapper<String>() {
            public final String mapRow(Cursor cursor) throws Exception {
                return cursor.getString(0);
            }
        };
        valueReader = new RowMapper<String>() {
            public final String mapRow(Cursor cursor) throws Exception {
                return cursor.getString(0);
            }
        };
        // Columns are read by position in columnList order (key, value), which is how getAll
        // selects them.
        rowReader = new RowMapper<KeyValue>() {
            public final KeyValue mapRow(Cursor cursor) throws Exception {
                return new KeyValue(cursor.getString(0), cursor.getString(1));
            }
        };
        editor = new Editor() {
            @Override
            public final Editor putString(String key, String value) {
                // A null value deletes the key, because the value column is declared NOT NULL.
                if (value != null) {
                    String replace = replace(new KeyValue(key, value), rowFormatter);
                    LogUtils.buildTag("PrefTable");
                    exec(replace);
                } else {
                    String deleteSql = deleteSql(keyWhereClause());
                    new StringBuilder().append(deleteSql).append(" ").append(key);
                    LogUtils.buildTag("PrefTable");
                    // The key is bound to the single ? in "key=?".
                    exec(deleteSql, key);
                }
                return this;
            }

            @Override
            public final Editor putStringSet(String key, Set<String> values) {
                return null;
            }

            @Override
            public final Editor putInt(String key, int value) {
                // Uses the same REPLACE path as putString; getInt and getLong later parse the
                // stored text back into numbers.
                String replace = replace(new KeyValue(key, value), rowFormatter);
                LogUtils.buildTag("PrefTable");
                exec(replace);
                return this;
            }

            @Override
            public final Editor putLong(String key, long value) {
                String replace = replace(new KeyValue(key, value), rowFormatter);
                LogUtils.buildTag("PrefTable");
                exec(replace);
                return this;
            }

            @Override
            public final Editor putFloat(String key, float value) {
                return null;
            }

            @Override
            public final Editor putBoolean(String key, boolean value) {
                String replace = replace(new KeyValue(key, value), rowFormatter);
                LogUtils.buildTag("PrefTable");
                exec(replace);
                return this;
            }

            @Override
            public final Editor remove(String key) {
                String deleteSql = deleteSql(keyWhereClause());
                new StringBuilder().append(deleteSql).append(" ").append(key);
                LogUtils.buildTag("PrefTable");
                exec(deleteSql, key);
                return this;
            }

            @Override
            public final Editor clear() {
                // Deletes every row of this table inside the current transaction.
                deleteAll();
                return this;
            }

            @Override
            public final boolean commit() {
                endTransaction();
                return true;
            }

            @Override
            public final void apply() {
            }
        };
    }

    @Override
    protected final String[][] getColumns() {
        return columns;
    }

    @Override
    protected final String[] getColumnNames() {
        return columnNames;
    }

    @Override
    protected final String[] getPrimaryKeys() {
        return primaryKeys;
    }

    /**
     * defReturn is used when getValue yields null, for example when the key is absent.
     */
    public final String getString(String key, String defReturn) {
        String value = getValue(key);
        return value != null ? value : defReturn;
    }

    /**
     * Example: "15" gives 15; "1.5" fails parseInt, is logged, and defReturn is returned.
     */
    public final int getInt(String key, int defReturn) {
        int value = defReturn;
        String s = getValue(key);
        if (s != null) {
            try {
                value = Integer.parseInt(s);
            } catch (Exception ex) {
                LogUtils.logException("PrefTable", "", ex);
            }
        }
        return value;
    }

    /**
     * Returns 0 when the key is absent or the text does not parse; there is no caller-supplied
     * default.
     */
    public final long getLong(String key) {
        long value = 0;
        String s = getValue(key);
        if (s != null) {
            try {
                value = Long.parseLong(s);
            } catch (Exception ex) {
                LogUtils.logException("PrefTable", "", ex);
            }
        }
        return value;
    }

    private String getValue(String key) {
        String sql = selectSql("value", keyWhereClause());
        new StringBuilder().append(sql).append(" ").append(key);
        LogUtils.buildTag("PrefTable");
        return query(sql, valueReader, key);
    }

    /**
     * Selects key,value with no condition and maps each row through rowReader.
     */
    public final List<KeyValue> getAll() {
        String sql = super.selectSql(super.columnList(), null);
        RowMapper<KeyValue> rowMapper = rowReader;
        Object[] args = new Object[0];
        return database.queryList(sql, rowMapper, AppDatabaseHelper.toStringArgs(args));
    }

    /**
     * Counts matching rows instead of reading the value; the key is bound to "key=?".
     */
    public final boolean containsKey(String key) {
        String sql = countSql(keyWhereClause());
        new StringBuilder().append(sql).append(" ").append(key);
        LogUtils.buildTag("PrefTable");
        Object[] args = new Object[]{
                key
        };
        return database.queryInt(sql, args) > 0;
    }

    static String keyWhereClause() {
        String[] keys = primaryKeys;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i <= 0; i++) {
            stringBuilder.append(String.format("%s=?", keys[i]));
        }
        return stringBuilder.toString();
    }

    /**
     * The caller must call commit on the returned editor to end the transaction.
     */
    public final Editor edit() {
        beginTransaction();
        return editor;
    }
}
