/*
 * Inflates the search-button layout into this view once, then binds hintTextView and runs
 * initViews through an annotations-style change notifier. Each constructor registers the view as a
 * listener on its own private notifier. The first onFinishInflate inflates the layout, fires that
 * notifier so onViewChanged binds the child view and calls initViews, and only then calls the
 * superclass onFinishInflate.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.LayoutIds;
import unnamed.IdsResources;

public final class PoetrySearchButtonView_ extends PoetrySearchButtonView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a repeated call does not inflate the layout or run
     * initViews a second time.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PoetrySearchButtonView_(Context context) {
        super(context);
        registerViewListener();
    }

    public PoetrySearchButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewListener();
    }

    public PoetrySearchButtonView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerViewListener();
    }

    @Override
    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutIds.poetry_view_search_btn, this);
            // Calls onViewChanged on this view, so hintTextView is bound as soon as the children
            // exist.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // replaceNotifier installs this view's notifier globally and returns the one it displaced,
        // so the registration lands on this instance; putting the previous one back keeps other
        // views' registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Bound before initViews() so that initViews can use hintTextView.
        hintTextView = (TextView) hasViews.internalFindViewById(IdsResources.hint_text);
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched type surfaces as a ClassCastException in the
        // caller.
        return (T) findViewById(id);
    }
}
