/*
 * Singleton TableManager whose only table is the common id preference table. The constructor
 * creates the tables once, when getInstance first builds the instance under double-checked locking
 * on a volatile field.
 */
package unnamed;

public class UbbDatabase extends TableManager
{

    /**
     * HighlightPrefs looks this table up through its name.
     */
    static TableInfo commonIdTable = idTableInfo("table_pref_commonid");
    private static volatile UbbDatabase instance;

    private UbbDatabase()
    {
        createTables();
    }

    public static UbbDatabase getInstance()
    {
        if (instance == null)
        {
            synchronized (UbbDatabase.class)
            {
                if (instance == null)
                {
                    instance = new UbbDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    protected final String getTag()
    {
        return "ytk_db_ubb";
    }

    @Override
    protected final TableInfo[] getTableInfos()
    {
        return new TableInfo[] { commonIdTable };
    }
}
