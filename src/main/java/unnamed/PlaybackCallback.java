/*
 * One-method callback: onComplete takes no arguments and returns nothing.
 */
package unnamed;

public interface PlaybackCallback {
    void onComplete();
}
