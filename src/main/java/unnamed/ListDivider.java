/*
 * Themed divider strip: a LinearLayout holding one child view that draws the line, inset by left
 * and right margins. initView reads the color, drawable, background and margin attributes, then
 * adds the line view and applies the margins. The setters change one property, apply it at once,
 * and return this for chaining. applyTheme paints the line from colorRes, lets a drawable replace
 * it when one is set, and paints the strip from backgroundRes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * 列表分隔符
 *
 */
public final class ListDivider extends YtkLinearLayout {

    /**
     * Line color used when the attribute is absent.
     */
    public static final int defaultDividerColor = ColorIds.ytkui_bg_divider;

    private View dividerView;

    /**
     * These hold resource ids, not resolved colors; a drawableRes of zero means no drawable.
     */
    private int colorRes;
    private int drawableRes;
    private int backgroundRes;

    /**
     * Pixel insets of the line view inside the strip. marginRight has no setter: it comes from
     * attributes or is written to the field directly.
     */
    private int marginLeft;
    public int marginRight;

    public ListDivider(Context context) {
        super(context);
    }

    @Override
    protected final void initView(@NonNull Context context, @NonNull LayoutInflater inflater,
            @Nullable AttributeSet attrs) {
        super.initView(context, inflater, attrs);

        // With null attrs, every read below falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableIds.YtkUiListDivider, 0, 0);

        colorRes = typedArray.getResourceId(StyleableIds.YtkUiListDivider_ytkuiListDividerColor,
                defaultDividerColor);
        drawableRes = typedArray.getResourceId(
                StyleableIds.YtkUiListDivider_ytkuiListDividerDrawable, 0);
        backgroundRes = typedArray.getResourceId(
                StyleableIds.YtkUiListDivider_ytkuiListDividerBackgroundColor, 0);
        marginLeft = typedArray.getDimensionPixelSize(
                StyleableIds.YtkUiListDivider_ytkuiListDivderMarginLeft, 0);
        marginRight = typedArray.getDimensionPixelSize(
                StyleableIds.YtkUiListDivider_ytkuiListDividerMarginRight, 0);

        // A TypedArray must be recycled after use, so all reads happen before this.
        typedArray.recycle();

        dividerView = new View(context);
        // The line fills the strip, so the strip height set by setHeight decides the line's
        // thickness, while the margins shorten it horizontally.
        addView(dividerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // This must run after dividerView is added, since the margins go onto its layout params.
        applyMargins();
    }

    public final void applyMargins() {
        // The line view's existing params are edited and set back, so the change is laid out.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        dividerView.setLayoutParams(params);
    }

    @NonNull
    public final ListDivider setDividerColor(int colorRes) {
        this.colorRes = colorRes;
        // The color is stored as well as applied, so a later applyTheme repaints the same color.
        getThemePlugin().applyBackgroundWithContext(dividerView, this.colorRes);
        return this;
    }

    @NonNull
    public final ListDivider setHeight(int height) {
        // These are LinearLayout params, fitting a divider placed in a LinearLayout such as
        // DividedItemView; the width always matches the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        setLayoutParams(layoutParams);
        return this;
    }

    @NonNull
    public final ListDivider setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        applyMargins();
        return this;
    }

    @Override
    public final void applyTheme() {
        getThemePlugin().applyBackgroundWithContext(dividerView, colorRes);
        if (drawableRes != 0) {
            // The drawable is applied after the color, so when set it replaces the color
            // background.
            getThemePlugin().applyBackground(dividerView, drawableRes);
        }
        getThemePlugin().applyBackgroundWithContext(this, backgroundRes);
    }

    public static ListDivider createDefault(Context context) {
        // The default has the list divider color, the list background behind the insets, the
        // standard divider height, and a left inset of SizeConstants.margin15.
        ListDivider divider = new ListDivider(context);
        divider = divider.setDividerColor(ColorIds.ytkui_bg_divider_list);
        // There is no setter for the strip background, so the field is set directly and painted at
        // once.
        divider.backgroundRes = ColorIds.ytkui_bg_list;
        divider.getThemePlugin().applyBackgroundWithContext(divider, divider.backgroundRes);
        divider = divider.setHeight(AdapterUtils.getDimenPixels(DimenIds.ytkui_divider_height));
        divider = divider.setMarginLeft(SizeConstants.margin15);
        return divider;
    }

}
