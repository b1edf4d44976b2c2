/*
 * Style resource ids; ProgressDialogFragment builds its Dialog with YtkProgress_Theme_Dialog.
 */
package unnamed;

/**
 * @描 述 全局style资源
 */

public final class StyleIds {

    public static final int YtkBase_Theme_Dialog = 2131231085;
    /**
     * Set in the static block, so it is read at run time rather than copied into callers.
     */
    public static final int YtkProgress_Theme_Dialog;
    public static final int YtkUiListView = 2131231110;
    public static final int YtkUiListView_NoneDivider = 2131231111;
    /**
     * NoneSelector sorts after NoneDivider_NoneSelector, so it holds 2131231113 although it is
     * declared first.
     */
    public static final int YtkUiListView_NoneSelector = 2131231113;
    public static final int YtkUiListView_NoneDivider_NoneSelector = 2131231112;
    public static final int YtkUiListView_WithDivider = 2131231114;
    public static final int YtkUiListView_WithDivider_NoneSelector = 2131231115;
    public static final int YtkUiRecyclerView = 2131231116;
    public static final int YtkUiScrollView = 2131231117;
    public static final int YtkUiWebView = 2131231118;

    static {
        YtkProgress_Theme_Dialog = 2131231100;
    }

}
