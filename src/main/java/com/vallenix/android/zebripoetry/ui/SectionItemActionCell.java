/*
 * Draws a section row with a label, content text, a public action text and a divider, using a
 * layout that the base class inflates and binds. refresh applies the label and the divider
 * visibility read from XML attributes. applyTheme colors the background, texts and divider, and
 * picks the action text color from whether actionView is enabled at that moment. After actionView
 * is enabled or disabled, applyTheme has to run again before its color changes.
 */
package com.vallenix.android.zebripoetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

import unnamed.BindView;

public class SectionItemActionCell extends SectionItemCell {
    @BindView(resId = R.id.text_label)
    private TextView labelView;
    @BindView(resId = R.id.text_content)
    private TextView contentView;
    @BindView(resId = R.id.divider_section)
    private View dividerView;
    @BindView(resId = R.id.text_action)
    public TextView actionView;

    public SectionItemActionCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public SectionItemActionCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SectionItemActionCell(Context context) {
        super(context);
    }

    public TextView getLabelView() {
        return labelView;
    }

    @Override
    protected final void refresh() {
        labelView.setText(label);
        // INVISIBLE rather than GONE keeps the divider's space in the row when it is hidden.
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_item_action_cell;
    }

    @Override
    public View getSectionDivider() {
        return dividerView;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundWithContext(this, R.color.ytkui_bg_section_item);
        getThemePlugin().applyTextColor(labelView, R.color.text_007);
        getThemePlugin().applyTextColor(contentView, R.color.text_new);
        getThemePlugin().applyBackgroundWithContext(dividerView, R.color.item_divider);
        // An enabled action uses text_102 and a disabled one uses text_101.
        if (actionView.isEnabled()) {
            getThemePlugin().applyTextColor(actionView, R.color.text_102);
        } else {
            getThemePlugin().applyTextColor(actionView, R.color.text_101);
        }
    }
}
