/*
 * SQLite helper for the database frogKeyValueDB, version 1, holding frogKeyValueTable. The table
 * has a string primary key, a text value and a millisecond time column. queryBatch reads rows
 * newest first up to a limit, and count returns the number of rows; SqliteFrogStore does the
 * writes through getWritableDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FrogDbHelper extends SQLiteOpenHelper {
    public FrogDbHelper(Context context) {
        this(context, "frogKeyValueDB");
    }

    private FrogDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Dropping first means creation always starts from an empty table.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS frogKeyValueTable");
        sQLiteDatabase.execSQL(String.format("CREATE TABLE %s (%s VARCHAR PRIMARY KEY, %s TEXT, %s BIGINT)", "frogKeyValueTable", "_key", "_value", "_time"));
    }

    /**
     * The version stays at 1, so this is not called.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    public final List<Pair<String, String>> queryBatch(int limit) {
        List<Pair<String, String>> arrayList = new ArrayList<>();
        Cursor query = null;
        try {
            // Sorted by _time descending with the limit passed as text, for example " 100 ". When
            // more rows exist than the limit, the oldest ones wait for later batches.
            query = getWritableDatabase().query("frogKeyValueTable", new String[]{"_key", "_value"}, null, null, null, null, String.format(Locale.getDefault(), " %s DESC", "_time"), String.format(Locale.getDefault(), " %d ", Integer.valueOf(limit)));
            while (query.moveToNext()) {
                arrayList.add(new Pair<>(query.getString(query.getColumnIndex("_key")), query.getString(query.getColumnIndex("_value"))));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            if (query != null) {
                query.close();
            }
        }
        return arrayList;
    }

    public final int count() {
        Cursor cursor;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        cursor = null;
        int i = 0;
        try {
            cursor = writableDatabase.rawQuery("SELECT COUNT(*) FROM frogKeyValueTable", null);
            // An empty result leaves the count at 0.
            if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            }
            return i;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
