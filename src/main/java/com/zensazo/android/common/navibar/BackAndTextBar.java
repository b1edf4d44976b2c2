package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.zpoetry.R;

/**
 * TitleBar whose left button is the back arrow and whose right button is a text (setRightText).
 */
public class BackAndTextBar extends TitleBar {

    public BackAndTextBar(Context context) {
        super(context);
    }

    public BackAndTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyDefaults() {
        super.applyDefaults();
        leftDrawableId = R.drawable.ytknavibar_selector_back;
    }
}
