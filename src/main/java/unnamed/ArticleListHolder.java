/*
 * Holds the full article list, read from the PoetryRepository singleton when constructed.
 */
package unnamed;

import com.zensazo.android.common.poetry.data.Article;

import java.util.List;

public final class ArticleListHolder {
    public List<Article> articles;

    public ArticleListHolder() {
        articles = PoetryRepository.getInstance().getAllArticles();
    }
}
