/*
 * Methods SearchFragment calls on its presenter: searching, the keyword, both adapters, history
 * choice and clearing.
 */
package unnamed;

public interface SearchPresenter {

    void search(String query);

    String getKeyword();

    HeaderFooterListAdapter getHistoryAdapter();

    HeaderFooterListAdapter getResultAdapter();

    void onHistoryItemChosen(Object item);

    void clearHistory();

}
