/*
 * Reads highlight settings from the shared id table of UbbDatabase. The last highlight colour is
 * stored per screen mode, which comes from BridgeHub's delegate, and defaults to blue. Highlight
 * areas are stored as JSON-able objects keyed by question id within an auth type. All the lookups
 * are static, so they work without going through getInstance.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.annotation.HighlightAreas;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler;

public class HighlightPrefs extends PrefHelper
{

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HighlightPrefs instance;

    private HighlightPrefs()
    {
    }

    public static HighlightPrefs getInstance()
    {
        if (instance == null)
        {
            synchronized (HighlightPrefs.class)
            {
                if (instance == null)
                {
                    instance = new HighlightPrefs();
                }
            }
        }
        return instance;
    }

    public static int getLastHighlightColor()
    {
        // The screen mode acts as the id, so each mode keeps its own last colour.
        return getPrefs().getInt(getScreenType(), "last.time.highlight.color", UbbSelectHandler.HighlightColor.BLUE.value());
    }

    /**
     * Never returns null: when nothing is stored, a new HighlightAreas for this question and auth
     * type is returned without being stored here.
     */
    public static HighlightAreas getHighlightAreas(long questionId, int authType)
    {
        HighlightAreas highlightAreas = getJsonableById(getPrefs(), authType, String.valueOf(questionId), HighlightAreas.class);
        if (highlightAreas == null)
        {
            highlightAreas = new HighlightAreas(questionId, authType);
        }
        return highlightAreas;
    }

    public static IdPrefTable getPrefs()
    {
        return UbbDatabase.getInstance().getIdTable(UbbDatabase.commonIdTable.tableName);
    }

    public static int getScreenType()
    {
        return BridgeHub.getInstance().delegate.getMode();
    }
}
