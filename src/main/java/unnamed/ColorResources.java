/*
 * Holds named int constants, mostly in pairs where a name ending in _night sits beside its base
 * name. Each is a public static final int, so the compiler copies the value into any code that
 * reads it, and changing a value means rebuilding those readers too.
 */
package unnamed;

public final class ColorResources {

    /**
     * white and black have no _night partner; ThemeColorResources has the same two names with the
     * same values.
     */
    public final static int white = 0x7f0a00d5;

    public final static int black = 0x7f0a001b;

    /**
     * The ytkloadmore_text_footer pair appears only in this class, not in ThemeColorResources.
     */
    public final static int ytkloadmore_text_footer = 0x7f0a00e2;

    public final static int ytkloadmore_text_footer_night = 0x7f0a00e3;

    /**
     * Every field from ytktheme_cover on also appears, with an equal value, in
     * ThemeColorResources. A change here that is not repeated there leaves the two classes
     * disagreeing.
     */
    public final static int ytktheme_cover = 0x7f0a00fa;

    public final static int ytktheme_cover_night = 0x7f0a00fb;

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
     * Unlike most pairs here, this _night value is not one above its base.
     */
    public final static int ytkui_bg_section_night = 0x7f0a012d;

    public final static int ytkui_bg_window = 0x7f0a012e;

    public final static int ytkui_bg_window_night = 0x7f0a012f;

    public final static int ytkui_border_section = 0x7f0a0130;

    public final static int ytkui_border_section_night = 0x7f0a0131;

    public final static int ytkui_div_common_dialog_btn = 0x7f0a0132;

    public final static int ytkui_div_common_dialog_btn_night = 0x7f0a0133;

    /**
     * This selector pair is listed by name, but its values sit apart from the neighbouring ytkui
     * constants.
     */
    public final static int ytkui_selector_text_common_dialog_btn = 0x7f0a0170;

    public final static int ytkui_selector_text_common_dialog_btn_night = 0x7f0a0171;

    public final static int ytkui_text_001 = 0x7f0a0134;

    public final static int ytkui_text_001_night = 0x7f0a0135;

    public final static int ytkui_text_btn = 0x7f0a0136;

    /**
     * ytkui_text_btn has a disable variant, and each of the two has its own _night constant,
     * giving four values in all.
     */
    public final static int ytkui_text_btn_disable = 0x7f0a0137;

    public final static int ytkui_text_btn_disable_night = 0x7f0a0138;

    public final static int ytkui_text_btn_night = 0x7f0a0139;

    public final static int ytkui_text_common_dialog_btn = 0x7f0a013a;

    public final static int ytkui_text_common_dialog_btn_disabled = 0x7f0a013b;

    public final static int ytkui_text_common_dialog_btn_disabled_night = 0x7f0a013c;

    public final static int ytkui_text_common_dialog_btn_night = 0x7f0a013d;

    /**
     * ytkui_text_empty_tip_00 has no _night partner, while empty_tip_01 does.
     */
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
