package unnamed;

/**
 * Drawable resource ids. Each value must equal the id the resource table gives that name; a wrong
 * value loads a different drawable or fails the lookup at run time.
 */
public final class DrawableRes {
    public static final int ape_icon_default_avatar = 2130837596;
    public static final int ape_icon_default_avatar_large = 2130837597;
    public static final int ape_shape_edit_text_cursor = 2130837598;
    /**
     * Ids are not contiguous across groups: ape_shape_edit_text_cursor is 2130837598 but this
     * entry is 2130837855, so never derive one id by adding an offset to another.
     */
    public static final int ytkmedia_anim_voice_play = 2130837855;
    /**
     * A _night entry follows its day entry on the next id, here 2130837855 then 2130837856.
     */
    public static final int ytkmedia_anim_voice_play_night = 2130837856;
    public static final int ytkmedia_bg_voice_piece = 2130837857;
    public static final int ytkmedia_bg_voice_piece_night = 2130837858;
    /**
     * This pressed _night drawable has no day entry of the same name; the pressed day drawable is
     * ytkmedia_voice_piece_pressed further down.
     */
    public static final int ytkmedia_bg_voice_piece_pressed_night = 2130837859;
    public static final int ytkmedia_icon_voice_send_failed = 2130837860;
    public static final int ytkmedia_icon_voice_send_failed_night = 2130837861;
    public static final int ytkmedia_icon_voice_unread = 2130837862;
    public static final int ytkmedia_icon_voice_unread_night = 2130837863;
    public static final int ytkmedia_selector_bg_voice_piece = 2130837864;
    public static final int ytkmedia_selector_bg_voice_piece_night = 2130837865;
    public static final int ytkmedia_voice_piece_pressed = 2130837866;
    /**
     * The numbered voice_play drawables 1 to 3, each followed by its _night entry, fill the six
     * ids 2130837867 to 2130837872.
     */
    public static final int ytkmedia_voice_play_1 = 2130837867;
    public static final int ytkmedia_voice_play_1_night = 2130837868;
    public static final int ytkmedia_voice_play_2 = 2130837869;
    public static final int ytkmedia_voice_play_2_night = 2130837870;
    public static final int ytkmedia_voice_play_3 = 2130837871;
    public static final int ytkmedia_voice_play_3_night = 2130837872;
    /**
     * From here to the end of the class the ids have no gaps: 124 names, 2130837932 through
     * 2130838055. The ytktoast_ entries have no _night variants.
     */
    public static final int ytktoast_bg_black = 2130837932;
    public static final int ytktoast_bg_blue = 2130837933;
    public static final int ytktoast_bg_gray = 2130837934;
    public static final int ytktoast_bg_green = 2130837935;
    public static final int ytktoast_bg_orange = 2130837936;
    public static final int ytktoast_bg_purple = 2130837937;
    public static final int ytktoast_bg_red = 2130837938;
    public static final int ytktoast_bg_white = 2130837939;
    public static final int ytktoast_dialog_bg = 2130837940;
    public static final int ytktoast_dialog_image = 2130837941;
    public static final int ytktoast_dialog_image_right = 2130837942;
    public static final int ytktoast_dialog_image_wrong = 2130837943;
    public static final int ytkubb_correction_popup_arrow_above = 2130837944;
    public static final int ytkubb_correction_popup_arrow_above_night = 2130837945;
    public static final int ytkubb_correction_popup_arrow_below = 2130837946;
    public static final int ytkubb_correction_popup_arrow_below_night = 2130837947;
    public static final int ytkubb_correction_popup_main = 2130837948;
    public static final int ytkubb_correction_popup_main_night = 2130837949;
    public static final int ytkubb_default_img = 2130837950;
    public static final int ytkubb_default_img_night = 2130837951;
    public static final int ytkubb_highlight_btn_blue = 2130837952;
    public static final int ytkubb_highlight_btn_blue_night = 2130837953;
    /**
     * The only highlight button here without a _night variant.
     */
    public static final int ytkubb_highlight_btn_delete = 2130837954;
    public static final int ytkubb_highlight_btn_green = 2130837955;
    public static final int ytkubb_highlight_btn_green_night = 2130837956;
    public static final int ytkubb_highlight_btn_pink = 2130837957;
    public static final int ytkubb_highlight_btn_pink_night = 2130837958;
    /**
     * These icons pair a normal and a _pressed drawable rather than day and _night; the
     * selector_icon_ entries below cover the same four icons.
     */
    public static final int ytkubb_icon_backspace = 2130837959;
    public static final int ytkubb_icon_backspace_pressed = 2130837960;
    public static final int ytkubb_icon_clear = 2130837961;
    public static final int ytkubb_icon_clear_pressed = 2130837962;
    public static final int ytkubb_icon_help = 2130837963;
    public static final int ytkubb_icon_help_pressed = 2130837964;
    public static final int ytkubb_icon_new_line = 2130837965;
    public static final int ytkubb_icon_new_line_pressed = 2130837966;
    public static final int ytkubb_left_brace = 2130837967;
    public static final int ytkubb_popup_arrow_above = 2130837968;
    /**
     * The _alpha entries pair with the plain arrows, not with a _night variant.
     */
    public static final int ytkubb_popup_arrow_above_alpha = 2130837969;
    public static final int ytkubb_popup_arrow_below = 2130837970;
    public static final int ytkubb_popup_arrow_below_alpha = 2130837971;
    public static final int ytkubb_popup_bg_main = 2130837972;
    public static final int ytkubb_selector_icon_backspace = 2130837973;
    public static final int ytkubb_selector_icon_clear = 2130837974;
    public static final int ytkubb_selector_icon_help = 2130837975;
    public static final int ytkubb_selector_icon_new_line = 2130837976;
    public static final int ytkubb_shape_blank = 2130837977;
    public static final int ytkubb_shape_blank_night = 2130837978;
    public static final int ytkubb_shape_input = 2130837979;
    public static final int ytkubb_shape_input_focused = 2130837980;
    public static final int ytkubb_shape_input_focused_night = 2130837981;
    public static final int ytkubb_shape_input_night = 2130837982;
    public static final int ytkubb_shape_popup_bg = 2130837983;
    public static final int ytkubb_shape_solution = 2130837984;
    public static final int ytkubb_shape_solution_night = 2130837985;
    public static final int ytkubb_shape_text_cursor = 2130837986;
    public static final int ytkubb_shape_text_cursor_night = 2130837987;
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
     * Dialog buttons come in four shapes, plain, _left, _right and _no_radius; each has a day and
     * _night selector and shape, plus _pressed and _pressed_night shapes.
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
     * Tree indicators 1, 2 and the unnumbered set each have expand, fold and none states in day
     * and _night; indicator3 has one drawable per theme with no state.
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
