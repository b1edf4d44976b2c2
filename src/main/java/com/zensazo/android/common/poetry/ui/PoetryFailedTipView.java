/*
 * A clickable failure message. The whole view forwards clicks to an optional RetryListener, setTip
 * changes the text, and applyTheme colours the text and puts an icon above it. Its layout and
 * messageView are bound by the PoetryFailedTipView_ subclass before initViews runs.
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

import unnamed.RetryListener;
import unnamed.ThemeColorRes;
import unnamed.ThemeDrawableRes;

@EViewGroup(resName = "poetry_view_failed_tip")
public class PoetryFailedTipView extends AaLinearLayout {
    @ViewById(resName = "text_view")
    TextView messageView;
    RetryListener delegate;

    public PoetryFailedTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PoetryFailedTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoetryFailedTipView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected final void initViews() {
        super.initViews();
        // The listener is on the root view, not the text, so a tap anywhere in the view retries;
        // with no delegate set, the tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PoetryFailedTipView.this.delegate != null) {
                    PoetryFailedTipView.this.delegate.onRetry();
                }
            }
        });
    }

    public void setTip(String tip) {
        // Needs messageView to be bound, so call this only after the views have been bound.
        this.messageView.setText(tip);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyTextColor(this.messageView, ThemeColorRes.poetry_text_004);
        getThemePlugin().applyTopDrawable(this.messageView, ThemeDrawableRes.poetry_failed_tip);
    }

    public void setDelegate(RetryListener delegate) {
        this.delegate = delegate;
    }
}
