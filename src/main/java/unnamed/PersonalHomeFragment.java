/*
 * Drives the current user's personal tab. A logged-out user sees a login prompt; otherwise the
 * user's work list is shown and fully refreshed only when requested. Item taps open a
 * WorkMenuFragment whose publish, share and delete actions go to workActionListener. Audio
 * requests from the list are forwarded to the parent through the inherited callback. Broadcasts
 * about recitals, publishing, messages, comments and likes either mark the list for a full refresh
 * or update it in place.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.misc.activity.SettingsActivity;
import com.vallenix.android.zebripoetry.misc.ui.MiscWorkListView;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.navibar.TitleBar;
import com.zensazo.android.common.poetry.api.PoetryReciteApi;

/**
 * The fragment to manage current user.
 */
public class PersonalHomeFragment extends StatFragment {
    @BindView(resId = R.id.title_bar)
    private TitleBar titleBar;
    @BindView(resId = R.id.work_list_view)
    MiscWorkListView workListView;
    @BindView(resId = R.id.login_container)
    private View loginContainer;
    @BindView(resId = R.id.login_button)
    private TextView loginButton;

    /**
     * Starts true and is set again by recital or publish broadcasts; logCreateCost does one full
     * refresh while it is true, then clears it.
     */
    private boolean firstLoad = true;

    /**
     * To control list item events.
     */
    private WorkItemDelegate workListListener = new WorkItemDelegate() {
        @Override
        public void onFeedSelected(Feed feed) {
            Bundle arguments = new Bundle();
            arguments.putString("feed", feed.writeJson());
            // The feed reaches the menu as JSON, and the listener is set on the returned fragment;
            // onChildFragmentAttached also sets it for any WorkMenuFragment attached as a child.
            WorkMenuFragment menuFragment = (WorkMenuFragment) fragmentHelper.showDialog(WorkMenuFragment.class, arguments);
            menuFragment.listener = workActionListener;
        }

        @Override
        public void onPlayAudio(String url) {
            if (callback != null) {
                callback.onPlayAudio(url);
            }
        }

        @Override
        public int getUserId() {
            return UserManager.getInstance().getUserId();
        }

        @Override
        public boolean canLoadMore() {
            return true;
        }

        @Override
        public void onStopAudio() {
            if (callback != null) {
                callback.onStopAudio();
            }
        }

        @Override
        public String getPlayingAudioUrl() {
            return callback != null ? callback.getPlayingAudioUrl() : null;
        }
    };

    /**
     * To process up with the feed action submenu listener.
     */
    WorkMenuListener workActionListener = new WorkMenuListener() {
        @Override
        public void onPublish(Feed feed) {
            EventTracker.logClick("PersonalHomepage", "publishButton");
            Navigator.openNewReciteWork(
                    getActivity(),
                    feed.getPoetryId(),
                    (RecitationWork) feed.getWork());
        }

        @Override
        public void onShare(Feed feed) {
            EventTracker.logClick("PersonalHomepage", "shareButton");
            WorkShareTask.share((YtkActivity) getActivity(), feed, "PersonalHomepage");
        }

        @Override
        public void onDelete(final Feed feed) {
            // Both delete paths share this callback: when a result arrives it reloads the user
            // info and drops the feed from the list, ignoring the result value.
            ApiCallback deleteCallback = new ApiCallback() {
                @Override
                public void onResult(@Nullable Object result) {
                    super.onResult((Void) result);
                    workListView.loadUserInfo();
                    workListView.removeFeed(feed);
                }
            };
            // Unposted feeds are deleted through the recite API by the work's report id; posted
            // ones through the community API by feed id.
            if (feed.isUnposted()) {
                PoetryReciteApi.buildDeleteReportCall(((RecitationWork) feed.getWork()).getReportId()).
                        enqueue(null, deleteCallback);
            } else {
                CommunityApi.buildDeleteFeedCall(feed.getId()).enqueue(null, deleteCallback);
            }
        }
    };

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.portal_fragment_home_misc, container, false);
    }

    @Override
    protected final void onContentReady() {
        super.onContentReady();
        titleBar.setDelegate(new AbstractDefaultHandler() {
            @Override
            public void onRightClick() {
                Navigator.openPage(getActivity(), SettingsActivity.class);
            }
        });
        workListView.setDelegate(workListListener);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openLogin(getActivity());
            }
        });
    }

    @Override
    public final void logCreateCost() {
        EventTracker.logEvent("PersonalHomepage", "enter");
        // Logged-out users see only the login container, with the settings button hidden.
        // Logged-in users get their info reloaded on every call, but the list itself refreshes
        // only while firstLoad is set.
        if (!UserManager.getInstance().isLoggedIn()) {
            titleBar.getRightView().setVisibility(View.GONE);
            loginContainer.setVisibility(View.VISIBLE);
            workListView.setVisibility(View.GONE);
        } else {
            titleBar.getRightView().setVisibility(View.VISIBLE);
            loginContainer.setVisibility(View.GONE);
            workListView.setVisibility(View.VISIBLE);
            workListView.loadUserInfo();
            if (firstLoad) {
                workListView.refresh(true);
                firstLoad = false;
            }
        }
        // The superclass finishes the create-cost timing event after the views are set up.
        super.logCreateCost();
    }

    @Override
    public final void onLeaveTab() {
        super.onLeaveTab();
        // Requires callback to be set by the time the fragment leaves its tab.
        callback.onStopAudio();
        workListView.stopPlaying();
    }

    @Override
    public final void onPlaybackComplete() {
        super.onPlaybackComplete();
        // Completion only pauses the list's playing state and leaves the parent alone, unlike
        // onLeaveTab, which stops both.
        workListView.pausePlaying();
    }

    @Override
    public final void onChildFragmentAttached(Fragment childFragment, Bundle args) {
        super.onChildFragmentAttached(childFragment, args);
        if (childFragment instanceof WorkMenuFragment) {
            ((WorkMenuFragment) childFragment).listener = workActionListener;
        }
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // These five actions are the ones onBroadcast handles; an action added here without a
        // branch there reaches only the superclass.
        return super.onCreateBroadcastConfig()
                .addListener("sync.message.stat", this)
                .addListener("article.recited", this)
                .addListener("new.work.published", this)
                .addListener("comment.changed", this)
                .addListener("like.changed", this)
                ;
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Recital and publish broadcasts only set firstLoad, so the refresh waits until
        // logCreateCost next runs. Message stats reload user info at once. Comment and like
        // changes decode the JSON "feed" argument and replace that feed in the list. The
        // superclass still sees every broadcast afterwards.
        if (intent.getAction().equals("article.recited") ||
                intent.getAction().equals("new.work.published")) {
            firstLoad = true;
        } else if (intent.getAction().equals("sync.message.stat")) {
            workListView.loadUserInfo();
        } else if (intent.getAction().equals("comment.changed") ||
                intent.getAction().equals("like.changed")) {
            BroadcastMessage message = new BroadcastMessage(intent);
            Feed feed = JsonUtils.fromJson(message.getArguments().getString("feed"), Feed.class);
            workListView.updateFeed(feed);
        }
        super.onBroadcast(intent);
    }
}
