/*
 * SharedPreferences.Editor for IdPrefTable that writes rows for the id held in rowId, running each
 * put or remove at once inside the transaction opened by the owner's edit(id). A rowId of -1 means
 * no edit is in progress; then puts, remove and clear do nothing and return this. commit ends the
 * owner's transaction and resets rowId to -1.
 */
package unnamed;

import android.content.SharedPreferences.Editor;

import java.util.Set;

class TableEditor implements Editor {
    final IdPrefTable owner;
    /**
     * Set by IdPrefTable.edit; -1 is the idle marker, so rows for id -1 are never written through
     * this editor.
     */
    int rowId;

    TableEditor(IdPrefTable idPrefTable) {
        this.owner = idPrefTable;
        this.rowId = -1;
    }

    @Override
    public Editor putString(String key, String value) {
        if (this.rowId != -1) {
            // A null value deletes the (rowId, key) row, because the value column is NOT NULL.
            if (value != null) {
                IdPrefTable idPrefTable = this.owner;
                String replace = this.owner.replace(new IndexedKeyValue(this.rowId, key, value), this.owner.rowFormatter);
                LogUtils.buildTag("PrefIdTable");
                idPrefTable.exec(replace);
            } else {
                String deleteSql = this.owner.deleteSql(IdPrefTable.idWhereClause());
                new StringBuilder().append(deleteSql).append(" ").append(this.rowId).append(":").append(key);
                LogUtils.buildTag("PrefIdTable");
                // The bind order (rowId, key) matches "id=? AND key=?".
                this.owner.exec(deleteSql, Integer.valueOf(this.rowId), key);
            }
        }
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        if (this.rowId != -1) {
            return null;
        }
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        if (this.rowId != -1) {
            IdPrefTable idPrefTable = this.owner;
            String replace = this.owner.replace(new IndexedKeyValue(this.rowId, key, value), this.owner.rowFormatter);
            LogUtils.buildTag("PrefIdTable");
            idPrefTable.exec(replace);
        }
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        if (this.rowId != -1) {
            IdPrefTable idPrefTable = this.owner;
            String replace = this.owner.replace(new IndexedKeyValue(this.rowId, key, value), this.owner.rowFormatter);
            LogUtils.buildTag("PrefIdTable");
            idPrefTable.exec(replace);
        }
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        return null;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        if (this.rowId != -1) {
            IdPrefTable idPrefTable = this.owner;
            String replace = this.owner.replace(new IndexedKeyValue(this.rowId, key, value), this.owner.rowFormatter);
            LogUtils.buildTag("PrefIdTable");
            idPrefTable.exec(replace);
        }
        return this;
    }

    @Override
    public Editor remove(String key) {
        if (this.rowId != -1) {
            String deleteSql = this.owner.deleteSql(IdPrefTable.idWhereClause());
            new StringBuilder().append(deleteSql).append(" ").append(this.rowId).append(":").append(key);
            LogUtils.buildTag("PrefIdTable");
            this.owner.exec(deleteSql, Integer.valueOf(this.rowId), key);
        }
        return this;
    }

    @Override
    public Editor clear() {
        if (this.rowId != -1) {
            String deleteSql = this.owner.deleteSql(String.format("%s=?", IdPrefTable.IDCOL));
            new StringBuilder().append(deleteSql).append(" ").append(this.rowId);
            LogUtils.buildTag("PrefIdTable");
            this.owner.exec(deleteSql, Integer.valueOf(this.rowId));
        }
        return this;
    }

    @Override
    public boolean commit() {
        this.owner.endTransaction();
        this.rowId = -1;
        return true;
    }

    @Override
    public void apply() {
    }
}
