/*
 * Describes one correction on a range of content, bounded by an up and a down position. It records
 * the operation, the source and target text, a state, an optional question number and drawing
 * bounds. contains tests whether a position falls in the range, and isCanceled and
 * isValidQuestionIndex read the operation and question number.
 */
package com.zensazo.android.common.ubb.data.annotation;

import android.support.annotation.NonNull;

import com.zensazo.android.common.data.BaseData;

import unnamed.Bounds;
import unnamed.HighlightRange;
import unnamed.UbbPosition;

public class CorrectionArea extends BaseData implements HighlightRange{
    private UbbPosition upUbbPosition;
    private UbbPosition downUbbPosition;
    private int index;
    private int operation;
    private String source;
    private String target;
    /**
     * Starts as UNKNOWN, the only constant in CorrectState.
     */
    private CorrectState state = CorrectState.UNKNOWN;
    /**
     * -1 marks that no question number is set; isValidQuestionIndex checks for it.
     */
    private int questionIndex = -1;
    private boolean isQuestionIndexShown;
    private Bounds fRect;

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

    /**
     * Inclusive at both ends: the position may equal the up bound or the down bound. Returns false
     * while either bound is unset. The position itself must not be null.
     */
    public boolean contains(@NonNull UbbPosition position) {
        return upUbbPosition != null && downUbbPosition != null
                && (position.isAfter(upUbbPosition) || position.isSameElement(upUbbPosition))
                && (downUbbPosition.isAfter(position) || downUbbPosition.isSameElement(position));
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public CorrectState getState() {
        return state;
    }

    public void setState(CorrectState state) {
        this.state = state;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public boolean isQuestionIndexShown() {
        return isQuestionIndexShown;
    }

    public void setIsQuestionIndexShown(boolean questionIndexShown) {
        isQuestionIndexShown = questionIndexShown;
    }

    public boolean isCanceled() {
        // operation starts at 0, which is the ordinal of CANCEL, so an area whose operation is
        // never set reports canceled.
        return operation == CorrectOperation.CANCEL.getValue();
    }

    public boolean isValidQuestionIndex() {
        return questionIndex != -1;
    }

    public Bounds getfRect() {
        return fRect;
    }

    public void setfRect(Bounds fRect) {
        this.fRect = fRect;
    }

    public enum CorrectState {
        UNKNOWN
    }

    public enum CorrectOperation {
        CANCEL;

        /**
         * The value is the constant's position in the enum, so reordering or inserting constants
         * changes the numbers compared in isCanceled.
         */
        public int getValue() {
            return ordinal();
        }
    }
}
