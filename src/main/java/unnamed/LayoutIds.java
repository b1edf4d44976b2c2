/*
 * Layout resource ids kept as fixed integers for inflating layouts by id, as SuperToast does with
 * ytktoast and ytktoast_dialog and ProgressDialogFragment does with ytkprogress_dialog. Each value
 * must equal the id the packaged resources assign to the name; a wrong one inflates another layout
 * or throws Resources.NotFoundException. Fields given in a static block are read at run time, and
 * the rest are inlined into callers as constants.
 */
package unnamed;

/**
 * @描 述 全局layout
 */

public final class LayoutIds {

    /**
     * ProgressDialogFragment inflates ytkprogress_dialog and casts the view it finds under
     * ViewIds.ytkprogress_view, so this layout must contain a ProgressView with that id.
     */
    public static final int ytkprogress_dialog;
    /**
     * Same name as ViewIds.ytkprogress_view. This one is a layout to inflate, and that one is a
     * view id to find.
     */
    public static final int ytkprogress_view;
    /**
     * The ytkprogress_, ytkshare_dialog and ytktoast layouts form one run from 2130903199 to
     * 2130903204, split between inline values and the two static blocks: dialog, view,
     * view_transparent, share dialog, toast, toast dialog.
     */
    public static final int ytkprogress_view_transparent = 2130903201;

    /**
     * The ytkui_ layouts sort from ytkui_module_common_dialog_btn at 2130903211 to
     * ytkui_view_tree_indicator at 2130903218 with no gap, partly declared in the later block.
     */
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_section_title = 2130903217;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_reload_tip = 2130903216;

    public static final int ytkui_module_common_dialog_btn = 2130903211;

    static {
        ytkprogress_dialog = 2130903199;
        ytkprogress_view = 2130903200;
    }

    /**
     * The abc_ entries run one apart in name order from 2130903040 to 2130903066. The run breaks
     * right after, with notification_action at 2130903119, so no value can be computed from its
     * neighbour.
     * The first run is consecutive: abc_action_bar_title_item is 2130903040 and each following
     * entry adds one, up to 2130903066 for abc_select_dialog_material.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    /**
     * Gap: the value jumps from 2130903066 to 2130903119, so 52 values in between are not declared
     * in this block.
     */
    public static final int notification_action = 2130903119;
    /**
     * notification_ layouts continue one apart up to notification_template_part_time at
     * 2130903133.
     */
    public static final int notification_action_tombstone = 2130903120;
    public static final int notification_media_action = 2130903121;
    public static final int notification_media_cancel_action = 2130903122;
    public static final int notification_template_big_media = 2130903123;
    public static final int notification_template_big_media_custom = 2130903124;
    public static final int notification_template_big_media_narrow = 2130903125;
    public static final int notification_template_big_media_narrow_custom = 2130903126;
    public static final int notification_template_custom_big = 2130903127;
    public static final int notification_template_icon_group = 2130903128;
    public static final int notification_template_lines_media = 2130903129;
    public static final int notification_template_media = 2130903130;
    public static final int notification_template_media_custom = 2130903131;
    public static final int notification_template_part_chronometer = 2130903132;
    public static final int notification_template_part_time = 2130903133;
    /**
     * select_dialog_item_material opens a short run at 2130903169, well after the notification_
     * run ends at 2130903133.
     */
    public static final int select_dialog_item_material = 2130903169;
    public static final int select_dialog_multichoice_material = 2130903170;
    public static final int select_dialog_singlechoice_material = 2130903171;
    /**
     * support_simple_spinner_dropdown_item is 2130903173, two above
     * select_dialog_singlechoice_material at 2130903171, not one.
     * 2130903172 is skipped, so this is not select_dialog_singlechoice_material plus one in name
     * order.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903173;
    /**
     * The three tutor_ share layouts follow at 2130903174 to 2130903176.
     */
    public static final int tutor_view_share_choose_platform = 2130903174;
    public static final int tutor_view_share_failed_toast = 2130903175;
    public static final int tutor_view_share_success_toast = 2130903176;
    /**
     * ytkmedia_view_voice_record_item at 2130903192 is followed by ytknavibar_module_bar_shadow at
     * 2130903193 in the block below.
     */
    public static final int ytkmedia_view_voice_record_item = 2130903192;
    public static final int ytkshare_dialog;
    /**
     * SuperToast's private constructor inflates ytktoast and its public one ytktoast_dialog. Both
     * layouts are searched for ViewIds.root_layout, cast to LinearLayout, and for
     * ytktoast_message_text, cast to TextView.
     */
    public static final int ytktoast = 2130903203;
    public static final int ytktoast_dialog = 2130903204;

    static
    {
        // Because it is assigned here rather than inline, this id is not a compile-time constant
        // and cannot be a switch case label.
        ytkshare_dialog = 2130903202;
    }

    /**
     * The ytkfdialog_ layouts run from 2130903185 to 2130903188; ytkloadmore_view_footer in the
     * last block takes 2130903191.
     */
    public static final int ytkfdialog_alert = 2130903185;
    public static final int ytkfdialog_common = 2130903186;
    public static final int ytkfdialog_options = 2130903187;
    public static final int ytkfdialog_select_photo_source = 2130903188;
    public static final int ytkui_module_divider_horizontal = 2130903212;
    /**
     * ytkui_view_empty at 2130903213 sorts between ytkui_module_divider_horizontal at 2130903212
     * and ytkui_view_empty_tip at 2130903214.
     */
    public static final int ytkui_view_empty = 2130903213;
    public static final int ytkui_view_tree_indicator = 2130903218;


    /**
     * feedback_ and imgactivity_ layouts run without a gap from 2130903097 to 2130903105, in name
     * order.
     */
    public static final int feedback_activity_detail = 2130903097;
    public static final int feedback_activity_list = 2130903098;
    public static final int feedback_activity_submit = 2130903099;
    public static final int feedback_adapter_detail = 2130903100;
    public static final int feedback_adapter_list = 2130903101;
    public static final int imgactivity_activity_gallery = 2130903102;
    public static final int imgactivity_activity_image = 2130903103;
    public static final int imgactivity_fragment_gallery = 2130903104;
    public static final int imgactivity_view_upload_image = 2130903105;
    /**
     * The ytknavibar_ title bar layouts take 2130903194 to 2130903198, just below
     * ytkprogress_dialog at 2130903199.
     */
    public static final int ytknavibar_view_title_bar = 2130903194;
    public static final int ytknavibar_view_title_bar_left_right_text = 2130903195;
    public static final int ytknavibar_view_title_bar_right_text = 2130903196;
    public static final int ytknavibar_view_title_bar_right_two_button = 2130903197;
    public static final int ytknavibar_view_toggle_bar_right_text = 2130903198;

    /**
     * poetry_ layouts run one apart from 2130903137 to 2130903160, in name order.
     */
    public static final int poetry_activity_article_search = 2130903137;
    public static final int poetry_activity_detail_origin = 2130903138;
    public static final int poetry_activity_detail_translation = 2130903139;
    public static final int poetry_activity_list = 2130903140;
    public static final int poetry_activity_recite = 2130903141;
    public static final int poetry_activity_report = 2130903142;
    public static final int poetry_adapter_article_digest = 2130903143;
    public static final int poetry_adapter_article_search_history = 2130903144;
    public static final int poetry_adapter_gridview_image = 2130903145;
    public static final int poetry_fragment_detail_article = 2130903146;
    public static final int poetry_fragment_recite_report = 2130903147;
    public static final int poetry_fragment_search = 2130903148;
    public static final int poetry_view_failed_tip = 2130903149;
    public static final int poetry_view_list_footer = 2130903150;
    public static final int poetry_view_recite_bar = 2130903151;
    public static final int poetry_view_reload_tip = 2130903152;
    public static final int poetry_view_report_item = 2130903153;
    public static final int poetry_view_report_item_capture = 2130903154;
    public static final int poetry_view_report_item_container = 2130903155;
    public static final int poetry_view_search_btn = 2130903156;
    public static final int poetry_view_search_clear_history = 2130903157;
    public static final int poetry_view_share_list = 2130903158;
    public static final int poetry_view_transparent_progress = 2130903159;
    public static final int poetry_view_word_item = 2130903160;
    public static final int ytkloadmore_view_footer = 2130903191;
    public static final int ytknavibar_module_bar_shadow = 2130903193;
    /**
     * The ytkubb_ layouts hold 2130903205 to 2130903208, just above ytktoast_dialog at 2130903204.
     */
    public static final int ytkubb_correction_popup = 2130903205;
    public static final int ytkubb_select_popup = 2130903206;
    public static final int ytkubb_text_popup = 2130903207;
    public static final int ytkubb_view_blank_text = 2130903208;

}
