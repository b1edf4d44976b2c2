/*
 * Creates a table object by reflection through its (AppDatabaseHelper, int, String, int)
 * constructor, passing the TableInfo fields in that order. Any reflection failure, such as a
 * missing constructor or an exception thrown inside it, becomes a RuntimeException naming the
 * table.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class TableCreator {
    static BaseTable createTable(AppDatabaseHelper appDatabaseHelper, TableInfo tableInfo) {
        try {
            Constructor<? extends BaseTable> constructor = tableInfo.tableClass
                    .getDeclaredConstructor(
                            AppDatabaseHelper.class,
                            Integer.TYPE,
                            String.class,
                            Integer.TYPE);
            return constructor.newInstance(
                    appDatabaseHelper,
                    tableInfo.index,
                    tableInfo.tableName,
                    tableInfo.version);
        } catch (Exception ex) {
            throw new RuntimeException("cannot instance table: " + tableInfo.tableName);
        }
    }
}
