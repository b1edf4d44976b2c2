/*
 * Shows the report for one poetry recitation. A report passed in as an extra is shown at once
 * while the page waits for the recorded audio file, uploads it to OSS and then uploads the report.
 * Without one, the report is fetched by reportId. The audioUploaded, reportUploaded and
 * resultReport fields survive recreation, so a restarted page resumes the upload chain instead of
 * repeating it. audioPlayer, the share task, stays null until either path finishes; isSaving reads
 * it to block back, share and publish. Retry and exit dialogs answer through broadcasts, which
 * lead back into playRecording or the default back handling.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

import com.zensazo.android.common.poetry.api.PoetryReciteApi;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.poetry.oss.OSSApi;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.io.File;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentByTag;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import unnamed.ApiCallback;
import unnamed.AppState;
import unnamed.PoetryRepository;
import unnamed.BroadcastConfig;
import unnamed.DeviceUtils2;
import unnamed.DialogButtonMessage;
import unnamed.DialogCanceledMessage;
import unnamed.ExitPromptDialog;
import unnamed.AudioPlayer;
import unnamed.GeneratedReciteReportFragment;
import unnamed.IdsResources;
import unnamed.ShareLogger;
import unnamed.LayoutIds;
import unnamed.LoadingOverlay;
import unnamed.OssUploader;
import unnamed.RecitationShareTask;
import unnamed.ReciteAudioManager;
import unnamed.ReciteReportFragment;
import unnamed.ReciteReportFragmentBuilder;
import unnamed.RetryListener;
import unnamed.RetryPromptDialog;
import unnamed.SoundPlayer;
import unnamed.StringRes;
import unnamed.ThemeColorRes;
import unnamed.ThemeDrawableRes;
import unnamed.ToastUtils;
import unnamed.UploadListener;

@EActivity
public class PoetryReportActivity
        extends PoetryBaseActivity {

    // ---------- view
    @ViewById(resName = "all_container")
    RelativeLayout allContainer;
    /**
     * Hosts the report fragment and also serves as the handler for posting the one-second polling
     * and retry runnables.
     */
    @ViewById(resName = "container")
    FrameLayout container;
    @ViewById(resName = "tip")
    PoetryFailedTipView tipView;
    @ViewById(resName = "bar_container")
    View barContainer;
    @ViewById(resName = "play_audio")
    ImageView playAudioButton;
    @ViewById(resName = "publish")
    TextView publishButton;
    @ViewById(resName = "share")
    TextView shareButton;
    @ViewById(resName = "btn_back")
    TextView backButton;
    /**
     * Looked up by the tag "reportFragment", so after recreation the existing fragment is reused
     * instead of a new one being built.
     */
    @FragmentByTag
    ReciteReportFragment reportFragment;

    // ---------- extra
    @Extra
    Article article;
    @Extra
    Report report;
    /**
     * Object key under which the recorded audio is uploaded to the poetry audio bucket.
     */
    @Extra
    String audioKey;
    /**
     * Used only when no report extra is passed; it selects the report to fetch.
     */
    @Extra
    int reportId;
    @Extra
    String avatarId;
    @Extra
    String username;
    @Extra
    boolean hideShare;

    // ---------- instanceState
    @InstanceState
    boolean audioUploaded;
    @InstanceState
    boolean reportUploaded;
    /**
     * The report actually shown: taken from the report extra, replaced by the server's copy after
     * upload, or set from the fetch by id.
     */
    @InstanceState
    Report resultReport;

    // ---------- helper
    AudioPlayer recitePlayer;

    /**
     * Set by the fetch callback and not saved across recreation, so a recreated page fetches
     * again.
     */
    boolean reportLoaded;
    Article recitedArticle;
    boolean audioPlaying = false;
    /**
     * Holds a RecitationShareTask; non-null only after an upload or fetch has finished, and
     * isSaving uses that as its signal.
     */
    RecitationShareTask audioPlayer;

    // ---------- rendering
    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_report;
    }

    @Override
    protected final int getBackgroundResId() {
        return ThemeColorRes.poetry_bg_102;
    }

    @Override
    public final String getPageName() {
        return "ReportPage";
    }

    /**
     * Keeps the play button icon in step with the audioPlaying flag that callers set.
     */
    void refreshTheme(boolean audioPlaying) {
        if (audioPlaying) {
            playAudioButton.setImageResource(ThemeDrawableRes.poetry_icon_pause_audio);
        } else {
            playAudioButton.setImageResource(ThemeDrawableRes.poetry_icon_play_audio);
        }
    }

    // ---------- logic
    void stopPlayback() {
        audioPlaying = false;
        refreshTheme(false);
        // Also runs from onPause, which precedes onDestroy, where recitePlayer is set to null.
        recitePlayer.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is unbound before its reference is dropped.
        recitePlayer.unbind();
        recitePlayer = null;
    }

    // ---------- logic
    @Override
    public void onBackPressed() {
        // 正在保存时，不允许返回
        if (isSaving()) {
            // Cancelling this dialog is handled in onBroadcast, which then performs the default
            // back action anyway.
            pageHelper.showDialog(ExitPromptDialog.class, null);
        } else {
            super.onBackPressed();
        }
        // Logged whenever a fragment exists, whether or not the back press went through.
        if (reportFragment != null) {
            ShareLogger.getInstance().logClick("ReportPage", "closeButton");
        }
    }

    /**
     * Two paths: with no report extra it fetches by reportId; otherwise it shows the passed report
     * and starts the audio and report upload chain.
     */
    final void loadReport() {
        if (report == null) {
            _loadReport(reportId);
        } else {
            recitedArticle = article;
            // After recreation resultReport is already restored, which keeps the server copy and
            // stops the finish sound from playing a second time.
            if (resultReport == null) {
                resultReport = report;
                SoundPlayer.getInstance().playAudioFinish();
            }
            // 保存数据，并且上传音频
            showReportFragment();
            playRecording();
        }
    }

    /**
     * Uploads the report on the thread pool, but only once the audio is up and the report has not
     * been sent yet; otherwise it just reports the current reportUploaded flag.
     */
    final void uploadReport() {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                // The result passed to onPostExecute is the reportUploaded flag as it stands once
                // execute returns.
                if (audioUploaded && !reportUploaded) {
                    PoetryReciteApi.buildUploadReportCall(report).execute(PoetryReportActivity.this, new ApiCallback<Report>() {
                        @Override
                        public void onSuccess(@NonNull Report result) {
                            super.onSuccess(result);
                            // The server's copy replaces resultReport and is cached in the
                            // repository, so the share task is built from the uploaded record.
                            resultReport = result;
                            PoetryRepository.getInstance().saveReport(resultReport);
                        }

                        @Override
                        public void onResult(@Nullable Report result) {
                            super.onResult(result);
                            reportUploaded = true;
                        }
                    });
                }
                return reportUploaded;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // True means the save is done: the overlay and tip are hidden, the bar appears,
                // and building the share task makes isSaving false. False opens the retry dialog,
                // whose button leads back to playRecording.
                if ((Boolean) result) {
                    LoadingOverlay.hide(allContainer);
                    barContainer.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                    // The score is truncated to an int, so 94.9 becomes 94.
                    audioPlayer = new RecitationShareTask(
                            PoetryReportActivity.this, recitedArticle, resultReport.getId(),
                            (int) resultReport.getScore(), resultReport.getAudioUrl(), resultReport.getUserId(),
                            username, "ReportPage");
                } else {
                    pageHelper.showDialog(RetryPromptDialog.class, null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches a report by id, also on the thread pool; it is skipped once reportLoaded is set.
     */
    final void _loadReport(final int reportId) {
        LoadingOverlay.show(allContainer);
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void[] params) {
                if (!reportLoaded) {
                    PoetryReciteApi.buildGetReportCall(reportId)
                            .execute(PoetryReportActivity.this, new ApiCallback<Report>() {
                                @Override
                                public void onSuccess(@NonNull Report result) {
                                    super.onSuccess(result);
                                    PoetryRepository.getInstance().saveReport(result);
                                }

                                @Override
                                public void onResult(@Nullable Report result) {
                                    super.onResult(result);
                                    // resultReport, and the article looked up by the report's
                                    // poetry id, are set together, so the share task and fragment
                                    // built later both see them.
                                    reportLoaded = true;
                                    resultReport = result;
                                    int poetryId = resultReport.getPoetryId();
                                    recitedArticle = PoetryRepository.getInstance().getArticle(poetryId);
                                }

                                @Nullable
                                @Override
                                public Report computeResult() {
                                    // Cached reports are stored under "recite_report_" plus the
                                    // id; id 42 gives "recite_report_42".
                                    return PoetryRepository.getInstance().getJsonable(
                                            PoetryRepository.getReportStore(),
                                            "recite_report_" + reportId,
                                            Report.class);
                                }
                            });

                }
                return reportLoaded;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                if ((Boolean) result) {
                    LoadingOverlay.hide(allContainer);
                    barContainer.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                    audioPlayer = new RecitationShareTask(
                            PoetryReportActivity.this, recitedArticle, resultReport.getId(),
                            (int) resultReport.getScore(), resultReport.getAudioUrl(), resultReport.getUserId(),
                            username, "ReportPage");
                    // Unlike the upload path, this path creates the fragment only after the fetch
                    // succeeds.
                    showReportFragment();
                } else {
                    // 网络连接错误
                    LoadingOverlay.hide(allContainer);
                    // The toast tells a missing connection apart from a failed request; either way
                    // the tip view offers a reload through reportDelegate.
                    if (!DeviceUtils2.isNetworkConnected()) {
                        ToastUtils.showFailureToast(StringRes.ytknetwork_error_no_network);
                    } else {
                        ToastUtils.showFailureToast(StringRes.ytknetwork_error_failed);
                    }
                    // INVISIBLE keeps the bar's space in the layout while hiding its buttons.
                    barContainer.setVisibility(View.INVISIBLE);
                    tipView.setTip(getString(R.string.poetry_reload_tip));
                    tipView.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    final void playRecording() {
        // The recording is found by the report's audio URL and may not be written yet. Until it
        // exists this polls every second, until the page is destroyed.
        final File file = ReciteAudioManager.getAudioFile(report.getAudioUrl());
        if (!file.exists()) {
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActive()) {
                        playRecording();
                    }
                }
            }, 1000);
        } else if (file.exists() && !audioUploaded) {
            final OssUploader ossUploader = new OssUploader();
            ossUploader.upload(AppState.getAppContext(), OSSApi.getPoetryAudioBucket(),
                    audioKey, file.getAbsolutePath(), new UploadListener() {
                        @Override
                        public void onSuccess() {
                            audioUploaded = true;
                            uploadReport();
                        }

                        @Override
                        public void onFailure() {
                            pageHelper.showDialog(RetryPromptDialog.class, null);
                        }
                    });
        } else {
            // The audio is already uploaded, for example after recreation, so only the report
            // upload remains.
            uploadReport();
        }
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Subscribes to dialog clicks and cancels in addition to whatever the parent listens for.
        return super.onCreateBroadcastConfig()
                .addListener("DIALOG_BUTTON_CLICKED", this)
                .addListener("DIALOG_CANCELED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            if (new DialogButtonMessage(intent).isFor(this, RetryPromptDialog.class)) {
                // Posting to the container runs the retry on the main thread, where playRecording
                // may schedule its polling.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        playRecording();
                    }
                });
            }
        } else if (intent.getAction().equals("DIALOG_CANCELED")) {
            if (new DialogCanceledMessage(intent).isFor(this, ExitPromptDialog.class)) {
                // Calls PoetryBaseActivity's back handling directly, skipping the isSaving check
                // in this class's override.
                super.onBackPressed();
            }
        }
        // Every broadcast is still passed to the parent after it is handled here.
        super.onBroadcast(intent);
    }

    /**
     * Attached to the tip view; a reload re-runs loadReport, which fetches again because
     * reportLoaded is still false after a failure.
     */
    RetryListener reportDelegate = new RetryListener() {
        @Override
        public void onRetry() {
            loadReport();
        }
    };

    final void showReportFragment() {
        // The fragment is built only once, so "finishRecite" is logged once per fragment, not on
        // each call.
        if (reportFragment == null) {
            ReciteReportFragmentBuilder builder = GeneratedReciteReportFragment.builder();
            builder.args().putParcelable("report", Parcels.wrap(resultReport));
            builder.args().putParcelable("article", Parcels.wrap(recitedArticle));
            builder.args().putString("avatarId", avatarId);
            builder.args().putString("username", username);
            reportFragment = builder.create();

            ShareLogger.getInstance().logClick(
                    "ReportPage", "finishRecite");
        }
        // The "reportFragment" tag lets the fragment be found again after recreation; committing
        // with state loss allows this call from async callbacks that run after state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(IdsResources.container, reportFragment, "reportFragment")
                .commitAllowingStateLoss();
    }

    final boolean isSaving() {
        // Only a passed-in report can be saving; on the fetch path report is null, so this is
        // always false.
        return report != null && audioPlayer == null;
    }
}
