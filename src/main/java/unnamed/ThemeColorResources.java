/*
 * Holds a larger set of named int constants than ColorResources, mostly in base and _night pairs
 * grouped by name prefix. Every name it shares with ColorResources has the same value here. As
 * public static final ints they are copied into reading code, so a changed value needs this class
 * and its readers rebuilt, and a shared value changed in only one class makes the two disagree.
 */
package unnamed;

public final class ThemeColorResources {

    /**
     * white and black match ColorResources and, as there, have no _night partner.
     */
    public final static int white = 0x7f0a00d5;

    public final static int black = 0x7f0a001b;

    /**
     * The message_bg group runs from 001 to 005 and message_text from 001 to 004. Each has a
     * _night partner whose value is one above the base.
     */
    public final static int message_bg_001 = 0x7f0a004d;

    public final static int message_bg_001_night = 0x7f0a004e;

    public final static int message_bg_002 = 0x7f0a004f;

    public final static int message_bg_002_night = 0x7f0a0050;

    public final static int message_bg_003 = 0x7f0a0051;

    public final static int message_bg_003_night = 0x7f0a0052;

    public final static int message_bg_004 = 0x7f0a0053;

    public final static int message_bg_004_night = 0x7f0a0054;

    public final static int message_bg_005 = 0x7f0a0055;

    public final static int message_bg_005_night = 0x7f0a0056;

    public final static int message_text_001 = 0x7f0a0057;

    public final static int message_text_001_night = 0x7f0a0058;

    public final static int message_text_002 = 0x7f0a0059;

    public final static int message_text_002_night = 0x7f0a005a;

    public final static int message_text_003 = 0x7f0a005b;

    public final static int message_text_003_night = 0x7f0a005c;

    public final static int message_text_004 = 0x7f0a005d;

    public final static int message_text_004_night = 0x7f0a005e;

    /**
     * ytkfdialog and ytkmedia each hold one base and _night pair.
     */
    public final static int ytkfdialog_text_00 = 0x7f0a00da;

    public final static int ytkfdialog_text_00_night = 0x7f0a00db;

    public final static int ytkmedia_text_voice_piece = 0x7f0a00e4;

    public final static int ytkmedia_text_voice_piece_night = 0x7f0a00e5;

    /**
     * The ytknavibar pairs cover bg, selector_text and text_title; the selector pair's values sit
     * apart from the other two.
     */
    public final static int ytknavibar_bg = 0x7f0a00e6;

    public final static int ytknavibar_bg_night = 0x7f0a00e7;

    public final static int ytknavibar_selector_text = 0x7f0a016e;

    public final static int ytknavibar_selector_text_night = 0x7f0a016f;

    public final static int ytknavibar_text_title = 0x7f0a00f2;

    public final static int ytknavibar_text_title_night = 0x7f0a00f3;

    /**
     * The two ytkprogress constants are separate names with no _night partner, unlike most of this
     * class.
     */
    public final static int ytkprogress_text = 0x7f0a00f4;

    public final static int ytkprogress_text_transparent = 0x7f0a00f5;

    /**
     * ytktheme_cover and its _night partner match the values in ColorResources.
     */
    public final static int ytktheme_cover = 0x7f0a00fa;

    public final static int ytktheme_cover_night = 0x7f0a00fb;

    /**
     * ytktoast_text stands alone, with no _night partner.
     */
    public final static int ytktoast_text = 0x7f0a00fc;

    /**
     * In the ytkubb group, bg_popup, paint_selector and text_000 have no _night partner, while
     * every other ytkubb name has one.
     */
    public final static int ytkubb_bg_loading_image = 0x7f0a00fd;

    public final static int ytkubb_bg_loading_image_night = 0x7f0a00fe;

    public final static int ytkubb_bg_popup = 0x7f0a00ff;

    /**
     * The values jump between bg_popup and paint_correction, so a group's values need not be
     * consecutive.
     */
    public final static int ytkubb_paint_correction = 0x7f0a0104;

    public final static int ytkubb_paint_correction_night = 0x7f0a0105;

    public final static int ytkubb_paint_selector = 0x7f0a0106;

    public final static int ytkubb_text_000 = 0x7f0a0107;

    public final static int ytkubb_text_001 = 0x7f0a0108;

    public final static int ytkubb_text_001_night = 0x7f0a0109;

    public final static int ytkubb_text_002 = 0x7f0a010a;

    public final static int ytkubb_text_002_night = 0x7f0a010b;

    public final static int ytkubb_text_003 = 0x7f0a010c;

    public final static int ytkubb_text_003_night = 0x7f0a010d;

    public final static int ytkubb_text_blank = 0x7f0a010e;

    public final static int ytkubb_text_blank_night = 0x7f0a010f;

    public final static int ytkubb_text_correct = 0x7f0a0110;

    public final static int ytkubb_text_correct_night = 0x7f0a0111;

    public final static int ytkubb_text_disable = 0x7f0a0112;

    public final static int ytkubb_text_disable_night = 0x7f0a0113;

    /**
     * text_input and text_input_night are not adjacent values, because the focused pair lies
     * between them. Match each constant by name, not by counting.
     */
    public final static int ytkubb_text_input = 0x7f0a0114;

    public final static int ytkubb_text_input_focused = 0x7f0a0115;

    public final static int ytkubb_text_input_focused_night = 0x7f0a0116;

    public final static int ytkubb_text_input_night = 0x7f0a0117;

    public final static int ytkubb_text_wrong = 0x7f0a0118;

    public final static int ytkubb_text_wrong_night = 0x7f0a0119;

    /**
     * From here on, the ytkui constants repeat ColorResources name for name and value for value,
     * except the ytkui_text_empty_00 pair.
     */
    public final static int ytkui_bg_common_dialog_btn_pressed = 0x7f0a0120;

    public final static int ytkui_bg_common_dialog_btn_pressed_night = 0x7f0a0121;

    public final static int ytkui_bg_divider = 0x7f0a0122;

    public final static int ytkui_bg_divider_list = 0x7f0a0123;

    public final static int ytkui_bg_divider_list_night = 0x7f0a0124;

    public final static int ytkui_bg_divider_night = 0x7f0a0125;

    public final static int ytkui_bg_list = 0x7f0a0126;

    public final static int ytkui_bg_list_night = 0x7f0a0127;

    public final static int ytkui_bg_section = 0x7f0a0128;

    /**
     * Unlike most pairs, this _night value is not one above its base.
     */
    public final static int ytkui_bg_section_night = 0x7f0a012d;

    public final static int ytkui_bg_window = 0x7f0a012e;

    public final static int ytkui_bg_window_night = 0x7f0a012f;

    public final static int ytkui_border_section = 0x7f0a0130;

    public final static int ytkui_border_section_night = 0x7f0a0131;

    public final static int ytkui_div_common_dialog_btn = 0x7f0a0132;

    public final static int ytkui_div_common_dialog_btn_night = 0x7f0a0133;

    public final static int ytkui_selector_text_common_dialog_btn = 0x7f0a0170;

    public final static int ytkui_selector_text_common_dialog_btn_night = 0x7f0a0171;

    public final static int ytkui_text_001 = 0x7f0a0134;

    public final static int ytkui_text_001_night = 0x7f0a0135;

    public final static int ytkui_text_btn = 0x7f0a0136;

    public final static int ytkui_text_btn_disable = 0x7f0a0137;

    public final static int ytkui_text_btn_disable_night = 0x7f0a0138;

    public final static int ytkui_text_btn_night = 0x7f0a0139;

    public final static int ytkui_text_common_dialog_btn = 0x7f0a013a;

    public final static int ytkui_text_common_dialog_btn_disabled = 0x7f0a013b;

    public final static int ytkui_text_common_dialog_btn_disabled_night = 0x7f0a013c;

    public final static int ytkui_text_common_dialog_btn_night = 0x7f0a013d;

    /**
     * ytkui_text_empty_00 and its _night partner exist only in this class, not in ColorResources.
     */
    public final static int ytkui_text_empty_00 = 0x7f0a0142;

    public final static int ytkui_text_empty_00_night = 0x7f0a0143;

    public final static int ytkui_text_empty_tip_00 = 0x7f0a0144;

    public final static int ytkui_text_empty_tip_01 = 0x7f0a0145;

    public final static int ytkui_text_empty_tip_01_night = 0x7f0a0146;

    public final static int ytkui_text_flow_section = 0x7f0a0147;

    public final static int ytkui_text_flow_section_night = 0x7f0a0148;

    public final static int ytkui_text_reload_tip_00 = 0x7f0a0149;

    public final static int ytkui_text_reload_tip_00_night = 0x7f0a014a;

    public final static int ytkui_text_section = 0x7f0a014b;

    public final static int ytkui_text_section_night = 0x7f0a014c;
}
