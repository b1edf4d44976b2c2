/*
 * A search button made of a themed background and a hint label. A click anywhere on it calls the
 * SearchButtonListener, and setHintText changes the label.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import unnamed.SearchButtonListener;
import unnamed.ThemeColorRes;
import unnamed.ThemeDrawableRes;

@EViewGroup(resName = "poetry_view_search_btn")
public class PoetrySearchButtonView extends AaLinearLayout {
    @ViewById(resName = "hint_text")
    TextView hintTextView;
    SearchButtonListener delegate;

    public PoetrySearchButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PoetrySearchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoetrySearchButtonView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void initViews() {
        super.initViews();
        // Clicking requires a delegate: setDelegate must have been called before the first tap
        // reaches this listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                PoetrySearchButtonView.this.delegate.onSearchButtonClick();
            }
        });
    }

    public void setHintText(String hint) {
        // hintTextView is bound by the view-binding step that runs before initViews, so this works
        // only after that step.
        this.hintTextView.setText(hint);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Theme resources are applied after super.applyTheme, so they replace any background or
        // text colour set there; the search icon is drawn to the left of the hint.
        getThemePlugin().applyBackground(this, ThemeDrawableRes.poetry_shape_bg_search_btn);
        getThemePlugin().applyTextColor(this.hintTextView, ThemeColorRes.poetry_text_004);
        getThemePlugin().applyLeftDrawable(this.hintTextView, ThemeDrawableRes.poetry_search);
    }

    public void setDelegate(SearchButtonListener delegate) {
        this.delegate = delegate;
    }
}
