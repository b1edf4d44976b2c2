package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.ViewHolderMarker;

/**
 * Every constructor calls onInit, where subclasses inflate their layout and bind their views.
 */
public class FbLinearLayout extends LinearLayout implements ThemeAware, ViewHolderMarker {

    public FbLinearLayout(Context context) {
        super(context);
        onInit(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInit(context, LayoutInflater.from(context), attrs);
    }

    protected void onInit(Context context, LayoutInflater inflater, AttributeSet attrs) {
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
