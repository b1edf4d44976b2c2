/*
 * One-method callback whose implementer performs the history clearing when it is invoked.
 */
package unnamed;

public interface ClearHistoryDelegate {
    void onClearHistory();
}
