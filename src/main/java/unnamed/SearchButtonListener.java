/*
 * One-method listener: onSearchButtonClick takes no arguments and returns nothing.
 */
package unnamed;

public interface SearchButtonListener {
    void onSearchButtonClick();
}
