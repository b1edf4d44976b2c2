/*
 * Lists layout ids as static final int constants, which Java copies into each class that reads
 * them. Taken together the blocks rise with name order, and several run on from one another across
 * block boundaries.
 */
package unnamed;

/**
 * Layout ids; each must match the resource table entry for its name. Up to
 * ytkui_view_tree_indicator, the first stands apart at 2130903192; the rest run without gaps
 * from 2130903203 to 2130903218.
 */
public final class LayoutRes {
    public static final int ytkmedia_view_voice_record_item = 2130903192;
    public static final int ytktoast = 2130903203;
    public static final int ytktoast_dialog = 2130903204;
    public static final int ytkubb_correction_popup = 2130903205;
    public static final int ytkubb_select_popup = 2130903206;
    public static final int ytkubb_text_popup = 2130903207;
    public static final int ytkubb_view_blank_text = 2130903208;
    public static final int ytkubb_view_candidate = 2130903209;
    public static final int ytkubb_view_script_keyboard = 2130903210;
    public static final int ytkui_module_common_dialog_btn = 2130903211;
    public static final int ytkui_module_divider_horizontal = 2130903212;
    public static final int ytkui_view_empty = 2130903213;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_reload_tip = 2130903216;
    public static final int ytkui_view_section_title = 2130903217;
    public static final int ytkui_view_tree_indicator = 2130903218;

    /**
     * 0x7f030042 is 2130903106, one above imgactivity_view_upload_image below, so the feedback,
     * imgactivity and message layouts fill 2130903097 through 2130903108 with no gap.
     */
    public static final int message_activity_detail = 0x7f030042;
    public static final int message_activity_list = 0x7f030043;
    public static final int message_adapter = 0x7f030044;
    public static final int ytkfdialog_alert = 0x7f030091;
    public static final int ytkfdialog_common = 0x7f030092;
    /**
     * 0x7f03009a is 2130903194, so ytkmedia_view_voice_record_item at 2130903192,
     * ytknavibar_module_bar_shadow at 2130903193 and the navibar and ytkprogress layouts here run
     * without a gap to 0x7f0300a1, which is 2130903201.
     */
    public static final int ytknavibar_view_title_bar = 0x7f03009a;
    public static final int ytknavibar_view_title_bar_left_right_text = 0x7f03009b;
    public static final int ytknavibar_view_title_bar_right_text = 0x7f03009c;
    public static final int ytknavibar_view_title_bar_right_two_button = 0x7f03009d;
    public static final int ytknavibar_view_toggle_bar_right_text = 0x7f03009e;
    public static final int ytkprogress_dialog = 0x7f03009f;
    /**
     * IdRes also declares ytkprogress_view and ytkprogress_view_transparent, with different
     * values; the class named in a reference decides which value it gets.
     */
    public static final int ytkprogress_view = 0x7f0300a0;
    public static final int ytkprogress_view_transparent = 0x7f0300a1;

    public static final int ytknavibar_module_bar_shadow = 2130903193;


    // @formatter:off
    public static final int feedback_activity_detail = 2130903097;
    public static final int feedback_activity_list = 2130903098;
    public static final int feedback_activity_submit = 2130903099;
    public static final int feedback_adapter_detail = 2130903100;
    public static final int feedback_adapter_list = 2130903101;
    public static final int imgactivity_activity_gallery = 2130903102;
    public static final int imgactivity_activity_image = 2130903103;
    public static final int imgactivity_fragment_gallery = 2130903104;
    public static final int imgactivity_view_upload_image = 2130903105;
    public static final int nps_activity = 2130903134;
    public static final int nps_adapter = 2130903135;
    public static final int nps_view = 2130903136;
    // @formatter:on
}
