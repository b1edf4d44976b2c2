/*
 * Callbacks for a digest row: a tap on the row or on its recite button.
 */
package unnamed;

public interface ArticleDigestListener {
    void onDigestClick(int articleId);

    void onReciteClick(int articleId);
}
