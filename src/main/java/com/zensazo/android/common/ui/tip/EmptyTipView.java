package com.zensazo.android.common.ui.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * Empty-state tip: an image above a text, with an optional second line below. showTip fills it.
 */
public class EmptyTipView extends YtkLinearLayout {
    protected ImageView tipImageView;
    protected TextView tipTextView;
    protected TextView bottomTextView;
    private int imageId;

    public EmptyTipView(Context context) {
        super(context);
    }

    public EmptyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        inflater.inflate(R.layout.ytkui_view_empty_tip, this, true);
        tipImageView = (ImageView) findViewById(R.id.ytkui_empty_tip_image);
        tipTextView = (TextView) findViewById(R.id.ytkui_empty_tip_title);
        bottomTextView = (TextView) findViewById(R.id.ytkui_empty_tip_bottom);
    }

    /**
     * @param tip    the text under the image
     * @param bottom a second line, hidden when null
     * @param imageId the image drawable, 0 for none
     */
    public void showTip(CharSequence tip, String bottom, int imageId) {
        this.imageId = imageId;
        tipTextView.setText(tip);
        bottomTextView.setText(bottom);
        bottomTextView.setVisibility(bottom == null ? View.GONE : View.VISIBLE);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (imageId != 0) {
            getThemePlugin().applyImageResource(tipImageView, imageId);
        }
    }
}
