package unnamed;

public abstract class BooleanPrefsWriter extends PrefHelper {
    public abstract int getRowId();

    public final void putBooleanPref(IdPrefTable idPrefTable, String key, boolean value) {
        // Writes one boolean into the table chosen by getRowId and commits immediately.
        idPrefTable.edit(getRowId())
                .putBoolean(key, value).commit();
    }
}
