/*
 * A ScrollView that reports scroll changes to one optional listener set through
 * setScrollViewListener; a new call replaces the previous listener, and null stops reporting.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollViewListener;

public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Only the vertical positions are forwarded, new first, then old; horizontal offsets are
        // dropped, and the superclass always runs first.
        if (this.scrollViewListener != null) {
            this.scrollViewListener.onScrollChanged(scrollY, oldScrollY);
        }
    }
}
