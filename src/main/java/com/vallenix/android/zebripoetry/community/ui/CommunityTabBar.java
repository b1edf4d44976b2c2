/*
 * Horizontal bar with a weighted tab area on the left and a fixed "+" button on the right.
 * setTabItems rebuilds one TextView per tab and clears the selection. setCurrentItem recolours the
 * tabs. Taps go to the delegate: the "+" calls onPublishClick, and a tap on a tab other than the
 * current one selects it and then calls onTabSelected. Call setCurrentItem after setTabItems;
 * until then every tab keeps the TextView default colour.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zpoetry.R;

import java.util.List;

import unnamed.CommunityTabListener;
import unnamed.ViewUtils;

/**
 * Title bar of the community home: one tab per item (named by toString) and a "+" that starts
 * publishing. Tab taps report the tab's position.
 */
public class CommunityTabBar extends LinearLayout {
    /**
     * Holds only the tab TextViews. setCurrentItem casts every child to TextView, so nothing else
     * may be added here.
     */
    private LinearLayout tabContainer;
    private CommunityTabListener delegate;
    /**
     * -1 means no tab is selected, so the first tap on any tab counts as a change.
     */
    private int currentItem = -1;

    public CommunityTabBar(Context context) {
        this(context, null);
    }

    public CommunityTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabContainer = new LinearLayout(context);
        tabContainer.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the tabs all the space the "+" button leaves, and the tabs
        // are centred within it.
        addView(tabContainer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        TextView publishView = new TextView(context);
        publishView.setText("+");
        publishView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        publishView.setTextColor(getResources().getColor(R.color.text_001));
        publishView.setGravity(Gravity.CENTER);
        int padding = ViewUtils.dpToPx(15);
        publishView.setPadding(padding, 0, padding, 0);
        // Without a delegate the tap does nothing.
        publishView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onPublishClick();
                }
            }
        });
        addView(publishView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the old tab views first, so calling this again replaces the tabs instead of
     * appending to them.
     */
    public final void setTabItems(List<HomeCommunityFragment.Tab> tabs) {
        tabContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Copied into a final local because the anonymous listener below captures the loop
            // position.
            final int index = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).toString());
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tabView.setGravity(Gravity.CENTER);
            int padding = ViewUtils.dpToPx(12);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already current is ignored and does not reach the
                    // delegate.
                    if (index != currentItem) {
                        // The highlight changes before the delegate is told, so the delegate sees
                        // the new tab as current.
                        setCurrentItem(index);
                        if (delegate != null) {
                            delegate.onTabSelected(index);
                        }
                    }
                }
            });
            tabContainer.addView(tabView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The rebuilt tabs start with no selection, even if one was selected before.
        currentItem = -1;
    }

    /**
     * Does not check the range. An index outside the tabs, such as -1, gives every tab the
     * text_008 colour. With three tabs, index 1 makes tab 1 text_001 and tabs 0 and 2 text_008.
     */
    public final void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TextView) tabContainer.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.text_001 : R.color.text_008));
        }
    }

    /**
     * May be null; every listener checks it before calling.
     */
    public void setDelegate(CommunityTabListener delegate) {
        this.delegate = delegate;
    }
}
