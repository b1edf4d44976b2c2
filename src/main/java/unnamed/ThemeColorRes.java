/*
 * Copies the R.color ids that the poetry screens use into int constants of this package. Each name
 * matches its R.color entry. The one exception is the window background, which is taken from
 * ThemeColorResources instead.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

/**
 * Theme colour ids of the poetry screens (ThemePlugin picks the night variant); ytkui_bg_window is
 * the shared window background.
 */
public final class ThemeColorRes {
    /**
     * Each constant points at the R.color entry of the same name, so renaming or removing a colour
     * resource leaves this class unable to compile until the matching line changes too.
     */
    public static final int poetry_bg_001 = R.color.poetry_bg_001;
    public static final int poetry_bg_002 = R.color.poetry_bg_002;
    public static final int poetry_bg_005 = R.color.poetry_bg_005;
    public static final int poetry_bg_101 = R.color.poetry_bg_101;
    public static final int poetry_bg_102 = R.color.poetry_bg_102;
    public static final int poetry_div_002 = R.color.poetry_div_002;
    public static final int poetry_div_102 = R.color.poetry_div_102;
    public static final int poetry_selector_text_recite_bar_btn = R.color.poetry_selector_text_recite_bar_btn;
    public static final int poetry_text_001 = R.color.poetry_text_001;
    public static final int poetry_text_003 = R.color.poetry_text_003;
    public static final int poetry_text_004 = R.color.poetry_text_004;
    public static final int poetry_text_009 = R.color.poetry_text_009;
    public static final int poetry_text_010 = R.color.poetry_text_010;
    public static final int poetry_text_011 = R.color.poetry_text_011;
    public static final int poetry_text_101 = R.color.poetry_text_101;
    public static final int poetry_text_104 = R.color.poetry_text_104;
    public static final int poetry_text_106 = R.color.poetry_text_106;
    public static final int poetry_text_201 = R.color.poetry_text_201;
    /**
     * Unlike every other constant here, this id does not come from this app's R class. It takes
     * whatever value ThemeColorResources.ytkui_bg_window holds.
     */
    public static final int ytkui_bg_window = ThemeColorResources.ytkui_bg_window;
}
