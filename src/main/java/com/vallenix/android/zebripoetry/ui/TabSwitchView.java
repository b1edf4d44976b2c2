/*
 * Lays out a row of equal-width tabs with a sliding indicator under them. setTabs builds one
 * CheckedTextView and one indicator per title. A click either passes the index to the delegate or
 * starts moveIndicator itself. moveIndicator checks the new tab and animates the old indicator
 * sideways by the index difference; after a delay it hides the old indicator, shows the new one
 * and updates currentIndex. The switching flag drops clicks until that delayed step ends, and the
 * delegate path moves nothing here, so a delegate that wants the bar to move calls moveIndicator
 * itself.
 */
package com.vallenix.android.zebripoetry.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

import unnamed.ArrayUtils;
import unnamed.BindView;
import unnamed.IndexPredicate;
import unnamed.LogUtils;
import unnamed.SizeConstants;
import unnamed.ViewInjector;
import unnamed.ViewUtils;

public class TabSwitchView extends YtkLinearLayout {
    @BindView(resId = R.id.indicator_container)
    protected LinearLayout indicatorContainer;
    @BindView(resId = R.id.container)
    protected LinearLayout containerView;

    /**
     * tabViews and indicatorViews are parallel: entry i of each is tab i and its indicator.
     */
    protected CheckedTextView[] tabViews;
    protected View[] indicatorViews;

    /**
     * Set by setTabs; click handling and updateTitles both check against it.
     */
    int tabCount;
    /**
     * currentIndex changes only in moveIndicator's delayed step, so while an animation runs it
     * still names the old tab.
     */
    int currentIndex;
    /**
     * Set on a click that has no delegate, and cleared by moveIndicator's delayed step; clicks in
     * between are ignored.
     */
    boolean switching;
    /**
     * When a delegate is set, a click only reports its index to it.
     */
    IndexPredicate delegate;

    public TabSwitchView(Context context) {
        super(context);
    }

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater,
                                AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.view_tab_switch, this);
        ViewInjector.injectView(this, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.bg_002);
    }

    public final void setTabs(String[] tabs) {
        // A null or empty array leaves the existing tabs untouched.
        if(!ArrayUtils.isEmpty(tabs)) {
            tabCount = tabs.length;
            if (tabCount > 0) {
                containerView.removeAllViews();
                indicatorContainer.removeAllViews();
                // After a rebuild no tab is checked and every indicator is hidden until
                // moveIndicator runs, for example moveIndicator(0, true).
                currentIndex = 0;
                tabViews = new CheckedTextView[tabCount];
                indicatorViews = new View[tabCount];
                for (int i = 0; i < tabCount; i++) {
                    CheckedTextView tabView = new CheckedTextView(getContext());
                    LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                    tabView.setLayoutParams(params);
                    tabView.setGravity(Gravity.CENTER);
                    tabView.setPadding(0, SizeConstants.margin10, 0, SizeConstants.margin10);
                    ViewUtils.setTextSizeDp(tabView, 14);
                    getThemePlugin().applyTextColor(tabView, R.color.selector_bg_tab_switch);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag set below carries the tab's index, and the range check uses
                            // the current tabCount.
                            if (v.getTag() instanceof Integer) {
                                int index = (int) v.getTag();
                                if (index >= 0 && index < tabCount) {
                                    LogUtils.logMessage(TabSwitchView.this, "switchTo, index: " + index + " cur: " +
                                            currentIndex + " imme: " + false);
                                    // Clicking the tab that is already current still reaches
                                    // moveIndicator, which moves by 0 and leaves the same state.
                                    if(!switching) {
                                        if (delegate != null) {
                                            delegate.accept(index);
                                        } else {
                                            // The flag is set before the move starts, so a second
                                            // click during the 310 ms wait is dropped.
                                            switching = true;
                                            moveIndicator(index, false);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    tabView.setTag(i);
                    View indicatorView = getIndicatorView();
                    indicatorView.setVisibility(INVISIBLE);
                    tabViews[i] = tabView;
                    indicatorViews[i] = indicatorView;
                    // These are the params passed to addView, and they replace the ones set on the
                    // tab above.
                    params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                    containerView.addView(tabView, i, params);
                    // Indicators are added in the same order as tabs and each takes weight 1, so
                    // each sits under its own tab.
                    indicatorContainer.addView(indicatorView, i);
                }
            }
            updateTitles(tabs);
        }
    }

    public final void updateTitles(String[] tabs) {
        // A title array of the wrong length is ignored; for example, 2 titles for 3 tabs changes
        // nothing.
        if(!ArrayUtils.isEmpty(tabs) && tabs.length == tabCount) {
            for (int i = 0; i < tabCount; i++) {
                tabViews[i].setText(tabs[i]);
            }
        }
    }

    /**
     * There is no range check here, so setTabs must have run and index must be between 0 and
     * tabCount - 1.
     */
    public final void moveIndicator(final int index, boolean immediate) {
        LogUtils.logMessage(this, "updateBar, index: " + index + " cur: " +
                currentIndex + " imme: " + immediate);
        // The old tab is unchecked before the new one is checked, so when the two indexes are
        // equal the tab ends up checked.
        tabViews[currentIndex].setChecked(false);
        tabViews[index].setChecked(true);
        if (!immediate) {
            // RELATIVE_TO_SELF moves the old indicator by amount times its own width, and one
            // indicator slot is one tab wide. For example, going from 0 to 2 slides it two tabs to
            // the right, and a negative amount slides it left.
            float amount = index - currentIndex;
            TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, amount,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            anim.setDuration(getAnimationDuration(immediate));
            anim.setInterpolator(new AccelerateInterpolator());
            // Without fillAfter the indicator jumps back when the animation ends, and the delayed
            // step then hides it.
            indicatorViews[currentIndex].startAnimation(anim);
        }
        // The delay is the duration plus 10 ms: 310 ms when animated and 10 ms when immediate, so
        // the swap happens just after the animation ends.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.logMessage(TabSwitchView.this, "animationEnd, index: " +
                        index + " cur: " + currentIndex);
                // The old indicator is hidden before the new one is shown, so when the indexes are
                // equal the indicator stays visible.
                indicatorViews[currentIndex].setVisibility(INVISIBLE);
                indicatorViews[index].setVisibility(VISIBLE);
                currentIndex = index;
                switching = false;
            }
        }, getAnimationDuration(immediate) + 10);
    }

    private static int getAnimationDuration(boolean immediate) {
        return immediate ? 0 : 300;
    }

    /**
     * Each indicator is a weight-1 slot with a centered 16dp bar. An override must keep the slot
     * one tab wide for moveIndicator's distance to line up.
     */
    protected View getIndicatorView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dpToPx(16.0F), LayoutParams.MATCH_PARENT));
        getThemePlugin().applyBackground(view, R.drawable.community_shape_bg_6);
        layout.addView(view);
        return layout;
    }

    public void setDelegate(IndexPredicate delegate) {
        // Passing null brings back the built-in switching on click.
        this.delegate = delegate;
    }
}
