/*
 * FrogStore backed by FrogDbHelper. Every method is synchronized on the store, so inserts, batch
 * reads, deletes and counts coming from the log and flush threads never interleave on one
 * instance.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.Collection;
import java.util.List;

public final class SqliteFrogStore implements FrogStore {
    private FrogDbHelper helper;

    public SqliteFrogStore(Context context) {
        this(new FrogDbHelper(context));
    }

    private SqliteFrogStore(FrogDbHelper frogDbHelper) {
        helper = frogDbHelper;
    }

    @Override
    public final synchronized void insert(String key, String value) {
        FrogDbHelper frogDbHelper = helper;
        SQLiteDatabase writableDatabase = frogDbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_key", key);
        contentValues.put("_value", value);
        // This insertion time is what queryBatch sorts on, newest first.
        contentValues.put("_time", Long.valueOf(System.currentTimeMillis()));
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so inserting an existing key
        // replaces its row.
        writableDatabase.insertWithOnConflict("frogKeyValueTable", null, contentValues, 5);
    }

    @Override
    public final synchronized List<Pair<String, String>> queryBatch(int limit) {
        return helper.queryBatch(limit);
    }

    @Override
    public final synchronized void delete(Collection<String> keys) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // All deletes share one transaction. If any statement throws, endTransaction runs without
        // success and rolls back every delete in the call.
        writableDatabase.beginTransaction();
        try {
            for (String str : keys) {
                writableDatabase.execSQL(String.format("delete from %s where %s=?", "frogKeyValueTable", "_key"), new Object[]{str});
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    @Override
    public final synchronized int count() {
        return helper.count();
    }
}
