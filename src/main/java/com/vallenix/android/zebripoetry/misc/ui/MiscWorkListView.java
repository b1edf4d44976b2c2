/*
 * Shows a user's works as a paged list under a profile header, and swaps in an empty tip or a
 * retry tip in place of the list when needed. refresh resets four paging cursors and clears the
 * adapter. loadFeeds then fetches a page on a background thread and, back on the main thread,
 * advances those cursors from the page so the load-more listener can ask for the next one.
 * loadUserInfo fills the header through a separate request. The delegate supplies the user id and
 * audio playback, so setDelegate must run before either load; list items reach this view's state
 * only through itemListener.
 */
package com.vallenix.android.zebripoetry.misc.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.MessageNotification;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.community.data.UserInfo;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkFrameLayout;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.CollectionUtils;
import unnamed.ApeEnvironment;
import unnamed.ItemDelegate;
import unnamed.LoadMoreListener;
import unnamed.MessageHeaderView;
import unnamed.MessageNotificationHolder;
import unnamed.DeviceUtils2;
import unnamed.ResultHolder;
import unnamed.RetryListener;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewInjector;
import unnamed.WorkItemDelegate;
import unnamed.WorkListAdapter;

/**
 * 我的作品列表
 * 可分自己主页和他人主页
 */
public class MiscWorkListView extends YtkFrameLayout {
    /**
     * Fields marked with BindView stay null until ViewInjector.injectView runs in initView(), so nothing
     * may touch them before that.
     */
    @BindView(resId = R.id.list_view)
    protected ListViewWithLoadMore listView;
    @BindView(resId = R.id.empty_tip)
    protected PoetryEmptyTipView emptyTipView;
    @BindView(resId = R.id.failed_tip)
    protected PoetryFailedTipView failedTipView;
    protected WorkListAdapter adapter;
    public WorkItemDelegate delegate;
    MessageHeaderView userHeader;
    /**
     * 是否为自己的主页，自己的主页包含未发表的作品
     */
    boolean selfMode;

    /**
     * Paging cursors for posted feeds: the id and created time of the last posted feed in the most
     * recent page, sent back to ask for the page after it. Zero in both means start from the first
     * page.
     */
    protected long lastFeedId = 0;
    protected long lastFeedTime = 0;
    /**
     * Cursors for unposted works. They advance only in self mode, so on another user's page they
     * stay zero and every request sends zeros for them.
     */
    protected long unpostedFeedId = 0;
    protected long unpostedFeedTime = 0;
    /**
     * Only one item plays at a time. onStartPlay stops the previous item before replacing it, and
     * stop, pause and completion all set this back to null.
     */
    protected CommunityWorkAdapterItem playingItem = null;

    public MiscWorkListView(Context context) {
        super(context);
    }

    public MiscWorkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiscWorkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.misc_view_work_list, this);
        ViewInjector.injectView(this, this);

        failedTipView.setTip(getResources().getString(R.string.poetry_reload_tip));
        // Retry reloads both the header and the first page, reusing whatever selfMode the last
        // refresh call stored.
        failedTipView.setDelegate(new RetryListener() {
            @Override
            public final void onRetry() {
                loadUserInfo();
                refresh(selfMode);
            }
        });

        userHeader = new MessageHeaderView(getContext());
        listView.addHeaderView(userHeader);

        adapter = new WorkListAdapter(this, getContext());
        listView.setAdapter(adapter);
    }
    /**
     * 刷新列表
     * @param selfMode -- 如果是自己，需要加入未发表的
     */
    public final void refresh(boolean selfMode){
        // All four cursors go back to zero and the old rows are dropped before loading. The
        // request then asks for the first page, and its rows are not appended after stale ones.
        this.selfMode = selfMode;
        lastFeedId = 0;
        lastFeedTime = 0;
        unpostedFeedId = 0;
        unpostedFeedTime = 0;
        adapter.clear();
        loadFeeds(lastFeedId, lastFeedTime, unpostedFeedId, unpostedFeedTime);
    }

    /**
     * Only the item's display and the playing reference are reset here; unlike onStopPlay, neither
     * this nor pausePlaying calls the delegate.
     */
    public final void stopPlaying() {
        if (playingItem != null) {
            playingItem.showStopped();
            playingItem = null;
        }
    }

    public final void pausePlaying() {
        if (playingItem != null) {
            playingItem.showPlayComplete();
            playingItem = null;
        }
    }

    /**
     * Every callback that needs the delegate checks it for null first. With no delegate set, feed
     * changes are dropped, playback calls do nothing beyond tracking playingItem, and
     * getPlayingAudioUrl returns null.
     */
    private ItemDelegate itemListener = new ItemDelegate() {
        @Override
        public final void onFeedChanged(Feed feed) {
            if (delegate != null) {
                delegate.onFeedSelected(feed);
            }
        }

        @Override
        public final String getPageName() {
            return "PersonalHomepage";
        }

        @Override
        public final void onStartPlay(final CommunityWorkAdapterItem item) {
            // Only the previous item's display is reset here; switching the actual audio is left
            // to delegate.onPlayAudio with the new item's url.
            if (playingItem != null) {
                playingItem.showStopped();
            }

            playingItem = item;
            if (delegate != null) {
                delegate.onPlayAudio(playingItem.getAudioUrl());
            }
        }

        @Override
        public final void onStopPlay() {
            if (delegate != null) {
                delegate.onStopAudio();
            }
            playingItem = null;
        }

        @Override
        public final String getPlayingAudioUrl() {
            return delegate!=null ? delegate.getPlayingAudioUrl(): null;
        }
    };

    public static ItemDelegate getItemListener(MiscWorkListView view){
        return view.itemListener;
    }

    public final void updateFeed(final Feed feed) {
        // Does nothing when indexOfFeed finds no match (-1), so updating a feed that is not listed
        // is harmless.
        int index =indexOfFeed(feed);
        if (index>=0){
            adapter.setItem(index, feed);
            adapter.notifyDataSetChanged();
        }
    }

    public final void removeFeed(final Feed feed) {
        int index =indexOfFeed(feed);
        if (index>=0){
            adapter.removeItem(index);
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadUserInfo() {
        // The callback fills the header from the profile and its counts, and always hides the
        // message row first. It then shows the row again only when the profile's user id equals
        // the logged-in user's id and the shared notification holder reports at least one message.
        final ApiCallback<UserInfo> onReceiveData = new ApiCallback<UserInfo>() {
            @Override
            public final void onResult(@Nullable UserInfo userInfo) {
                super.onResult(userInfo);
                MessageHeaderView header = userHeader;
                header.avatar.loadImage(ApeEnvironment.getGalleryImageUrl(userInfo.getProfile().getAvatarId()), R.drawable.ape_icon_default_avatar);
                header.name.setText(userInfo.getProfile().getName());
                header.feedNumber.setText(String.valueOf(userInfo.getFeedCount()));
                header.likeNumber.setText(String.valueOf(userInfo.getLikeCount()));
                header.messageContainer.setVisibility(ViewGroup.GONE);
                // 只有自己的主页显示新消息提示
                if (userInfo.getProfile().getUserId() == UserManager.getInstance().getUserId()) {
                    MessageNotification notification = MessageNotificationHolder.getInstance().notification;
                    if (notification != null && notification.getMessageCount() > 0) {
                        header.messageContainer.setVisibility(ViewGroup.VISIBLE);
                        header.messageAvatar.loadImage(ApeEnvironment.getGalleryImageUrl(notification.getLatestMessage().getReplyUserProfile().getAvatarId()),
                                R.drawable.ape_icon_default_avatar);
                        // The message count is formatted into the label through %d, so any count,
                        // such as 3, is inserted as a plain integer.
                        header.messageCount.setText(String.format("%d\u6761\u65b0\u6d88\u606f", notification.getMessageCount()));
                    }
                }
            }
        };

        // Reads delegate.getUserId(), so the delegate must be set before this runs. The request is
        // queued and the header updates later in the callback.
        CommunityApi.buildGetUserInfo(delegate.getUserId()).enqueue(null, onReceiveData);
    }

    /**
     * Unposted works are matched by the report id of their RecitationWork, and posted feeds by
     * feed id. An unposted target compared against a posted row falls through to the feed id
     * check. Returns -1 when no row matches.
     */
    private int indexOfFeed(Feed feed) {
        final int count = adapter.getDataCount();
        Feed item;
        boolean forTemp = feed.isUnposted();
        for (int i = 0; i < count; i++) {
            item = adapter.getItem(i);

            if (forTemp && item.isUnposted()) {
                if (((RecitationWork) feed.getWork()).getReportId() == ((RecitationWork) item.getWork()).getReportId()) {
                    return i;
                }
            } else {
                if (feed.getId() == item.getId()) {
                    return i;
                }
            }
        }
        return -1;

    }

    /**
     * The parameters are the cursors left by the previous page; all zeros request the first page.
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a pool thread,
     * so feeds is written in the background and read only after it finishes.
     */
    final void loadFeeds(final long lastId, final long lastTime, final long unpostedId, final long unpostedTime) {
        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            private List<Feed> feeds;

            @Override
            protected final void onPreExecute() {
                super.onPreExecute();
                listView.setLoading(true);
            }

            @Override
            protected final Boolean doInBackground(Void... args) {
                try {
                    // executeForResult blocks this pool thread until the request returns. An
                    // error, a null result or any thrown exception all come back as false.
                    final ResultHolder<List<Feed>> resultHolder = CommunityApi.buildListUserFeed(delegate.getUserId(), lastTime, lastId, unpostedTime, unpostedId).executeForResult(null, new ApiCallback<List<Feed>>());
                    if (resultHolder.error == null && resultHolder.result != null) {
                        feeds = resultHolder.result;
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected final void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                listView.setLoading(false);
                if (success) {
                    // 不足一页(15条)说明没有更多数据
                    if (feeds.size() < 15) {
                        listView.finishLoadMore();
                    } else {
                        listView.canLoadMore = true;
                        // The listener is installed only after a first-page load (lastId zero). It
                        // reads the fields when it is called, not these parameters, so each later
                        // page uses the cursors advanced below.
                        if (lastId == 0) {
                            listView.setOnLoadMoreListener(new LoadMoreListener() {
                                @Override
                                public final void onLoadMore() {
                                    loadFeeds(lastFeedId, lastFeedTime, unpostedFeedId, unpostedFeedTime);
                                }
                            });
                        }
                    }
                    failedTipView.setVisibility(ViewGroup.GONE);
                    if (!CollectionUtils.isEmpty(feeds)) {
                        emptyTipView.setVisibility(ViewGroup.GONE);
                        listView.setVisibility(ViewGroup.VISIBLE);
                        Feed unposted=null;
                        Feed normal =null;
                        // The loop keeps the last posted and the last unposted feed it sees, so
                        // each cursor points at the final item of its kind in the page. If the
                        // last posted feed has id 42, the next request sends lastId 42.
                        for (Feed feed : feeds) {
                            if (feed.isUnposted()) {
                                unposted = feed;
                            } else {
                                normal = feed;
                            }
                        }
                        if (normal != null) {
                            lastFeedId = normal.getId();
                            lastFeedTime = normal.getCreatedTime();
                        }
                        if (selfMode) {
                            if (unposted != null) {
                                unpostedFeedId = unposted.getId();
                                unpostedFeedTime = unposted.getCreatedTime();
                            }
                        }
                        adapter.addItems(feeds);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the empty tip only when no rows are listed yet. An
                        // empty later page leaves the existing rows visible.
                        if (adapter.getDataCount() == 0) {
                            emptyTipView.setVisibility(ViewGroup.VISIBLE);
                            listView.setVisibility(ViewGroup.GONE);
                            emptyTipView.showTip("\u8fd8\u6ca1\u6709\u4f5c\u54c1", null, R.drawable.poetry_empty_tip);
                        }
                    }
                } else {
                    // If a failure happens with no rows shown, the cursors reset and the retry tip
                    // replaces the list. If rows are already shown, they stay and only listView.canLoadMore
                    // is cleared.
                    if (adapter.getDataCount() == 0) {
                        lastFeedId = 0;
                        lastFeedTime = 0;
                        unpostedFeedId = 0;
                        unpostedFeedTime = 0;
                        failedTipView.setVisibility(ViewGroup.VISIBLE);
                        listView.setVisibility(ViewGroup.GONE);
                        emptyTipView.setVisibility(ViewGroup.GONE);
                    } else {
                        listView.canLoadMore = false;
                    }

                    // The toast fires only when neither cursor has advanced, which covers every
                    // failure on an empty list because the cursors were just reset. It waits one
                    // second and picks its message from the network state at that moment.
                    if (lastFeedId == 0 && unpostedFeedId == 0) {
                        failedTipView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!DeviceUtils2.isNetworkConnected()) {
                                    ToastUtils.showFailureToast(R.string.network_not_available);
                                } else {
                                    ToastUtils.showFailureToast(R.string.server_failed);
                                }
                            }
                        }, 1000);
                    }
                }
            }
        };

        // THREAD_POOL_EXECUTOR runs the task on the shared pool instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setDelegate(WorkItemDelegate delegate) {
        this.delegate = delegate;
    }
}
