/*
 * Lists attribute arrays and the index constants that name positions in them: a constant named
 * Array_attr holds the position of that attribute's id in Array, so YtkUbbView_ytkubbTextSize, 3,
 * picks YtkUbbView[3], which is 2130772247. Every array has exactly one index constant for each
 * position from 0 to its length minus 1.
 */
package unnamed;

public final class StyleableRes {
    /**
     * The LayoutParams indices refer to YtkFlowLayout_LayoutParams, not YtkFlowLayout; both sets
     * start at 0.
     * These index YtkFlowLayout_LayoutParams, not YtkFlowLayout, even though both use positions 0
     * and 1.
     */
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_break_line = 0;
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_horizontal_spacing = 1;
    public static final int YtkFlowLayout_ytkui_horizontal_spacing = 0;
    public static final int YtkFlowLayout_ytkui_vertical_spacing = 1;
    /**
     * These constants are listed by name, so their indices appear out of order; ytkubbTextTypeface
     * is 0, and the last position, 8, is ytkubbTextIgnoreParagraphSpaceBeforeExceptTheFirstOne,
     * which reads 2130772252.
     */
    public static final int YtkUbbView_ytkubbTextColorId = 2;
    public static final int YtkUbbView_ytkubbTextIgnoreParagraphSpaceBeforeExceptTheFirstOne = 8;
    public static final int YtkUbbView_ytkubbTextLineSpaceMultiplier = 5;
    public static final int YtkUbbView_ytkubbTextLineSpacing = 4;
    public static final int YtkUbbView_ytkubbTextParagraphSpaceBeforeMultiplier = 7;
    public static final int YtkUbbView_ytkubbTextParagraphSpaceMultiplier = 6;
    public static final int YtkUbbView_ytkubbTextSize = 3;
    public static final int YtkUbbView_ytkubbTextStyle = 1;
    public static final int YtkUbbView_ytkubbTextTypeface = 0;
    /**
     * ytkuiMaxFontSize, index 0, reads YtkUiAutoResizeCheckedTextView[0], 2130772253;
     * ytkuiLimitWidthOnly, index 2, reads 2130772255.
     */
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly = 2;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize = 0;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize = 1;
    /**
     * ytkuiDiscreteProgressSpacing is index 0 though listed last, and ytkuiDiscreteProgressMax,
     * index 3, reads 2130772259.
     */
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressDrawable = 1;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressEmptyDrawable = 2;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressMax = 3;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressSpacing = 0;
    /**
     * YtkUiListDivider has five positions: ytkuiListDividerColor at 0 reads 2130772260 and
     * ytkuiListDividerMarginRight at 4 reads 2130772264.
     */
    public static final int YtkUiListDivider_ytkuiListDivderMarginLeft = 3;
    public static final int YtkUiListDivider_ytkuiListDividerBackgroundColor = 2;
    public static final int YtkUiListDivider_ytkuiListDividerColor = 0;
    public static final int YtkUiListDivider_ytkuiListDividerDrawable = 1;
    public static final int YtkUiListDivider_ytkuiListDividerMarginRight = 4;
    /**
     * ytkuiSectionText is index 0, reading 2130772265, and ytkuiSectionHeight, index 3, reads
     * 2130772268.
     */
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderBottom = 2;
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderTop = 1;
    public static final int YtkUiSectionTitleView_ytkuiSectionHeight = 3;
    public static final int YtkUiSectionTitleView_ytkuiSectionText = 0;
    /**
     * YtkUiSweepMagicView has a single entry, so 0 is its only valid index.
     */
    public static final int YtkUiSweepMagicView_ytkuiPaintWidth = 0;
    /**
     * Array values ascend, and every index constant above depends on that order; inserting or
     * reordering an entry shifts each index after it.
     * The array references are final but their elements are not, so writing to an element changes
     * it for every reader.
     */
    public static final int[] YtkFlowLayout = new int[]{
        2130772220,
        2130772221
    };
    public static final int[] YtkFlowLayout_LayoutParams = new int[]{
        2130772222,
        2130772223
    };
    public static final int[] YtkUbbView = new int[]{
        2130772244,
        2130772245,
        2130772246,
        2130772247,
        2130772248,
        2130772249,
        2130772250,
        2130772251,
        2130772252
    };
    public static final int[] YtkUiAutoResizeCheckedTextView = new int[]{
        2130772253,
        2130772254,
        2130772255
    };
    public static final int[] YtkUiDiscreteProgressBar = new int[]{
        2130772256,
        2130772257,
        2130772258,
        2130772259
    };
    public static final int[] YtkUiListDivider = new int[]{
        2130772260,
        2130772261,
        2130772262,
        2130772263,
        2130772264
    };
    public static final int[] YtkUiSectionTitleView = new int[]{
        2130772265,
        2130772266,
        2130772267,
        2130772268
    };
    public static final int[] YtkUiSweepMagicView = new int[]{
        2130772269
    };

    /**
     * ytknavibarItemIconDrawable is index 0, reading YtkNavibarItem[0], 2130772224, and
     * ytknavibarItemImagePadding, index 3, reads 2130772227.
     */
    public static final int YtkNavibarItem_ytknavibarItemClickable = 2;
    public static final int YtkNavibarItem_ytknavibarItemIconDrawable = 0;
    public static final int YtkNavibarItem_ytknavibarItemImagePadding = 3;
    public static final int YtkNavibarItem_ytknavibarItemText = 1;
    /**
     * YtkNavigationBar indices 0 to 11 come in threes for left, right and title: the base
     * attribute at 0 to 2, drawables at 3 to 5, texts at 6 to 8 and modes at 9 to 11. Positions 12
     * to 15 are title colour, text button colour, background colour and the bottom divider flag,
     * so ytknavibarBackgroundColor, 14, reads 2130772242.
     */
    public static final int YtkNavigationBar_ytknavibarBackgroundColor = 14;
    public static final int YtkNavigationBar_ytknavibarLeft = 0;
    public static final int YtkNavigationBar_ytknavibarLeftDrawable = 3;
    public static final int YtkNavigationBar_ytknavibarLeftMode = 9;
    public static final int YtkNavigationBar_ytknavibarLeftText = 6;
    public static final int YtkNavigationBar_ytknavibarRight = 1;
    public static final int YtkNavigationBar_ytknavibarRightDrawable = 4;
    public static final int YtkNavigationBar_ytknavibarRightMode = 10;
    public static final int YtkNavigationBar_ytknavibarRightText = 7;
    public static final int YtkNavigationBar_ytknavibarShowBottomDivider = 15;
    public static final int YtkNavigationBar_ytknavibarTextBtnColor = 13;
    public static final int YtkNavigationBar_ytknavibarTitle = 2;
    public static final int YtkNavigationBar_ytknavibarTitleColor = 12;
    public static final int YtkNavigationBar_ytknavibarTitleDrawable = 5;
    public static final int YtkNavigationBar_ytknavibarTitleMode = 11;
    public static final int YtkNavigationBar_ytknavibarTitleText = 8;
    /**
     * The navigation bar arrays hold 2130772224 to 2130772243, between YtkFlowLayout_LayoutParams
     * at 2130772223 and YtkUbbView at 2130772244, so the ten arrays together use every id from
     * 2130772220 to 2130772269 exactly once.
     */
    public static final int[] YtkNavibarItem = {
            2130772224,
            2130772225,
            2130772226,
            2130772227
    };
    public static final int[] YtkNavigationBar = {
            2130772228,
            2130772229,
            2130772230,
            2130772231,
            2130772232,
            2130772233,
            2130772234,
            2130772235,
            2130772236,
            2130772237,
            2130772238,
            2130772239,
            2130772240,
            2130772241,
            2130772242,
            2130772243
    };
}
