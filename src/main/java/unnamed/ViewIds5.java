package unnamed;

/**
 * View ids keyed by name. Unlike the drawable table, the values are not in name order:
 * adapter_feedback is 2131427520 while adapter_feedback_detail is 2131427515. Neither position nor
 * neighbours tell anything about a value.
 */
public final class ViewIds5 {

    public static final int adapter_feedback = 2131427520;
    public static final int adapter_feedback_detail = 2131427515;
    public static final int async_image = 2131427526;
    public static final int btn_feedback = 2131427514;
    public static final int btn_feedback_submit = 2131427509;
    public static final int btn_negative = 2131427503;
    public static final int btn_positive = 2131427505;
    public static final int btn_select_photo = 2131427513;
    public static final int container_image = 2131427512;
    public static final int container_root = 2131427734;
    public static final int delete = 2131427455;
    public static final int divider = 2131427482;
    public static final int divider_middle = 2131427504;
    public static final int divider_top = 2131427502;
    public static final int edit_feedback = 2131427511;
    public static final int feedback_container = 2131427508;
    public static final int feedback_description = 2131427516;
    public static final int feedback_signature = 2131427518;
    public static final int feedback_time = 2131427519;
    public static final int feedback_title = 2131427517;
    public static final int feedback_unread = 2131427521;
    public static final int has_new_text_hint = 2131427522;
    public static final int image_cover = 2131427523;
    public static final int image_uploaded = 2131427527;
    public static final int list_view = 2131427460;
    public static final int progress_bar = 2131427528;
    public static final int root_layout = 2131427738;
    public static final int save = 2131427524;
    public static final int share = 2131427525;
    public static final int title_bar = 2131427426;
    public static final int touch_image = 2131427429;
    public static final int view_pager = 2131427471;
    public static final int view_touch_scroll = 2131427510;
    public static final int ytkfdialog_container = 2131427499;
    public static final int ytkfdialog_desc = 2131427501;
    public static final int ytkfdialog_desc_container = 2131427707;
    public static final int ytkfdialog_title = 2131427500;
    public static final int ytkmedia_voice_piece = 2131427724;
    public static final int ytkmedia_voice_piece_indicator = 2131427725;
    public static final int ytkmedia_voice_piece_text = 2131427726;
    public static final int ytkmedia_voice_record_fail_resend = 2131427728;
    public static final int ytkmedia_voice_record_progress = 2131427727;
    public static final int ytkmedia_voice_record_unread = 2131427729;
    public static final int ytknavibar_left = 2131427473;
    public static final int ytknavibar_right = 2131427474;
    public static final int ytknavibar_right_button1 = 2131427732;
    public static final int ytknavibar_right_button2 = 2131427733;
    public static final int ytknavibar_title = 2131427731;
    public static final int ytkprogress_bar = 2131427736;
    public static final int ytkprogress_container = 2131427735;
    public static final int ytkprogress_message_text = 2131427737;
    /**
     * FeedbackSubmitDialog finds its ProgressView under this id and casts it, so the view with
     * this id must be a ProgressView. It shares its name with LayoutIds5.ytkprogress_view but has
     * a different value (2131427337 against 2130903200), and the two are not interchangeable.
     */
    public static final int ytkprogress_view = 2131427337;
    public static final int ytkprogress_view_transparent = 2131427338;
    public static final int ytktoast_message_image = 2131427740;
    public static final int ytktoast_message_text = 2131427739;
    public static final int ytkui_border_bottom = 2131427779;
    public static final int ytkui_border_top = 2131427777;
    public static final int ytkui_divider = 2131427774;
    public static final int ytkui_empty_image = 2131427768;
    public static final int ytkui_empty_text = 2131427769;
    public static final int ytkui_empty_tip_bottom = 2131427773;
    public static final int ytkui_empty_tip_container = 2131427770;
    public static final int ytkui_empty_tip_image = 2131427771;
    public static final int ytkui_empty_tip_title = 2131427772;
    public static final int ytkui_empty_view = 2131427339;
    public static final int ytkui_reload = 2131427775;
    public static final int ytkui_section = 2131427776;
    public static final int ytkui_title_text = 2131427778;
}
