package com.zensazo.android.common.layout.aa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ThemeAware;
import unnamed.ThemeUtils;

/**
 * Base of the AndroidAnnotations view groups (@EViewGroup). The generated `_` subclass inflates the
 * layout, binds the views and then calls the @AfterViews hooks initViews / onViewsReady; the theme
 * is applied once the views are bound.
 */
public class AaLinearLayout extends LinearLayout implements ThemeAware {

    public AaLinearLayout(Context context) {
        super(context);
    }

    public AaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AaLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void initViews() {
        applyTheme();
    }

    protected void onViewsReady() {
        applyTheme();
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnabled() {
        return ThemeUtils.isThemeAware(getContext());
    }

    @Override
    public void applyTheme() {
    }
}
