/*
 * Callbacks for list item count, selection, refresh and history clearing.
 */
package unnamed;

public interface ListActionDelegate {

    int getItemCount();
    void onItemSelected(int position);
    void onRefresh();
    void onClearHistory();
}
