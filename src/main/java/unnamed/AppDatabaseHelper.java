/*
 * Wraps a SQLite database opened with the app-wide context and offers read helpers that run raw
 * SQL with positional string arguments. queryList, queryFirst and queryInt each open the readable
 * database, run rawQuery and close the cursor in a finally block. Row conversion is handed to a
 * RowMapper, and a mapper failure is logged under getTag rather than thrown. toStringArgs turns
 * arbitrary objects into the String[] that rawQuery expects.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AppDatabaseHelper extends SQLiteOpenHelper {
    public AppDatabaseHelper(String dbName, int dbVersion) {
        // A null cursor factory means the platform's default cursor is used. Subclasses still have
        // to supply onUpgrade, because SQLiteOpenHelper declares it abstract.
        super(AppUtils.getAppContext(), dbName, null, dbVersion);
    }

    /**
     * Creates no tables, so a freshly created database stays empty unless a subclass overrides
     * this.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // do nothing
    }

    public final <T> List<T> queryList(String sql, RowMapper<T> rowMapper, String[] args) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            List<T> result = new ArrayList<>();
            if (cursor != null) {
                // Rows whose mapper throws or returns null are dropped. The result can therefore
                // be shorter than the cursor's row count, and it is never null.
                while (cursor.moveToNext()) {
                    T value = null;
                    try {
                        value = rowMapper.mapRow(cursor);
                    } catch (Exception e) {
                        LogUtils.logException(getTag(), "fail to map row", e);
                    }
                    if (value != null) {
                        result.add(value);
                    }
                }
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final <T> T queryFirst(String sql, RowMapper<T> rowMapper, String[] args) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            // Only the first row is mapped. Null is returned both for an empty result and for a
            // mapper failure, so callers cannot tell the two apart.
            if (cursor != null && cursor.moveToFirst()) {
                T value = null;
                try {
                    value = rowMapper.mapRow(cursor);
                } catch (Exception e) {
                    LogUtils.logException(getTag(), "fail to map row", e);
                }
                return value;
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public String getTag() {
        return "YtkDbHelper";
    }

    public static String[] toStringArgs(Object... args) {
        String[] stringArgs;
        // When ArrayUtils reports the array empty, the result is null, which rawQuery accepts for
        // SQL without placeholders. Otherwise each element goes through String.valueOf, so (5,
        // true, null) becomes {"5", "true", "null"}.
        if (ArrayUtils.isEmpty(args)) {
            stringArgs = null;
        } else {
            stringArgs = new String[args.length];
            for (int i = 0; i < stringArgs.length; i++) {
                stringArgs[i] = String.valueOf(args[i]);
            }
        }
        return stringArgs;
    }

    public final int queryInt(String sql, Object... args) {
        return queryIntRaw(sql, toStringArgs(args));
    }

    private int queryIntRaw(String sql, String[] args) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                // Reads the first column of the first row as an int. A return of -1 means no row,
                // which cannot be told apart from a stored -1.
                return cursor.getInt(0);
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
