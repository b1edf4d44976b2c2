/*
 * Lists the articles the current user has recited. The ids come from the API; on failure the
 * failed tip is shown, otherwise the empty tip or the list. A non-empty list is sorted by id,
 * recite statistics are requested, and when they arrive the ids are re-sorted by statistic before
 * the adapter is filled from the repository.
 */
package com.zensazo.android.common.poetry.activity;

import android.support.annotation.Nullable;
import android.view.View;

import com.zensazo.android.common.poetry.api.PoetryReciteApi;
import com.zensazo.android.common.poetry.data.Article;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;

import unnamed.ApiCallback;
import unnamed.PoetryRepository;
import unnamed.CollectionUtils;
import unnamed.ModuleManager;
import unnamed.ThemeDrawableRes;

@EActivity
public class PoetryRecitedListActivity extends PoetryListActivity {

    @Override
    protected final void loadArticles() {
        // On success the ids replace articleIds and the visibility is recomputed. On error only
        // the failed tip stays visible.
        PoetryReciteApi.buildListRecitedPoetry(ModuleManager.getInstance().config.getUserId())
                .enqueue(null, new ApiCallback<List<Integer>>() {

                    @Override
                    public void onResult(@Nullable List<Integer> data) {
                        super.onResult(data);
                        articleIds = data;
                        updateListVisibility();
                    }

                    @Override
                    public void onError(@Nullable Throwable error) {
                        super.onError(error);
                        failedTipView.setVisibility(View.VISIBLE);
                        emptyTipView.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Left empty so this list gets no footer.
     */
    @Override
    protected final void addFooter() {
    }

    protected final void updateListVisibility() {
        // A successful load always hides the failed tip first.
        failedTipView.setVisibility(View.GONE);

        if (CollectionUtils.isEmpty(articleIds)) {
            emptyTipView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyTipView.showTip("\u8fd8\u6ca1\u6709\u80cc\u8fc7\u53e4\u8bd7", null,
                    ThemeDrawableRes.poetry_empty_tip);
        } else {
            emptyTipView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Ascending id order; it also decides the order among equal statistics later, because
            // Collections.sort is stable.
            Collections.sort(articleIds, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer, Integer integer2) {
                    return integer - integer2;
                }
            });
            loadReciteStats();
        }
    }

    @Override
    protected final void onReciteStatsLoaded(Map<Integer, Integer> data) {
        reciteStats.putAll(data);
        Collections.sort(articleIds, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                final Integer stat1 = reciteStats.get(o1);
                final Integer stat2 = reciteStats.get(o2);
                if (stat1 == null && stat2 == null) {
                    return 0;
                } else if (stat1 == null) {
                    return 1;
                } else if (stat2 == null) {
                    return -1;
                } else {
                    return stat2 - stat1;
                }
            }
        });
        refreshAdapter();
    }

    @Override
    protected final void showError(Throwable error) {
        super.showError(error);
        refreshAdapter();
    }

    /**
     * Articles are looked up in the repository in articleIds order, and the adapter is told its
     * data changed.
     */
    private void refreshAdapter() {
        List<Article> articles = PoetryRepository.getInstance().getArticles(articleIds);
        adapter.setItems(articles);
        adapter.notifyDataSetChanged();
    }
}
