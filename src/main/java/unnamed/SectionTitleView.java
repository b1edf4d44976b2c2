/*
 * Section header for lists: a title line between a top and a bottom border. initView inflates the
 * layout, binds the three children by resource name, reads the text, border flags and gap height,
 * then applies them. updateTitle shows the title when there is text; otherwise it hides the title
 * and leaves the gap below the top border. updateBorders toggles the two borders. The constructor
 * is private, so other code obtains one only through addAsFooter.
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
import android.widget.ListView;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * 段titleView.
 * 
 * <h3>xml 属性说明</h3>
 * <ul>
 * <li>
 * ytkuiSectionText: 段标题
 * <li>
 * ytkuiSectionBorderTop: 上边线是否显示
 * <li>
 * ytkuiSectionBorderBottom: 下边线是否显示
 * <li>
 * ytkuiSectionHeight: 无标题时上方空出的空白高度，单位px
 * </ul>
 */
public final class SectionTitleView extends YtkLinearLayout {

    @BindView(resName = "ytkui_title_text")
    protected TextView titleView;
    @BindView(resName = "ytkui_border_top")
    protected View topBorder;
    @BindView(resName = "ytkui_border_bottom")
    protected View bottomBorder;

    /**
     * Cached settings; setText and setSectionHeight change them and rerun updateTitle.
     */
    private String text;
    private boolean showTopBorder;
    private boolean showBottomBorder;
    private int height;

    private SectionTitleView(Context context) {
        super(context);
    }

    public final void setText(String text) {
        this.text = text;
        updateTitle();
    }

    public final void setSectionHeight(int height) {
        this.height = height;
        updateTitle();
    }

    @Override
    protected final void initView(@NonNull Context context, @NonNull LayoutInflater inflater,
            @Nullable AttributeSet attrs) {
        super.initView(context, inflater, attrs);

        inflater.inflate(LayoutIds.ytkui_view_section_title, this, true);
        ViewInjector.injectView(this, this);

        setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableIds.YtkUiSectionTitleView, 0, 0);
        // The text is null when the attribute is missing. Both borders default to shown, and the
        // height defaults to the section split dimension.
        text = typedArray.getString(StyleableIds.YtkUiSectionTitleView_ytkuiSectionText);
        showTopBorder = typedArray.getBoolean(
                StyleableIds.YtkUiSectionTitleView_ytkuiSectionBorderTop, true);
        showBottomBorder = typedArray.getBoolean(
                StyleableIds.YtkUiSectionTitleView_ytkuiSectionBorderBottom, true);
        height = typedArray.getDimensionPixelSize(
                StyleableIds.YtkUiSectionTitleView_ytkuiSectionHeight,
                ViewUtils.getDimenPixels(DimenIds.ytkui_margin_section_split));
        typedArray.recycle();

        // Both updates use the bound child views, so they run only after injectView.
        updateTitle();
        updateBorders();
    }

    private void updateTitle() {
        // With no text, the title is gone and the top border's bottom margin becomes the gap, so a
        // height of 20 leaves 20 px under the border. With text, the margin is 0 and the title
        // takes that space.
        if (StringUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) topBorder.getLayoutParams()).bottomMargin = height;
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            ((ViewGroup.MarginLayoutParams) topBorder.getLayoutParams()).bottomMargin = 0;
        }
    }

    private void updateBorders() {
        // INVISIBLE rather than GONE, so a hidden border still takes its space and the view's
        // height stays the same.
        topBorder.setVisibility(showTopBorder ? View.VISIBLE : View.INVISIBLE);
        bottomBorder.setVisibility(showBottomBorder ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void applyTheme() {
        // Base theming runs first, then the section colors; both borders share one color.
        super.applyTheme();
        this.getThemePlugin().applyBackgroundWithContext(this, ColorIds.ytkui_bg_section);
        this.getThemePlugin().applyTextColor(titleView, ColorIds.ytkui_text_section);
        this.getThemePlugin().applyBackgroundWithContext(topBorder, ColorIds.ytkui_border_section);
        this.getThemePlugin().applyBackgroundWithContext(bottomBorder, ColorIds.ytkui_border_section);
    }

    public static void addAsFooter(Context context, ListView listView) {
        final SectionTitleView sectionTitleView = new SectionTitleView(context);
        // Footer form: top border only.
        sectionTitleView.showTopBorder = true;
        sectionTitleView.showBottomBorder = false;
        sectionTitleView.updateBorders();
        // When no text has been set, this hides the title and removes the gap, leaving only the
        // top border.
        sectionTitleView.setSectionHeight(0);
        // Added as a non-selectable footer with no associated data object.
        listView.addFooterView(sectionTitleView, null, false);
    }

}
