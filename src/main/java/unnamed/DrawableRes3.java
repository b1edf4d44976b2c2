package unnamed;

/**
 * The rules of the color table apply here too. Each value is a constant copied into readers at
 * build time, and names pair a day entry with a _night entry by suffix only. Values happen to rise
 * with name order, from 2130837873 to 2130838055, but nothing requires that, so never compute one
 * ID from another.
 */
public final class DrawableRes3 {
    /**
     * Plain navigation icons come in four states: normal, _night, _pressed and _pressed_night. The
     * _selector_ entries further down exist only as day and night pairs.
     */
    public static final int ytknavibar_back = 2130837873;
    public static final int ytknavibar_back_night = 2130837874;
    public static final int ytknavibar_back_pressed = 2130837875;
    public static final int ytknavibar_back_pressed_night = 2130837876;
    public static final int ytknavibar_close = 2130837877;
    public static final int ytknavibar_close_night = 2130837878;
    public static final int ytknavibar_close_pressed = 2130837879;
    public static final int ytknavibar_close_pressed_night = 2130837880;
    /**
     * ytknavibar_empty stands alone, with no _night or _pressed variant.
     */
    public static final int ytknavibar_empty = 2130837881;
    /**
     * Gray style icons have only normal and _pressed forms, with no _night variant. Their
     * selectors, 2130837906 and 2130837907, likewise have no night pair.
     */
    public static final int ytknavibar_gray_style_back = 2130837882;
    public static final int ytknavibar_gray_style_back_pressed = 2130837883;
    public static final int ytknavibar_gray_style_close = 2130837884;
    public static final int ytknavibar_gray_style_close_pressed = 2130837885;
    public static final int ytknavibar_more = 2130837886;
    public static final int ytknavibar_more_night = 2130837887;
    public static final int ytknavibar_more_pressed = 2130837888;
    public static final int ytknavibar_more_pressed_night = 2130837889;
    /**
     * remove and scratch add _disable and _disable_night, which gives them six states each instead
     * of four.
     */
    public static final int ytknavibar_remove = 2130837890;
    public static final int ytknavibar_remove_disable = 2130837891;
    public static final int ytknavibar_remove_disable_night = 2130837892;
    public static final int ytknavibar_remove_night = 2130837893;
    public static final int ytknavibar_remove_pressed = 2130837894;
    public static final int ytknavibar_remove_pressed_night = 2130837895;
    public static final int ytknavibar_scratch = 2130837896;
    public static final int ytknavibar_scratch_disable = 2130837897;
    public static final int ytknavibar_scratch_disable_night = 2130837898;
    public static final int ytknavibar_scratch_night = 2130837899;
    public static final int ytknavibar_scratch_pressed = 2130837900;
    public static final int ytknavibar_scratch_pressed_night = 2130837901;
    public static final int ytknavibar_selector_back = 2130837902;
    public static final int ytknavibar_selector_back_night = 2130837903;
    public static final int ytknavibar_selector_close = 2130837904;
    public static final int ytknavibar_selector_close_night = 2130837905;
    public static final int ytknavibar_selector_gray_style_back = 2130837906;
    public static final int ytknavibar_selector_gray_style_close = 2130837907;
    public static final int ytknavibar_selector_more = 2130837908;
    public static final int ytknavibar_selector_more_night = 2130837909;
    public static final int ytknavibar_selector_remove = 2130837910;
    public static final int ytknavibar_selector_remove_night = 2130837911;
    public static final int ytknavibar_selector_scratch = 2130837912;
    public static final int ytknavibar_selector_scratch_night = 2130837913;
    public static final int ytkui_bg_list_item_pressed = 2130837988;
    public static final int ytkui_bg_list_item_pressed_night = 2130837989;
    public static final int ytkui_icon_arrow_right = 2130837990;
    public static final int ytkui_icon_arrow_right_night = 2130837991;
    public static final int ytkui_icon_empty = 2130837992;
    public static final int ytkui_icon_empty_night = 2130837993;
    public static final int ytkui_icon_reload_tip = 2130837994;
    public static final int ytkui_icon_reload_tip_night = 2130837995;
    public static final int ytkui_icon_reload_tip_pressed = 2130837996;
    public static final int ytkui_icon_reload_tip_pressed_night = 2130837997;
    public static final int ytkui_selector_bg_btn = 2130837998;
    public static final int ytkui_selector_bg_btn_night = 2130837999;
    public static final int ytkui_selector_bg_list_item = 2130838000;
    public static final int ytkui_selector_bg_list_item_night = 2130838001;
    public static final int ytkui_selector_bg_section_item = 2130838002;
    public static final int ytkui_selector_bg_section_item_night = 2130838003;
    public static final int ytkui_selector_btn_switcher = 2130838004;
    public static final int ytkui_selector_btn_switcher_night = 2130838005;
    /**
     * Common dialog button shapes split into plain, _left, _right and _no_radius, each with day,
     * night, pressed and pressed night forms. The matching selectors have only day and night
     * forms.
     */
    public static final int ytkui_selector_common_dialog_btn = 2130838006;
    public static final int ytkui_selector_common_dialog_btn_left = 2130838007;
    public static final int ytkui_selector_common_dialog_btn_left_night = 2130838008;
    public static final int ytkui_selector_common_dialog_btn_night = 2130838009;
    public static final int ytkui_selector_common_dialog_btn_no_radius = 2130838010;
    public static final int ytkui_selector_common_dialog_btn_no_radius_night = 2130838011;
    public static final int ytkui_selector_common_dialog_btn_right = 2130838012;
    public static final int ytkui_selector_common_dialog_btn_right_night = 2130838013;
    public static final int ytkui_selector_icon_reload_tip = 2130838014;
    public static final int ytkui_selector_icon_reload_tip_night = 2130838015;
    public static final int ytkui_shape_common_dialog_btn = 2130838016;
    public static final int ytkui_shape_common_dialog_btn_left = 2130838017;
    public static final int ytkui_shape_common_dialog_btn_left_night = 2130838018;
    public static final int ytkui_shape_common_dialog_btn_left_pressed = 2130838019;
    public static final int ytkui_shape_common_dialog_btn_left_pressed_night = 2130838020;
    public static final int ytkui_shape_common_dialog_btn_night = 2130838021;
    public static final int ytkui_shape_common_dialog_btn_no_radius = 2130838022;
    public static final int ytkui_shape_common_dialog_btn_no_radius_night = 2130838023;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = 2130838024;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = 2130838025;
    public static final int ytkui_shape_common_dialog_btn_pressed = 2130838026;
    public static final int ytkui_shape_common_dialog_btn_pressed_night = 2130838027;
    public static final int ytkui_shape_common_dialog_btn_right = 2130838028;
    public static final int ytkui_shape_common_dialog_btn_right_night = 2130838029;
    public static final int ytkui_shape_common_dialog_btn_right_pressed = 2130838030;
    public static final int ytkui_shape_common_dialog_btn_right_pressed_night = 2130838031;
    public static final int ytkui_switch_off = 2130838032;
    public static final int ytkui_switch_off_night = 2130838033;
    public static final int ytkui_switch_on = 2130838034;
    public static final int ytkui_switch_on_night = 2130838035;
    /**
     * Tree indicators form three groups. Levels 1 and 2 and the unnumbered set each have expand,
     * fold and none states, while ytkui_tree_indicator3 has a single state plus its night form.
     */
    public static final int ytkui_tree_indicator1_expand = 2130838036;
    public static final int ytkui_tree_indicator1_expand_night = 2130838037;
    public static final int ytkui_tree_indicator1_fold = 2130838038;
    public static final int ytkui_tree_indicator1_fold_night = 2130838039;
    public static final int ytkui_tree_indicator1_none = 2130838040;
    public static final int ytkui_tree_indicator1_none_night = 2130838041;
    public static final int ytkui_tree_indicator2_expand = 2130838042;
    public static final int ytkui_tree_indicator2_expand_night = 2130838043;
    public static final int ytkui_tree_indicator2_fold = 2130838044;
    public static final int ytkui_tree_indicator2_fold_night = 2130838045;
    public static final int ytkui_tree_indicator2_none = 2130838046;
    public static final int ytkui_tree_indicator2_none_night = 2130838047;
    public static final int ytkui_tree_indicator3 = 2130838048;
    public static final int ytkui_tree_indicator3_night = 2130838049;
    public static final int ytkui_tree_indicator_expand = 2130838050;
    public static final int ytkui_tree_indicator_expand_night = 2130838051;
    public static final int ytkui_tree_indicator_fold = 2130838052;
    public static final int ytkui_tree_indicator_fold_night = 2130838053;
    public static final int ytkui_tree_indicator_none = 2130838054;
    public static final int ytkui_tree_indicator_none_night = 2130838055;
}
