package com.zensazo.android.common.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.TouchInterceptor;

/**
 * A ScrollView that leaves a touch to its child when the interceptor claims it, e.g. a touch on
 * an EditText that scrolls its own text.
 */
public class TouchScrollView extends ScrollView {
    private TouchInterceptor touchInterceptor;

    public TouchScrollView(Context context) {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void setTouchInterceptor(TouchScrollView view, TouchInterceptor interceptor) {
        view.touchInterceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchInterceptor != null && touchInterceptor.interceptTouch(event)) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
