/*
 * Shows one article's original text. The underscore subclass binds the views and fills them, while
 * this class ties the audio player and the shared config module to the activity lifecycle and
 * handles broadcasts. The config is prepared on resume and released on pause. The player is paused
 * on pause, then unbound and dropped on destroy. A button click in the audio-record error dialog
 * is logged.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.ui.ObservableScrollView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.AudioPlayer;
import unnamed.AudioRecordErrorDialog;
import unnamed.BroadcastConfig;
import unnamed.DialogButtonMessage;
import unnamed.ShareLogger;
import unnamed.LayoutIds;
import unnamed.ModuleManager;

@EActivity
public class PoetryDetailOriginActivity extends PoetryBaseActivity {

    // views
    @ViewById(resName = "title_bar")
    BackBar titleBar;
    @ViewById(resName = "scroll_view")
    ObservableScrollView scrollView;
    @ViewById(resName = "container")
    LinearLayout container;
    @ViewById(resName = "title_view")
    LinearLayout titleView;
    @ViewById(resName = "dynasty")
    TextView dynasty;
    @ViewById(resName = "author")
    TextView author;
    @ViewById(resName = "recite_image")
    ImageView reciteImage;
    @ViewById(resName = "empty_container")
    LinearLayout emptyContainer;
    @ViewById(resName = "empty_image")
    ImageView emptyImage;
    @ViewById(resName = "empty_text")
    TextView emptyText;

    // extras
    @Extra
    int articleId;

    // models
    Article article;

    // others
    AudioPlayer recitePresenter;
    /**
     * Records whether reciteImage is currently shown, so scroll callbacks start the hide or show
     * animation only when the state changes rather than on every scroll event.
     */
    boolean reciteImageVisible = true;

    @Override
    protected void onResume() {
        super.onResume();

        ModuleManager.getInstance().config.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing stops playback while the page is hidden; the player stays bound until onDestroy
        // unbinds it.
        recitePresenter.pause();

        ModuleManager.getInstance().config.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        recitePresenter.unbind();
        // Cleared after unbinding so the finished activity no longer holds the player.
        recitePresenter = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        ShareLogger.getInstance().logClick(getPageName(), "returnButton");
    }

    @Override
    public final String getPageName() {
        return "PoetryDetailPage";
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return super.onCreateBroadcastConfig()
                .addListener("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Dialog-button broadcasts are consumed here even when they come from some other dialog,
        // and only the audio-record error dialog is logged; every other action reaches the base
        // handler.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonMessage msg = new DialogButtonMessage(intent);
            if (msg.isFor(this, AudioRecordErrorDialog.class)) {
                ShareLogger.getInstance().logClick("shutVoiceAccessPromptPage", "seeButton");
            }
        }
        else {
            super.onBroadcast(intent);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_detail_origin;
    }
}
