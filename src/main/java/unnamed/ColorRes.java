/*
 * Holds one flat table of int constants, one per named color entry, grouped by name prefix, with
 * most entries paired with a twin whose name ends in _night. Every field is static final and set
 * to a literal, so javac copies the value into each class that reads it. A changed number
 * therefore only reaches callers that are recompiled too. The listing follows the name groups, not
 * ascending value, and no two fields share a value.
 */
package unnamed;

/**
 * Declared final with no methods, so it is only read for its constants, though the implicit public
 * constructor still exists.
 */
public final class ColorRes {
	/**
	 * The ytkubb group is split: its day entries sit here, while most of their _night twins come
	 * in a later block, so finding an entry's twin means searching further down.
	 */
	public static final int ytkubb_bg_loading_image = 2131362045;
	public static final int ytkubb_bg_script_keyboard = 2131362048;
	public static final int ytkubb_div_script_keyboard = 2131362050;
	/**
	 * black and white have no _night twin. If a theme's formatResName turns their names into one
	 * with no entry, ThemeUtils.resolveThemeResource gets 0 from getIdentifier and hands back this
	 * same id.
	 */
	public static final int black = 2131361819;
	public static final int ytkubb_paint_correction = 2131362052;
	/**
	 * ytkubb_paint_selector and ytkubb_text_000 likewise lack a _night twin, while their
	 * neighbours paint_correction, text_001 and text_002 have one.
	 */
	public static final int ytkubb_paint_selector = 2131362054;
	public static final int ytkubb_text_000 = 2131362055;
	public static final int ytkubb_text_001 = 2131362056;
	public static final int ytkubb_text_002 = 2131362058;
	public static final int ytkubb_text_blank = 2131362062;
	public static final int ytkubb_text_correct = 2131362064;
	public static final int ytkubb_text_disable = 2131362066;
	public static final int ytkubb_text_input = 2131362068;
	public static final int ytkubb_text_input_focused = 2131362069;
	public static final int ytkubb_text_wrong = 2131362072;
	public static final int white = 2131362005;
	/**
	 * The only ytkmedia entries sit between the ytkubb groups, with the day and night values next
	 * to each other.
	 */
	public static final int ytkmedia_text_voice_piece = 2131362020;
	public static final int ytkmedia_text_voice_piece_night = 2131362021;
	public static final int ytkubb_bg_loading_image_night = 2131362046;
	/**
	 * ytkubb_bg_popup has no _night twin, unlike the entries around it.
	 */
	public static final int ytkubb_bg_popup = 2131362047;
	public static final int ytkubb_bg_script_keyboard_night = 2131362049;
	public static final int ytkubb_div_script_keyboard_night = 2131362051;
	public static final int ytkubb_paint_correction_night = 2131362053;
	public static final int ytkubb_text_001_night = 2131362057;
	public static final int ytkubb_text_002_night = 2131362059;
	public static final int ytkubb_text_003 = 2131362060;
	public static final int ytkubb_text_003_night = 2131362061;
	public static final int ytkubb_text_blank_night = 2131362063;
	public static final int ytkubb_text_correct_night = 2131362065;
	public static final int ytkubb_text_disable_night = 2131362067;
	public static final int ytkubb_text_input_focused_night = 2131362070;
	public static final int ytkubb_text_input_night = 2131362071;
	public static final int ytkubb_text_wrong_night = 2131362073;
	/**
	 * From here to ytkui_tree_indicator_line_night the values rise by one per line in listing
	 * order. The two selector entries are the exception and take values from a separate higher
	 * run.
	 */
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
	public static final int ytkui_bg_section_item = 2131362089;
	public static final int ytkui_bg_section_item_night = 2131362090;
	public static final int ytkui_bg_section_item_pressed = 2131362091;
	public static final int ytkui_bg_section_item_pressed_night = 2131362092;
	public static final int ytkui_bg_section_night = 2131362093;
	public static final int ytkui_bg_window = 2131362094;
	public static final int ytkui_bg_window_night = 2131362095;
	public static final int ytkui_border_section = 2131362096;
	public static final int ytkui_border_section_night = 2131362097;
	public static final int ytkui_div_common_dialog_btn = 2131362098;
	public static final int ytkui_div_common_dialog_btn_night = 2131362099;
	/**
	 * These selector values lie in the same higher run as the ytknavibar selectors below, apart
	 * from the plain color entries.
	 */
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
	/**
	 * ytkui_text_empty_tip_00 has no _night twin, whereas tip_01 does.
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
	public static final int ytkui_tree_indicator_line = 2131362125;
	public static final int ytkui_tree_indicator_line_night = 2131362126;
	/**
	 * The ytktheme_cover pair and ytktoast_text sit just below the first ytkubb value numerically;
	 * ytktoast_text has no _night twin.
	 */
	public static final int ytktheme_cover = 2131362042;
	public static final int ytktheme_cover_night = 2131362043;
	public static final int ytktoast_text = 2131362044;

	/**
	 * Every ytknavibar entry has a _night twin, and the non-selector values form one unbroken run
	 * in listing order.
	 */
	public static final int ytknavibar_bg = 2131362022;
	public static final int ytknavibar_bg_night = 2131362023;
	public static final int ytknavibar_gray_style_bg = 2131362024;
	public static final int ytknavibar_gray_style_bg_night = 2131362025;
	public static final int ytknavibar_gray_style_text_btn = 2131362026;
	public static final int ytknavibar_gray_style_text_btn_disable = 2131362027;
	public static final int ytknavibar_gray_style_text_btn_disable_night = 2131362028;
	public static final int ytknavibar_gray_style_text_btn_night = 2131362029;
	public static final int ytknavibar_gray_style_text_title = 2131362030;
	public static final int ytknavibar_gray_style_text_title_night = 2131362031;
	/**
	 * The four selector entries draw their values from the higher run shared with the ytkui
	 * selectors above.
	 */
	public static final int ytknavibar_selector_gray_style_text = 2131362156;
	public static final int ytknavibar_selector_gray_style_text_night = 2131362157;
	public static final int ytknavibar_selector_text = 2131362158;
	public static final int ytknavibar_selector_text_night = 2131362159;
	public static final int ytknavibar_shadow = 2131362032;
	public static final int ytknavibar_shadow_night = 2131362033;
	public static final int ytknavibar_text_title = 2131362034;
	public static final int ytknavibar_text_title_night = 2131362035;
}
