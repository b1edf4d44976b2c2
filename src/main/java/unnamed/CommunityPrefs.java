package unnamed;

/**
 * Community preferences: the cached banner list (common table) and the per-user guide flags (id
 * table, row = user id).
 */
public final class CommunityPrefs extends BooleanPrefsWriter {
    private static volatile CommunityPrefs instance;

    public static CommunityPrefs getInstance() {
        if (instance == null) {
            synchronized (CommunityPrefs.class) {
                if (instance == null) {
                    instance = new CommunityPrefs();
                }
            }
        }
        return instance;
    }

    public static PrefTable getPrefs() {
        return PreferenceDatabase.getInstance().getPrefTable(PreferenceDatabase.commonTable.tableName);
    }

    public static IdPrefTable getIdPrefTable() {
        return PreferenceDatabase.getInstance().getIdTable(PreferenceDatabase.userIdTable.tableName);
    }

    /**
     * Example: type 2 gives "community_guide_2".
     */
    public static String getGuideKey(int type) {
        return "community_guide_" + type;
    }

    @Override
    public final int getRowId() {
        return UserManager.getInstance().getUserId();
    }
}
