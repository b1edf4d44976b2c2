/*
 * Stores key-value strings partitioned by an integer id, in a table keyed by (id, key) with a text
 * value. Reads build "SELECT value FROM t WHERE id=? AND key=?" and bind id then key. Writes go
 * through the single TableEditor returned by edit(id), which opens a transaction that the editor's
 * commit closes.
 */
package unnamed;

import android.content.SharedPreferences.Editor;
import android.database.Cursor;

public class IdPrefTable extends BaseTable {
    /**
     * TableEditor.clear also uses this column to delete every key of one id.
     */
    static final String IDCOL = "id";
    private static final String[][] columns;
    private static final String[] columnNames;
    private static final String[] primaryKeys;

    private TableEditor editor;
    protected Converter<IndexedKeyValue> rowFormatter;
    protected RowMapper<String> keyReader;
    protected RowMapper<String> valueReader;
    protected RowMapper<IndexedKeyValue> rowReader;
    static {
        // Order matters: idWhereClause reads the first two entries as id then key, which matches
        // the bind order (id, key) used by getString and TableEditor.
        primaryKeys = new String[]{IDCOL, "key"};
        columns = new String[][]{{IDCOL, "INTEGER", "NOT NULL"},
                {"key", "TEXT", "NOT NULL"},
                {"value", "TEXT", "NOT NULL"},
        };
        columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            columnNames[i] = columns[i][0];
        }
    }

    public IdPrefTable(
            AppDatabaseHelper appDatabaseHelper,
            int index,
            String tableName,
            int version) {
        super(appDatabaseHelper, index, tableName, version);
        rowFormatter = new Converter<IndexedKeyValue>() {
            @Override
            public final String convert(IndexedKeyValue indexedKeyValue) {
                // Example: (7, "theme", "dark") becomes "7, 'theme','dark'", in the column order
                // id, key, value.
                return String.format("%d, '%s','%s'",
                        indexedKeyValue.index,
                        escapeLiteral(indexedKeyValue.key),
                        escapeLiteral(indexedKeyValue.value));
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
        rowReader = new RowMapper<IndexedKeyValue>() {
            public final IndexedKeyValue mapRow(Cursor cursor) throws Exception {
                return new IndexedKeyValue(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
            }
        };
        // One editor per table, shared by every edit(id) call; its rowId selects which id the
        // writes go to.
        editor = new TableEditor(this) {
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
     * Example: a stored "42" gives 42; a stored "4x" fails to parse, is logged, and defaultValue
     * is returned, as it is for an absent key.
     */
    public final int getInt(int id, String key, int defaultValue) {
        String str = getString(id, key);
        if (str != null) {
            try {
                defaultValue = Integer.parseInt(str);
            } catch (Exception ex) {
                LogUtils.logException("PrefIdTable", "", ex);
            }
        }
        return defaultValue;
    }

    public final String getString(int id, String key) {
        String sql = selectSql("value", idWhereClause());
        new StringBuilder().append(sql).append(" ").append(id).append(":").append(key);
        LogUtils.buildTag("PrefIdTable");
        return query(sql, valueReader, id, key);
    }

    static String idWhereClause() {
        String[] keys = primaryKeys;
        StringBuilder stringBuilder = new StringBuilder();
        // The loop is fixed to the first two primary keys and yields "id=? AND key=?".
        for (int i = 0; i <= 1; i++) {
            stringBuilder.append(String.format("%s=?", keys[i]));
            if (i < 1) {
                stringBuilder.append(" AND ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Must be followed by commit on the returned editor, which ends the transaction and resets
     * rowId to -1; calling edit again before commit overwrites rowId.
     */
    public final Editor edit(int id) {
        beginTransaction();
        editor.rowId = id;
        return editor;
    }

    /**
     * deleteAll removes the rows of every id, not only one.
     */
    public final void clearAll() {
        beginTransaction();
        editor.owner.deleteAll();
        endTransaction();
    }
}
