/*
 * Callback for a tab bar: a publish click, or the index of the chosen tab.
 */
package unnamed;

public interface CommunityTabListener {

    void onPublishClick();

    void onTabSelected(int index);
}
