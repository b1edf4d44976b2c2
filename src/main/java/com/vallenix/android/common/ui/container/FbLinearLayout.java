/*
 * Linear layout base class that gives subclasses an onInit hook in place of the parent's initView.
 * initView is final here and only forwards its arguments to onInit.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * YtkLinearLayout whose init hook is named onInit.
 */
public class FbLinearLayout extends YtkLinearLayout {

    public FbLinearLayout(Context context) {
        super(context);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so subclasses cannot override initView and must put their setup in onInit instead.
     */
    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        onInit(context, inflater, attrs);
    }

    /**
     * Does nothing by default; subclasses override it to inflate and wire their views.
     */
    protected void onInit(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
