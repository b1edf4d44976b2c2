package unnamed;

/**
 * To communicate with parent or child fragment.
 */
public interface FragmentCallback {

    /**
     * Notifies the parent that the title has been set.
     */
    void onTitleChanged(String title);

    /**
     * Asks for title information.
     */
    String getTitle();

    /**
     * Tells the parent that could do a refresh.
     */
    void onRefreshRequested();
}
