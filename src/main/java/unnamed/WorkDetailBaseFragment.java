/*
 * Base for the work-detail tabs, titled by comment count and like count, that share one header
 * design. Each tab holds two copies of the header: headerView, inside a scroll view that is shown
 * with the empty or failed tip, and listHeaderView, the list's header row. Scroll listeners on
 * both report the header's offset, or that it is scrolled out, to the shared WorkDetailDataSource.
 * scrollIfNeeded copies that state back when a tab is shown or its content changes, so switching
 * tabs keeps the header in place. Subclasses implement loadComments, which reloadComments and
 * onShow drive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.ui.CommunityWorkDetailHeaderView;
import com.vallenix.android.zebripoetry.community.ui.TabIndexPredicate;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.poetry.ui.PoetryEmptyTipView;
import com.zensazo.android.common.poetry.ui.ObservableScrollView;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

public abstract class WorkDetailBaseFragment extends SimpleBaseFragment {
    @BindView(resId = R.id.list_view)
    protected ListViewWithLoadMore listView;
    @BindView(resId = R.id.scroll_view)
    protected ObservableScrollView scrollView;
    @BindView(resId = R.id.detail_header)
    protected CommunityWorkDetailHeaderView headerView;
    @BindView(resId = R.id.tip_container)
    protected ViewGroup tipContainer;
    @BindView(resId = R.id.empty_tip)
    protected PoetryEmptyTipView emptyTip;
    @BindView(resId = R.id.failed_tip)
    protected PoetryFailedTipView failedTip;
    @BindView(resId = R.id.fill_view)
    protected View fillView;
    @BindView(resId = R.id.post_comment_panel)
    protected View postCommentPanel;
    @BindView(resId = R.id.input)
    protected EditText commentInput;
    @BindView(resId = R.id.post)
    protected TextView postButton;
    /**
     * This tab's position. reloadComments compares it with dataSource.getIndex() to decide whether
     * to load at once.
     */
    protected int index;
    /**
     * 0 means no page has been loaded. onShow then loads the first page instead of only restoring
     * the scroll position.
     */
    protected long lastCommentId = 0;
    /**
     * Creation time of the last loaded comment, sent together with lastCommentId as the paging
     * cursor.
     */
    protected long lastCommentTime = 0;
    /**
     * Header row added to the list in setupViews, separate from headerView in the scroll view.
     */
    protected CommunityWorkDetailHeaderView listHeaderView;
    /**
     * Blank 30dp footer row. Subclasses may change its height to let a short list scroll.
     */
    protected View footerView;
    protected WorkDetailDataSource dataSource;
    /**
     * This tab's own header state. The data source holds the shared state, and scrollIfNeeded
     * brings this one in line with it.
     */
    protected boolean scrolledOut = false;
    /**
     * Set by reloadComments so that the next loaded page replaces the adapter's contents instead
     * of being appended.
     */
    protected boolean needsRefresh = false;
    /**
     * Shared by both header copies. Tab selection and audio play and stop are stored in the data
     * source, and the playing url is read back from it, so every tab's header sees the same state.
     */
    private CommunityWorkDetailHeaderDelegate commentDelegate = new CommunityWorkDetailHeaderDelegate() {
        @Override
        public final void onTabSelected(int cursor) {
            WorkDetailBaseFragment.this.dataSource.setInputCursor(cursor);
        }

        @Override
        public final void onPlayAudio(String text) {
            WorkDetailBaseFragment.this.dataSource.setInputText(text);
        }

        @Override
        public final void onStopAudio() {
            WorkDetailBaseFragment.this.dataSource.clearInput();
        }

        @Override
        public final String getPlayingAudioUrl() {
            return WorkDetailBaseFragment.this.dataSource.getInputText();
        }
    };
    /**
     * Lower bound in pixels for the tip area, 330dp converted once when the class loads.
     */
    static final int minTipHeight = ViewUtils.dpToPx(330.0f);

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.community_fragment_work_detail_list, container, false);
    }

    @Override
    protected final void onContentReady() {
        super.onContentReady();
        setupViews();
    }

    /**
     * Adds the list header and footer, wires both scroll listeners and binds both headers. The
     * subclass calls super first, because its own setup and loads use listHeaderView and
     * footerView.
     */
    protected void setupViews() {
        this.listHeaderView = new CommunityWorkDetailHeaderView(getContext());
        this.listView.addHeaderView(this.listHeaderView);
        this.footerView = new View(getContext());
        this.footerView.setBackgroundResource(R.color.bg_001);
        this.footerView.setLayoutParams(new AbsListView.LayoutParams(-1, ViewUtils.dpToPx(30.0f)));
        this.listView.addFooterView(this.footerView);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Header top from the previous scroll callback. An unchanged top means there is
            // nothing to report.
            int lastTop = 0;

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.buildTag(WorkDetailBaseFragment.this);
                if (this.lastTop != WorkDetailBaseFragment.this.listHeaderView.getTop()) {
                    // The header only lies in the list while the first item is visible.
                    if (firstVisibleItem == 0) {
                        new StringBuilder("oldY: ").append(this.lastTop).append(" bottom: ").append(WorkDetailBaseFragment.this.listHeaderView.getBottom()).append(" top: ").append(WorkDetailBaseFragment.this.listHeaderView.getTop());
                        LogUtils.buildTag(WorkDetailBaseFragment.this);
                        // While the header's bottom is still below the tab strip height, part of
                        // the header above the tabs is visible, so its offset is reported.
                        // Otherwise only the tabs or less remain, which counts as scrolled out.
                        if (WorkDetailBaseFragment.this.listHeaderView.getBottom() > WorkDetailBaseFragment.this.listHeaderView.getSwitchTabHeight()) {
                            if (this.lastTop != 0 || WorkDetailBaseFragment.this.listHeaderView.getTop() != 0) {
                                WorkDetailBaseFragment.this.onHeaderScrolled(-WorkDetailBaseFragment.this.listHeaderView.getTop());
                            }
                        } else {
                            WorkDetailBaseFragment.this.onHeaderScrolledOut();
                        }
                    } else {
                        WorkDetailBaseFragment.this.onHeaderScrolledOut();
                    }
                    this.lastTop = WorkDetailBaseFragment.this.listHeaderView.getTop();
                }
            }
        });
        this.scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public final void onScrollChanged(int y, int oldy) {
                new StringBuilder("y: ").append(y).append(" tabHeight: ").append(WorkDetailBaseFragment.this.headerView.getSwitchTabHeight());
                LogUtils.buildTag(WorkDetailBaseFragment.this);
                if (y == oldy) {
                    return;
                }
                // Past header height minus tab strip, only the tabs would remain. Example: header
                // 600px, tabs 100px: y of 500 or more is scrolled out, while y 320 reports offset
                // 320.
                if (y >= WorkDetailBaseFragment.this.headerView.getMeasuredHeight() - WorkDetailBaseFragment.this.headerView.getSwitchTabHeight()) {
                    WorkDetailBaseFragment.this.onHeaderScrolledOut();
                } else {
                    WorkDetailBaseFragment.this.onHeaderScrolled(y);
                }
            }
        });
        // Both copies get the same feed, tab titles, delegate and selected tab.
        bindHeader(this.headerView);
        bindHeader(this.listHeaderView);
    }

    /**
     * Resets the paging cursor and flags. Only the selected tab reloads now. The others reload in
     * onShow, because lastCommentId is 0 again.
     */
    public final void reloadComments() {
        this.needsRefresh = true;
        this.lastCommentId = 0L;
        this.lastCommentTime = 0L;
        this.scrolledOut = false;
        if (this.dataSource.getIndex() == this.index) {
            loadComments(this.lastCommentId, this.lastCommentTime);
        }
    }

    /**
     * Loads one page after the given cursor. 0 for both values means the first page.
     */
    protected abstract void loadComments(long cursorId, long lastCommentTime);

    /**
     * Called when this tab becomes visible. A tab with no page loaded yet loads its first page.
     * Otherwise it only adopts the shared header position.
     */
    public final void onShow() {
        new StringBuilder("onShow(), index: ").append(this.index);
        LogUtils.buildTag(this);
        if (this.lastCommentId == 0) {
            loadComments(this.lastCommentId, this.lastCommentTime);
        } else {
            scrollIfNeeded();
        }
    }

    /**
     * Marks the data source's current tab in both header copies, passing show through to
     * selectTab.
     */
    public final void updateSelected(boolean show) {
        this.headerView.selectTab(this.dataSource.getIndex(), show);
        this.listHeaderView.selectTab(this.dataSource.getIndex(), show);
    }

    /**
     * Rebuilds the tab titles from the current counts and sets the feed again on both headers.
     */
    public final void refreshHeaders() {
        updateTabTitles(this.headerView);
        this.headerView.setFeed(this.dataSource.getFeed());
        updateTabTitles(this.listHeaderView);
        this.listHeaderView.setFeed(this.dataSource.getFeed());
    }

    /**
     * Records scrolled-out both in the shared data source and in this tab's flag, so
     * scrollIfNeeded does not scroll this tab again.
     */
    protected final void onHeaderScrolledOut() {
        LogUtils.buildTag(this);
        this.dataSource.onScrolledOut();
        this.scrolledOut = true;
    }

    /**
     * Stores the header's offset in pixels as the shared scrollY and marks this tab as not
     * scrolled out.
     */
    protected final void onHeaderScrolled(int y) {
        LogUtils.buildTag(this);
        this.dataSource.setScrollY(y);
        this.scrolledOut = false;
    }

    /**
     * Binds nothing while dataSource is null, so headers stay unbound if setDataSource comes after
     * setupViews.
     */
    private void bindHeader(CommunityWorkDetailHeaderView header) {
        if (this.dataSource == null) {
            return;
        }
        header.setFeed(this.dataSource.getFeed());
        String[] tabTitles = getTabTitles();
        header.switchView.setTabs(tabTitles);
        header.switchView.setDelegate(new TabIndexPredicate(header));
        header.setDelegate(this.commentDelegate);
        header.selectTab(this.dataSource.getIndex(), true);
    }

    private void updateTabTitles(CommunityWorkDetailHeaderView header) {
        String[] tabTitles = getTabTitles();
        header.switchView.updateTitles(tabTitles);
    }

    public final String[] getTabTitles() {
        // Index 0 is the comment tab and index 1 the like tab. For example, a feed with 12
        // comments and 3 likes gives "评论 12" and "赞 3".
        return new String[]{"评论 " + this.dataSource.getFeed().getCommentCount(), "赞 " + this.dataSource.getFeed().getLikeCount()};
    }

    protected final void adjustTipContainerHeight() {
        // Posted so that headerView has been laid out and getHeight returns its real height.
        this.tipContainer.post(new Runnable() {
            @Override
            public final void run() {
                new StringBuilder("adjustTipContainerHeight(), header height: ").append(WorkDetailBaseFragment.this.headerView.getHeight()).append(" switch: ").append(WorkDetailBaseFragment.this.headerView.getSwitchTabHeight());
                LogUtils.buildTag(WorkDetailBaseFragment.this);
                ViewGroup.LayoutParams params = WorkDetailBaseFragment.this.tipContainer.getLayoutParams();
                int scrollAreaHeight = (ScreenMetrics.screenHeight - ViewUtils.getStatusBarHeight()) - ViewUtils.getDimenPixels(R.dimen.ytknavibar_height);
                // Example: screen 1920, status bar 60, nav bar 150 gives an area of 1710. With a
                // header of 900, the tip gets 810, and with tabs of 120 the fill view gets 1710 -
                // 120 - 810 = 780. If the header is so tall that the tip would fall below
                // minTipHeight, the tip takes minTipHeight.
                int tipHeight = scrollAreaHeight - WorkDetailBaseFragment.this.headerView.getHeight();
                if (tipHeight < WorkDetailBaseFragment.minTipHeight) {
                    tipHeight = WorkDetailBaseFragment.minTipHeight;
                }
                params.height = tipHeight;
                WorkDetailBaseFragment.this.tipContainer.setLayoutParams(params);
                // The fill view keeps the scroll area tall enough to scroll the header out.
                ViewGroup.LayoutParams params2 = WorkDetailBaseFragment.this.fillView.getLayoutParams();
                params2.height = (scrollAreaHeight - WorkDetailBaseFragment.this.headerView.getSwitchTabHeight()) - tipHeight;
                WorkDetailBaseFragment.this.fillView.setLayoutParams(params2);
                // Posted again so that scrollIfNeeded runs after the new heights have been laid
                // out.
                WorkDetailBaseFragment.this.tipContainer.post(new Runnable() {
                    @Override
                    public final void run() {
                        WorkDetailBaseFragment.this.scrollIfNeeded();
                    }
                });
            }
        });
    }

    /**
     * Brings this tab in line with the shared header state. If the shared state is scrolled out
     * and this tab's is not, it scrolls so only the tab strip shows. Otherwise, if the shared
     * state is not scrolled out, it moves to the shared scrollY. It uses the scroll view when that
     * is visible, else the list's first row. If both are already scrolled out, nothing moves.
     */
    protected final void scrollIfNeeded() {
        if (this.dataSource.isScrolledOut() && !this.scrolledOut) {
            new StringBuilder("scrollIfNeeded(), from in to out, header height: ").append(this.headerView.getHeight()).append(" switch: ").append(this.headerView.getSwitchTabHeight());
            LogUtils.buildTag(this);
            if (this.scrollView.getVisibility() == View.VISIBLE) {
                this.scrollView.scrollTo(0, this.headerView.getHeight() - this.headerView.getSwitchTabHeight());
            } else {
                this.listView.setSelectionFromTop(0, -this.listHeaderView.getHeight() + this.listHeaderView.getSwitchTabHeight());
            }
            this.scrolledOut = true;
        } else if (!this.dataSource.isScrolledOut()) {
            new StringBuilder("scrollIfNeeded(), y: ").append(this.dataSource.getScrollY()).append(" top: ").append(this.listHeaderView.getTop());
            LogUtils.buildTag(this);
            if (this.scrollView.getVisibility() == View.VISIBLE) {
                this.scrollView.scrollTo(0, this.dataSource.getScrollY());
            } else {
                this.listView.setSelectionFromTop(0, -this.dataSource.getScrollY());
            }
            this.scrolledOut = false;
        }
    }

    public final void resumeHeaders() {
        this.headerView.stopAudio();
        this.listHeaderView.stopAudio();
    }

    public final void pauseHeaders() {
        this.headerView.resumeAudio();
        this.listHeaderView.resumeAudio();
    }

    /**
     * Only stores the reference and binds nothing. It must be called before setupViews runs for
     * the headers to be bound.
     */
    public final void setDataSource(WorkDetailDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
