/*
 * Fills a divided list with article digest rows for PoetryListActivity. Each row is an
 * ArticleDigestView wired to the activity's listener and shown with that article's recite stats.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.poetry.activity.PoetryListActivity;
import com.zensazo.android.common.poetry.data.Article;

public final class ArticleListAdapter extends DividerAdapter<Article> {
    final PoetryListActivity activity;

    public ArticleListAdapter(PoetryListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final int getItemViewId() {
        return IdsResources.poetry_adapter_article_digest;
    }

    @Override
    protected final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return ArticleDigestViewImpl.create(this.context);
    }

    @Override
    protected final void bindItem(int position, @NonNull View view) {
        // The cast relies on inflateItem producing ArticleDigestView rows through
        // ArticleDigestViewImpl.create; any other view there would throw ClassCastException.
        ArticleDigestView itemView = (ArticleDigestView) view;
        Article article = getItem(position);
        itemView.setDelegate(this.activity.listener);
        // Stats are looked up with the article id boxed to Integer, so the key type has to be
        // Integer.
        itemView.bind(article, this.activity.reciteStats.get(Integer.valueOf(article.getId())));
    }

    @Override
    @Nullable
    public final ListDivider getDivider() {
        return ListDivider.createDefault(this.context).setDividerColor(ThemeColorRes.poetry_div_002);
    }
}
