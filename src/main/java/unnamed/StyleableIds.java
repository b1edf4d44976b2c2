/*
 * Attribute tables for custom views. Each int array lists the attribute ids of one view, and each
 * index constant gives one attribute's position in that array, which is how TypedArray reads are
 * addressed. ListDivider and SectionTitleView read their attributes through these.
 */
package unnamed;

/**
 * Reference to styleable attrs defined.
 */
public final class StyleableIds {

    /**
     * The index constants must match positions in this array: horizontal spacing is 0 and vertical
     * spacing is 1.
     */
    public static final int[] YtkFlowLayout = new int[] { 0x7f0100fc, 0x7f0100fd};
    public static final int YtkFlowLayout_ytkui_horizontal_spacing = 0;
    public static final int YtkFlowLayout_ytkui_vertical_spacing = 1;
    /**
     * Here break_line is index 0 and horizontal spacing is index 1, the reverse of the order the
     * constants are declared in.
     */
    public static final int[] YtkFlowLayout_LayoutParams = new int[] { 0x7f0100fe, 0x7f0100ff};
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_horizontal_spacing = 1;
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_break_line = 0;
    /**
     * Three entries: maximum font size, minimum font size, and the width-only limit flag, at
     * indexes 0 to 2.
     */
    public static final int[] YtkUiAutoResizeCheckedTextView = new int[] {0x7f01011d, 0x7f01011e, 0x7f01011f};
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize = 0;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize = 1;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly = 2;
    /**
     * Four entries: spacing, drawable, empty drawable and max, at indexes 0 to 3.
     */
    public static final int[] YtkUiDiscreteProgressBar = new int[] {0x7f010120, 0x7f010121, 0x7f010122, 0x7f010123};
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressSpacing = 0;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressDrawable = 1;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressEmptyDrawable = 2;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressMax = 3;
    /**
     * Five entries, read in ListDivider.initView through indexes 0 to 4 below. A new attribute
     * needs both a new array entry and a matching index constant.
     */
    public static final int[] YtkUiListDivider = new int[] {
        0x7f010124, 0x7f010125, 0x7f010126, 0x7f010127,
        0x7f010128 };
    public static final int YtkUiListDivider_ytkuiListDividerColor = 0;
    public static final int YtkUiListDivider_ytkuiListDividerDrawable = 1;
    public static final int YtkUiListDivider_ytkuiListDividerBackgroundColor = 2;
    public static final int YtkUiListDivider_ytkuiListDivderMarginLeft = 3;
    public static final int YtkUiListDivider_ytkuiListDividerMarginRight = 4;
    /**
     * Four entries read by SectionTitleView: text, top border, bottom border and height, at
     * indexes 0 to 3.
     */
    public static final int[] YtkUiSectionTitleView = new int[] {0x7f010129, 0x7f01012a, 0x7f01012b, 0x7f01012c};
    public static final int YtkUiSectionTitleView_ytkuiSectionText = 0;
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderTop = 1;
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderBottom = 2;
    public static final int YtkUiSectionTitleView_ytkuiSectionHeight = 3;
    public static final int[] YtkUiSweepMagicView = new int[] {0x7f01012d};
    public static final int YtkUiSweepMagicView_ytkuiPaintWidth = 0;

}
