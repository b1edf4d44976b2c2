/*
 * Holds one global ToastListener slot that ShareResultCallback forwards to and clears.
 */
package unnamed;

public final class ListenerHolder {
    public static ToastListener listener;
}
