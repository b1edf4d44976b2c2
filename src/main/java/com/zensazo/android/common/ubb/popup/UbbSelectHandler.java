/*
 * Holds the state of a text selection: two end positions, a SelectHandlerState, and the stored
 * highlights it can pick from. Callers move the ends with selectAt, selectHighlight, updateUp and
 * updateDown, test positions with isHit, and clear everything with reset. release, called from the
 * pool, also sets a flag that marks the handler as finished. The two end positions are final
 * objects changed in place by copyFrom, so references from getUpPosition and getDownPosition
 * follow every later move.
 */
package com.zensazo.android.common.ubb.popup;

import android.graphics.Canvas;

import com.zensazo.android.common.ubb.data.annotation.HighlightArea;
import com.zensazo.android.common.ubb.data.annotation.HighlightAreas;

import unnamed.UbbPosition;

/**
 * Selection of a range of text (long press, drag of its ends) and of stored highlights.
 */
public final class UbbSelectHandler {

    public enum SelectHandlerState {
        INIT, COPY, HIGH_LIGHT, UP_SELECTED, DOWN_SELECTED
    }

    public enum HighlightColor {
        /**
         * The int is the stored colour value; each colour is an ARGB int, and all three use the
         * same 0x4d alpha, so they are drawn equally translucent.
         */
        BLUE(0, 0x4d3399ff), GREEN(1, 0x4d33cc66), PINK(2, 0x4dff6699);

        private final int value;
        private final int color;

        HighlightColor(int value, int color) {
            this.value = value;
            this.color = color;
        }

        public int value() {
            return value;
        }

        /**
         * The drawing colour of a stored colour value; unknown values draw blue.
         */
        public static int getHighlightColor(int value) {
            // Linear scan of the three entries: a value of 1 gives the green colour, while a value
            // of 7 matches none and falls back to blue.
            for (HighlightColor highlightColor : values()) {
                if (highlightColor.value == value) {
                    return highlightColor.color;
                }
            }
            return BLUE.color;
        }
    }

    public SelectHandlerState state = SelectHandlerState.INIT;
    public boolean highlightDisabled;
    public HighlightAreas highlightAreas;
    private final UbbPosition upPosition = new UbbPosition();
    private final UbbPosition downPosition = new UbbPosition();
    private StringBuilder[] blockData;
    private int startBlock;
    private boolean popupShown;
    private boolean released;
    private int aboveWrapperHeight;
    private boolean inPanel;
    private float baseX;
    private float baseY;
    private Canvas pageCanvas;
    private int page;

    public void setState(SelectHandlerState state) {
        this.state = state;
        // Only COPY and HIGH_LIGHT show the popup; setting INIT, UP_SELECTED or DOWN_SELECTED
        // hides it.
        popupShown = state == SelectHandlerState.COPY || state == SelectHandlerState.HIGH_LIGHT;
    }

    public UbbPosition getUpPosition() {
        return upPosition;
    }

    public UbbPosition getDownPosition() {
        return downPosition;
    }

    /**
     * Whether the position lies in the selected range (both ends included).
     */
    public boolean isHit(UbbPosition position) {
        // A handler in INIT never hits. With a range from one element to a later one, a position
        // equal to either end is a hit, while one before the start is not.
        return state != SelectHandlerState.INIT && position != null
                && (position.isAfter(upPosition) || position.isSameElement(upPosition))
                && (downPosition.isAfter(position) || downPosition.isSameElement(position));
    }

    public void closePopup() {
        popupShown = false;
    }

    public void selectAt(UbbPosition position) {
        upPosition.copyFrom(position);
        downPosition.copyFrom(position);
    }

    public void selectHighlight(int index) {
        // index must be valid for highlightAreas, and highlightAreas must be set before this is
        // called.
        HighlightArea area = highlightAreas.get(index);
        upPosition.copyFrom(area.getUpUbbPosition());
        downPosition.copyFrom(area.getDownUbbPosition());
    }

    /**
     * The start moves to the touch, but not past the end: there it stops at fixedLine, the touch
     * located on the end's line.
     */
    public void updateUp(UbbPosition touch, UbbPosition fixedLine) {
        upPosition.copyFrom(touch.isAfter(downPosition) ? fixedLine : touch);
    }

    public void updateDown(UbbPosition touch, UbbPosition fixedLine) {
        // Mirror of updateUp: when the touch is before the start, the end goes to fixedLine, so
        // the end is never placed before the start.
        downPosition.copyFrom(upPosition.isAfter(touch) ? fixedLine : touch);
    }

    public void updatePage(Canvas canvas, int page) {
        this.pageCanvas = canvas;
        this.page = page;
    }

    public void setBlockData(StringBuilder[] blockData) {
        this.blockData = blockData;
    }

    public StringBuilder[] getBlockData() {
        return blockData;
    }

    public void setStartBlock(int startBlock) {
        this.startBlock = startBlock;
    }

    public void setAboveWrapperHeight(int height) {
        aboveWrapperHeight = height;
    }

    public void setInPanel(boolean inPanel) {
        this.inPanel = inPanel;
    }

    public void setBaseX(float x) {
        baseX = x;
    }

    public void setBaseY(float y) {
        baseY = y;
    }

    /**
     * True once the context of this handler went away; nothing is drawn then.
     */
    public boolean isReleased() {
        return released;
    }

    public void reset() {
        state = SelectHandlerState.INIT;
        popupShown = false;
        upPosition.resetToDefault();
        downPosition.resetToDefault();
    }

    void release() {
        reset();
        // reset runs first, so a released handler is left in INIT with default positions.
        released = true;
    }
}
