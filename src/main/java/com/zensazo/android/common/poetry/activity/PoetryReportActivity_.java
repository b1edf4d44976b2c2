/*
 * Subclass of PoetryReportActivity that reads the intent extras and restores the three saved
 * upload fields before the parent's onCreate, then binds the views whenever a content view is set.
 * View binding also starts loadReport and wires up the page: the tip view's reload delegate, the
 * audio player, and the play, share, publish and back buttons. It writes the upload fields back
 * into the saved state. Because extras and restored state are in place before super.onCreate,
 * loadReport already sees them when setContentView triggers onViewChanged.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;
import com.zensazo.android.common.poetry.util.StatusBarUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

import unnamed.AudioPlayer;
import unnamed.IdsResources;
import unnamed.ShareLogger;
import unnamed.ModuleManager;
import unnamed.PoetryReportIntentBuilder;
import unnamed.ReciteReportFragment;
import unnamed.PlaybackCallback;
import com.vallenix.android.zpoetry.R;
import unnamed.ThemeColorRes;
import unnamed.ToastUtils;

public final class PoetryReportActivity_
        extends PoetryReportActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the duration of super.onCreate and keeps the old
        // one so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        // Restored before super.onCreate, so loadReport and playRecording resume the upload chain
        // instead of repeating finished steps.
        if (savedInstanceState != null) {
            this.audioUploaded = savedInstanceState.getBoolean("audioUploaded");
            this.reportUploaded = savedInstanceState.getBoolean("reportUploaded");
            this.resultReport = Parcels.unwrap(savedInstanceState.getParcelable("resultReport"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static PoetryReportIntentBuilder createIntentBuilder(Context context) {
        return new PoetryReportIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        allContainer = ((RelativeLayout) hasViews.internalFindViewById(IdsResources.all_container));
        container = ((FrameLayout) hasViews.internalFindViewById(IdsResources.container));
        tipView = ((PoetryFailedTipView) hasViews.internalFindViewById(IdsResources.tip));
        barContainer = hasViews.internalFindViewById(IdsResources.bar_container);
        playAudioButton = ((ImageView) hasViews.internalFindViewById(IdsResources.play_audio));
        publishButton = ((TextView) hasViews.internalFindViewById(IdsResources.publish));
        shareButton = ((TextView) hasViews.internalFindViewById(IdsResources.share));
        backButton = ((TextView) hasViews.internalFindViewById(IdsResources.btn_back));
        // Picks up a fragment kept across recreation; it is null on first start, and
        // showReportFragment then builds one.
        reportFragment = ((ReciteReportFragment) getSupportFragmentManager()
                .findFragmentByTag("reportFragment"));

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(ThemeColorRes.poetry_bg_001));
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Starts the report flow as soon as the views are bound; the tip view and the audio player
        // are set up after this call.
        loadReport();
        tipView.setTip(getString(R.string.poetry_reload_tip));
        tipView.setDelegate(reportDelegate);
        // When playback finishes by itself, the flag and the icon are reset, so the next click
        // plays the audio again.
        recitePlayer = new AudioPlayer(this, new PlaybackCallback() {
            @Override
            public void onComplete() {
                audioPlaying = false;
                refreshTheme(false);
            }
        });
        recitePlayer.bind();
        if (hideShare) {
            shareButton.setVisibility(View.INVISIBLE);
            publishButton.setVisibility(View.INVISIBLE);
        }
        playAudioButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The button toggles: the first click plays the audio of resultReport, the next
                // pauses it through stopPlayback.
                if (!audioPlaying) {
                    audioPlaying = true;
                    refreshTheme(true);
                    recitePlayer.play(resultReport.getAudioUrl());
                } else {
                    stopPlayback();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isSaving()) {
                    ToastUtils.showToast("背诵作品保存中，请稍后再试");
                } else {
                    // While a fetch has not finished the share task is null, so the click does
                    // nothing.
                    if (audioPlayer != null) {
                        int score = (int) resultReport.getScore();
                        int level;
                        // Levels by truncated score: 100 gives 1, 95 to 99 gives 2, and anything
                        // lower gives 3; 94.9 truncates to 94 and gives 3.
                        if (score == 100) {
                            level = 1;
                        } else if (score > 94) {
                            level = 2;
                        } else {
                            level = 3;
                        }
                        ShareLogger.getInstance().logKeypointClick(level, "ReportPage",
                                "shareButton");
                        audioPlayer.share();
                    }
                }
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isSaving()) {
                    ToastUtils.showToast("背诵作品保存中，请稍后再试");
                } else {
                    getLogger().logClick(
                            "ReportPage", "publishButton");
                    // Publishing passes the current resultReport to the configured module's share
                    // handler.
                    ModuleManager.getInstance().config.share(PoetryReportActivity_.this, resultReport);
                }
            }
        });
    }

    /**
     * Only keys present in the extras are assigned; absent keys leave the field defaults, so a
     * missing reportId stays 0.
     */
    private void readExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("article")) {
                this.article = Parcels.unwrap(extras.getParcelable("article"));
            }
            if (extras.containsKey("report")) {
                this.report = Parcels.unwrap(extras.getParcelable("report"));
            }
            if (extras.containsKey("audioKey")) {
                this.audioKey = extras.getString("audioKey");
            }
            if (extras.containsKey("reportId")) {
                this.reportId = extras.getInt("reportId");
            }
            if (extras.containsKey("avatarId")) {
                this.avatarId = extras.getString("avatarId");
            }
            if (extras.containsKey("username")) {
                this.username = extras.getString("username");
            }
            if (extras.containsKey("hideShare")) {
                this.hideShare = extras.getBoolean("hideShare");
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement intent refreshes all extras fields, but the report flow is not restarted
        // here.
        readExtras();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("audioUploaded", this.audioUploaded);
        outState.putBoolean("reportUploaded", this.reportUploaded);
        // These three fields are the ones the restore step in onCreate reads back.
        outState.putParcelable("resultReport", Parcels.wrap(this.resultReport));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }
}
