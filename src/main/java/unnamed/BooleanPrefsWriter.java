package unnamed;

public abstract class BooleanPrefsWriter extends PrefHelper {
    public abstract int getPrefName();

    public final void putBooleanPref(IdPrefTable idPrefTable, String key, boolean value) {
        // Writes one boolean into the table chosen by getPrefName and commits immediately.
        idPrefTable.edit(getPrefName())
                .putBoolean(key, value).commit();
    }
}
