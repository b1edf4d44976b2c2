/*
 * Marks a highlighted span between an up and a down position, together with a colour value. It can
 * test whether a position lies inside the span, give the span's width, and cut a selection out of
 * the span, leaving up to two pieces that keep the same colour.
 */
package com.zensazo.android.common.ubb.data.annotation;

import com.zensazo.android.common.data.BaseData;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.HighlightRange;
import unnamed.UbbPosition;

public class HighlightArea extends BaseData implements HighlightRange{
    private UbbPosition upUbbPosition;
    private UbbPosition downUbbPosition;
    /**
     * Holds the value passed as colorIndex to the constructor or to setColor.
     */
    private int highlightColorIntValue;

    public HighlightArea() {

    }

    public HighlightArea(UbbPosition upUbbPosition, UbbPosition downUbbPosition, int colorIndex) {
        this.upUbbPosition = upUbbPosition;
        this.downUbbPosition = downUbbPosition;
        this.highlightColorIntValue = colorIndex;
    }

    @Override
    public UbbPosition getUpUbbPosition() {
        return upUbbPosition;
    }

    public void setUpUbbPosition(UbbPosition upUbbPosition) {
        this.upUbbPosition = upUbbPosition;
    }

    @Override
    public UbbPosition getDownUbbPosition() {
        return downUbbPosition;
    }

    public void setDownUbbPosition(UbbPosition downUbbPosition) {
        this.downUbbPosition = downUbbPosition;
    }

    public int getHighlightColorIntValue() {
        return highlightColorIntValue;
    }

    public void setColor(int colorIndex) {
        this.highlightColorIntValue = colorIndex;
    }

    /**
     * Inclusive at both ends, the same as CorrectionArea.contains, but with no check for unset
     * bounds.
     */
    public boolean contain(UbbPosition position) {
        return (position.isAfter(upUbbPosition) || position.isSameElement(upUbbPosition))
               && (downUbbPosition.isAfter(position) || downUbbPosition.isSameElement(position));
    }

    /**
     * The difference between the horizontal spans of the down and up positions.
     */
    public int getLength() {
        return downUbbPosition.getHorizontalSpan() - upUbbPosition.getHorizontalSpan();
    }

    // [up, down) minus (up2, down2)
    public List<HighlightArea> minus(UbbSelectHandler ubbSelectHandler) {
        // Returns zero, one or two pieces. A selection strictly inside the span yields a left and
        // a right piece, and a selection covering the whole span yields an empty list.
        List<HighlightArea> selectedAreas = new ArrayList<>();
        // Left piece: kept only when the selection starts after this span starts. It shares this
        // span's up position and ends at a copy of the selection start.
        if (ubbSelectHandler.getUpPosition().isAfter(upUbbPosition)) {
            selectedAreas
                    .add(new HighlightArea(upUbbPosition, ubbSelectHandler.getUpPosition().copy(), highlightColorIntValue));
        }
        // Right piece: kept only when this span ends after the selection ends. It starts at a copy
        // of the selection end and shares this span's down position.
        if (downUbbPosition.isAfter(ubbSelectHandler.getDownPosition())) {
            selectedAreas
                    .add(new HighlightArea(ubbSelectHandler.getDownPosition().copy(), downUbbPosition, highlightColorIntValue));
        }
        return selectedAreas;
    }
}
