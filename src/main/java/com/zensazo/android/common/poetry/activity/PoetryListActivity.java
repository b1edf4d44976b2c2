/*
 * Lists the articles whose ids arrive as an extra and overlays per-article recite counts fetched
 * from PoetryReciteApi. initViews sets the title, adds a footer, attaches the adapter and loads
 * the articles from PoetryRepository; that load then requests the stats, and results are merged
 * into reciteStats before the adapter is refreshed. An "article.recited" broadcast marks the stats
 * stale, and the next onResume requests them again. Clicking an item opens the origin page and
 * clicking its recite mark starts recitation, each logging the click.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.api.PoetryReciteApi;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.ApiCallback;
import unnamed.PoetryRepository;
import unnamed.ArticleDigestListener;
import unnamed.ArticleListAdapter;
import unnamed.BroadcastConfig;
import unnamed.PoetryHelper;
import unnamed.CollectionUtils;
import unnamed.LayoutIds;
import unnamed.ListFooterView;
import unnamed.ListFooterViewImpl;
import unnamed.LogUtils;
import unnamed.ThemeColorRes;

@EActivity
public class PoetryListActivity extends PoetryBaseActivity{

    // views
    @ViewById(resName = "title_bar")
    BackBar titleBar;
    @ViewById(resName = "list_view")
    ListView listView;

    @ViewById(resName = "empty_tip")
    PoetryEmptyTipView emptyTipView;
    @ViewById(resName = "failed_tip")
    PoetryFailedTipView failedTipView;

    // arguments
    @Extra
    String title;
    @Extra
    List<Integer> articleIds;

    // adapters
    protected ArticleListAdapter adapter;
    // miscellaneous
    private boolean needsRefresh = false;
    /**
     * Maps article id to count and is filled only by onReciteStatsLoaded; entries are added or
     * overwritten but never removed.
     */
    public Map<Integer, Integer> reciteStats = new HashMap<Integer, Integer>();
    public ArticleDigestListener listener = new ArticleDigestListener() {

        @Override
        public void onDigestClick(int articleId) {
            PoetryDetailOriginActivity_.builder(PoetryListActivity.this).withArticleId(articleId).start();

            getLogger().logClick("PoetryList", "itemButton");
        }

        @Override
        public void onReciteClick(int articleId) {
            PoetryHelper.startRecite(PoetryListActivity.this, articleId);

            getLogger().logClick("PoetryList", "markLabelButton");
        }
    };

    @AfterViews
    final void initViews() {
        titleBar.setTitle(title);
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to be shown.
        addFooter();

        adapter = new ArticleListAdapter(this, this);
        listView.setAdapter(adapter);
        loadArticles();
    }

    protected void addFooter() {
        ListFooterView footerView = ListFooterViewImpl.create(this);
        listView.addFooterView(footerView);
    }

    protected void loadArticles() {
        List<Article> articles = PoetryRepository.getInstance().getArticles(articleIds);
        adapter.setItems(articles);
        adapter.notifyDataSetChanged();

        // The stats request follows the local list, so the articles appear first and the counts
        // arrive later through the callback.
        loadReciteStats();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(needsRefresh) {
            loadReciteStats();
            needsRefresh = false;
        }
    }
    
    protected final void loadReciteStats() {
        // No request is sent when CollectionUtils.isEmpty reports no ids.
        if(!CollectionUtils.isEmpty(articleIds)) {
            ApiCallback reciteCallback = new ApiCallback() {

                @Override
                public void onResult(@Nullable Object result) {
                    // Unchecked cast: the call's result is taken as a map from id to count.
                    final Map<Integer, Integer> resultMap = (Map<Integer, Integer>) result;
                    super.onResult(resultMap);
                    onReciteStatsLoaded(resultMap);
                }

                @Override
                public void onError(@Nullable Throwable error) {
                    showError(error);
                }
            };
            PoetryReciteApi.buildGetReciteStatCall(articleIds).enqueue(this, reciteCallback);
        }
    }

    protected void onReciteStatsLoaded(Map<Integer, Integer> newStats) {
        if (!CollectionUtils.isEmpty(newStats)) {
            // putAll merges: with reciteStats {1: 2} and newStats {1: 3, 5: 1}, the map becomes
            // {1: 3, 5: 1}. An empty result leaves both the map and the list unchanged.
            reciteStats.putAll(newStats);
            adapter.notifyDataSetChanged();
        }
    }

    protected void showError(Throwable error) {
        LogUtils.logException(this, "", error);
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return super.onCreateBroadcastConfig()
                .addListener("article.recited", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // The flag only defers the work; the stats are fetched again when this page next resumes.
        if (intent.getAction().equals("article.recited")) {
            // 用户回忆结束
            needsRefresh = true;
        }
        else {
            super.onBroadcast(intent);
        }
    }

    @Override
    protected final int getBackgroundResId() {
        return ThemeColorRes.poetry_bg_101;
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_list;
    }

    @Override
    public final String getPageName() {
        return "PoetryList";
    }
}
