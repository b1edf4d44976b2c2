/*
 * Lists one score row per adapter position and numbers the rows in reverse: row i shows score 10 -
 * i. getScore walks the container and turns the first checked row back into that score, or returns
 * -1 when no row is checked.
 */
package com.zensazo.android.common.nps.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.layout.YtkRelativeLayout;

import unnamed.BindView;
import unnamed.LayoutRes;
import unnamed.NpsScoreAdapter;
import unnamed.NpsScoreItemView;
import unnamed.ViewInjector;

public class NpsView extends YtkRelativeLayout {
    @BindView(resName = "container_items")
    private ViewGroup itemContainer;

    public static ViewGroup getItemContainer(NpsView view) {
        return view.itemContainer;
    }

    public NpsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public NpsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NpsView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initView(context, layoutInflater, attributeSet);
        layoutInflater.inflate(LayoutRes.nps_view, this);
        ViewInjector.injectView(this, this);
        // Clearing first drops any children declared in the layout, so the container holds only
        // adapter rows and the row index equals the child index that getScore depends on.
        this.itemContainer.removeAllViews();
        NpsScoreAdapter npsScoreAdapter = new NpsScoreAdapter(this);
        for (int i = 0; i < npsScoreAdapter.getCount(); i++) {
            NpsScoreItemView npsScoreItemView = (NpsScoreItemView) npsScoreAdapter.getView(i, null, this);
            // For example, i = 3 shows 7, and the last row, i = 10, shows 0.
            npsScoreItemView.setScore(10 - i);
            // Only the first and the last row get a label. The last row also hides its divider,
            // and it exists only if the adapter returns at least 11 items.
            if (i == 0) {
                npsScoreItemView.setDesc("非常愿意");
            } else if (i == 10) {
                npsScoreItemView.setDesc("非常不愿意");
                npsScoreItemView.dividerSection.setVisibility(View.INVISIBLE);
            } else {
                npsScoreItemView.setDesc(null);
            }
            this.itemContainer.addView(npsScoreItemView);
        }
    }

    public int getScore() {
        for (int i = 0; i < this.itemContainer.getChildCount(); i++) {
            if (((NpsScoreItemView) this.itemContainer.getChildAt(i)).isChecked()) {
                // (11 - i) - 1 equals 10 - i, which mirrors setScore: a checked row 0 gives 10,
                // and a checked row 10 gives 0.
                return (11 - i) - 1;
            }
        }
        return -1;
    }
}
