/*
 * Shows a progress box with an optional message line. The initView hook from YtkRelativeLayout
 * inflates the layout into this view, looks up the message text and container, and gives the
 * container its background and minimum size. setMessage then shows or hides the text depending on
 * the message.
 */
package com.zensazo.android.common.progress.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkRelativeLayout;

import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class ProgressView extends YtkRelativeLayout {

    /**
     * Static, so both sizes are read from dimension resources once when the class loads and are
     * shared by every instance.
     */
    private static final int minWidth = ViewUtils.getDimenPixels(DimenIds.ytkprogress_min_width);
    private static final int minHeight = ViewUtils.getDimenPixels(DimenIds.ytkprogress_min_height);

    private TextView messageText;
    private ViewGroup container;

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below can resolve them.
        inflater.inflate(LayoutIds.ytkprogress_view, this);

        messageText = (TextView) findViewById(ViewIds.ytkprogress_message_text);
        container = (ViewGroup) findViewById(ViewIds.ytkprogress_container);

        container.setBackgroundResource(DrawableIds.ytkprogress_shape_view_bg);
        // Keeps the box at least this large even when the message is short or hidden.
        container.setMinimumWidth(minWidth);
        container.setMinimumHeight(minHeight);
    }

    public void setMessage(String message) {
        // An empty message hides the text line entirely instead of leaving an empty gap.
        if (StringUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }
    }

    /**
     * Unlike the string version, this leaves visibility alone, so text hidden by an earlier empty
     * message stays hidden.
     */
    public void setMessage(int resId) {
        messageText.setText(resId);
    }

    /**
     * Declared final so subclasses cannot change the refresh behaviour; it only delegates to the
     * superclass.
     */
    @Override
    public final void refreshViews() {
        super.refreshViews();
    }

}
