/*
 * Each constructor registers the view as its own scroll listener. Every scroll callback goes first
 * to any outside listener, then through the load-more check. Callers own both flags: nothing here
 * sets loading, so onLoadMore fires again on every scroll callback while the end stays visible,
 * until the caller calls setLoading(true) or finishLoadMore.
 */
package com.zensazo.android.common.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.LoadMoreListener;

/**
 * Asks its listener for the next page when the last row shows, while canLoadMore is set and no
 * load is running.
 */
public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {
    /**
     * Starts false, so no page is requested until a caller sets it to true.
     */
    public boolean canLoadMore;
    private boolean loading;
    private LoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener scrollListener;

    public ListViewWithLoadMore(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    /**
     * Another scroll listener is kept beside the load-more one and told of every scroll.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // The constructors pass this instance, which goes to the real ListView. Any other
        // listener, including null, only replaces scrollListener, so setting a new listener cannot
        // unhook the load-more check.
        if (listener == this) {
            super.setOnScrollListener(listener);
        } else {
            scrollListener = listener;
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Clears only canLoadMore and leaves loading as it is. To load again, a caller has to set
     * canLoadMore back to true directly.
     */
    public void finishLoadMore() {
        canLoadMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // With 20 rows and rows 12 to 19 visible, 12 plus 8 gives 20, which reaches
        // totalItemCount, so the listener fires. An empty list (total 0) never triggers it.
        if (canLoadMore && !loading && loadMoreListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMoreListener.onLoadMore();
        }
    }
}
