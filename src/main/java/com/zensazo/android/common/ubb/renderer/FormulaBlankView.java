/*
 * Stores a cloze blank's bounds, question index and text size, and adds no drawing of its own.
 * setBound makes the view visible only for non-null bounds; a null bound leaves visibility as it
 * was. isShowIndex always answers false.
 */
package com.zensazo.android.common.ubb.renderer;

import android.content.Context;
import android.view.View;

import unnamed.Bounds;
import unnamed.ClozeBlank;

/**
 * The view placed over a formula blank of cloze content (ClozeTouchHandler).
 */
public class FormulaBlankView extends View implements ClozeBlank {
    private Bounds bound;
    private int questionIndex;
    private float textSize;

    public FormulaBlankView(Context context) {
        super(context);
    }

    public Bounds getBound() {
        return bound;
    }

    @Override
    public void setBound(Bounds bound) {
        this.bound = bound;
        if (bound != null) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setTextSizePx(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public boolean isShowIndex() {
        return false;
    }

    @Override
    public int getQuestionIndex() {
        return questionIndex;
    }
}
