package unnamed;

/**
 * Layout resource ids keyed by name, passed to LayoutInflater.inflate. The feedback adapters
 * inflate feedback_adapter_detail and feedback_adapter_list from here. A value that no longer
 * matches the packaged layout breaks row inflation.
 */
public final class LayoutIds5 {

    public static final int feedback_activity_detail = 2130903097;
    public static final int feedback_activity_list = 2130903098;
    public static final int feedback_activity_submit = 2130903099;
    public static final int feedback_adapter_detail = 2130903100;
    public static final int feedback_adapter_list = 2130903101;
    public static final int imgactivity_activity_gallery = 2130903102;
    public static final int imgactivity_activity_image = 2130903103;
    public static final int imgactivity_fragment_gallery = 2130903104;
    public static final int imgactivity_view_upload_image = 2130903105;
    public static final int ytkfdialog_alert = 2130903185;
    public static final int ytkfdialog_common = 2130903186;
    public static final int ytkmedia_view_voice_record_item = 2130903192;
    public static final int ytknavibar_view_title_bar = 2130903194;
    public static final int ytknavibar_view_title_bar_left_right_text = 2130903195;
    public static final int ytknavibar_view_title_bar_right_text = 2130903196;
    public static final int ytknavibar_view_title_bar_right_two_button = 2130903197;
    public static final int ytknavibar_view_toggle_bar_right_text = 2130903198;
    public static final int ytkprogress_dialog = 2130903199;
    /**
     * Same name as ViewIds.ytkprogress_view. This one is a layout to inflate, and that one is a
     * view id to find.
     */
    public static final int ytkprogress_view = 2130903200;
    public static final int ytkprogress_view_transparent = 2130903201;
    public static final int ytktoast = 2130903203;
    public static final int ytktoast_dialog = 2130903204;
    public static final int ytkui_module_common_dialog_btn = 2130903211;
    public static final int ytkui_view_empty = 2130903213;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_reload_tip = 2130903216;
    public static final int ytkui_view_section_title = 2130903217;
}
