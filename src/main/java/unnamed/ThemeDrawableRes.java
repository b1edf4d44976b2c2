/*
 * Copies the R.drawable ids that the poetry screens use into int constants of this package. Each
 * name matches its R.drawable entry. The one exception is the list-item selector, which comes from
 * DrawableRes instead.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

/**
 * Theme drawable ids of the poetry screens (ThemePlugin picks the night variant).
 */
public final class ThemeDrawableRes {
    /**
     * Each constant points at the R.drawable entry of the same name, spelling included, so
     * renaming or removing a drawable resource leaves this class unable to compile until the
     * matching line changes too.
     */
    public static final int ape_icon_default_avatar = R.drawable.ape_icon_default_avatar;
    public static final int poetry_bar_item_translation = R.drawable.poetry_bar_item_translation;
    public static final int poetry_clear_history = R.drawable.poetry_clear_history;
    public static final int poetry_clear_input = R.drawable.poetry_clear_input;
    public static final int poetry_empty_data = R.drawable.poetry_empty_data;
    public static final int poetry_empty_tip = R.drawable.poetry_empty_tip;
    public static final int poetry_failed_tip = R.drawable.poetry_failed_tip;
    public static final int poetry_icon_pause_audio = R.drawable.poetry_icon_pause_audio;
    public static final int poetry_icon_play_audio = R.drawable.poetry_icon_play_audio;
    public static final int poetry_icon_recite_button = R.drawable.poetry_icon_recite_button;
    public static final int poetry_report_bronze_medal = R.drawable.poetry_report_bronze_medal;
    public static final int poetry_report_gold_medal = R.drawable.poetry_report_gold_medal;
    public static final int poetry_report_silve_medal = R.drawable.poetry_report_silve_medal;
    public static final int poetry_search = R.drawable.poetry_search;
    public static final int poetry_selector_bg_recite_bar_btn = R.drawable.poetry_selector_bg_recite_bar_btn;
    public static final int poetry_shape_bg_item_recite_btn = R.drawable.poetry_shape_bg_item_recite_btn;
    public static final int poetry_shape_bg_search_bar = R.drawable.poetry_shape_bg_search_bar;
    public static final int poetry_shape_bg_search_btn = R.drawable.poetry_shape_bg_search_btn;
    /**
     * The only id here not taken from this app's R class: its value is whatever
     * DrawableRes.ytkui_selector_bg_list_item holds.
     */
    public static final int ytkui_selector_bg_list_item = DrawableRes.ytkui_selector_bg_list_item;
}
