/*
 * Lazily created singleton table manager for feedback data; its constructor creates the tables it
 * declares, a single id-keyed preference table named table_pref_userid, under its own log tag.
 */
package unnamed;

public class FeedbackDatabase
        extends TableManager
{
    /**
     * FeedbackTopicStore looks this table up by its name through getIdTable.
     */
    static TableInfo userIdTable = idTableInfo("table_pref_userid");

    private static volatile FeedbackDatabase instance;

    public static FeedbackDatabase getInstance()
    {
        if (instance == null)
        {
            synchronized (FeedbackDatabase.class)
            {
                if (instance == null)
                {
                    instance = new FeedbackDatabase();
                }
            }
        }
        return instance;
    }

    private FeedbackDatabase()
    {
        this.createTables();
    }

    @Override
    protected final String getTag()
    {
        return "ytk_db_feedback";
    }

    @Override
    protected final TableInfo[] getTableInfos()
    {
        return new TableInfo[]{userIdTable};
    }
}
