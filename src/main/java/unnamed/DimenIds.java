/*
 * Dimension resource ids kept as fixed integers, each of which must equal the id the packaged
 * resources give that name. A wrong value fetches another dimension or fails with
 * Resources.NotFoundException. Fields with an initialiser are compile-time constants copied into
 * callers when they compile, while the two set in the static block are read from this class at run
 * time.
 */
package unnamed;

/**
 * @描 述 全局dimen
 */

public final class DimenIds {

    /**
     * text_any takes 2131165314, one above text_9, so the text_ values fill 2131165296 to
     * 2131165314 with no gap.
     */
    public static final int text_any = 2131165314;

    public static final int text_7 = 2131165311;
    public static final int text_8 = 2131165312;
    public static final int text_9 = 2131165313;
    /**
     * The same text ordering applies here: text_7, text_8 and text_9 follow text_24 in id order.
     */
    public static final int text_10 = 2131165296;
    public static final int text_11 = 2131165297;
    public static final int text_12 = 2131165298;
    public static final int text_13 = 2131165299;
    public static final int text_14 = 2131165300;
    public static final int text_15 = 2131165301;
    public static final int text_16 = 2131165302;
    public static final int text_17 = 2131165303;
    public static final int text_18 = 2131165304;
    public static final int text_19 = 2131165305;
    public static final int text_20 = 2131165306;
    public static final int text_21 = 2131165307;
    public static final int text_22 = 2131165308;
    public static final int text_23 = 2131165309;
    public static final int text_24 = 2131165310;

    public static final int margin_5 = 2131165276;
    /**
     * The number in a name is not its value, and names sort as text. So margin_5 comes after
     * margin_30 in id order and holds 2131165276.
     */
    public static final int margin_10 = 2131165272;
    public static final int margin_15 = 2131165273;
    public static final int margin_20 = 2131165274;
    public static final int margin_30 = 2131165275;

    /**
     * The three section margins are declared top, split, bottom, but their values run the other
     * way, 2131165332 down to 2131165330, because bottom sorts first by name.
     */
    public static final int ytkui_margin_section_top = 2131165332;
    public static final int ytkui_margin_section_split = 2131165331;
    public static final int ytkui_margin_section_bottom = 2131165330;

    /**
     * ytknavibar_height at 2131165316 is followed by an undeclared 2131165317 before
     * ytkprogress_min_height at 2131165318.
     */
    public static final int ytknavibar_height = 2131165316;
    /**
     * ytkui_divider_height at 2131165329 sits between ytkui_common_dialog_btn_radius at 2131165328
     * and the section margins, again in name order.
     */
    public static final int ytkui_divider_height = 2131165329;

    /**
     * Declared without a value and set in the static block, so unlike the inline fields it is not
     * a constant expression and cannot serve as a switch case label.
     */
    public static final int ytkprogress_min_width;
    public static final int ytkprogress_min_height;

    /**
     * ytkui_common_dialog_btn_radius at 2131165328 begins the run of ytkui_ values that ends with
     * ytkui_margin_section_top at 2131165332.
     */
    public static final int ytkui_common_dialog_btn_radius = 2131165328;

    static {
        // min_width gets 2131165319, one above min_height at 2131165318, since height sorts first
        // by name.
        ytkprogress_min_width = 2131165319;
        ytkprogress_min_height = 2131165318;
    }

    /**
     * The abc_ block mixes two ranges. Values from 2131165184 to 2131165204 do not follow name
     * order and are shared with abc_switch_padding and four notification_ entries, while from
     * 2131165205 upward each later name in sort order has a higher value.
     */
    public static final int abc_action_bar_content_inset_material = 2131165196;
    public static final int abc_action_bar_content_inset_with_nav = 2131165197;
    /**
     * abc_action_bar_default_height_material takes 2131165185 from the low range, although its
     * neighbours by name hold 2131165197 and 2131165198.
     */
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_end_material = 2131165198;
    public static final int abc_action_bar_default_padding_start_material = 2131165199;
    public static final int abc_action_bar_elevation_material = 2131165205;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165206;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165207;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165208;
    public static final int abc_action_bar_progress_bar_size = 2131165186;
    public static final int abc_action_bar_stacked_max_height = 2131165209;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165210;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165211;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165212;
    public static final int abc_action_button_min_height_material = 2131165213;
    public static final int abc_action_button_min_width_material = 2131165214;
    public static final int abc_action_button_min_width_overflow_material = 2131165215;
    /**
     * abc_alert_dialog_button_bar_height holds 2131165184, the lowest value in this class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165216;
    public static final int abc_button_inset_vertical_material = 2131165217;
    public static final int abc_button_padding_horizontal_material = 2131165218;
    public static final int abc_button_padding_vertical_material = 2131165219;
    public static final int abc_cascading_menus_min_smallest_width = 2131165220;
    public static final int abc_config_prefDialogWidth = 2131165189;
    public static final int abc_control_corner_material = 2131165221;
    public static final int abc_control_inset_material = 2131165222;
    public static final int abc_control_padding_material = 2131165223;
    public static final int abc_dialog_fixed_height_major = 2131165190;
    public static final int abc_dialog_fixed_height_minor = 2131165191;
    public static final int abc_dialog_fixed_width_major = 2131165192;
    public static final int abc_dialog_fixed_width_minor = 2131165193;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165224;
    public static final int abc_dialog_list_padding_top_no_title = 2131165225;
    public static final int abc_dialog_min_width_major = 2131165194;
    public static final int abc_dialog_min_width_minor = 2131165195;
    public static final int abc_dialog_padding_material = 2131165226;
    public static final int abc_dialog_padding_top_material = 2131165227;
    public static final int abc_dialog_title_divider_material = 2131165228;
    public static final int abc_disabled_alpha_material_dark = 2131165229;
    public static final int abc_disabled_alpha_material_light = 2131165230;
    public static final int abc_dropdownitem_icon_width = 2131165231;
    public static final int abc_dropdownitem_text_padding_left = 2131165232;
    public static final int abc_dropdownitem_text_padding_right = 2131165233;
    public static final int abc_edit_text_inset_bottom_material = 2131165234;
    public static final int abc_edit_text_inset_horizontal_material = 2131165235;
    public static final int abc_edit_text_inset_top_material = 2131165236;
    public static final int abc_floating_window_z = 2131165237;
    public static final int abc_list_item_padding_horizontal_material = 2131165238;
    public static final int abc_panel_menu_list_width = 2131165239;
    public static final int abc_progress_bar_height_material = 2131165240;
    public static final int abc_search_view_preferred_height = 2131165241;
    public static final int abc_search_view_preferred_width = 2131165242;
    public static final int abc_seekbar_track_background_height_material = 2131165243;
    public static final int abc_seekbar_track_progress_height_material = 2131165244;
    public static final int abc_select_dialog_padding_start_material = 2131165245;
    public static final int abc_switch_padding = 2131165201;
    public static final int abc_text_size_body_1_material = 2131165246;
    public static final int abc_text_size_body_2_material = 2131165247;
    public static final int abc_text_size_button_material = 2131165248;
    public static final int abc_text_size_caption_material = 2131165249;
    public static final int abc_text_size_display_1_material = 2131165250;
    public static final int abc_text_size_display_2_material = 2131165251;
    public static final int abc_text_size_display_3_material = 2131165252;
    public static final int abc_text_size_display_4_material = 2131165253;
    public static final int abc_text_size_headline_material = 2131165254;
    public static final int abc_text_size_large_material = 2131165255;
    public static final int abc_text_size_medium_material = 2131165256;
    public static final int abc_text_size_menu_header_material = 2131165257;
    public static final int abc_text_size_menu_material = 2131165258;
    public static final int abc_text_size_small_material = 2131165259;
    public static final int abc_text_size_subhead_material = 2131165260;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165187;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165188;
    public static final int disabled_alpha_material_dark = 2131165262;
    public static final int disabled_alpha_material_light = 2131165263;
    /**
     * disabled_alpha_material_light at 2131165263 is followed by highlight_alpha_material_colored
     * at 2131165265; no field here holds 2131165264.
     */
    public static final int highlight_alpha_material_colored = 2131165265;
    public static final int highlight_alpha_material_dark = 2131165266;
    public static final int highlight_alpha_material_light = 2131165267;
    public static final int hint_alpha_material_dark = 2131165268;
    public static final int hint_alpha_material_light = 2131165269;
    public static final int hint_pressed_alpha_material_dark = 2131165270;
    public static final int hint_pressed_alpha_material_light = 2131165271;
    /**
     * Between margin_5 at 2131165276 and notification_action_icon_size at 2131165284, the values
     * 2131165277 to 2131165283 are not declared in this class.
     */
    public static final int notification_action_icon_size = 2131165284;
    public static final int notification_action_text_size = 2131165285;
    public static final int notification_big_circle_margin = 2131165286;
    public static final int notification_content_margin_start = 2131165202;
    public static final int notification_large_icon_height = 2131165287;
    public static final int notification_large_icon_width = 2131165288;
    public static final int notification_main_column_padding_top = 2131165203;
    public static final int notification_media_narrow_margin = 2131165204;
    public static final int notification_right_icon_size = 2131165289;
    /**
     * notification_right_side_padding_top is 2131165200, from the low range, while the
     * notification_ entries valued 2131165284 and up follow name order.
     */
    public static final int notification_right_side_padding_top = 2131165200;
    public static final int notification_small_icon_background_padding = 2131165290;
    public static final int notification_small_icon_size_as_large = 2131165291;
    public static final int notification_subtext_size = 2131165292;
    public static final int notification_top_pad = 2131165293;
    /**
     * notification_top_pad_large_text at 2131165294 is the last value before the text_ run, which
     * starts at 2131165296.
     */
    public static final int notification_top_pad_large_text = 2131165294;

    /**
     * ytktoast_hover at 2131165320 ends the ytkprogress and ytktoast values; 2131165321 to
     * 2131165327 are not declared before ytkui_common_dialog_btn_radius.
     */
    public static final int ytktoast_hover = 2131165320;

}
