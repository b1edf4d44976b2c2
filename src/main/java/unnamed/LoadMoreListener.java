/*
 * Asks for the next page; the likes tab answers by loading from its last cursor.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMore();
}
