/*
 * Shows one community work, passed in as a JSON feed extra, with a comment list and a liked list
 * that share one screen and a tab switcher. Both list fragments receive the same fragmentCallback,
 * which holds the selected tab, shows one list container and hides the other, exposes the feed and
 * forwards input calls to lifecycleHelper. The share, comment and like buttons act on the feed
 * directly. Comment or like broadcasts swap in a newer copy of the feed and refresh the lists, the
 * like icon and the tab titles. Scroll callbacks from the fragments hide and show the bar
 * container and the tabs together.
 */
package com.vallenix.android.zebripoetry.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.ui.TabSwitchView;
import com.vallenix.android.zpoetry.R;

import unnamed.BindView;
import unnamed.BroadcastConfig;
import unnamed.BroadcastMessage;
import unnamed.CommentListFragment;
import unnamed.CommunityUtils;
import unnamed.EventTracker;
import unnamed.AudioPlayer;
import unnamed.IndexPredicate;
import unnamed.JsonUtils;
import unnamed.LikedListFragment;
import unnamed.PlaybackCallback;
import unnamed.WorkDetailDataSource;
import unnamed.WorkShareTask;

public class CommunityWorkDetailActivity extends BaseActivity {
    private final static String TAG = CommunityWorkDetailActivity.class.getSimpleName();
    /**
     * Intent extra key, made of the simple class name plus ".feed"; its value must be the feed
     * serialized as JSON, because onCreate parses it into a Feed with JsonUtils.
     */
    public final static String EXTRA_FEED = TAG + ".feed";

    /**
     * Hidden in onCreate, then shown or hidden together with tabSwitchView by onScrolledOut and
     * setScrollY.
     */
    @BindView(resId = R.id.bar_container)
    View barContainer;
    /**
     * 分享按钮
     */
    @BindView(resId = R.id.share_container)
    private ViewGroup shareContainer;
    /**
     * 评论按钮，切换到评论列表
     */
    @BindView(resId = R.id.comment_container)
    private ViewGroup commentContainer;
    /**
     * 点赞按钮
     */
    @BindView(resId = R.id.like_container)
    private ViewGroup likeContainer;
    /**
     * Its drawable follows feed.isLiked() and is reset by updateLikeIcon after every like tap and
     * every matching broadcast.
     */
    @BindView(resId = R.id.like_icon)
    private ImageView likeIcon;
    /**
     * 评论列表
     */
    @BindView(resId = R.id.comment_list_view)
    FrameLayout commentListView;
    /**
     * 点赞列表
     */
    @BindView(resId = R.id.liked_list_view)
    FrameLayout likedListView;
    /**
     * tab 切换控件
     */
    @BindView(resId = R.id.tab_switch_view)
    TabSwitchView tabSwitchView;

    /**
     * 评论列表 fragment
     */
    CommentListFragment commentFragment;
    /**
     * 点赞列表 fragment
     */
    LikedListFragment likedFragment;
    /**
     * 当前作品 feed
     */
    Feed feed;
    /**
     * 输入框辅助
     */
    AudioPlayer lifecycleHelper;
    /**
     * 当前选中的 tabIndex
     */
    int selectedTab = 0;
    /**
     * Last y passed to setScrollY, returned unchanged by getScrollY; it stays 0 until the first
     * call.
     */
    int savedOffset;

    @Override
    protected final int getLayoutResId() {
        return R.layout.community_activity_work_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feed = JsonUtils.fromJson(getIntent().getStringExtra(EXTRA_FEED), Feed.class);
        // If parsing gives null, the activity closes before any listener or fragment is set up, so
        // lifecycleHelper is still null; onDestroy checks for that.
        if (feed == null) {
            finish();
            return;
        }

        barContainer.setVisibility(View.GONE);

        // 分享按钮，打开分享
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logClick(getActivityName(), "shareButton");
                WorkShareTask.share(CommunityWorkDetailActivity.this, feed, getActivityName());
            }
        });
        // 评论按钮，切换到评论列表
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This switches to the comment tab only when another tab is showing, so tapping
                // while already on it does not run setInputCursor and onShow again.
                if (selectedTab != 0) {
                    fragmentCallback.setInputCursor(0);
                }
            }
        });
        // Sets the starting icon from the feed that was just parsed, before any tap can change it.
        updateLikeIcon();
        // 点赞
        likeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityUtils.toggleLike(CommunityWorkDetailActivity.this, feed);
                // The icon is read back from the same feed object right after toggleLike, so it
                // shows whatever like state toggleLike left on it.
                updateLikeIcon();
            }
        });

        // 评论列表
        commentFragment = new CommentListFragment();
        // Both fragments get the same callback, so they read the same feed and the same
        // selectedTab.
        commentFragment.setDataSource(fragmentCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.comment_list_view, commentFragment).commitAllowingStateLoss();

        // 点赞列表
        likedFragment = new LikedListFragment();
        likedFragment.setDataSource(fragmentCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.liked_list_view, likedFragment).commitAllowingStateLoss();

        // 初始化TabSwitchView
        tabSwitchView.setTabs(commentFragment.getTabTitles());
        tabSwitchView.setDelegate(new IndexPredicate() {
            @Override
            public boolean accept(int index) {
                // A tapped tab goes through setInputCursor, so container visibility, fragment
                // selection and the indicator change together; the delegate then returns false.
                fragmentCallback.setInputCursor(index);
                return false;
            }
        });
        // Posting defers the first selection until after onCreate returns, so it runs on the UI
        // thread once the view is attached.
        tabSwitchView.post(new Runnable() {
            @Override
            public void run() {
                fragmentCallback.setInputCursor(0);
            }
        });

        // 输入框
        lifecycleHelper = new AudioPlayer(this, new PlaybackCallback() {
            @Override
            public void onComplete() {
                // When lifecycleHelper reports completion, the headers in both fragments are
                // paused.
                commentFragment.pauseHeaders();
                likedFragment.pauseHeaders();
            }
        });
        // Paired with unbind in onDestroy.
        lifecycleHelper.bind();


    }

    /**
     * 数据交互回调
     */
    private WorkDetailDataSource fragmentCallback = new WorkDetailDataSource() {
        @Override
        public final Feed getFeed() {
            return feed;
        }

        @Override
        public final int getIndex() {
            return selectedTab;
        }

        @Override
        public final void setInputCursor(int index) {
            selectedTab = index;
            if (selectedTab == 0) {
                commentListView.setVisibility(View.VISIBLE);
                likedListView.setVisibility(View.GONE);
                commentFragment.updateSelected(false);
                likedFragment.updateSelected(true);
            } else {
                commentListView.setVisibility(View.GONE);
                likedListView.setVisibility(View.VISIBLE);
                commentFragment.updateSelected(true);
                likedFragment.updateSelected(false);
            }
            // The second argument is true while the tabs are hidden by setScrollY.
            tabSwitchView.moveIndicator(selectedTab, tabSwitchView.getVisibility() != View.VISIBLE);
            (selectedTab == 0 ? commentFragment : likedFragment).onShow();
        }

        @Override
        public final void setInputText(String text) {
            // The three input methods all go to lifecycleHelper: setInputText calls play(text),
            // clearInput calls pause(), and getInputText returns getUrl().
            lifecycleHelper.play(text);
        }

        @Override
        public final void clearInput() {
            lifecycleHelper.pause();
        }

        @Override
        public final String getInputText() {
            return lifecycleHelper.getUrl();
        }

        @Override
        public final void onScrolledOut() {
            // Shows the tabs and the bar together, which also makes isScrolledOut return true.
            tabSwitchView.setVisibility(View.VISIBLE);
            barContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void setScrollY(int y) {
            tabSwitchView.setVisibility(View.GONE);
            barContainer.setVisibility(View.GONE);
            // Hides both views and keeps y for later reads through getScrollY.
            savedOffset = y;
        }

        @Override
        public final boolean isScrolledOut() {
            // No separate flag is kept: the visibility of tabSwitchView is the scrolled-out state,
            // so any other change to that visibility also changes this result.
            return tabSwitchView.getVisibility() == View.VISIBLE;
        }

        @Override
        public final int getScrollY() {
            return savedOffset;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // lifecycleHelper is paused every time the page leaves the foreground.
        lifecycleHelper.pause();
        commentFragment.resumeHeaders();
        likedFragment.resumeHeaders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check covers the early finish in onCreate, where lifecycleHelper was never created;
        // setting it to null also makes a second pass do nothing.
        if (lifecycleHelper != null) {
            lifecycleHelper.unbind();
            lifecycleHelper = null;
        }
    }

    final void updateLikeIcon() {
        likeIcon.setImageResource(feed.isLiked() ? R.drawable.community_icon_liked : R.drawable.community_icon_like);
    }

    @Override
    public final String getActivityName() {
        // This name is logged with the share click and passed to WorkShareTask.
        return "WorksDetailPage";
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Subscribes to the two actions that onBroadcast handles; every broadcast still reaches
        // super.onBroadcast.
        return super.onCreateBroadcastConfig()
                .addListener("comment.changed", this)
                .addListener("like.changed", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Both events carry the whole updated feed, which replaces the current one when it is this
        // work's. Both lists, the icon and the tab titles are then refreshed from it.
        if (intent.getAction().equals("comment.changed") || intent.getAction().equals("like.changed")) {
            BroadcastMessage message = new BroadcastMessage(intent);
            String feedStr = message.getArguments().getString("feed");
            Feed changed = JsonUtils.fromJson(feedStr, Feed.class);
            // A null parse result is ignored, and a feed with a different id leaves the shown work
            // untouched.
            if (changed != null && changed.getId() == feed.getId()) {
                feed = changed;

                commentFragment.refreshHeaders();
                likedFragment.refreshHeaders();
                updateLikeIcon();
                tabSwitchView.updateTitles(commentFragment.getTabTitles());
            }
        }
        // Runs whether or not the broadcast matched this work.
        super.onBroadcast(intent);
    }
}
