/*
 * Single-method callback: onRetry takes no arguments and returns nothing.
 */
package unnamed;

public interface RetryListener {
    void onRetry();
}
