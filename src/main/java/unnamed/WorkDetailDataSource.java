/*
 * Holds the state shared by the work-detail tabs: the feed, the selected tab index, the header's
 * scroll offset or scrolled-out flag, and the header's input text and cursor.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;

public interface WorkDetailDataSource {
    Feed getFeed();

    String getInputText();

    int getScrollY();

    boolean isScrolledOut();

    void onScrolledOut();

    void setScrollY(int y);

    int getIndex();

    void setInputText(String text);

    void setInputCursor(int cursor);

    void clearInput();
}
