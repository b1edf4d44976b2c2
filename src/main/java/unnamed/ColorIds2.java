package unnamed;

/**
 * Color ids. Most names come as a day and _night pair, such as feedback_bg_001 and
 * feedback_bg_001_night. Some have no _night field: black, white, feedback_text_006,
 * ytkprogress_text, ytkprogress_text_transparent, ytktoast_text and ytkui_text_empty_tip_00. A
 * _night name built from one of these finds nothing here.
 */
public final class ColorIds2 {
    /**
     * These are compile-time constants, so their values are copied into every class that reads
     * them. Changing a value needs those classes recompiled.
     */
    public static final int black = 2131361819;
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
    public static final int feedback_text_006 = 2131361849;
    public static final int feedback_text_007 = 2131361850;
    public static final int feedback_text_007_night = 2131361851;
    public static final int white = 2131362005;
    public static final int ytkfdialog_text_00 = 2131362010;
    public static final int ytkfdialog_text_00_night = 2131362011;
    public static final int ytkmedia_text_voice_piece = 2131362020;
    public static final int ytkmedia_text_voice_piece_night = 2131362021;
    public static final int ytknavibar_bg = 2131362022;
    public static final int ytknavibar_bg_night = 2131362023;
    /**
     * Selector colors take values from a separate range, 2131362158 to 2131362161, instead of
     * sitting next to the other ytknavibar_ and ytkui_ ids.
     */
    public static final int ytknavibar_selector_text = 2131362158;
    public static final int ytknavibar_selector_text_night = 2131362159;
    public static final int ytknavibar_text_title = 2131362034;
    public static final int ytknavibar_text_title_night = 2131362035;
    public static final int ytkprogress_text = 2131362036;
    public static final int ytkprogress_text_transparent = 2131362037;
    public static final int ytktheme_cover = 2131362042;
    public static final int ytktheme_cover_night = 2131362043;
    public static final int ytktoast_text = 2131362044;
    public static final int ytkui_bg_btn = 2131362074;
    public static final int ytkui_bg_btn_disable = 2131362075;
    public static final int ytkui_bg_btn_disable_night = 2131362076;
    public static final int ytkui_bg_btn_night = 2131362077;
    public static final int ytkui_bg_btn_pressed = 2131362078;
    public static final int ytkui_bg_btn_pressed_night = 2131362079;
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
     * A night value need not follow its day value by one. ytkui_bg_section is 2131362088 and its
     * night variant 2131362093, five higher.
     */
    public static final int ytkui_bg_section_night = 2131362093;
    public static final int ytkui_bg_window = 2131362094;
    public static final int ytkui_bg_window_night = 2131362095;
    public static final int ytkui_border_section = 2131362096;
    public static final int ytkui_border_section_night = 2131362097;
    public static final int ytkui_div_common_dialog_btn = 2131362098;
    public static final int ytkui_div_common_dialog_btn_night = 2131362099;
    public static final int ytkui_selector_text_common_dialog_btn = 2131362160;
    public static final int ytkui_selector_text_common_dialog_btn_night = 2131362161;
    public static final int ytkui_text_001 = 2131362100;
    public static final int ytkui_text_001_night = 2131362101;
    public static final int ytkui_text_btn = 2131362102;
    public static final int ytkui_text_btn_disable = 2131362103;
    public static final int ytkui_text_btn_disable_night = 2131362104;
    public static final int ytkui_text_btn_night = 2131362105;
    public static final int ytkui_text_common_dialog_btn = 2131362106;
    public static final int ytkui_text_common_dialog_btn_disabled = 2131362107;
    public static final int ytkui_text_common_dialog_btn_disabled_night = 2131362108;
    public static final int ytkui_text_common_dialog_btn_night = 2131362109;
    public static final int ytkui_text_edit = 2131362110;
    public static final int ytkui_text_edit_hint = 2131362111;
    public static final int ytkui_text_edit_hint_night = 2131362112;
    public static final int ytkui_text_edit_night = 2131362113;
    public static final int ytkui_text_empty_00 = 2131362114;
    public static final int ytkui_text_empty_00_night = 2131362115;
    public static final int ytkui_text_empty_tip_00 = 2131362116;
    public static final int ytkui_text_empty_tip_01 = 2131362117;
    public static final int ytkui_text_empty_tip_01_night = 2131362118;
    public static final int ytkui_text_flow_section = 2131362119;
    public static final int ytkui_text_flow_section_night = 2131362120;
    public static final int ytkui_text_reload_tip_00 = 2131362121;
    public static final int ytkui_text_reload_tip_00_night = 2131362122;
    public static final int ytkui_text_section = 2131362123;
    public static final int ytkui_text_section_night = 2131362124;
}
