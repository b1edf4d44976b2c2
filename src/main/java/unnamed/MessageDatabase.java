/*
 * Holds the message module's database as a lazily created singleton with one table, whose rows are
 * keyed by user id. TableManager builds the tables listed by getTableInfos under the tag from
 * getTag, and MessagePreferences looks up userIdTable by name to read and write its flags.
 */
package unnamed;

import android.support.annotation.NonNull;

public class MessageDatabase extends TableManager {

    private static volatile MessageDatabase instance;

    /**
     * Static and package-visible so MessagePreferences can find this table by its tableName.
     */
    static TableInfo userIdTable = idTableInfo("table_pref_userid");

    public static
    @NonNull
    MessageDatabase getInstance() {
        if (instance == null) {
            synchronized (MessageDatabase.class) {
                if (instance == null) {
                    instance = new MessageDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    protected final String getTag() {
        return "ytk_db_message";
    }

    @Override
    protected final TableInfo[] getTableInfos() {
        return new TableInfo[]{userIdTable};
    }

    /**
     * Public, so code outside getInstance can also build an instance, and each new instance runs
     * createTables again.
     */
    public MessageDatabase() {
        createTables();
    }
}
