/*
 * Draws a section row with an optional left icon, a label, content text, a description, an arrow
 * and a divider. refresh runs once from the base init and applies the attribute values: it hides
 * the icon when none is given, toggles the arrow and divider, applies the divider margins and may
 * hide the description. setContent shows the content, or the hint in a hint color when the content
 * is blank, and saves the content so applyTheme can show it again with the right color. The other
 * setters and getters let callers change the label and description or reach the inner views.
 */
package com.vallenix.android.zebripoetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

import unnamed.BindView;
import unnamed.StringUtils;

public class SectionItemTextCell extends SectionItemCell {
    @BindView(resId = R.id.image_label)
    private ImageView labelIconView;
    @BindView(resId = R.id.text_label)
    protected TextView labelView;
    @BindView(resId = R.id.divider_label)
    protected TextView dividerLabelView;
    @BindView(resId = R.id.new_icon)
    protected ImageView newIconView;
    @BindView(resId = R.id.text_content)
    protected TextView contentView;
    @BindView(resId = R.id.divider_section)
    private View dividerView;
    @BindView(resId = R.id.text_desc)
    private TextView descView;
    @BindView(resId = R.id.image_arrow)
    private ImageView arrowView;

    /**
     * Holds the last value passed to setContent; applyTheme passes it back to setContent, and it
     * is null until the first call.
     */
    protected String contentText;

    public SectionItemTextCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public SectionItemTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SectionItemTextCell(Context context) {
        super(context);
    }

    public final void setLabel(String label) {
        // The label field is kept in step with the view, so a later refresh shows the same text.
        this.label = label;
        labelView.setText(label);
    }

    public final void setContent(String content) {
        contentText = content;
        // Blank content shows the hint in the hint color if there is one, and otherwise clears the
        // text.
        if (StringUtils.isBlank(content)) {
            if (StringUtils.isNotBlank(hint)) {
                contentView.setText(hint);
                getThemePlugin().applyTextColor(contentView, R.color.ytkui_text_edit_hint);
            } else {
                // This branch sets no color, so the view keeps whatever color an earlier call gave
                // it.
                contentView.setText("");
            }
        } else {
            contentView.setText(content);
            getThemePlugin().applyTextColor(contentView, R.color.text_008);
        }
    }

    public TextView getLabelView() {
        return labelView;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public ImageView getImageView() {
        return labelIconView;
    }

    public void setDescText(String text) {
        descView.setText(text);
    }

    @Override
    protected final void refresh() {
        // 0 is the default when no icon attribute is given; GONE then frees the icon's space.
        if(iconResId == 0) {
            labelIconView.setVisibility(View.GONE);
        } else {
            getThemePlugin().applyImageResource(labelIconView, iconResId);
        }
        labelView.setText(label);
        // A hidden arrow is GONE and gives up its space, while a hidden divider is INVISIBLE and
        // keeps the row height.
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
        // Margins change only when the divider is shown and at least one margin was given. For
        // example, left 16 and right -1 changes only leftMargin. The divider's existing params
        // object is edited in place, and its parent must use margin layout params for the cast to
        // hold.
        if (showDivider && (leftMargin >= 0 || rightMargin >= 0)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    dividerView.getLayoutParams();
            if (leftMargin >= 0) {
                params.leftMargin = leftMargin;
            }
            if (rightMargin >= 0) {
                params.rightMargin = rightMargin;
            }
        }
        // This only hides the description and never shows it, so otherwise its visibility comes
        // from the layout.
        if (hideDesc) {
            descView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_item_text_cell;
    }

    @Override
    public View getSectionDivider() {
        return dividerView;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Runs the content through setContent again so the hint or content color matches the new
        // theme; before any setContent this shows the hint or empty text.
        setContent(contentText);
        getThemePlugin().applyBackground(this, R.drawable.ytkui_selector_bg_section_item);
        getThemePlugin().applyTextColor(labelView, R.color.text_007);
        getThemePlugin().applyTextColor(dividerLabelView, R.color.text_007);
        getThemePlugin().applyImageResource(newIconView, R.drawable.shape_new_dot_middle);
        getThemePlugin().applyImageResource(arrowView, R.drawable.ytkui_icon_arrow_right);
        getThemePlugin().applyBackgroundWithContext(dividerView, R.color.div_004);
        getThemePlugin().applyTextColor(descView, R.color.text_008);
        // The icon is applied again only when one is set, just as in refresh.
        if (iconResId != 0) {
            getThemePlugin().applyImageResource(labelIconView, iconResId);
        }
    }
}
