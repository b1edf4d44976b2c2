/*
 * Restyles the shared empty-state tip for poetry screens: every shown tip gets a 15 dip text size
 * and the theme's poetry_text_004 text colour.
 */
package com.zensazo.android.common.poetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zensazo.android.common.ui.tip.EmptyTipView;

import unnamed.ThemeColorRes;

public class PoetryEmptyTipView extends EmptyTipView {
    public PoetryEmptyTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PoetryEmptyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoetryEmptyTipView(Context context) {
        super(context);
    }

    @Override
    public final void showTip(CharSequence tip, String className, int clickType) {
        super.showTip(tip, className, clickType);
        // Set after super.showTip, so this size replaces whatever size the superclass applied.
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Runs after super.applyTheme, so this colour replaces any colour the superclass set on
        // tipTextView.
        getThemePlugin().applyTextColor(tipTextView, ThemeColorRes.poetry_text_004);
    }
}
