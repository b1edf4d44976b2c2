/*
 * Searches the loaded article list locally and keeps a keyword history. SearchFragment calls
 * searchCallback, whose search ranks the matching articles, fills the result adapter and then asks
 * the server for the recite status of each result through loadReciteStats. Clicking a result moves
 * the keyword to the front of the history, saves it under "article_search_history", and then
 * returns the article id to the caller or opens the detail or recite screen. An "article.recited"
 * broadcast marks the statuses stale, and onResume reloads them.
 */
package com.zensazo.android.common.poetry.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zensazo.android.common.poetry.api.PoetryReciteApi;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.ArticleSearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentByTag;

import unnamed.ApiCallback;
import unnamed.PoetryRepository;
import unnamed.StringListToken;
import unnamed.ArticleDigestListener;
import unnamed.ArticleListHolder;
import unnamed.ArticleSearchHistoryAdapter;
import unnamed.ArticleSearchResultAdapter;
import unnamed.BroadcastConfig;
import unnamed.PoetryHelper;
import unnamed.CollectionUtils;
import unnamed.HeaderFooterListAdapter;
import unnamed.LayoutIds;
import unnamed.LogUtils;
import unnamed.SearchFragment;
import unnamed.SearchPresenter;
import unnamed.ThemeColorRes;

@EActivity
public class PoetryArticleSearchActivity extends PoetryBaseActivity {
    /**
     * Key for the article id in the result intent, which is used only when forSelectArticle is
     * true.
     */
    public static final String articleIdExtra = (PoetryArticleSearchActivity.class.getSimpleName() + ".article.id");
    /**
     * Assigned by the subclass when the views change; search iterates its articles.
     */
    ArticleListHolder articleData;
    @Extra
    public boolean forSelectArticle;
    @FragmentByTag
    SearchFragment searchFragment;
    String searchKeyword;
    /**
     * Newest first and capped at 10 by the click handlers. It stays null until getHistoryAdapter
     * runs, and the click handlers and clearHistory depend on that having happened.
     */
    List<String> searchHistory;
    /**
     * Set by the recite broadcast and consumed by the next onResume.
     */
    private boolean needRefresh = false;
    /**
     * Maps an article id to its recite status for the result adapter. Entries are only added, so
     * statuses from earlier searches stay in it.
     */
    Map<Integer, Integer> reciteStatusMap = new HashMap();
    SearchPresenter searchCallback = new SearchPresenter() {
        @Override
        public final HeaderFooterListAdapter getHistoryAdapter() {
            ArticleSearchHistoryAdapter articleSearchHistoryAdapter = new ArticleSearchHistoryAdapter(PoetryArticleSearchActivity.this, PoetryArticleSearchActivity.this);
            PoetryRepository instance = PoetryRepository.getInstance();
            // When the stored list is missing or empty, a fresh LinkedList replaces it so that
            // later add, remove and swap calls work, and the adapter stays empty.
            PoetryArticleSearchActivity.this.searchHistory = PoetryRepository.getList(PoetryRepository.getReportStore(), "article_search_history", new StringListToken(instance));
            if (CollectionUtils.isEmpty(PoetryArticleSearchActivity.this.searchHistory)) {
                PoetryArticleSearchActivity.this.searchHistory = new LinkedList();
            } else {
                articleSearchHistoryAdapter.setItems(PoetryArticleSearchActivity.this.searchHistory);
            }
            return articleSearchHistoryAdapter;
        }

        @Override
        public final void onHistoryItemChosen(Object item) {
            PoetryArticleSearchActivity.this.searchKeyword = (String) item;
            SearchFragment searchFragment = PoetryArticleSearchActivity.this.searchFragment;
            searchFragment.editText.setText(PoetryArticleSearchActivity.this.searchKeyword);
            // The cursor goes to the end of the chosen keyword, and the search then runs as if it
            // had been typed.
            searchFragment.editText.setSelection(PoetryArticleSearchActivity.this.searchKeyword.length());
            search(PoetryArticleSearchActivity.this.searchKeyword);
        }

        @Override
        public final void clearHistory() {
            // Removes the stored key, then empties both the in-memory list and the adapter, so all
            // three stay in step.
            PoetryRepository.removeAndCommit(PoetryRepository.getReportStore(), "article_search_history");
            PoetryArticleSearchActivity.this.searchHistory.clear();
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.clear();
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.notifyDataSetChanged();
        }

        @Override
        public final HeaderFooterListAdapter getResultAdapter() {
            return new ArticleSearchResultAdapter(PoetryArticleSearchActivity.this, PoetryArticleSearchActivity.this);
        }

        @Override
        public final void search(String str) {
            PoetryArticleSearchActivity.this.searchKeyword = str;
            ArticleListHolder t = PoetryArticleSearchActivity.this.articleData;
            // One bucket per rank; ranks 1 to 3 are kept, and 4 marks a rejected article.
            Map hashMap = new HashMap();
            hashMap.put(Integer.valueOf(1), new ArrayList());
            hashMap.put(Integer.valueOf(2), new ArrayList());
            hashMap.put(Integer.valueOf(3), new ArrayList());
            // Splits on single spaces. An empty term, such as one from two adjacent spaces, is
            // contained in every author name and so ranks 1.
            String[] terms = str.split(" ");
            for (Article article : t.articles) {
                String sentence = null;
                // Every term has to match; the article ranks by its best match: 1 author, 2 title, 3 content.
                int rank = 4;
                // Example: with terms A and B, where A is found in the author and B only in the
                // content, the term ranks are 1 and 3. The article goes in bucket 1, and its
                // sentence is the first content line containing B.
                for (String term : terms) {
                    int termRank = 4;
                    if (article.getAuthor().getName().contains(term)) {
                        termRank = 1;
                    } else if (article.getTitle().contains(term)) {
                        termRank = 2;
                    } else {
                        for (String line : article.getContent()) {
                            if (line.contains(term)) {
                                termRank = 3;
                                // Only the first content line hit by any term is kept, in term
                                // order.
                                if (sentence == null) {
                                    sentence = line;
                                }
                                break;
                            }
                        }
                    }
                    // A term that matches nowhere rejects the whole article, whatever the earlier
                    // terms matched.
                    if (termRank == 4) {
                        rank = 4;
                        break;
                    }
                    rank = Math.min(rank, termRank);
                }
                if (rank != 4) {
                    ArticleSearchResult result = new ArticleSearchResult();
                    result.setArticleId(article.getId());
                    result.setAuthor(article.getAuthor());
                    result.setTitle(article.getTitle());
                    // When every term matched in the author or the title, no content line was
                    // found, so the digest is shown instead.
                    result.setSentence(sentence != null ? sentence : article.getDigestContent());
                    ((List) hashMap.get(Integer.valueOf(rank))).add(result);
                }
            }
            // Joins the buckets in rank order. Within a bucket, results keep the order of the
            // article list.
            List newArrayList = new ArrayList();
            newArrayList.addAll((Collection) hashMap.get(Integer.valueOf(1)));
            newArrayList.addAll((Collection) hashMap.get(Integer.valueOf(2)));
            newArrayList.addAll((Collection) hashMap.get(Integer.valueOf(3)));
            // With no result it shows the empty state and logs the event. The adapter still gets
            // the empty list below, which clears any earlier results.
            if (CollectionUtils.isEmpty(newArrayList)) {
                PoetryArticleSearchActivity.this.searchFragment.showNoResult();
                PoetryArticleSearchActivity.getLogger().logEvent("searchPoetryPage", "searchPoetryNoResult");
            } else {
                SearchFragment searchFragment = PoetryArticleSearchActivity.this.searchFragment;
                searchFragment.historyList.setVisibility(View.INVISIBLE);
                searchFragment.resultList.setVisibility(View.VISIBLE);
                searchFragment.tipView.setVisibility(View.INVISIBLE);
            }
            PoetryArticleSearchActivity.this.searchFragment.resultAdapter.setItems(newArrayList);
            PoetryArticleSearchActivity.this.searchFragment.resultAdapter.notifyDataSetChanged();
            // Statuses are fetched after the list is displayed; the response later updates the
            // same adapter.
            PoetryArticleSearchActivity.this.loadReciteStats(newArrayList);
        }

        @Override
        public final String getKeyword() {
            return "searchPoetryPage";
        }
    };
    private ArticleDigestListener itemListener = new ArticleDigestListener() {
        @Override
        public final void onDigestClick(int i) {
            // A known keyword is swapped with the front entry, not moved to it. For example, [a,
            // b, c] clicked with c becomes [c, b, a].
            if (PoetryArticleSearchActivity.this.searchHistory.contains(PoetryArticleSearchActivity.this.searchKeyword)) {
                Collections.swap(PoetryArticleSearchActivity.this.searchHistory, 0, PoetryArticleSearchActivity.this.searchHistory.indexOf(PoetryArticleSearchActivity.this.searchKeyword));
            } else {
                // At the cap of 10, the oldest entry is dropped before the new keyword is inserted
                // at the front.
                if (PoetryArticleSearchActivity.this.searchHistory.size() == 10) {
                    PoetryArticleSearchActivity.this.searchHistory.remove(9);
                }
                PoetryArticleSearchActivity.this.searchHistory.add(0, PoetryArticleSearchActivity.this.searchKeyword);
            }
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.setItems(PoetryArticleSearchActivity.this.searchHistory);
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.notifyDataSetChanged();
            PoetryRepository instance = PoetryRepository.getInstance();
            PoetryRepository.putList(PoetryRepository.getReportStore(), "article_search_history", PoetryArticleSearchActivity.this.searchHistory, new StringListToken(instance));
            // In selection mode, the id goes back with RESULT_OK and no detail screen opens.
            if (PoetryArticleSearchActivity.this.forSelectArticle) {
                Intent intent = new Intent();
                intent.putExtra(PoetryArticleSearchActivity.articleIdExtra, i);
                PoetryArticleSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                PoetryArticleSearchActivity.this.finish();
                return;
            }
            PoetryDetailOriginActivity_.builder(PoetryArticleSearchActivity.this).withArticleId(i).start();
        }

        @Override
        public final void onReciteClick(int i) {
            // Records the history the same way as onDigestClick, then starts the recite flow.
            if (PoetryArticleSearchActivity.this.searchHistory.contains(PoetryArticleSearchActivity.this.searchKeyword)) {
                Collections.swap(PoetryArticleSearchActivity.this.searchHistory, 0, PoetryArticleSearchActivity.this.searchHistory.indexOf(PoetryArticleSearchActivity.this.searchKeyword));
            } else {
                if (PoetryArticleSearchActivity.this.searchHistory.size() == 10) {
                    PoetryArticleSearchActivity.this.searchHistory.remove(9);
                }
                PoetryArticleSearchActivity.this.searchHistory.add(0, PoetryArticleSearchActivity.this.searchKeyword);
            }
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.setItems(PoetryArticleSearchActivity.this.searchHistory);
            PoetryArticleSearchActivity.this.searchFragment.historyAdapter.notifyDataSetChanged();
            PoetryRepository instance = PoetryRepository.getInstance();
            PoetryRepository.putList(PoetryRepository.getReportStore(), "article_search_history", PoetryArticleSearchActivity.this.searchHistory, new StringListToken(instance));
            PoetryHelper.startRecite(PoetryArticleSearchActivity.this, i);
        }
    };

    /**
     * Static accessors that give outside code holding the activity its keyword, item listener and
     * status map.
     */
    public static String getSearchKeyword(PoetryArticleSearchActivity activity) {
        return activity.searchKeyword;
    }

    public static ArticleDigestListener getItemListener(PoetryArticleSearchActivity activity) {
        return activity.itemListener;
    }

    public static Map getReciteStatusMap(PoetryArticleSearchActivity activity) {
        return activity.reciteStatusMap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.needRefresh) {
            // Reloads the statuses for the first getDataCount items currently shown; the flag is
            // then cleared, so each broadcast causes one reload.
            HeaderFooterListAdapter headerFooterListAdapter = this.searchFragment.resultAdapter;
            int dataCount = headerFooterListAdapter.getDataCount();
            loadReciteStats(headerFooterListAdapter.items.subList(0, dataCount));
            this.needRefresh = false;
        }
    }

    private void loadReciteStats(List<ArticleSearchResult> list) {
        // An empty or null list sends no request.
        if (!CollectionUtils.isEmpty(list)) {
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onResult(@Nullable Object obj) {
                    Map map = (Map) obj;
                    super.onResult(map);
                    // A null or empty response leaves the map and the list unchanged.
                    if (!CollectionUtils.isEmpty(map)) {
                        PoetryArticleSearchActivity.this.reciteStatusMap.putAll(map);
                        PoetryArticleSearchActivity.this.searchFragment.resultAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public final void onError(@Nullable Throwable th) {
                    // Failures are only logged; the results stay visible without status.
                    LogUtils.logException(PoetryArticleSearchActivity.this, "", th);
                }
            };
            // The ids are sent in result order.
            List<Integer> newArrayList = new ArrayList<>();
            for (ArticleSearchResult articleId : list) {
                newArrayList.add(Integer.valueOf(articleId.getArticleId()));
            }
            PoetryReciteApi.buildGetReciteStatCall(newArrayList).enqueue(this, callback);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_article_search;
    }

    @Override
    protected final int getBackgroundResId() {
        return ThemeColorRes.poetry_bg_101;
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Adds the recite broadcast to the base subscriptions; onBroadcast handles it.
        return super.onCreateBroadcastConfig().addListener("article.recited", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("article.recited")) {
            // This only marks the statuses stale; the request waits for the next onResume.
            this.needRefresh = true;
        } else {
            super.onBroadcast(intent);
        }
    }
}
