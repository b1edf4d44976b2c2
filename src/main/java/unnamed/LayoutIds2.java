package unnamed;

/**
 * Resource ids for layouts, passed to LayoutInflater.inflate. ShareDialog inflates ytkshare_dialog
 * this way. Each value must name an existing layout, or inflation fails at run time. Fields are
 * listed by name, not by value.
 */
public final class LayoutIds2
{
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
    public static final int notification_action = 2130903119;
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
    public static final int select_dialog_item_material = 2130903169;
    public static final int select_dialog_multichoice_material = 2130903170;
    public static final int select_dialog_singlechoice_material = 2130903171;
    public static final int support_simple_spinner_dropdown_item = 2130903173;
    public static final int tutor_view_share_choose_platform = 2130903174;
    public static final int tutor_view_share_failed_toast = 2130903175;
    public static final int tutor_view_share_success_toast = 2130903176;
    public static final int ytkmedia_view_voice_record_item = 2130903192;
    public static final int ytkprogress_dialog = 2130903199;
    public static final int ytkprogress_view = 2130903200;
    public static final int ytkprogress_view_transparent = 2130903201;
    /**
     * This is left blank and assigned in the static block, so it is not a compile-time constant.
     * Callers read it when the class loads instead of inlining the number, and it cannot be a
     * switch case label.
     */
    public static final int ytkshare_dialog;
    public static final int ytktoast = 2130903203;
    public static final int ytktoast_dialog = 2130903204;
    public static final int ytkui_module_common_dialog_btn = 2130903211;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_reload_tip = 2130903216;
    public static final int ytkui_view_section_title = 2130903217;

    /**
     * This must assign ytkshare_dialog exactly once. ShareDialog reads this id, so it must match
     * the dialog layout that holds container_bg, text_title and container_activities.
     */
    static
    {
        ytkshare_dialog = 2130903202;
    }
}
