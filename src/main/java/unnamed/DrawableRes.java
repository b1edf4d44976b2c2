/*
 * Lists drawable ids as int constants, grouped by name prefix and often pairing a day id with a
 * _night twin. Across every block, sorting all names by character code gives strictly rising ids:
 * imgactivity_selector_icon_share_image is 2130837670, message_icon_empty is 0x7f0200aa or
 * 2130837674, and nps_checked is 2130837734. Each field is a static final int set from a literal,
 * so Java copies the value into every class that reads it, and a changed id reaches a caller only
 * after that caller is recompiled.
 */
package unnamed;

public final class DrawableRes {
    /**
     * The three ape_ names come first by name and carry the lowest ids here, 2130837596 to
     * 2130837598; the next id declared anywhere in the class is feedback_icon_unread at
     * 2130837636.
     */
    public static final int ape_icon_default_avatar = 2130837596;
    public static final int ape_icon_default_avatar_large = 2130837597;
    public static final int ape_shape_edit_text_cursor = 2130837598;
    /**
     * From this line through ytkmedia_voice_play_3_night the ids run 2130837855 to 2130837872 with
     * no gaps, 18 names, and ytknavibar_back at 0x7f020171, which is 2130837873, continues
     * directly after them.
     */
    public static final int ytkmedia_anim_voice_play = 2130837855;
    public static final int ytkmedia_anim_voice_play_night = 2130837856;
    public static final int ytkmedia_bg_voice_piece = 2130837857;
    public static final int ytkmedia_bg_voice_piece_night = 2130837858;
    /**
     * This pressed _night drawable has no day entry of the same name; the pressed day drawable is
     * ytkmedia_voice_piece_pressed further down.
     * This night id has no day entry with the same base name. The nearest day pressed state is
     * ytkmedia_voice_piece_pressed, which in turn has no night entry.
     */
    public static final int ytkmedia_bg_voice_piece_pressed_night = 2130837859;
    /**
     * The send_failed and unread icons each put the _night id one above the day id: 2130837860 and
     * 2130837861, then 2130837862 and 2130837863.
     */
    public static final int ytkmedia_icon_voice_send_failed = 2130837860;
    public static final int ytkmedia_icon_voice_send_failed_night = 2130837861;
    public static final int ytkmedia_icon_voice_unread = 2130837862;
    public static final int ytkmedia_icon_voice_unread_night = 2130837863;
    public static final int ytkmedia_selector_bg_voice_piece = 2130837864;
    public static final int ytkmedia_selector_bg_voice_piece_night = 2130837865;
    public static final int ytkmedia_voice_piece_pressed = 2130837866;
    /**
     * The voice_play entries are numbered 1 to 3, each with its _night twin at the next id; entry
     * n has day id 2130837865 + 2n, so entry 3 is 2130837871.
     */
    public static final int ytkmedia_voice_play_1 = 2130837867;
    public static final int ytkmedia_voice_play_1_night = 2130837868;
    public static final int ytkmedia_voice_play_2 = 2130837869;
    public static final int ytkmedia_voice_play_2_night = 2130837870;
    public static final int ytkmedia_voice_play_3 = 2130837871;
    public static final int ytkmedia_voice_play_3_night = 2130837872;
    /**
     * From here to ytkui_tree_indicator_none_night the ids have no gaps: 124 names, 2130837932
     * through 2130838055. The ytktoast_ entries have no _night variants.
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
    /**
     * The correction popup's arrow_above, arrow_below and main drawables each have a _night twin
     * one id up, covering 2130837944 to 2130837949.
     */
    public static final int ytkubb_correction_popup_arrow_above = 2130837944;
    public static final int ytkubb_correction_popup_arrow_above_night = 2130837945;
    public static final int ytkubb_correction_popup_arrow_below = 2130837946;
    public static final int ytkubb_correction_popup_arrow_below_night = 2130837947;
    public static final int ytkubb_correction_popup_main = 2130837948;
    public static final int ytkubb_correction_popup_main_night = 2130837949;
    public static final int ytkubb_default_img = 2130837950;
    public static final int ytkubb_default_img_night = 2130837951;
    /**
     * Of the four highlight_btn names only delete lacks a _night twin, so green follows delete
     * directly at 2130837955, while blue, green and pink each keep their twin at the next id.
     */
    public static final int ytkubb_highlight_btn_blue = 2130837952;
    public static final int ytkubb_highlight_btn_blue_night = 2130837953;
    public static final int ytkubb_highlight_btn_delete = 2130837954;
    public static final int ytkubb_highlight_btn_green = 2130837955;
    public static final int ytkubb_highlight_btn_green_night = 2130837956;
    public static final int ytkubb_highlight_btn_pink = 2130837957;
    public static final int ytkubb_highlight_btn_pink_night = 2130837958;
    /**
     * The four icons backspace, clear, help and new_line each have a _pressed id at the next value
     * and no _night form; counting them from k = 0, icon k sits at 2130837959 + 2k, so new_line is
     * 2130837965.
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
    /**
     * The popup arrows pair each direction with an _alpha id instead of a _night one, and the
     * popup backgrounds at 2130837972 and 2130837983 have no _night id either.
     */
    public static final int ytkubb_popup_arrow_above = 2130837968;
    public static final int ytkubb_popup_arrow_above_alpha = 2130837969;
    public static final int ytkubb_popup_arrow_below = 2130837970;
    public static final int ytkubb_popup_arrow_below_alpha = 2130837971;
    public static final int ytkubb_popup_bg_main = 2130837972;
    /**
     * The four selector_icon ids, 2130837973 to 2130837976, keep the order of the icon pairs
     * above, backspace, clear, help, new_line, and have no _night ids.
     */
    public static final int ytkubb_selector_icon_backspace = 2130837973;
    public static final int ytkubb_selector_icon_clear = 2130837974;
    public static final int ytkubb_selector_icon_help = 2130837975;
    public static final int ytkubb_selector_icon_new_line = 2130837976;
    public static final int ytkubb_shape_blank = 2130837977;
    public static final int ytkubb_shape_blank_night = 2130837978;
    /**
     * ytkubb_shape_input and ytkubb_shape_input_night are three ids apart, 2130837979 and
     * 2130837982, because input_focused and input_focused_night sort between them.
     */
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
    /**
     * reload_tip has four ids, day, _night, _pressed and _pressed_night, at 2130837994 to
     * 2130837997, while its selector ytkui_selector_icon_reload_tip at 2130838014 has only day and
     * _night.
     */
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
     * Here too, btn_left sorts before btn_night, so this selector and its night id are three
     * entries apart (0x1f6 and 0x1f9).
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
    /**
     * The switch has off and on ids, each followed by its _night twin, from 2130838032 to
     * 2130838035.
     */
    public static final int ytkui_switch_off = 2130838032;
    public static final int ytkui_switch_off_night = 2130838033;
    public static final int ytkui_switch_on = 2130838034;
    public static final int ytkui_switch_on_night = 2130838035;
    /**
     * Tree indicators 1, 2 and the unnumbered set each have expand, fold and none states in day
     * and _night; indicator3 has one drawable per theme with no state.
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
    /**
     * The unnumbered indicator set repeats the expand, fold, none order and the one-up _night
     * offset of indicator1 and indicator2, so its expand id 2130838050 is 14 above
     * ytkui_tree_indicator1_expand at 2130838036.
     */
    public static final int ytkui_tree_indicator_expand = 2130838050;
    public static final int ytkui_tree_indicator_expand_night = 2130838051;
    public static final int ytkui_tree_indicator_fold = 2130838052;
    public static final int ytkui_tree_indicator_fold_night = 2130838053;
    public static final int ytkui_tree_indicator_none = 2130838054;
    public static final int ytkui_tree_indicator_none_night = 2130838055;

    /**
     * Entries are in name order and the ids rise with it, so a new name belongs where its id
     * sorts. A jump such as 0x7f02005e to 0x7f0200aa only means the ids in between are not listed
     * in this block.
     */
    public static final int message_icon_empty = 0x7f0200aa;
    public static final int message_icon_empty_night = 0x7f0200ab;
    public static final int message_icon_unread = 0x7f0200ac;
    public static final int message_icon_unread_night = 0x7f0200ad;
    public static final int message_selector_bg_list_item = 0x7f0200ae;
    public static final int message_selector_bg_list_item_night = 0x7f0200af;
    public static final int message_selector_icon_remove = 0x7f0200b0;
    public static final int message_selector_icon_remove_night = 0x7f0200b1;
    /**
     * 0x7f020153 and 0x7f020154 are 2130837843 and 2130837844, which places this pair between
     * nps_checked_night at 2130837735 and ytkmedia_anim_voice_play at 2130837855.
     */
    public static final int ytkfdialog_shape_common_bg_noborder = 0x7f020153;
    public static final int ytkfdialog_shape_common_bg_noborder_night = 0x7f020154;
    /**
     * The hex ytknavibar ids here and the decimal ones further down form one run: the gaps in this
     * list, 2130837882 to 2130837889, 2130837896 to 2130837901, 2130837906 to 2130837909 and
     * 2130837912 to 2130837913, are exactly the decimal ids. Merged, the two lists cover every id
     * from 0x7f020171 (2130837873) through ytkprogress_shape_view_bg, 42 names with no gap.
     */
    public static final int ytknavibar_back = 0x7f020171;
    public static final int ytknavibar_back_night = 0x7f020172;
    public static final int ytknavibar_back_pressed = 0x7f020173;
    public static final int ytknavibar_back_pressed_night = 0x7f020174;
    public static final int ytknavibar_close = 0x7f020175;
    public static final int ytknavibar_close_night = 0x7f020176;
    public static final int ytknavibar_close_pressed = 0x7f020177;
    public static final int ytknavibar_close_pressed_night = 0x7f020178;
    /**
     * ytknavibar_empty, 0x7f020179 or 2130837881, has no _night id; the next hex id, 0x7f020182,
     * is 2130837890, and the eight ids between belong to the gray_style and more entries below.
     */
    public static final int ytknavibar_empty = 0x7f020179;
    /**
     * ytknavibar_remove and remove_night are three apart, 0x7f020182 and 0x7f020185, because
     * remove_disable and remove_disable_night sort between them.
     */
    public static final int ytknavibar_remove = 0x7f020182;
    public static final int ytknavibar_remove_disable = 0x7f020183;
    public static final int ytknavibar_remove_disable_night = 0x7f020184;
    public static final int ytknavibar_remove_night = 0x7f020185;
    public static final int ytknavibar_remove_pressed = 0x7f020186;
    public static final int ytknavibar_remove_pressed_night = 0x7f020187;
    /**
     * The jump from 0x7f020187 to 0x7f02018e leaves out six ids, 2130837896 to 2130837901, which
     * are the ytknavibar_scratch entries below.
     */
    public static final int ytknavibar_selector_back = 0x7f02018e;
    public static final int ytknavibar_selector_back_night = 0x7f02018f;
    public static final int ytknavibar_selector_close = 0x7f020190;
    public static final int ytknavibar_selector_close_night = 0x7f020191;
    /**
     * 0x7f020196 is 2130837910, right after the selector_gray_style and selector_more ids below at
     * 2130837906 to 2130837909.
     */
    public static final int ytknavibar_selector_remove = 0x7f020196;
    public static final int ytknavibar_selector_remove_night = 0x7f020197;
    /**
     * 0x7f02019a is 2130837914, one above ytknavibar_selector_scratch_night, and ends the gapless
     * run that starts at ytkmedia_anim_voice_play.
     */
    public static final int ytkprogress_shape_view_bg = 0x7f02019a;

    /**
     * These decimal ids interleave with the hex ytknavibar ids above instead of following them;
     * the gray_style entries have _pressed ids but no _night ones.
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
     * scratch has six ids in name order, day, disable, disable_night, _night, pressed and
     * pressed_night, from 2130837896 to 2130837901, the same set of suffixes as remove at
     * 0x7f020182 to 0x7f020187.
     */
    public static final int ytknavibar_scratch = 2130837896;
    public static final int ytknavibar_scratch_disable = 2130837897;
    public static final int ytknavibar_scratch_disable_night = 2130837898;
    public static final int ytknavibar_scratch_night = 2130837899;
    public static final int ytknavibar_scratch_pressed = 2130837900;
    public static final int ytknavibar_scratch_pressed_night = 2130837901;
    public static final int ytknavibar_selector_gray_style_back = 2130837906;
    public static final int ytknavibar_selector_gray_style_close = 2130837907;
    public static final int ytknavibar_selector_more = 2130837908;
    public static final int ytknavibar_selector_more_night = 2130837909;
    public static final int ytknavibar_selector_scratch = 2130837912;
    public static final int ytknavibar_selector_scratch_night = 2130837913;


    // @formatter:off
    public static final int feedback_icon_unread = 2130837636;
    public static final int feedback_icon_unread_night = 2130837637;
    /**
     * The 13 imgactivity ids run from 2130837658 to 2130837670 without a gap; only default_img_bg
     * and icon_upload_success have _night twins, the three icons have _pressed ids, and the three
     * selectors have neither.
     */
    public static final int imgactivity_default_img_bg = 2130837658;
    public static final int imgactivity_default_img_bg_night = 2130837659;
    public static final int imgactivity_icon_delete_image = 2130837660;
    public static final int imgactivity_icon_delete_image_pressed = 2130837661;
    public static final int imgactivity_icon_save_image = 2130837662;
    public static final int imgactivity_icon_save_image_pressed = 2130837663;
    public static final int imgactivity_icon_share_image = 2130837664;
    public static final int imgactivity_icon_share_image_pressed = 2130837665;
    public static final int imgactivity_icon_upload_success = 2130837666;
    public static final int imgactivity_icon_upload_success_night = 2130837667;
    public static final int imgactivity_selector_icon_delete_image = 2130837668;
    public static final int imgactivity_selector_icon_save_image = 2130837669;
    public static final int imgactivity_selector_icon_share_image = 2130837670;
    /**
     * nps_checked and its _night twin, 2130837734 and 2130837735, are the highest ids among names
     * outside the ytk prefixes; the ytkfdialog pair comes next at 2130837843.
     */
    public static final int nps_checked = 2130837734;
    public static final int nps_checked_night = 2130837735;
    // @formatter:on
}
