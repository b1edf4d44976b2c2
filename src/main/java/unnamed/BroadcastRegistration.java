/*
 * Holds one action and the listener that BroadcastConfig calls when an intent with that action
 * arrives.
 */
package unnamed;

final class BroadcastRegistration {
    String action;
    BroadcastListener listener;

    public BroadcastRegistration(String action, BroadcastListener listener) {
        this.action = action;
        this.listener = listener;
    }
}
