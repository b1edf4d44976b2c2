/*
 * Sets up one database and its tables from getTableInfos. The database version is the highest
 * table version, and the upgrade hook drops and recreates each table whose version lies in
 * (oldVersion, newVersion]. Each table is created by reflection, registered by name, and then
 * created with CREATE TABLE IF NOT EXISTS. Lookups by name also check the table's class.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class TableManager {
    /**
     * Keyed by tableName; a duplicate name replaces the earlier table.
     */
    Map<String, BaseTable> tables = new HashMap<>();

    protected abstract String getTag();

    protected abstract TableInfo[] getTableInfos();

    public final void createTables() {
        TableCreator tableCreator = new TableCreator();
        TableInfo[] tableInfos = getTableInfos();
        if (ArrayUtils.isEmpty(tableInfos)) {
            throw new RuntimeException("at least 1 tableInfo");
        }
        // Example: versions 1, 3 and 2 give a database version of 3.
        int tableVersion = tableInfos[0].version;
        for (int i = 1; i < tableInfos.length; i++) {
            if (tableInfos[i].version > tableVersion) {
                tableVersion = tableInfos[i].version;
            }
        }
        AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(getTag(), tableVersion) {
            @Override
            public final String getTag() {
                return String.format("%s(%s)",
                        super.getTag(),
                        TableManager.this.getTag());
            }

            @Override
            public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                new StringBuilder("on upgrade ").append(oldVersion)
                        .append(" ↗ ").append(newVersion);
                LogUtils.buildTag(this);
                for (BaseTable baseTable : TableManager.this.getTables()) {
                    // Example: an upgrade from 1 to 3 recreates tables at version 2 or 3 and keeps
                    // version-1 tables; recreated tables lose their rows because they are dropped
                    // first.
                    if (baseTable.version > oldVersion && baseTable.version <= newVersion) {
                        long start = System.currentTimeMillis();
                        String dropSql = String.format("DROP TABLE IF EXISTS %s", baseTable.tableName);
                        db.execSQL(dropSql);
                        String dropTag = TableManager.this.getTag();
                        String.format("drop %s cost %d: %s",
                                baseTable.tableName,
                                System.currentTimeMillis() - start,
                                dropSql);
                        LogUtils.buildTag(dropTag);
                        db.execSQL(baseTable.createSql());
                        String createTag = TableManager.this.getTag();
                        new StringBuilder("re-create ").append(baseTable.tableName);
                        LogUtils.buildTag(createTag);
                    }
                }
            }
        };
        // The map is filled before the createTable loop reaches the database, and the upgrade hook
        // walks this same map.
        for (TableInfo tableInfo : getTableInfos()) {
            BaseTable baseTable = TableCreator.createTable(appDatabaseHelper, tableInfo);
            if (baseTable == null) {
                throw new RuntimeException("cannot create table: " + tableInfo.tableName);
            }
            this.tables.put(baseTable.tableName, baseTable);
        }
        for (BaseTable table : getTables()) {
            table.createTable();
        }
    }

    public final Collection<BaseTable> getTables() {
        return this.tables.values();
    }

    public final <T extends BaseTable> T getTable(String name, Class<T> baseTableClass) {
        BaseTable baseTable = this.tables.get(name);
        // Throws for an unknown name; subclasses of the requested class are accepted through
        // isAssignableFrom.
        if (baseTable == null) {
            throw new RuntimeException("no table: " + name);
        } else if (baseTableClass.isAssignableFrom(baseTable.getClass())) {
            return (T) this.tables.get(name);
        } else {
            throw new RuntimeException("class not match: " + name);
        }
    }

    /**
     * Uses index 0 and version 1; a table that needs a higher version needs a TableInfo built
     * directly.
     */
    public static TableInfo tableInfo(String name) {
        return new TableInfo(PrefTable.class, 0, name, 1);
    }

    public static TableInfo idTableInfo(String name) {
        return new TableInfo(IdPrefTable.class, 0, name, 1);
    }

    public final PrefTable getPrefTable(String name) {
        return (PrefTable) getTable(name, PrefTable.class);
    }

    public final IdPrefTable getIdTable(String name) {
        return (IdPrefTable) getTable(name, IdPrefTable.class);
    }
}
