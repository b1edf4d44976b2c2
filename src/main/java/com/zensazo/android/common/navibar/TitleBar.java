/*
 * Builds the bar in code from three TextViews in a RelativeLayout. Each constructor runs
 * applyDefaults before initView, so a subclass picks its icons there. In the attribute
 * constructors, the layout's title and right text are read only after the views exist. Each icon
 * also sets its item's hint to a matching word, so an item with no text still shows a label.
 */
package com.zensazo.android.common.navibar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

import unnamed.TitleBarListener;

/**
 * Navigation bar: a left (back) button, a centred title and a right button. The left button tells
 * the delegate and goes back; the right one tells the delegate.
 */
public class TitleBar extends RelativeLayout {
    protected TextView leftView;
    protected TextView titleView;
    protected TextView rightView;
    /**
     * A value of 0 means no icon, because setCompoundDrawablesWithIntrinsicBounds draws nothing
     * for id 0.
     */
    protected int leftDrawableId;
    protected int rightDrawableId;
    /**
     * This may be null; both click handlers check before calling it.
     */
    protected TitleBarListener delegate;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // readTexts must come after init, because it writes into titleView and rightView, which
        // init creates.
        readTexts(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        readTexts(attrs);
    }

    /** The title and right text that a layout gives (barTitle, barRightText). */
    private void readTexts(AttributeSet attrs) {
        // An attribute missing from the layout gives null text, so that item stays empty.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_barTitle));
        rightView.setText(a.getText(R.styleable.TitleBar_barRightText));
        // The TypedArray is recycled here because it is not used after this point.
        a.recycle();
    }

    private void init() {
        // applyDefaults runs inside the TitleBar constructor, before any subclass field
        // initialisers or constructor body, so overrides should only set TitleBar's own fields.
        applyDefaults();
        initView();
    }

    protected void applyDefaults() {
    }

    protected void initView() {
        leftView = addItem(RelativeLayout.ALIGN_PARENT_LEFT);
        titleView = addItem(RelativeLayout.CENTER_IN_PARENT);
        // The title is set to 18 after addItem gave it 15; both values are sp, the setTextSize
        // default unit.
        titleView.setTextSize(18);
        rightView = addItem(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The setters are used rather than plain fields so that the icon and its hint word are
        // applied together.
        setLeftDrawableId(leftDrawableId);
        setRightDrawableId(rightDrawableId);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onCancel();
                }
                // For a context that is not an Activity, only the delegate is told.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onRightClick();
                }
            }
        });
    }

    private TextView addItem(int rule) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColorStateList(R.color.ytknavibar_selector_text));
        // The hint uses the same colour state list as the text, so the icon's word looks and
        // reacts like normal text.
        view.setHintTextColor(view.getTextColors());
        view.setTextSize(15);
        // The 12 dp padding is converted to pixels; at density 2 it becomes 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        // Each item wraps its width and fills the bar's height; the rule passed in decides where
        // it sits.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setDelegate(TitleBarListener delegate) {
        this.delegate = delegate;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setLeftDrawableId(int id) {
        leftDrawableId = id;
        leftView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        leftView.setHint(wordOf(id));
    }

    public void setRightDrawableId(int id) {
        rightDrawableId = id;
        // The right item's icon sits at the end of its text, while the left item's sits at the
        // start.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
        rightView.setHint(wordOf(id));
    }

    /** The word beside an icon, as its item's hint: shown while the item has no text of its own. */
    private CharSequence wordOf(int drawableId) {
        // Only four drawables have a word; any other id, including 0, yields 0, which clears the
        // hint.
        int word = drawableId == R.drawable.ytknavibar_selector_back ? R.string.ytknavibar_back
                : drawableId == R.drawable.ytknavibar_selector_close ? R.string.ytknavibar_close
                : drawableId == R.drawable.ytkshare_selector_bar_share ? R.string.ytkshare_bar_share
                : drawableId == R.drawable.community_icon_image_clear ? R.string.community_image_clear : 0;
        return word == 0 ? null : getResources().getText(word);
    }

    public void setLeftVisibility(int visibility) {
        leftView.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    public TextView getLeftTextView() {
        return leftView;
    }

    public TextView getRightTextView() {
        return rightView;
    }

    /**
     * This returns the same view as getLeftTextView, typed as View.
     */
    public View getBackView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }
}
