/*
 * Supplies the article and its plain content text to the detail fragments.
 */
package unnamed;

import com.zensazo.android.common.poetry.data.Article;

public abstract interface ArticleProvider
{
    public abstract Article getArticle();

    public abstract String getContentText();
}
