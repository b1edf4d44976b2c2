/*
 * Binds PoetryReciteBar to the poetry_view_recite_bar layout. The constructors register this view
 * on its own notifier. The first onFinishInflate inflates the layout and fires that notifier, so
 * onViewChanged looks up the five child views and then runs initViews.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.IdsResources;
import unnamed.LayoutIds;

public final class PoetryReciteBar_ extends PoetryReciteBar implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PoetryReciteBar_(Context context) {
        super(context);
        init_();
    }

    public PoetryReciteBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PoetryReciteBar_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public final void onFinishInflate() {
        // The flag stops a repeat onFinishInflate from inflating a second set of children or
        // re-running initViews, which would reset the timer again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.poetry_view_recite_bar, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this view's notifier is swapped in, registerOnViewChangedListener adds this view
        // to it; the earlier notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.restartButton = (TextView) hasViews.internalFindViewById(IdsResources.restart);
        this.leftAmplitudeView = (PoetryAmplitudeView) hasViews.internalFindViewById(IdsResources.left_amplitude_view);
        this.rightAmplitudeView = (PoetryAmplitudeView) hasViews.internalFindViewById(IdsResources.right_amplitude_view);
        this.timeText = (TextView) hasViews.internalFindViewById(IdsResources.time);
        this.hintText = (TextView) hasViews.internalFindViewById(IdsResources.hint);
        // The fields must be assigned before initViews, because it calls methods on both buttons
        // and both amplitude views and starts the timer.
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
