/*
 * Scroll callback that receives the new vertical offset y and the previous oldY.
 */
package unnamed;

public interface ScrollViewListener {
    void onScrollChanged(int y, int oldY);
}
