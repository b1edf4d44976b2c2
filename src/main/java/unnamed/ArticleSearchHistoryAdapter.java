/*
 * Lists past search strings for PoetryArticleSearchActivity, one SearchHistoryItemView per query,
 * with its text taken from the list item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity;

public final class ArticleSearchHistoryAdapter extends DividerAdapter<String> {
    final PoetryArticleSearchActivity activity;

    public ArticleSearchHistoryAdapter(PoetryArticleSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final int getItemViewId() {
        // Its own row id, distinct from the digest row id the two article adapters share.
        return IdsResources.poetry_adapter_article_search_history;
    }

    @Override
    protected final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return SearchHistoryItemViewImpl.create(this.context);
    }

    @Override
    protected final void bindItem(int position, View view) {
        SearchHistoryItemView itemView = (SearchHistoryItemView) view;
        String query = getItem(position);
        // Only the text is bound. Unlike the other adapters here, no delegate is set and no
        // divider is overridden.
        itemView.queryView.setText(query);
    }
}
