/*
 * Binds PoetryFailedTipView to its layout. The constructors register this view as a listener on
 * its own notifier. The first onFinishInflate inflates poetry_view_failed_tip into the view and
 * fires that notifier, which looks up the text view and runs initViews.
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

public final class PoetryFailedTipView_ extends PoetryFailedTipView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PoetryFailedTipView_(Context context) {
        super(context);
        init_();
    }

    public PoetryFailedTipView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PoetryFailedTipView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps inflation and binding to a single run even if onFinishInflate is called
        // again; a second inflate would add a duplicate set of children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.poetry_view_failed_tip, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this view's notifier is swapped in, registerOnViewChangedListener adds this view
        // to it; the earlier notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.messageView = (TextView) hasViews.internalFindViewById(IdsResources.text_view);
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
