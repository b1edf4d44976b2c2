/*
 * A RelativeLayout base whose constructors all pass the context, an inflater from it and the
 * attributes (null for the code-only one) to initView. Theme state comes from ThemePlugin's
 * singleton and ThemeUtils. Unlike the frame and linear variants, it also offers refreshViews,
 * which reruns applyTheme on demand.
 */
package com.zensazo.android.common.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.ViewHolderMarker;

/**
 * Every constructor calls initView, where subclasses inflate their layout and bind their views.
 */
public class YtkRelativeLayout extends RelativeLayout implements ThemeAware, ViewHolderMarker {

    public YtkRelativeLayout(Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public YtkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public YtkRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Runs during the super constructor, so subclass field initializers that come later overwrite
     * whatever it assigns to those fields.
     */
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnabled() {
        // The answer depends on the context passed to ThemeUtils, not on state kept in the view.
        return ThemeUtils.isThemeAware(getContext());
    }

    /**
     * Empty here; subclasses override it, and refreshViews is the only caller in this class.
     */
    @Override
    public void applyTheme() {
    }

    /**
     * Applies the theme again when it is enabled for this view's context.
     */
    public void refreshViews() {
        // When the theme is disabled nothing happens, and the views keep their current styling.
        if (isThemeEnabled()) {
            applyTheme();
        }
    }
}
