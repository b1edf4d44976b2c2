/*
 * Shows the back arrow as the left icon by setting leftDrawableId in applyDefaults. TitleBar calls
 * applyDefaults before it builds its views, so initView shows the arrow with its back word as
 * hint.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.zpoetry.R;

/**
 * TitleBar whose left button is the back arrow.
 */
public class BackBar extends TitleBar {

    public BackBar(Context context) {
        super(context);
    }

    public BackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyDefaults() {
        super.applyDefaults();
        leftDrawableId = R.drawable.ytknavibar_selector_back;
    }
}
