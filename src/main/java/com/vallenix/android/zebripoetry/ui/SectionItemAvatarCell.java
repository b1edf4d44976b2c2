/*
 * Draws a section row with a label, an avatar that loads its image asynchronously, and a divider.
 * The base class inflates the layout and binds the views before calling refresh, which sets the
 * label and the divider visibility from XML attributes. applyTheme colors the background, label
 * and divider, but not the avatar.
 */
package com.vallenix.android.zebripoetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;

import unnamed.BindView;

public class SectionItemAvatarCell extends SectionItemCell {
    @BindView(resId = R.id.text_label)
    public TextView labelView;
    @BindView(resId = R.id.image_avatar)
    public AsyncRoundImageView avatarView;
    @BindView(resId = R.id.divider_section)
    private View dividerView;

    public SectionItemAvatarCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public SectionItemAvatarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SectionItemAvatarCell(Context context) {
        super(context);
    }

    /**
     * Returns the same object as the public avatarView field, typed only as an ImageView.
     */
    public ImageView getAvatarView() {
        return avatarView;
    }

    @Override
    protected final void refresh() {
        labelView.setText(label);
        // A hidden divider stays INVISIBLE, not GONE, so the row keeps its height.
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_item_avatar_cell;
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
        getThemePlugin().applyBackgroundWithContext(dividerView, R.color.item_divider);
    }
}
