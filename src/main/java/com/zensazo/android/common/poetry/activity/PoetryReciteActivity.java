/*
 * Runs a timed recitation of one article: its content lines are joined into fullText, every
 * character gets a status in charStatus, and results from an AudioRecognitionSession rewrite those
 * statuses, move currentIndex past punctuation and recolor the text through textRenderer. The
 * recite bar's delegate asks for hints, reads peak volume and sends periodic ticks; after silence
 * or at a fixed tick the ticks stop the session and raise a dialog. When the cursor reaches the
 * end, a Report with counts, a score and per-character labels is built and the report page opens.
 * Dialog outcomes come back as broadcasts that resume, restart through resetRecite, or leave for
 * the article detail page.
 */
package com.zensazo.android.common.poetry.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.poetry.data.ReportLabel;
import com.zensazo.android.common.poetry.exception.AudioRecordException;
import com.zensazo.android.common.poetry.ui.ForbiddenTouchScrollView;
import com.zensazo.android.common.poetry.ui.PoetryReciteBar;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.AppState;
import unnamed.AudioRecognitionSession;
import unnamed.AudioRecordErrorDialog;
import unnamed.BroadcastConfig;
import unnamed.ColoredTextLayout;
import unnamed.ColorProvider;
import unnamed.DialogButtonMessage;
import unnamed.DialogCanceledMessage;
import unnamed.ShareLogger;
import unnamed.LayoutIds;
import unnamed.ListActionDelegate;
import unnamed.ListDividerThemePlugin;
import unnamed.LogUtils;
import unnamed.ModuleManager;
import unnamed.NetworkErrorDialog;
import unnamed.PoetryHelper;
import unnamed.PoetryRecognizerManager;
import unnamed.ReciteAudioManager;
import unnamed.ReciteDialogSwitcher;
import unnamed.ReciteExitDialog;
import unnamed.ReciteRetryDialog;
import unnamed.ReciteTimeoutDialog;
import unnamed.ReciteTipDialog;
import unnamed.RecognitionListener;
import unnamed.RecognitionResult;
import unnamed.ThemeColorRes;
import unnamed.ThemeUtils;

@EActivity
public class PoetryReciteActivity extends PoetryBaseActivity {

    @ViewById(resName = "title_bar")
    BackBar titleBar;

    @ViewById(resName = "scroll_view")
    ForbiddenTouchScrollView scrollView;

    @Extra
    int articleId;

    @ViewById(resName = "title_text")
    LinearLayout titleText;

    @ViewById(resName = "author_text")
    TextView authorText;

    @ViewById(resName = "content_container")
    LinearLayout contentContainer;

    @ViewById(resName = "recite_bar")
    PoetryReciteBar reciteBar;


    Article article;
    ColoredTextLayout textRenderer;
    List<String> contentLines;
    List<String> pinyinLines;
    /**
     * All content lines joined with no separator; charStatus, correctedFlags and hintFlags are
     * indexed by position in this text, so all three must have exactly its length.
     */
    StringBuilder fullText;
    boolean isPoetry;

    /**
     * Status per character: resetRecite sets 1 for characters still to recite and 2 for
     * punctuation; recognition labels are copied in directly, so other label values can appear,
     * but only 2 counts as correct for coloring and scoring.
     */
    int[] charStatus;
    /**
     * correctedFlags marks a character that was first wrong and later confirmed with label 2;
     * hintFlags marks characters revealed by a hint.
     */
    int[] correctedFlags;
    int[] hintFlags;

    AudioRecognitionSession recognizerSession;
    String audioKey;
    String audioUrl;

    /**
     * lastHintIndex is the exclusive end of the latest hint (-1 after reset), currentIndex the
     * first position not yet recited, silentCount the delegate ticks since the last result, hint
     * or resume, and maxPromptIndex the furthest hint end so far.
     */
    int lastHintIndex;
    int currentIndex;
    int silentCount;
    int maxPromptIndex;

    int hintCount;
    int correctedCount;

    /**
     * Pixel heights used to compute the auto-scroll target; lastContentHeight stops the view from
     * scrolling again until the content height changes.
     */
    int titleHeight;
    int authorHeight;
    int lastContentHeight;

    /**
     * Dialog codes used in this class: 0 on timeout, 1 on audio record failure, 2 from
     * onClearHistory, 3 when the tick position reaches 600, 4 after 20 silent ticks.
     */
    ReciteDialogSwitcher errorHandler = new ReciteDialogSwitcher(this);

    boolean isFirstRecite = true;

    ColorProvider styleProvider = new ColorProvider() {

        @Override
        public int getDefaultColor() {
            return ThemeUtils.getColorForCurrentTheme(PoetryReciteActivity.this,
                    ThemeColorRes.poetry_text_106);
        }

        @Override
        public int getHighlightColor() {
            return ThemeUtils.getColorForCurrentTheme(PoetryReciteActivity.this,
                    ThemeColorRes.ytkui_bg_window);
        }

        // Color depends only on status: 2 gives one theme color, and every other value, including
        // 1 and any other label, gives the second.
        @Override
        public int getColorAt(int i) {
            if (charStatus[i] == 2) {
                return ThemeUtils.getColorForCurrentTheme(PoetryReciteActivity.this,
                        ThemeColorRes.poetry_text_001);
            } else {
                return ThemeUtils.getColorForCurrentTheme(PoetryReciteActivity.this,
                        ThemeColorRes.poetry_text_009);
            }
        }
    };

    private RecognitionListener recognizeListener = new RecognitionListener() {

        @Override
        public void onResult(@NonNull RecognitionResult result) {
            // Any result, even one that is dropped below, counts as sound and resets the silence
            // counter.
            silentCount = 0;

            // A result running past the text is dropped entirely, with no statuses changed and no
            // redraw.
            if (result.endIndex > fullText.length()) {
                return;
            }

            boolean stopRecognition = false;
            int oldIndex = currentIndex;
            // Forward result: the labels are copied in order, so startIndex 4, endIndex 7 and
            // labels [2,1,2] set charStatus[4..6] to 2,1,2.
            if (result.endIndex > currentIndex) {
                int j = 0;
                for (int i = result.startIndex; i < result.endIndex; i++, j++) {
                    charStatus[i] = result.labels.get(j);
                    LogUtils.logMessage(PoetryReciteActivity.this,
                            "index: " + i + " " + fullText.charAt(i) + " " + String.valueOf(
                                    result.labels.get(j)));
                }

                currentIndex = result.endIndex;

                // Skipping punctuation leaves the cursor on the next character to recite; in
                // "ab,cd" an endIndex of 2 moves currentIndex to 3.
                while (currentIndex < fullText.length()
                        && PoetryHelper.isAnyPunct(fullText.charAt(currentIndex))) {
                    currentIndex++;
                }
                // Only a cursor at the very end ends the recitation.
                stopRecognition = (currentIndex == fullText.length());
            } else {
                // Result that does not pass the cursor: it can only upgrade earlier characters
                // still at 1 to 2. Label 2 also records a correction, while label 3 is accepted
                // without one. In the body i moves past the accepted character and any punctuation
                // after it. The loop header then recomputes j from i.
                int j = 0;
                for (int i = result.startIndex; i < result.endIndex; j = i - result.startIndex) {
                    LogUtils.logMessage(PoetryReciteActivity.this,
                            "index: " + i + " " + fullText.charAt(i) + " " + String.valueOf(
                                    result.labels.get(j)));
                    boolean markIndex = true;
                    if (charStatus[i] == 1
                            && (result.labels.get(j) == 2
                                    || result.labels.get(j) == 3)) {
                        charStatus[i] = 2;
                        textRenderer.resetCharState(i);
                        markIndex = false;
                        if (result.labels.get(j) == 2) {
                            correctedFlags[i] = 1;
                            correctedCount++;
                        }

                        i++;
                        while (i < fullText.length() && PoetryHelper.isAnyPunct(fullText.charAt(i))) {
                            textRenderer.resetCharState(i);
                            i++;
                        }
                    }

                    // i is advanced here only when the accepting branch above has not already
                    // moved it.
                    if (markIndex) {
                        i++;
                    }
                }
            }

            if (isFirstRecite) {
                PoetryBaseActivity.getLogger().logEvent("PoetryRecitePage", "beginRecite");
                isFirstRecite = false;
            }

            // The redraw starts at whichever is earlier, the old cursor or the result start, so
            // with oldIndex 5 and startIndex 3 characters from 3 up to the new cursor are
            // repainted.
            int start;
            if (oldIndex < result.startIndex) {
                start = oldIndex;
            } else {
                start = result.startIndex;
            }
            textRenderer.highlightRange(start, currentIndex, lastHintIndex);

            // Posted so child heights are measured after the redraw. The target is the title
            // height, plus the heights of the segments before the one findSegmentIndex returns,
            // plus the author height, placed at mid-screen. For 100 + 600 + 50 = 750 in an
            // 800-pixel view, the scroll goes to 750 - 400 = 350.
            contentContainer.post(new Runnable() {
                @Override
                public void run() {
                    int contentHeight = 0;
                    int index = textRenderer.findSegmentIndex();
                    for (int i = 0; i < index; i++) {
                        contentHeight += contentContainer.getChildAt(i).getHeight();
                    }

                    int totalHeight = titleHeight + contentHeight + authorHeight;

                    new StringBuilder("scroll: content: ").append(totalHeight).append(" scroll: ")
                            .append(scrollView.getHeight() / 2);
                    LogUtils.buildTag(PoetryReciteActivity.this);
                    if (lastContentHeight != contentHeight && totalHeight > (scrollView.getHeight()
                            / 2)) {
                        scrollView.smoothScrollTo(0, totalHeight - (scrollView.getHeight() / 2));
                        lastContentHeight = contentHeight;
                    }
                }
            });

            // The bar is disabled at once to block further input; the session stops and the report
            // is built one second later.
            if (stopRecognition) {
                reciteBar.setEnabled(false);
                AppState.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recognizerSession.stop();

                        Report report = new Report();

                        report.setPoetryId(article.getId());
                        report.setUserId(ModuleManager.getInstance().config.getUserId());
                        report.setTime(reciteBar.getTicker());
                        // Punctuation is skipped, so only characters to be recited count as right
                        // or wrong.
                        int wrongNum = 0;
                        int correctNum = 0;
                        for (int i = 0; i < fullText.length(); i++) {
                            if (PoetryHelper.isAnyPunct(fullText.charAt(i))) {
                                continue;
                            }

                            if (charStatus[i] == 2) {
                                correctNum++;
                            } else {
                                wrongNum++;
                            }
                        }

                        report.setWrongNum(wrongNum);
                        report.setHintCount(hintCount);
                        report.setCorrectedNum(correctedCount);
                        // Wrong characters cost up to 75 points, with integer division and a floor
                        // of 70. For example, 10 wrong and 30 right gives 100 - 750/40 = 100 - 18
                        // = 82. With 3 hints, min(10, 6) = 6 more is taken off, giving 76. There
                        // is no hint penalty at the floor or for a single hint.
                        int score = 100 - wrongNum * 75 / (wrongNum + correctNum);
                        score = Math.max(70, score);
                        if (score > 70 && hintCount > 1) {
                            score = score - Math.min(10, hintCount * 2);
                            score = Math.max(70, score);
                        }
                        report.setScore(score);
                        report.setAudioUrl(audioUrl);

                        // One label per character, punctuation included: a correction gives 4, a
                        // character still at 1 gives 1, a hint gives 3 and anything else 2. The
                        // order of the checks decides precedence: a correction outranks a hint.
                        List<ReportLabel> labels = new LinkedList<ReportLabel>();
                        for (int i = 0; i < fullText.length(); i++) {
                            int charStat;
                            if (correctedFlags[i] != 0) {
                                charStat = 4;
                            } else if (charStatus[i] == 1) {
                                charStat = 1;
                            } else if (hintFlags[i] != 0) {
                                charStat = 3;
                            } else {
                                charStat = 2;
                            }

                            ReportLabel label = new ReportLabel(i, i + 1, charStat);
                            labels.add(label);
                        }

                        report.setReportLabels(labels);

                        // Other pages are told of the recitation before the report page opens, and
                        // this page then finishes.
                        pageHelper.sendBroadcast("article.recited", null);

                        PoetryReportActivity_.createIntentBuilder(PoetryReciteActivity.this)
                                .setArticle(article)
                                .setReport(report)
                                .setAudioKey(audioKey)
                                .setUsername(ModuleManager.getInstance().config.getUserName())
                                .setAvatarId(ModuleManager.getInstance().config.getAvatarId())
                                .start();

                        finish();
                    }
                }, 1000L);
            }
        }

        @Override
        public void onError(@Nullable Exception e) {
            // Only these two exception types raise a dialog; any other error, or null, just stops
            // the ticker.
            if (e instanceof TimeoutException) {
                errorHandler.showDialog(0);
            } else if (e instanceof AudioRecordException) {
                errorHandler.showDialog(1);
            }

            reciteBar.stopTicker();
        }
    };

    ListActionDelegate reciteListener = new ListActionDelegate() {
        @Override
        public void onRefresh() {
            // A new hint is given only after the cursor has reached the end of the last one; after
            // a reset the -1 lets the first request through.
            if (lastHintIndex <= currentIndex) {
                lastHintIndex = 0;
                // hint at most the next two characters, stopping at a sentence break
                int i;
                for (i = currentIndex; i < fullText.length() && i - currentIndex < 2
                        && !PoetryHelper.isSplitPunct(fullText.charAt(i)); i++) {
                    hintFlags[i] = 2;
                }
                // A sentence-break mark where the loop stopped is included in the hint. For "ab,c"
                // from index 0, if ',' is such a mark, characters 0 and 1 are flagged and
                // lastHintIndex becomes 3. If the cursor itself sits on a break mark, nothing is
                // flagged and the end becomes currentIndex + 1.
                lastHintIndex = i;

                if (lastHintIndex < fullText.length()) {
                    if (PoetryHelper.isSplitPunct(fullText.charAt(lastHintIndex))) {
                        lastHintIndex++;
                    }
                }

                // Only a hint that reaches further than any before it counts toward hintCount and
                // the score penalty.
                if (lastHintIndex > maxPromptIndex) {
                    maxPromptIndex = lastHintIndex;
                    hintCount++;
                    ShareLogger.getInstance().logEvent("PoetryRecitePage",
                            "promptButton");
                }

                // The recited range is empty here, so only the hint extent is repainted.
                textRenderer.highlightRange(currentIndex, currentIndex, lastHintIndex);
                silentCount = 0;
            }
        }

        @Override
        public void onClearHistory() {
            reciteBar.stopTicker();
            recognizerSession.stop();
            errorHandler.showDialog(2);
        }

        // The bar reads the session's peak volume through this method.
        @Override
        public int getItemCount() {
            return recognizerSession.takePeakVolume();
        }

        // Called per bar tick. At position 600 the session stops with dialog 3; otherwise, when
        // silentCount equals exactly 20, it stops with dialog 4. The equality test shows dialog 4
        // only once until something resets the counter.
        @Override
        public void onItemSelected(int pos) {
            if (pos == 600) {
                errorHandler.showDialog(3);
                reciteBar.stopTicker();
                recognizerSession.stop();
            } else if (silentCount == 20) {
                errorHandler.showDialog(4);
                reciteBar.stopTicker();
                recognizerSession.stop();
            }

            silentCount++;
        }
    };

    /**
     * The session is created once, on the first start, with an audio file named from the article
     * id, and is restarted on every later start. It needs article to be loaded already, which the
     * subclass does during onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (recognizerSession == null) {
            audioKey = ReciteAudioManager.buildAudioFileName(article.getId());
            audioUrl = ReciteAudioManager.getAudioUrl(audioKey);
            recognizerSession = new AudioRecognitionSession(audioUrl);
            recognizerSession.listener = recognizeListener;
        }

        recognizerSession.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reciteBar.startTicker();
    }

    /**
     * The ticker runs only while the page is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        reciteBar.stopTicker();
    }

    @Override
    public void onStop() {
        super.onStop();
        recognizerSession.stop();
    }

    /**
     * Back only asks for confirmation; leaving happens when the exit dialog's button broadcast
     * arrives in onBroadcast.
     */
    @Override
    public void onBackPressed() {
        pageHelper.showDialog(ReciteExitDialog.class, null);
        ShareLogger.getInstance().logEvent(getPageName(), "returnButton");
    }

    final void resetRecite() {
        // 1 marks a character still to be recited, 2 one that counts as correct
        for (int i = 0; i < charStatus.length; i++) {
            if (!PoetryHelper.isAnyPunct(fullText.charAt(i))) {
                charStatus[i] = 1;
            } else {
                charStatus[i] = 2;
            }

            correctedFlags[i] = 0;
            hintFlags[i] = 0;
        }

        // -1 lets the first hint pass the lastHintIndex <= currentIndex test and count as new.
        lastHintIndex = -1;
        maxPromptIndex = -1;
        currentIndex = 0;
        lastContentHeight = 0;

        hintCount = 0;
        correctedCount = 0;
        textRenderer.prepare();

        // The recognizer is reset for this article with all pinyin lines joined in order, matching
        // the joined fullText.
        StringBuilder sb = new StringBuilder();
        for (String pinyin : pinyinLines) {
            sb.append(pinyin);
        }

        PoetryRecognizerManager.getInstance().awaitRecognizer()
                .resetRecognizer(article.getId(), sb.toString(), 0);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        ListDividerThemePlugin.getInstance().applyTextColor(this.authorText, ThemeColorRes.poetry_text_104);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.poetry_activity_recite;
    }

    @Override
    public final String getPageName() {
        return "PoetryRecitePage";
    }

    /**
     * Registers this page for the two dialog broadcasts handled in onBroadcast.
     */
    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return super.onCreateBroadcastConfig()
                .addListener("DIALOG_CANCELED", this)
                .addListener("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            DialogCanceledMessage canceled = new DialogCanceledMessage(intent);

            // Canceling the retry dialog resumes the current attempt; canceling the tip or timeout
            // dialog gives up and opens the article detail.
            if (canceled.isFor(this, ReciteRetryDialog.class)) {
                ShareLogger.getInstance().logEvent("retestPromptPage", "cancelButton");
                reciteBar.startTicker();
                recognizerSession.start();
            } else if (canceled.isFor(this, ReciteTipDialog.class)) {
                ShareLogger.getInstance().logEvent("newcomerPromptPage", "giveUpButton");
                openDetailOrigin();
            } else if (canceled.isFor(this, ReciteTimeoutDialog.class)) {
                ShareLogger.getInstance().logEvent("durationPromptPage", "giveUpButton");
                openDetailOrigin();
            }
        } else if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonMessage clicked = new DialogButtonMessage(intent);
            // Retry: the state is reset, and the scroll to the top and bar reset are posted to run
            // after layout. The session is then stopped, its handler's pending callbacks and
            // messages are removed so nothing queued from the old run fires, and it is restarted.
            if (clicked.isFor(this, ReciteRetryDialog.class)) {
                ShareLogger.getInstance().logEvent("retestPromptPage", "ensureButton");
                ShareLogger.getInstance().logEvent(getPageName(), "retestButton");
                resetRecite();
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, 0);
                        reciteBar.resetAndStart();
                    }
                });
                recognizerSession.stop();
                recognizerSession.handler.removeCallbacksAndMessages(null);
                recognizerSession.start();
                silentCount = 0;
            } else if (clicked.isFor(this, NetworkErrorDialog.class)) {
                ShareLogger.getInstance().logEvent("brokenNetworkPromptPage", "seeButton");
                openDetailOrigin();
            } else if (clicked.isFor(this, AudioRecordErrorDialog.class)) {
                openDetailOrigin();
            } else if (clicked.isFor(this, ReciteTipDialog.class)) {
                ShareLogger.getInstance().logEvent("newcomerPromptPage", "continueButton");
                reciteBar.startTicker();
                recognizerSession.start();
                silentCount = 0;
            } else if (clicked.isFor(this, ReciteTimeoutDialog.class)) {
                ShareLogger.getInstance().logEvent("durationPromptPage", "continueButton");
                reciteBar.startTicker();
                recognizerSession.start();
                silentCount = 0;
            } else if (clicked.isFor(this, ReciteExitDialog.class)) {
                // Calls the base back handling directly, because this class's onBackPressed would
                // only show the exit dialog again.
                super.onBackPressed();
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    /**
     * Opens the article's detail page; this page is not finished here.
     */
    private void openDetailOrigin() {
        PoetryDetailOriginActivity_.builder(this)
                .withArticleId(article.getId())
                .start();
    }
}
