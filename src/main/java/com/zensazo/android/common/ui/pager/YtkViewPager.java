package com.zensazo.android.common.ui.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YtkViewPager extends ViewPager {

    public YtkViewPager(Context context) {
        super(context);
    }

    public YtkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
