/*
 * Gives static access to three tables of PreferenceDatabase, with typed helpers over them: string
 * values kept per user id in the id table, and IJsonable objects stored under a key. The instance
 * methods keep the latest VersionInfo in the common table under "version.info", together with a
 * check time. Each accessor looks its table up again on every call.
 */
package unnamed;

import com.vallenix.android.common.data.VersionInfo;
import com.zensazo.android.common.json.IJsonable;

/**
 * The preference stores, all tables of PreferenceDatabase: common (app wide), user (cleared on
 * logout) and user-id (values per user), plus the stored latest VersionInfo.
 */
public abstract class BaseDataManager extends BaseManager {
    protected static volatile BaseDataManager instance;

    public static PrefTable getPrefs() {
        return PreferenceDatabase.getInstance().getPrefTable(PreferenceDatabase.commonTable.tableName);
    }

    public static PrefTable getUserStore() {
        return PreferenceDatabase.getInstance().getPrefTable(PreferenceDatabase.userTable.tableName);
    }

    public static IdPrefTable getUserPrefTable() {
        return PreferenceDatabase.getInstance().getIdTable(PreferenceDatabase.userIdTable.tableName);
    }

    /**
     * Reads one column of the row keyed by userId, so each user keeps a separate value under the
     * same column name.
     */
    public static String getUserValue(IdPrefTable prefs, int userId, String column) {
        return PrefHelper.getStringById(prefs, userId, column);
    }

    public static void putUserValue(IdPrefTable prefs, int userId, String column, String value) {
        PrefHelper.putStringById(prefs, userId, column, value);
    }

    public static <T extends IJsonable> T getObject(PrefTable prefs, String key, Class<T> cls) {
        return PrefHelper.getJsonable(prefs, key, cls);
    }

    public static void saveObject(PrefTable prefs, String key, IJsonable data) {
        PrefHelper.putJsonable(prefs, key, data);
    }

    public VersionInfo getVersionInfo() {
        return getObject(getPrefs(), "version.info", VersionInfo.class);
    }

    /**
     * Stores the version the server reported, and when it was checked.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        saveObject(getPrefs(), "version.info", versionInfo);
        // The stamp is System.currentTimeMillis() at the moment of saving. It is stored as a long
        // under its own key in the same common table, as a second write after the object.
        PrefHelper.putLongAndCommit(getPrefs(), "last.time.check.client.version", System.currentTimeMillis());
    }
}
