/*
 * Base for horizontal section rows. The final onInit inflates the subclass layout into this view,
 * binds the annotated fields, reads the XML attributes into the protected fields, and then calls
 * refresh. Because of that order, refresh in a subclass can rely on bound views and attribute
 * values. Subclasses supply the layout id and refresh, and they override getSectionDivider when
 * they have a divider.
 */
package com.vallenix.android.zebripoetry.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.StyleableAttrs;
import unnamed.ViewInjector;

/**
 * 类似iOS中的Section，设计用于容器中的水平item，含左侧icon，label和右侧文本，箭头，divider等
 */
public abstract class SectionItemCell extends FbLinearLayout {
    protected boolean showDivider;
    protected boolean showArrow;
    protected int iconResId;
    protected String label;
    protected String hint;
    protected int leftMargin;
    protected int rightMargin;
    protected boolean hideDesc;

    public SectionItemCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SectionItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionItemCell(Context context) {
        super(context);
    }

    @Override
    protected final void onInit(Context context, LayoutInflater inflater,
                                AttributeSet attrs) {
        super.onInit(context, inflater, attrs);
        // Inflation has to come before injection, because the bound views live in this layout.
        inflater.inflate(getLayoutId(), this, true);
        ViewInjector.injectView(this, this);
        setGravity(Gravity.CENTER_VERTICAL);

        // Attribute indices 0 to 7 are positions in StyleableAttrs.SectionItemCell, so reordering
        // that array changes what each read below returns.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SectionItemCell, 0, 0);
        iconResId = a.getResourceId(0, 0);
        label = a.getString(1);
        hint = a.getString(2);
        showArrow = a.getBoolean(3, false);
        // The divider is shown by default and the arrow is hidden by default.
        showDivider = a.getBoolean(4, true);
        if (showDivider) {
            // hideDesc is read only when the divider is shown; with the divider off it stays false
            // whatever the attribute says.
            hideDesc = a.getBoolean(7, false);
        }
        // -1 means no margin was given, and subclasses treat only values of 0 or more as set.
        leftMargin = a.getDimensionPixelSize(5, -1);
        rightMargin = a.getDimensionPixelSize(6, -1);
        // A TypedArray has to be recycled once its values are read.
        a.recycle();
        refresh();
    }

    public View getSectionDivider() {
        // Returns null for cells without a divider view.
        return null;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    protected abstract void refresh();
    protected abstract int getLayoutId();
}
