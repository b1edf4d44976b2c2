/*
 * Shows one user's work list, using a profile passed as JSON in the "profile" intent extra; the
 * activity closes at once if that does not parse. An AudioPlayer plays audio for the list through
 * the delegate, which supplies the user id and forwards play, stop and current-url requests. The
 * player is paused on pause and unbound on destroy. Comment or like broadcasts carrying a feed
 * update the matching entry in the list.
 */
package com.vallenix.android.zebripoetry.misc.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zebripoetry.misc.ui.MiscWorkListView;
import com.vallenix.android.zpoetry.R;

import unnamed.BindView;
import unnamed.BroadcastConfig;
import unnamed.BroadcastMessage;
import unnamed.AudioPlayer;
import unnamed.JsonUtils;
import unnamed.PlaybackCallback;
import unnamed.WorkItemDelegate;

public class PersonalMainActivity extends BaseActivity {

    @BindView(resId = R.id.work_list_view)
    MiscWorkListView workListView;

    Profile profile;

    /**
     * Created and bound in onCreate after the profile check, then unbound and cleared in
     * onDestroy. It is null before creation, after destroy, or when the profile failed to parse,
     * hence the null checks.
     */
    AudioPlayer presenter;

    private PlaybackCallback refreshListener = new PlaybackCallback() {
        /**
         * Playback that ends resets the playing item of the work list.
         */
        @Override
        public final void onComplete() {
            workListView.pausePlaying();
        }
    };

    private WorkItemDelegate delegate = new WorkItemDelegate() {
        @Override
        public final boolean canLoadMore() {
            return false;
        }

        // Selecting a feed does nothing on this screen.
        @Override
        public final void onFeedSelected(Feed feed) {
        }

        /**
         * Returns the profile's user id; profile must be non-null, which onCreate
         * ensures before this delegate is set.
         */
        @Override
        public final int getUserId() {
            return profile.getUserId();
        }

        @Override
        public final void onPlayAudio(String url) {
            presenter.play(url);
        }

        @Override
        public final void onStopAudio() {
            presenter.pause();
        }

        @Override
        public final String getPlayingAudioUrl() {
            return presenter.getUrl();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        profile = JsonUtils.fromJson(getIntent().getStringExtra("profile"), Profile.class);

        if (profile == null) {
            finish();
            return;
        }

        // The player is created and bound before the delegate is set, because the delegate's audio
        // calls go straight to it.
        presenter = new AudioPlayer(this, refreshListener);
        presenter.bind();

        workListView.setDelegate(delegate);
        workListView.loadUserInfo();
        workListView.refresh(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
        // Besides pausing audio, stops the list's playing state so no item still shows as playing.
        workListView.stopPlaying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unbind();
        }
        presenter = null;
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return super.onCreateBroadcastConfig()
                .addListener("comment.changed", this)
                .addListener("like.changed", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Both actions carry the changed feed as JSON under the "feed" argument. Other broadcasts
        // skip this step and go only to the base class.
        if (intent.getAction().equals("comment.changed") || intent.getAction().equals("like.changed")) {
            BroadcastMessage msg = new BroadcastMessage(intent);
            Feed feed = JsonUtils.fromJson(msg.getArguments().getString("feed"), Feed.class);
            workListView.updateFeed(feed);
        }
        super.onBroadcast(intent);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.misc_activity_personal_main;
    }

}
