/*
 * View ids kept as fixed integers and looked up with findViewById in inflated layouts. SuperToast
 * does this with root_layout and the ytktoast_ message views, and ProgressDialogFragment with
 * ytkprogress_view. Each value must equal the id the packaged resources give that name, or the
 * lookup finds another view or null. Most fields are inline constants, while those set in the two
 * static blocks are read at run time.
 */
package unnamed;

/**
 * @描 述 全局id控件
 */

public final class ViewIds {

    /**
     * The dialog button and divider ids interleave by value: divider_top 2131427502, btn_negative
     * 2131427503, divider_middle 2131427504, btn_positive 2131427505. container_bg and
     * container_activities carry on at 2131427506 and 2131427507.
     */
    public static final int divider_top = 2131427502;
    public static final int divider_middle = 2131427504;
    public static final int btn_negative = 2131427503;
    public static final int btn_positive = 2131427505;

    /**
     * Together with tree_level_indicator, line_top, line_bottom and image_toggle in the later
     * block, these ytkui_ ids form one run from 2131427768 to 2131427783, starting at
     * ytkui_empty_image.
     */
    public static final int ytkui_reload = 2131427775;
    public static final int ytkui_empty_tip_container = 2131427770;
    public static final int ytkui_empty_tip_image = 2131427771;
    public static final int ytkui_empty_tip_title = 2131427772;
    public static final int ytkui_empty_tip_bottom = 2131427773;
    public static final int ytkui_divider = 2131427774;
    public static final int ytkui_section = 2131427776;
    public static final int ytkui_border_top = 2131427777;
    public static final int ytkui_title_text = 2131427778;
    public static final int ytkui_border_bottom = 2131427779;

    /**
     * container_root at 2131427734 is followed by ytkprogress_container, ytkprogress_bar,
     * ytkprogress_message_text and root_layout, up to 2131427738.
     */
    public static final int container_root = 2131427734;
    /**
     * These three are assigned in the static block, so they are not compile-time constants.
     * FeedbackSubmitDialog finds its ProgressView under this id and casts it, so the view with
     * this id must be a ProgressView. It shares its name with LayoutIds.ytkprogress_view but has
     * a different value (2131427337 against 2130903200), and the two are not interchangeable.
     */
    public static final int ytkprogress_view;
    public static final int ytkprogress_container;
    public static final int ytkprogress_view_transparent = 2131427338;
    public static final int ytkprogress_message_text;
    public static final int ytkprogress_bar = 2131427736;

    static {
        ytkprogress_view = 2131427337;
        ytkprogress_container = 2131427735;
        ytkprogress_message_text = 2131427737;
    }

    /**
     * Ids with the same name in LayoutIds (for example ytkprogress_view) belong to a separate
     * table and hold different values, so the two classes must not be swapped.
     * Values do not follow name order: action0 is 2131427565 while action_bar, next by name, is
     * 2131427411. No id can be worked out from a neighbour, so don't renumber by hand.
     */
    public static final int action0 = 2131427565;
    public static final int action_bar = 2131427411;
    /**
     * action_bar_activity_content at 2131427328, the lowest value here, starts an unbroken run to
     * top at 2131427366 that takes in ytkprogress_view, ytkprogress_view_transparent and
     * ytkui_empty_view.
     */
    public static final int action_bar_activity_content = 2131427328;
    public static final int action_bar_container = 2131427410;
    public static final int action_bar_root = 2131427406;
    public static final int action_bar_spinner = 2131427329;
    public static final int action_bar_subtitle = 2131427377;
    /**
     * action_bar_title at 2131427376 opens another unbroken run, to select_dialog_listview at
     * 2131427425, that holds the panel, scroll, menu and search ids listed here.
     */
    public static final int action_bar_title = 2131427376;
    /**
     * action_container to end_padder fill 2131427562 to 2131427582 without a gap, taking in
     * action0, cancel_action, chronometer, info, line1, text2 and line3; text2 lies between line1
     * and line3, far from text at 2131427476.
     */
    public static final int action_container = 2131427562;
    public static final int action_context_bar = 2131427412;
    public static final int action_divider = 2131427569;
    public static final int action_image = 2131427563;
    public static final int action_menu_divider = 2131427330;
    public static final int action_menu_presenter = 2131427331;
    public static final int action_mode_bar = 2131427408;
    public static final int action_mode_bar_stub = 2131427407;
    public static final int action_mode_close_button = 2131427378;
    public static final int action_text = 2131427564;
    public static final int actions = 2131427577;
    public static final int activity_chooser_view_content = 2131427379;
    public static final int add = 2131427350;
    public static final int alertTitle = 2131427399;
    public static final int always = 2131427360;
    public static final int beginning = 2131427357;
    public static final int bottom = 2131427365;
    public static final int buttonPanel = 2131427386;
    public static final int cancel_action = 2131427566;
    public static final int checkbox = 2131427402;
    public static final int chronometer = 2131427573;
    public static final int collapseActionView = 2131427361;
    public static final int container_activities;
    public static final int container_bg;
    public static final int contentPanel = 2131427389;
    public static final int custom = 2131427396;
    public static final int customPanel = 2131427395;
    public static final int decor_content_parent = 2131427409;
    public static final int default_activity_button = 2131427382;
    public static final int disableHome = 2131427343;
    public static final int edit_query = 2131427413;
    public static final int end = 2131427358;
    public static final int end_padder = 2131427582;
    public static final int expand_activities_button = 2131427380;
    public static final int expanded_menu = 2131427401;
    public static final int home = 2131427332;
    public static final int homeAsUp = 2131427344;
    public static final int icon = 2131427384;
    public static final int icon_group = 2131427578;
    public static final int ifRoom = 2131427362;
    public static final int image = 2131427381;
    public static final int info = 2131427574;
    public static final int line1 = 2131427579;
    public static final int line3 = 2131427581;
    /**
     * Within the first run, listMode at 2131427340 begins the part that covers names such as add,
     * always, beginning, none, screen and wrap_content.
     */
    public static final int listMode = 2131427340;
    public static final int list_item = 2131427383;
    public static final int media_actions = 2131427568;
    public static final int middle = 2131427359;
    public static final int multiply = 2131427351;
    public static final int never = 2131427363;
    public static final int none = 2131427345;
    public static final int normal = 2131427341;
    public static final int notification_background = 2131427576;
    public static final int notification_main_column = 2131427571;
    public static final int notification_main_column_container = 2131427570;
    public static final int parentPanel = 2131427388;
    public static final int progress_circular = 2131427333;
    public static final int progress_horizontal = 2131427334;
    public static final int radio = 2131427404;
    public static final int right_icon = 2131427575;
    public static final int right_side = 2131427572;
    /**
     * SuperToast casts the view found under root_layout to LinearLayout in both of its
     * constructors, so each toast layout must hold a LinearLayout with this id.
     */
    public static final int root_layout = 2131427738;
    public static final int screen = 2131427352;
    public static final int scrollIndicatorDown = 2131427394;
    public static final int scrollIndicatorUp = 2131427390;
    public static final int scrollView = 2131427391;
    public static final int search_badge = 2131427415;
    public static final int search_bar = 2131427414;
    public static final int search_button = 2131427416;
    public static final int search_close_btn = 2131427421;
    public static final int search_edit_frame = 2131427417;
    public static final int search_go_btn = 2131427423;
    public static final int search_mag_icon = 2131427418;
    public static final int search_plate = 2131427419;
    public static final int search_src_text = 2131427420;
    public static final int search_voice_btn = 2131427424;
    public static final int select_dialog_listview = 2131427425;
    public static final int shortcut = 2131427403;
    public static final int showCustom = 2131427346;
    public static final int showHome = 2131427347;
    public static final int showTitle = 2131427348;
    public static final int spacer = 2131427387;
    public static final int split_action_bar = 2131427335;
    public static final int src_atop = 2131427353;
    public static final int src_in = 2131427354;
    public static final int src_over = 2131427355;
    public static final int status_bar_latest_event_content = 2131427567;
    public static final int submenuarrow = 2131427405;
    public static final int submit_area = 2131427422;
    public static final int tabMode = 2131427342;
    public static final int text = 2131427476;
    public static final int text2 = 2131427580;
    public static final int textSpacerNoButtons = 2131427393;
    public static final int textSpacerNoTitle = 2131427392;
    /**
     * text_title, container_bg and container_activities are declared blank here and assigned in
     * the static block below, so none of them can be a switch case label.
     */
    public static final int text_title;
    public static final int time = 2131427552;
    public static final int title = 2131427385;
    public static final int titleDividerNoCustom = 2131427400;
    public static final int title_template = 2131427398;
    public static final int top = 2131427366;
    public static final int topPanel = 2131427397;
    /**
     * The tutor_ share ids run from tutor_share_choose_background at 2131427688 to
     * tutor_cancel_share at 2131427695 with no gap; they are declared in name order, not value
     * order.
     */
    public static final int tutor_cancel_share = 2131427695;
    public static final int tutor_platform_moments = 2131427693;
    public static final int tutor_platform_qq = 2131427690;
    public static final int tutor_platform_qzone = 2131427691;
    public static final int tutor_platform_wechat = 2131427692;
    public static final int tutor_platform_weibo = 2131427694;
    public static final int tutor_share_choose_background = 2131427688;
    public static final int tutor_share_to = 2131427689;
    public static final int up = 2131427336;
    public static final int useLogo = 2131427349;
    public static final int withText = 2131427364;
    public static final int wrap_content = 2131427356;
    /**
     * The ytkmedia_ voice ids take 2131427724 to 2131427729; record_progress at 2131427727 comes
     * before record_fail_resend at 2131427728 by value.
     */
    public static final int ytkmedia_voice_piece = 2131427724;
    public static final int ytkmedia_voice_piece_indicator = 2131427725;
    public static final int ytkmedia_voice_piece_text = 2131427726;
    public static final int ytkmedia_voice_record_fail_resend = 2131427728;
    public static final int ytkmedia_voice_record_progress = 2131427727;
    public static final int ytkmedia_voice_record_unread = 2131427729;
    /**
     * SuperToast's dialog constructor finds this view and calls setEnabled on it without a null
     * check, so ytktoast_dialog must contain it. The message text id, one lower, is cast to
     * TextView in both constructors.
     */
    public static final int ytktoast_message_image = 2131427740;
    public static final int ytktoast_message_text = 2131427739;

    /**
     * This runs once when the class is initialised. Each blank final must be assigned exactly once,
     * or the class will not compile. These three values are the ones ShareDialog looks up inside
     * ytkshare_dialog.
     */
    static 
    {
        text_title = 2131427495;
        container_bg = 2131427506;
        container_activities = 2131427507;
    }

    public static final int cancel = 2131427557;
    public static final int capture = 2131427712;
    public static final int divider = 2131427482;
    public static final int gallery = 2131427713;
    public static final int image_toggle = 2131427783;
    public static final int line_bottom = 2131427782;
    public static final int line_top = 2131427781;
    public static final int tree_level_indicator = 2131427780;
    /**
     * ytkfdialog_desc_container through gallery fill 2131427707 to 2131427713, while
     * ytkfdialog_container, title and desc sit lower, at 2131427499 to 2131427501.
     */
    public static final int ytkfdialog_background = 2131427708;
    public static final int ytkfdialog_container = 2131427499;
    public static final int ytkfdialog_desc = 2131427501;
    public static final int ytkfdialog_desc_container = 2131427707;
    public static final int ytkfdialog_divider = 2131427710;
    public static final int ytkfdialog_list_view = 2131427711;
    public static final int ytkfdialog_title = 2131427500;
    public static final int ytkfdialog_title_text = 2131427709;
    public static final int ytkui_empty_image = 2131427768;
    public static final int ytkui_empty_text = 2131427769;
    /**
     * ytkui_empty_view at 2131427339 is far from the other ytkui_ ids, which start at 2131427768.
     */
    public static final int ytkui_empty_view = 2131427339;


    /**
     * The ids from feedback_container at 2131427508 to progress_bar at 2131427528 follow one
     * another without a gap, including save, share and async_image.
     */
    public static final int adapter_feedback = 2131427520;
    public static final int adapter_feedback_detail = 2131427515;
    public static final int async_image = 2131427526;
    public static final int btn_feedback = 2131427514;
    public static final int btn_feedback_submit = 2131427509;
    public static final int btn_select_photo = 2131427513;
    public static final int container_image = 2131427512;
    public static final int delete = 2131427455;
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
    public static final int save = 2131427524;
    public static final int share = 2131427525;
    /**
     * title_bar, touch_image, delete, list_view, view_pager and the two ytknavibar_ side ids lie
     * apart from that run, between 2131427426 and 2131427474.
     */
    public static final int title_bar = 2131427426;
    public static final int touch_image = 2131427429;
    public static final int view_pager = 2131427471;
    public static final int view_touch_scroll = 2131427510;
    public static final int ytknavibar_left = 2131427473;
    public static final int ytknavibar_right = 2131427474;
    public static final int ytknavibar_right_button1 = 2131427732;
    public static final int ytknavibar_right_button2 = 2131427733;
    /**
     * ytknavibar_title and the two right buttons take 2131427731 to 2131427733, just below
     * container_root at 2131427734.
     */
    public static final int ytknavibar_title = 2131427731;

}
