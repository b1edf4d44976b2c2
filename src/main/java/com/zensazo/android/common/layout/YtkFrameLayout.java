/*
 * A FrameLayout base for the common views. Each constructor passes its context, an inflater made
 * from that context, and the attributes (null for the code-only constructor) to the initView hook.
 * Theme support comes from ThemePlugin's shared instance and ThemeUtils.
 */
package com.zensazo.android.common.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ThemeAware;
import unnamed.ThemeUtils;
import unnamed.ViewHolderMarker;

/**
 * Every constructor calls initView, where subclasses inflate their layout and bind their views.
 */
public class YtkFrameLayout extends FrameLayout implements ThemeAware, ViewHolderMarker {

    public YtkFrameLayout(Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public YtkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public YtkFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, LayoutInflater.from(context), attrs);
    }

    /**
     * This runs inside the super constructor, before the subclass's field initializers. A subclass
     * field with an initializer at its declaration gets overwritten after initView assigns it.
     */
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnabled() {
        // ThemeUtils decides this from the view's context, not from a flag on the view.
        return ThemeUtils.isThemeAware(getContext());
    }

    /**
     * Does nothing here, and nothing in this class calls it; subclasses override it to restyle
     * their views.
     */
    @Override
    public void applyTheme() {
    }
}
