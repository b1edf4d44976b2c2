/*
 * Forwards each scroll change to one optional listener after the ScrollView has handled it. The
 * listener receives no offsets, only the fact that a scroll happened.
 */
package com.zensazo.android.common.ubb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollChangedListener;

/**
 * ScrollView that tells a listener about every scroll change (the UBB popups close on scroll).
 */
public class UbbScrollView extends ScrollView {
    private ScrollChangedListener scrollChangedListener;

    public UbbScrollView(Context context) {
        super(context);
    }

    public UbbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first so the scroll state is updated before the listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling works as in a plain ScrollView.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged();
        }
    }
}
