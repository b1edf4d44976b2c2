/*
 * A horizontal recitation bar with a restart button, a hint button, an elapsed-time label and two
 * mirrored amplitude views. It owns a ReciteTimer whose handler is sent messages 1 and 2. The
 * static helpers refreshAmplitudes and showTime take the bar to update its amplitude views and
 * time text. initViews wires the buttons to the ListActionDelegate, then resets and starts the
 * timer at once.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import unnamed.ListActionDelegate;
import unnamed.ReciteTimerHandler;
import unnamed.ReciteTimer;
import unnamed.SizeConstants;
import unnamed.ThemeColorRes;
import unnamed.ThemeDrawableRes;

@EViewGroup(resName = "poetry_view_recite_bar")
public class PoetryReciteBar extends AaLinearLayout {
    @ViewById(resName = "restart")
    TextView restartButton;
    @ViewById(resName = "left_amplitude_view")
    PoetryAmplitudeView leftAmplitudeView;
    @ViewById(resName = "right_amplitude_view")
    PoetryAmplitudeView rightAmplitudeView;
    @ViewById(resName = "time")
    TextView timeText;
    @ViewById(resName = "hint")
    TextView hintText;
    ReciteTimer ticker;
    public ListActionDelegate delegate;

    public static void refreshAmplitudes(PoetryReciteBar bar) {
        // The value from delegate.getItemCount() is fed to both views as the raw amplitude sample,
        // so the delegate must be set before this runs.
        int amp = bar.delegate.getItemCount();
        bar.leftAmplitudeView.addAmplitude(amp);
        bar.rightAmplitudeView.addAmplitude(amp);
    }

    public static void showTime(PoetryReciteBar bar, int time) {
        TextView textView = bar.timeText;
        // Converts seconds to minutes:seconds, so 125 gives "02:05". %02d only pads and never
        // truncates, so 6000 gives "100:00".
        textView.setText(String.format("%02d:%02d", Long.valueOf(((long) time) / 60), Long.valueOf(((long) time) % 60)));
    }

    public PoetryReciteBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PoetryReciteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoetryReciteBar(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void initViews() {
        super.initViews();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(SizeConstants.margin15, SizeConstants.margin20, SizeConstants.margin15, SizeConstants.margin20);
        this.restartButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PoetryReciteBar.this.delegate != null) {
                    PoetryReciteBar.this.delegate.onClearHistory();
                }
            }
        });
        this.hintText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PoetryReciteBar.this.delegate != null) {
                    PoetryReciteBar.this.delegate.onRefresh();
                }
            }
        });
        // The left view grows from its right edge and the right view from its left edge, so the
        // two bar rows mirror each other.
        this.leftAmplitudeView.setIsLeftToRight(false);
        this.rightAmplitudeView.setIsLeftToRight(true);
        // Created before resetAndStart, which needs the ticker and creates its handler on first
        // use.
        this.ticker = new ReciteTimer(this);
        resetAndStart();
    }

    public final void startTicker() {
        // The running check stops a second call from queueing a second pair of delayed messages;
        // this relies on the handler made in resetAndStart.
        if (!this.ticker.running) {
            ReciteTimer reciteTimer = this.ticker;
            reciteTimer.running = true;
            reciteTimer.handler.sendEmptyMessageDelayed(1, 1000);
            reciteTimer.handler.sendEmptyMessageDelayed(2, 100);
        }
    }

    public final void stopTicker() {
        if (this.ticker.running) {
            this.ticker.stop();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the two buttons and the ticker are switched; the amplitude views and the time label
        // are left as they are.
        this.restartButton.setEnabled(enabled);
        this.hintText.setEnabled(enabled);
        if (enabled) {
            startTicker();
        } else {
            stopTicker();
        }
    }

    public final void resetAndStart() {
        ReciteTimer reciteTimer = this.ticker;
        // The handler is made lazily, so resetAndStart works on its first call from initViews and
        // reuses the same handler afterwards.
        if (reciteTimer.handler == null) {
            reciteTimer.handler = new ReciteTimerHandler(reciteTimer);
        }
        // The counter is zeroed and the timer stopped before running is set and messages 1 and 2
        // are sent at once. A restart therefore begins a fresh count without the 1000 ms and 100
        // ms delays that startTicker uses.
        reciteTimer.recitedCount = 0;
        reciteTimer.stop();
        reciteTimer.running = true;
        reciteTimer.handler.sendEmptyMessage(1);
        reciteTimer.handler.sendEmptyMessage(2);
        this.leftAmplitudeView.reset();
        this.rightAmplitudeView.reset();
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundWithContext(this, ThemeColorRes.poetry_bg_102);
        getThemePlugin().applyTextColor(this.restartButton, ThemeColorRes.poetry_selector_text_recite_bar_btn);
        getThemePlugin().applyBackground(this.restartButton, ThemeDrawableRes.poetry_selector_bg_recite_bar_btn);
        getThemePlugin().applyTextColor(this.timeText, ThemeColorRes.poetry_text_101);
        getThemePlugin().applyTextColor(this.hintText, ThemeColorRes.poetry_selector_text_recite_bar_btn);
        getThemePlugin().applyBackground(this.hintText, ThemeDrawableRes.poetry_selector_bg_recite_bar_btn);
    }

    public int getTicker() {
        // Returns the timer's recitedCount, which resetAndStart sets to 0.
        return this.ticker.recitedCount;
    }

    public void setDelegate(ListActionDelegate delegate) {
        this.delegate = delegate;
    }
}
