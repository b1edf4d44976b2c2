/*
 * Converts the cursor's current row to a T; AppDatabaseHelper logs whatever it throws and skips
 * that row.
 */
package unnamed;

import android.database.Cursor;

public interface RowMapper<T> {
    T mapRow(Cursor cursor) throws Exception;
}
