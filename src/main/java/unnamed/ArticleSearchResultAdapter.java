/*
 * Shows search hits for PoetryArticleSearchActivity as SearchResultDigestView rows. Each row is
 * bound to the current keyword, the hit, its recite status, and whether the screen is in
 * article-selection mode.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity;
import com.zensazo.android.common.poetry.data.ArticleSearchResult;

public final class ArticleSearchResultAdapter extends DividerAdapter<ArticleSearchResult> {
    final PoetryArticleSearchActivity activity;

    public ArticleSearchResultAdapter(PoetryArticleSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final int getItemViewId() {
        // Shares the digest row id with ArticleListAdapter, though rows here are built by
        // SearchResultDigestViewImpl instead.
        return IdsResources.poetry_adapter_article_digest;
    }

    @Override
    protected final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return SearchResultDigestViewImpl.create(this.context);
    }

    @Override
    protected final void bindItem(int position, @NonNull View view) {
        SearchResultDigestView itemView = (SearchResultDigestView) view;
        ArticleSearchResult articleSearchResult = getItem(position);
        itemView.setDelegate(PoetryArticleSearchActivity.getItemListener(this.activity));
        // Activity state is read through static accessors that take the activity. Recite status is
        // looked up by the hit's article id and cast to Integer before being passed on, while
        // forSelectArticle is read straight off the activity.
        itemView.bind(PoetryArticleSearchActivity.getSearchKeyword(this.activity), articleSearchResult, (Integer) PoetryArticleSearchActivity.getReciteStatusMap(this.activity).get(Integer.valueOf(articleSearchResult.getArticleId())), this.activity.forSelectArticle);
    }

    @Override
    @Nullable
    public final ListDivider getDivider() {
        return ListDivider.createDefault(this.context).setDividerColor(ThemeColorRes.poetry_div_002);
    }
}
