package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import org.androidannotations.annotations.EViewGroup;

/**
 * A ScrollView the user can't scroll: touches are ignored and the recite page moves it with
 * smoothScrollTo as the text is revealed.
 */
@EViewGroup
public class ForbiddenTouchScrollView extends ScrollView {
    public ForbiddenTouchScrollView(Context context) {
        super(context);
    }

    public ForbiddenTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbiddenTouchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
