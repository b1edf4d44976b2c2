/*
 * Lists view id constants, each a static final int whose value Java copies into any class that
 * reads it. Both main blocks are sorted by name, but the values do not follow that order, so a
 * neighbour's value says nothing about where a new id falls. Across the whole class no two
 * constants share a value.
 */
package unnamed;

public final class IdRes {
    /**
     * backspace, 2131427767, is one of 43 ids from 2131427741 through 2131427783 that this block
     * uses with no gap, spread over the ytkubb, button, ytkui, tree and line entries.
     */
    public static final int backspace = 2131427767;
    public static final int btn_negative = 2131427503;
    public static final int btn_positive = 2131427505;
    public static final int button_group = 2131427763;
    public static final int clear = 2131427765;
    public static final int container = 2131427462;
    public static final int divider = 2131427482;
    public static final int divider_middle = 2131427504;
    public static final int divider_top = 2131427502;
    public static final int help = 2131427764;
    public static final int image_toggle = 2131427783;
    public static final int line_bottom = 2131427782;
    public static final int line_top = 2131427781;
    public static final int new_line = 2131427766;
    /**
     * root_layout at 2131427738, the two ytktoast ids at 2131427739 and 2131427740, and the second
     * block's ids from 2131427730 to 2131427737 link the ytkmedia ids to the ytkubb run, so every
     * value from 2131427724 to 2131427783 is taken.
     */
    public static final int root_layout = 2131427738;
    public static final int text = 2131427476;
    public static final int text_list = 2131427762;
    public static final int tree_level_indicator = 2131427780;
    /**
     * The six ytkmedia_voice ids take 2131427724 to 2131427729, though record_progress at
     * 2131427727 is listed after record_fail_resend at 2131427728 because of name order.
     */
    public static final int ytkmedia_voice_piece = 2131427724;
    public static final int ytkmedia_voice_piece_indicator = 2131427725;
    public static final int ytkmedia_voice_piece_text = 2131427726;
    public static final int ytkmedia_voice_record_fail_resend = 2131427728;
    public static final int ytkmedia_voice_record_progress = 2131427727;
    public static final int ytkmedia_voice_record_unread = 2131427729;
    public static final int ytktoast_message_image = 2131427740;
    public static final int ytktoast_message_text = 2131427739;
    public static final int ytkubb_btn_color_blue = 2131427756;
    public static final int ytkubb_btn_color_green = 2131427757;
    public static final int ytkubb_btn_color_pink = 2131427758;
    public static final int ytkubb_btn_copy_to_clipboard = 2131427753;
    public static final int ytkubb_btn_delete = 2131427743;
    public static final int ytkubb_btn_delete_modification = 2131427749;
    public static final int ytkubb_btn_insert_before = 2131427744;
    public static final int ytkubb_btn_modify = 2131427742;
    public static final int ytkubb_btn_right = 2131427754;
    public static final int ytkubb_color_container = 2131427755;
    public static final int ytkubb_container = 2131427760;
    public static final int ytkubb_copy_container = 2131427752;
    public static final int ytkubb_correct_container = 2131427741;
    public static final int ytkubb_edit_blank = 2131427747;
    public static final int ytkubb_edit_container = 2131427745;
    public static final int ytkubb_edit_label = 2131427746;
    public static final int ytkubb_img_popup_arrow_above = 2131427750;
    public static final int ytkubb_img_popup_arrow_below = 2131427751;
    public static final int ytkubb_refine_container = 2131427748;
    public static final int ytkubb_scroll = 2131427759;
    public static final int ytkubb_text_index = 2131427761;
    public static final int ytkui_border_bottom = 2131427779;
    public static final int ytkui_border_top = 2131427777;
    public static final int ytkui_divider = 2131427774;
    public static final int ytkui_empty_image = 2131427768;
    public static final int ytkui_empty_text = 2131427769;
    public static final int ytkui_empty_tip_bottom = 2131427773;
    public static final int ytkui_empty_tip_container = 2131427770;
    public static final int ytkui_empty_tip_image = 2131427771;
    public static final int ytkui_empty_tip_title = 2131427772;
    /**
     * ytkui_empty_view, 2131427339, lies far below the other ytkui ids, just after
     * ytkprogress_view and ytkprogress_view_transparent at 2131427337 and 2131427338.
     */
    public static final int ytkui_empty_view = 2131427339;
    public static final int ytkui_reload = 2131427775;
    public static final int ytkui_section = 2131427776;
    public static final int ytkui_title_text = 2131427778;

    /**
     * text_date, ubb_content, api_error_tip and the message_ ids fill 2131427529 through
     * 2131427537 with no gap, and the three ytkfdialog ids plus btn_negative, btn_positive,
     * divider_top and divider_middle above fill 2131427499 through 2131427505.
     */
    public static final int api_error_tip = 2131427533;
    public static final int container_root = 2131427734;
    public static final int empty_tip = 2131427465;
    /**
     * UserMessageAdapter.getItemViewId returns this id, while the row itself is inflated from
     * LayoutRes.message_adapter. The two constants share a name but differ in type and value.
     */
    public static final int message_adapter = 2131427534;
    public static final int message_container = 2131427531;
    public static final int message_list_view = 2131427532;
    public static final int message_time = 2131427537;
    public static final int message_title = 2131427536;
    public static final int message_unread = 2131427535;
    public static final int text_date = 2131427529;
    public static final int text_title = 2131427495;
    public static final int title_bar = 2131427426;
    public static final int ytkfdialog_container = 2131427499;
    public static final int ytkfdialog_desc = 2131427501;
    /**
     * ytkfdialog_desc_container, 2131427707, stands apart from the other ytkfdialog ids at
     * 2131427499 to 2131427501.
     */
    public static final int ytkfdialog_desc_container = 2131427707;
    public static final int ytkfdialog_title = 2131427500;
    public static final int ubb_content = 2131427530;
    public static final int ytknavibar_left = 2131427473;
    public static final int ytknavibar_right = 2131427474;
    public static final int ytknavibar_right_button1 = 2131427732;
    public static final int ytknavibar_right_button2 = 2131427733;
    public static final int ytknavibar_title = 2131427731;
    public static final int ytkprogress_bar = 2131427736;
    public static final int ytkprogress_container = 2131427735;
    public static final int ytkprogress_message_text = 2131427737;
    public static final int ytkprogress_view = 2131427337;
    public static final int ytkprogress_view_transparent = 2131427338;

    public static final int bar_shadow = 2131427730;
}
