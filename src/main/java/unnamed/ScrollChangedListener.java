/*
 * Callback with one no-argument onScrollChanged hook that passes no positions.
 */
package unnamed;

public interface ScrollChangedListener {
    void onScrollChanged();
}
