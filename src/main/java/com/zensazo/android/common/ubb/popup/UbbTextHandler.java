/*
 * Shows a floating popup window next to a selected range of text, with the range held as two
 * positions in the base class: contentPosition for the start and arrowPosition for the end. show
 * builds the view, the positioner and the window parameters. update then measures the content,
 * asks the positioner for a place, and adds or moves the window, or removes it when no place is
 * found. The class also answers the positioner's PopupArrow questions about insets, sizes and
 * arrow direction, so those answers must be valid whenever computePosition runs.
 */
package com.zensazo.android.common.ubb.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import unnamed.BasePopupWindow;
import unnamed.ContentListener;
import unnamed.PopupArrow;
import unnamed.PopupHandlerUtils;
import unnamed.PopupPositioner;
import unnamed.SelectionChecker;
import unnamed.TextPopupView;
import unnamed.UbbPosition;

/**
 * Popup with free content (a note, an author introduction) pointing at a range of text: the
 * start cursor fills the content position, the end cursor the arrow position.
 */
public final class UbbTextHandler extends BasePopupWindow<TextPopupView> implements PopupArrow, ContentListener {

    public enum TextHandlerState {
        INIT, SHOW
    }

    public TextHandlerState state = TextHandlerState.INIT;
    private int startBlock;
    private int horizontalMargin;
    private int aboveWrapperHeight;
    private boolean inPanel;

    public UbbTextHandler(Context context) {
        super(context);
    }

    /**
     * Called by the BasePopupWindow constructor: builds the popup view and its window parameters.
     */
    @Override
    public void show() {
        positioner = new PopupPositioner(context);
        // The positioner calls back into this handler for sizes, insets and the arrow direction.
        positioner.arrow = this;
        rootView = new TextPopupView(context);
        rootView.listener = this;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input stays with the activity; not touch modal, so touches outside
        // the popup go to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With top-left gravity, the x and y that positionPopup sets are offsets from the top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Puts the popup next to the selected text, or takes it away when that text is out of view.
     */
    public void update() {
        // Nothing is placed until state is SHOW; reset puts it back to INIT.
        if (state != TextHandlerState.SHOW) {
            return;
        }
        // The content is measured first, because the positioner reads getPopupWidth and
        // getPopupHeight, which report the content size.
        rootView.measureContent();
        Pair<Float, Float> position = positioner.computePosition(contentPosition, arrowPosition);
        if (position == null) {
            removeView();
            return;
        }
        positioner.positionPopup(rootView, layoutParams, position);
        SelectionChecker.getInstance().popup = this;
        // A view with no parent is not in the window manager yet; adding a view a second time
        // makes WindowManager throw, so a popup already shown is only moved.
        if (rootView.getParent() == null) {
            windowManager.addView(rootView, layoutParams);
        } else {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
        showing = true;
    }

    @Override
    public void reset() {
        super.reset();
        // After super.reset the state returns to INIT, so later update calls do nothing until SHOW
        // is set again.
        state = TextHandlerState.INIT;
    }

    /**
     * Drops the popup of a page whose layout changed.
     */
    public void clear() {
        reset();
    }

    public void resetLayout() {
        // Mode 0 and a zero margin are the layout defaults; both insets read horizontalMargin, so
        // they drop to 0 together.
        rootView.mode = 0;
        setHorizontalMargin(0);
    }

    public void setStartBlock(int startBlock) {
        this.startBlock = startBlock;
    }

    public void setHorizontalMargin(int margin) {
        horizontalMargin = margin;
    }

    public LinearLayout getContentLayout() {
        return rootView.container;
    }

    public void setAboveWrapperHeight(int height) {
        aboveWrapperHeight = height;
    }

    public void setInPanel(boolean inPanel) {
        this.inPanel = inPanel;
    }

    public void setBaseX(float x) {
        setPositionBaseX(x);
    }

    public void setBaseY(float y) {
        setPositionBaseY(y);
    }

    public Cursor getStartCursor() {
        // The cursor wraps the handler's own position object, so setPosition moves the popup's
        // range in place rather than a copy of it.
        return new Cursor(contentPosition);
    }

    public Cursor getEndCursor() {
        return new Cursor(arrowPosition);
    }

    @Override
    public boolean isShowingLocked() {
        return pressed;
    }

    @Override
    public void onContentClick() {
        // A tap on the content resets every handler through PopupHandlerUtils.
        PopupHandlerUtils.resetAll();
    }

    // PopupArrow

    @Override
    public int getLeftInset() {
        return horizontalMargin;
    }

    @Override
    public int getRightInset() {
        return horizontalMargin;
    }

    @Override
    public int getArrowWidth() {
        return TextPopupView.ARROW_ABOVE_WIDTH;
    }

    @Override
    public int getArrowHalfWidth() {
        return TextPopupView.ARROW_HALF_WIDTH;
    }

    @Override
    public int getPopupWidth() {
        return rootView.getContentWidth();
    }

    @Override
    public int getPopupHeight() {
        return rootView.getContentHeight();
    }

    @Override
    public int getSideMargin() {
        return rootView.sideInset;
    }

    @Override
    public int getAboveOffset() {
        // the popup's bottom sits Y_OFFSET above the text
        return rootView.getContentHeight() + TextPopupView.Y_OFFSET;
    }

    @Override
    public int getBelowOffset() {
        return TextPopupView.Y_OFFSET;
    }

    @Override
    public boolean isRelativeToWindow() {
        // Inside a panel, the positioner takes positions relative to the window.
        return inPanel;
    }

    @Override
    public boolean isCentered() {
        // a range on one line gets the popup over its middle
        return contentPosition.paragraphIndex == arrowPosition.paragraphIndex
                && contentPosition.lineIndex == arrowPosition.lineIndex;
    }

    @Override
    public void setArrowAbove(boolean above) {
        // above the text the popup points down with its lower arrow
        rootView.arrowAbove.setVisibility(above ? View.GONE : View.VISIBLE);
        rootView.arrowBelow.setVisibility(above ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideArrow() {
        // Hides both arrows, while setArrowAbove always leaves one of them visible.
        rootView.arrowAbove.setVisibility(View.GONE);
        rootView.arrowBelow.setVisibility(View.GONE);
    }

    /**
     * One end of the selected range.
     */
    public static final class Cursor {
        private final UbbPosition position;

        Cursor(UbbPosition position) {
            this.position = position;
        }

        public void setPosition(UbbPosition position) {
            // Copies into the existing object, so every holder of that position, including the
            // handler, sees the change.
            this.position.copyFrom(position);
        }
    }
}
