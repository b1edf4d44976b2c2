/*
 * A scrolling list of community work feeds with a failure tip, a load-more list and a divider.
 * Subclasses choose the server call through buildFeedCall. refresh clears the adapter and starts
 * LoadFeedsTask from an empty cursor. The task reads and writes this view's listView, adapter,
 * failedTipView, delegate and paging cursor directly. The ItemDelegate handed out by
 * getItemDelegate keeps at most one adapter item marked as playing and forwards play and stop
 * requests to the CommunityWorkListDelegate.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.util.List;

import unnamed.BindView;
import unnamed.CommunityWorkAdapter;
import unnamed.CommunityWorkListDelegate;
import unnamed.IdentityApiCall;
import unnamed.ItemDelegate;
import unnamed.RetryListener;
import unnamed.ViewInjector;

public abstract class CommunityWorkBaseListView extends YtkLinearLayout {
    @BindView(resId = R.id.failed_tip)
    protected PoetryFailedTipView failedTipView;
    @BindView(resId = R.id.list_view)
    protected ListViewWithLoadMore listView;
    @BindView(resId = R.id.divider)
    protected View dividerView;

    protected CommunityWorkAdapter adapter;
    protected CommunityWorkListDelegate delegate;

    /**
     * Paging cursor: the id and creation time of the last feed added to the adapter, both 0 before
     * the first page. LoadFeedsTask advances them after each non-empty page and sets them back to
     * 0 when a load fails with an empty adapter.
     */
    protected long lastId = 0;
    protected long lastCreatedTime = 0;

    /**
     * The one adapter item currently shown as playing, or null; starting another item first resets
     * this one to stopped.
     */
    protected CommunityWorkAdapterItem playingItem = null;

    public CommunityWorkBaseListView(Context context) {
        super(context);
    }

    public CommunityWorkBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityWorkBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_view_work_list, this);
        // Injection has to come before initViews, because initViews and subclass overrides
        // dereference the bound failedTipView and listView.
        ViewInjector.injectView(this, this);
        initViews();
        setOrientation(LinearLayout.VERTICAL);
    }

    protected void initViews() {
        failedTipView.setTip(getResources().getString(R.string.poetry_reload_tip));
        failedTipView.setDelegate(new RetryListener() {
            @Override
            public void onRetry() {
                refresh();
            }
        });

        adapter = new CommunityWorkAdapter(this, getContext());
        listView.setAdapter(adapter);
    }


    /**
     * Reports whether the list is scrolled to its very top, for example to decide if a pull
     * gesture may refresh.
     */
    public final boolean isListAtTop() {
        View view = listView;
        boolean canScroll;
        // Before API 14 canScrollVertically is not used: the list is at the top when the first
        // visible position is 0 and the first child's top is not above the top padding.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                canScroll = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());

            } else {
                canScroll = view.getScrollY() > 0;
            }
        } else {
            canScroll = view.canScrollVertically(-1);
        }
        return !canScroll;
    }

    public void setDelegate(CommunityWorkListDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds the call for one page after the given cursor; a 0/0 cursor requests the first page.
     * It runs on a background thread from LoadFeedsTask.
     */
    protected abstract IdentityApiCall<List<Feed>> buildFeedCall(long lastId, long lastCreatedTime);

    /**
     * The cursor must be zeroed before the load, because LoadFeedsTask installs the load-more
     * listener only when it starts from lastId 0.
     */
    public final void refresh() {
        lastId = 0;
        lastCreatedTime = 0;
        adapter.clear();
        loadFeeds(lastId, lastCreatedTime);
    }

    public final void stopItemAudio() {
        if (playingItem != null) {
            playingItem.showStopped();
            playingItem = null;
        }
    }

    /**
     * Like stopItemAudio, but shows the item as having finished playing rather than as stopped.
     */
    public final void resumeItemAudio() {
        if (playingItem != null) {
            playingItem.showPlayComplete();
            playingItem = null;
        }
    }

    private ItemDelegate itemListener = new ItemDelegate() {

        @Override
        public void onStartPlay(CommunityWorkAdapterItem item) {
            // Only one item may show a playing state, so the previous one is reset before the new
            // item is recorded and its URL is sent to the delegate.
            if (playingItem != null) {
                playingItem.showStopped();
            }
            playingItem = item;
            if (delegate != null) {
                delegate.onPlayAudio(playingItem.getAudioUrl());
            }
        }

        @Override
        public void onStopPlay() {
            if (delegate != null) {
                delegate.onStopAudio();
            }
            playingItem = null;
        }

        @Override
        public String getPlayingAudioUrl() {
            return delegate != null ? delegate.getPlayingAudioUrl() : null;
        }

        @Override
        public void onFeedChanged(Feed feed) {
        }

        @Override
        public String getPageName() {
            return "Community";
        }
    };

    /**
     * Static access to the private listener so other classes can attach it to items of this list.
     */
    public static ItemDelegate getItemDelegate(CommunityWorkBaseListView view) {
        return view.itemListener;
    }

    /**
     * Replaces every adapter entry whose id matches, so duplicates are all updated. The list
     * redraws only if at least one entry matched.
     */
    public final void updateFeed(Feed feed) {
        boolean updated = false;
        for (int i = 0; i < adapter.getDataCount(); i++) {
            Feed item = adapter.getItem(i);
            if (feed.getId() == item.getId()) {
                adapter.setItem(i, feed);
                updated = true;
            }
        }
        if (updated) {
            adapter.notifyDataSetChanged();
        }
    }

    final void loadFeeds(long lastId, long lastCreatedTime) {
        // Runs on the shared thread pool rather than AsyncTask's default serial executor.
        new LoadFeedsTask(this, lastId, lastCreatedTime).executeOnExecutor(AsyncTask
                .THREAD_POOL_EXECUTOR);
    }
}
