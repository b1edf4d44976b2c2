/*
 * Declares int constants, one per name, in two alphabetically ordered blocks separated by a blank
 * line, with no methods and no mutable state. Many names come as a base entry plus a _night twin,
 * though not every entry has one. Values range from 2131361792 (notification_action_color_filter)
 * to 2131362161 (ytkui_selector_text_common_dialog_btn_night), and the two blocks draw from
 * interleaving parts of that range.
 */
package unnamed;

/**
 * Every field is a public static final int with a literal value, so the Java compiler copies the
 * number into each class that references it; a changed value here reaches callers only after they
 * are recompiled.
 */
public final class ColorIds {

    /**
     * Names are in alphabetical order within each block but values are not. Never infer a value
     * from its position or its neighbours.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131362127;
    /**
     * The abc_ entries are not one numeric run: this group climbs from 2131362127, but
     * abc_input_method_navigation_guard and the abc_search_url_text_ states below sit near
     * 2131361793.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131362128;
    public static final int abc_btn_colored_borderless_text_material = 2131362129;
    public static final int abc_btn_colored_text_material = 2131362130;
    public static final int abc_color_highlight_material = 2131362131;
    public static final int abc_hint_foreground_material_dark = 2131362132;
    public static final int abc_hint_foreground_material_light = 2131362133;
    public static final int abc_input_method_navigation_guard = 2131361793;
    public static final int abc_primary_text_disable_only_material_dark = 2131362134;
    public static final int abc_primary_text_disable_only_material_light = 2131362135;
    public static final int abc_primary_text_material_dark = 2131362136;
    public static final int abc_primary_text_material_light = 2131362137;
    public static final int abc_search_url_text = 2131362138;
    /**
     * Sharing a name prefix says nothing about the value: abc_search_url_text above is 2131362138,
     * while this _normal variant and its siblings are 2131361794 to 2131361796.
     */
    public static final int abc_search_url_text_normal = 2131361794;
    public static final int abc_search_url_text_pressed = 2131361795;
    public static final int abc_search_url_text_selected = 2131361796;
    public static final int abc_secondary_text_material_dark = 2131362139;
    public static final int abc_secondary_text_material_light = 2131362140;
    public static final int abc_tint_btn_checkable = 2131362141;
    public static final int abc_tint_default = 2131362142;
    public static final int abc_tint_edittext = 2131362143;
    public static final int abc_tint_seek_thumb = 2131362144;
    public static final int abc_tint_spinner = 2131362145;
    public static final int abc_tint_switch_thumb = 2131362146;
    public static final int abc_tint_switch_track = 2131362147;
    public static final int accent_material_dark = 2131361797;
    public static final int accent_material_light = 2131361798;
    public static final int background_floating_material_dark = 2131361799;
    public static final int background_floating_material_light = 2131361800;
    public static final int background_material_dark = 2131361801;
    public static final int background_material_light = 2131361802;
    /**
     * black (2131361819) and tutor_color_black (2131362002) are separate constants with different
     * values, so swapping one for the other changes which id is used.
     */
    public static final int black = 2131361819;
    public static final int bright_foreground_disabled_material_dark = 2131361820;
    public static final int bright_foreground_disabled_material_light = 2131361821;
    public static final int bright_foreground_inverse_material_dark = 2131361822;
    public static final int bright_foreground_inverse_material_light = 2131361823;
    public static final int bright_foreground_material_dark = 2131361824;
    public static final int bright_foreground_material_light = 2131361825;
    public static final int button_material_dark = 2131361826;
    public static final int button_material_light = 2131361827;
    public static final int dim_foreground_disabled_material_dark = 2131361828;
    public static final int dim_foreground_disabled_material_light = 2131361829;
    public static final int dim_foreground_material_dark = 2131361830;
    public static final int dim_foreground_material_light = 2131361831;
    public static final int foreground_material_dark = 2131361852;
    public static final int foreground_material_light = 2131361853;
    public static final int highlighted_text_material_dark = 2131361854;
    public static final int highlighted_text_material_light = 2131361855;
    /**
     * The material_ greys follow text order, not shade order: grey_100, grey_300, grey_50 and
     * grey_600 take 2131361862 to 2131361865 in that sequence, so grey_50 gets the third value.
     */
    public static final int material_blue_grey_800 = 2131361857;
    public static final int material_blue_grey_900 = 2131361858;
    public static final int material_blue_grey_950 = 2131361859;
    public static final int material_deep_teal_200 = 2131361860;
    public static final int material_deep_teal_500 = 2131361861;
    public static final int material_grey_100 = 2131361862;
    public static final int material_grey_300 = 2131361863;
    public static final int material_grey_50 = 2131361864;
    public static final int material_grey_600 = 2131361865;
    public static final int material_grey_800 = 2131361866;
    public static final int material_grey_850 = 2131361867;
    public static final int material_grey_900 = 2131361868;
    /**
     * Lowest value in the class; it sorts among the n-prefixed names but lies below every abc_
     * entry numerically.
     */
    public static final int notification_action_color_filter = 2131361792;
    public static final int notification_icon_bg_color = 2131361887;
    public static final int notification_material_background_media_default_color = 2131361888;
    public static final int primary_dark_material_dark = 2131361941;
    public static final int primary_dark_material_light = 2131361942;
    public static final int primary_material_dark = 2131361943;
    public static final int primary_material_light = 2131361944;
    public static final int primary_text_default_material_dark = 2131361945;
    public static final int primary_text_default_material_light = 2131361946;
    public static final int primary_text_disabled_material_dark = 2131361947;
    public static final int primary_text_disabled_material_light = 2131361948;
    public static final int ripple_material_dark = 2131361950;
    public static final int ripple_material_light = 2131361951;
    public static final int secondary_text_default_material_dark = 2131361952;
    public static final int secondary_text_default_material_light = 2131361953;
    public static final int secondary_text_disabled_material_dark = 2131361954;
    public static final int secondary_text_disabled_material_light = 2131361955;
    public static final int switch_thumb_disabled_material_dark = 2131361958;
    public static final int switch_thumb_disabled_material_light = 2131361959;
    /**
     * switch_thumb_material_dark and _light (2131362154, 2131362155) break the run around them:
     * the disabled and normal switch_thumb entries before and after are 2131361958 to 2131361961.
     */
    public static final int switch_thumb_material_dark = 2131362154;
    public static final int switch_thumb_material_light = 2131362155;
    public static final int switch_thumb_normal_material_dark = 2131361960;
    public static final int switch_thumb_normal_material_light = 2131361961;
    /**
     * The tutor_ entries run 2131362000 to 2131362004, and white follows at 2131362005 even though
     * tutor_white already exists with a different value.
     */
    public static final int tutor_background_share_sns = 2131362000;
    public static final int tutor_color_333333 = 2131362001;
    public static final int tutor_color_black = 2131362002;
    public static final int tutor_color_dcdcdc = 2131362003;
    public static final int tutor_white = 2131362004;
    public static final int white = 2131362005;
    /**
     * ytkmedia_text_voice_piece and its _night twin are consecutive (2131362020, 2131362021), the
     * pattern many twins here follow; exceptions are noted where they occur.
     */
    public static final int ytkmedia_text_voice_piece = 2131362020;
    public static final int ytkmedia_text_voice_piece_night = 2131362021;
    public static final int ytkprogress_text = 2131362036;
    public static final int ytkprogress_text_transparent = 2131362037;
    public static final int ytkshare_bg_dialog = 2131362038;
    public static final int ytkshare_bg_dialog_night = 2131362039;
    public static final int ytkshare_text = 2131362040;
    public static final int ytkshare_text_night = 2131362041;
    public static final int ytktheme_cover = 2131362042;
    public static final int ytktheme_cover_night = 2131362043;
    /**
     * ytktoast_text has no _night twin, unlike the ytkshare_ and ytktheme_ entries before it.
     */
    public static final int ytktoast_text = 2131362044;
    /**
     * ytkui_bg_common_dialog_btn_pressed starts at 2131362080, directly after the second block's
     * ytkui_bg_btn_pressed_night (2131362079), so the two blocks share one numeric run here.
     */
    public static final int ytkui_bg_common_dialog_btn_pressed = 2131362080;
    public static final int ytkui_bg_common_dialog_btn_pressed_night = 2131362081;
    public static final int ytkui_bg_divider = 2131362082;
    public static final int ytkui_bg_divider_list = 2131362083;
    public static final int ytkui_bg_divider_list_night = 2131362084;
    public static final int ytkui_bg_divider_night = 2131362085;
    public static final int ytkui_bg_list = 2131362086;
    public static final int ytkui_bg_list_night = 2131362087;
    public static final int ytkui_bg_section = 2131362088;
    /**
     * A _night twin is not always the next value: ytkui_bg_section is 2131362088 but its _night
     * twin is 2131362093, a gap of five.
     */
    public static final int ytkui_bg_section_night = 2131362093;
    public static final int ytkui_bg_window = 2131362094;
    public static final int ytkui_bg_window_night = 2131362095;
    public static final int ytkui_border_section = 2131362096;
    public static final int ytkui_border_section_night = 2131362097;
    public static final int ytkui_div_common_dialog_btn = 2131362098;
    public static final int ytkui_div_common_dialog_btn_night = 2131362099;
    /**
     * The two selector constants jump ahead to 2131362160 and 2131362161, past the ytkui_text_
     * entries that follow them by name (2131362100 onward).
     */
    public static final int ytkui_selector_text_common_dialog_btn = 2131362160;
    public static final int ytkui_selector_text_common_dialog_btn_night = 2131362161;
    public static final int ytkui_text_001 = 2131362100;
    public static final int ytkui_text_001_night = 2131362101;
    public static final int ytkui_text_btn = 2131362102;
    /**
     * Names sort as text, so ytkui_text_btn_disable_night (2131362104) comes before
     * ytkui_text_btn_night (2131362105), splitting the ytkui_text_btn pair.
     */
    public static final int ytkui_text_btn_disable = 2131362103;
    public static final int ytkui_text_btn_disable_night = 2131362104;
    public static final int ytkui_text_btn_night = 2131362105;
    public static final int ytkui_text_common_dialog_btn = 2131362106;
    public static final int ytkui_text_common_dialog_btn_disabled = 2131362107;
    public static final int ytkui_text_common_dialog_btn_disabled_night = 2131362108;
    public static final int ytkui_text_common_dialog_btn_night = 2131362109;
    /**
     * ytkui_text_empty_tip_00 has no _night twin while ytkui_text_empty_tip_01 does, so a night
     * variant cannot be assumed for every entry.
     */
    public static final int ytkui_text_empty_tip_00 = 2131362116;
    public static final int ytkui_text_empty_tip_01 = 2131362117;
    public static final int ytkui_text_empty_tip_01_night = 2131362118;
    public static final int ytkui_text_flow_section = 2131362119;
    public static final int ytkui_text_flow_section_night = 2131362120;
    public static final int ytkui_text_reload_tip_00 = 2131362121;
    public static final int ytkui_text_reload_tip_00_night = 2131362122;
    public static final int ytkui_text_section = 2131362123;
    public static final int ytkui_text_section_night = 2131362124;

    /**
     * A second alphabetical block starts here, so a name can be in either block: ytkui_bg_btn is
     * below while ytkui_bg_divider is above.
     */
    public static final int feedback_bg_001 = 2131361837;
    public static final int feedback_bg_001_night = 2131361838;
    public static final int feedback_text_001 = 2131361839;
    public static final int feedback_text_001_night = 2131361840;
    public static final int feedback_text_002 = 2131361841;
    public static final int feedback_text_002_night = 2131361842;
    public static final int feedback_text_003 = 2131361843;
    public static final int feedback_text_003_night = 2131361844;
    public static final int feedback_text_004 = 2131361845;
    public static final int feedback_text_004_night = 2131361846;
    public static final int feedback_text_005 = 2131361847;
    public static final int feedback_text_005_night = 2131361848;
    /**
     * feedback_text_006 is the only feedback_ entry without a _night twin; feedback_text_007 takes
     * the next value, 2131361850.
     */
    public static final int feedback_text_006 = 2131361849;
    public static final int feedback_text_007 = 2131361850;
    public static final int feedback_text_007_night = 2131361851;
    /**
     * ytkfdialog_text_00 (2131362010) falls numerically between white (2131362005) and
     * ytkmedia_text_voice_piece (2131362020) of the first block.
     */
    public static final int ytkfdialog_text_00 = 2131362010;
    public static final int ytkfdialog_text_00_night = 2131362011;
    public static final int ytknavibar_bg = 2131362022;
    public static final int ytknavibar_bg_night = 2131362023;
    /**
     * ytknavibar_selector_text and its twin take 2131362158 and 2131362159, far from
     * ytknavibar_bg_night (2131362023) and ytknavibar_text_title (2131362034) on either side.
     */
    public static final int ytknavibar_selector_text = 2131362158;
    public static final int ytknavibar_selector_text_night = 2131362159;
    public static final int ytknavibar_text_title = 2131362034;
    public static final int ytknavibar_text_title_night = 2131362035;
    public static final int ytkui_bg_btn = 2131362074;
    public static final int ytkui_bg_btn_disable = 2131362075;
    public static final int ytkui_bg_btn_disable_night = 2131362076;
    public static final int ytkui_bg_btn_night = 2131362077;
    public static final int ytkui_bg_btn_pressed = 2131362078;
    public static final int ytkui_bg_btn_pressed_night = 2131362079;
    /**
     * ytkui_text_edit through ytkui_text_empty_00_night take 2131362110 to 2131362115, filling the
     * first block's gap between ytkui_text_common_dialog_btn_night (2131362109) and
     * ytkui_text_empty_tip_00 (2131362116).
     */
    public static final int ytkui_text_edit = 2131362110;
    public static final int ytkui_text_edit_hint = 2131362111;
    public static final int ytkui_text_edit_hint_night = 2131362112;
    public static final int ytkui_text_edit_night = 2131362113;
    public static final int ytkui_text_empty_00 = 2131362114;
    public static final int ytkui_text_empty_00_night = 2131362115;
}
