/*
 * Adds the AndroidAnnotations view hooks to ForbiddenTouchScrollView. Each constructor runs init_,
 * and the first onFinishInflate fires this instance's view-changed notifier before handing over to
 * the superclass. No layout is inflated and no fields are bound here.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbiddenTouchScrollView_ extends ForbiddenTouchScrollView implements HasViews {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ForbiddenTouchScrollView_(Context context) {
        super(context);
        init_();
    }

    public ForbiddenTouchScrollView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ForbiddenTouchScrollView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping this instance's notifier in and straight back registers nothing, so its
        // notifier starts with no listener from this class.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
