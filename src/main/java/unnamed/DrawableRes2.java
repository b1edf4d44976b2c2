package unnamed;

/**
 * Drawable resource ids for the message screens and the shared views they use. Each value follows
 * the Android packed id layout 0xPPTTEEEE: 0x7f is the app package, 0x02 is the type byte shared
 * by every entry here, and the low 16 bits are the entry index.
 */
public final class DrawableRes2 {
	/**
	 * Each value must equal the id in the packaged resource table. Changing one without rebuilding
	 * the resources makes a lookup load a different drawable or throw Resources.NotFoundException.
	 */
	public static final int ape_icon_default_avatar = 0x7f02005c;
	public static final int ape_icon_default_avatar_large = 0x7f02005d;
	public static final int ape_shape_edit_text_cursor = 0x7f02005e;
	/**
	 * Entries are in name order and the ids rise with it, so a new name belongs where its id
	 * sorts. A jump such as 0x7f02005e to 0x7f0200aa only means the ids in between are not listed
	 * in this class.
	 */
	public static final int message_icon_empty = 0x7f0200aa;
	public static final int message_icon_empty_night = 0x7f0200ab;
	public static final int message_icon_unread = 0x7f0200ac;
	public static final int message_icon_unread_night = 0x7f0200ad;
	public static final int message_selector_bg_list_item = 0x7f0200ae;
	public static final int message_selector_bg_list_item_night = 0x7f0200af;
	public static final int message_selector_icon_remove = 0x7f0200b0;
	public static final int message_selector_icon_remove_night = 0x7f0200b1;
	public static final int ytkfdialog_shape_common_bg_noborder = 0x7f020153;
	public static final int ytkfdialog_shape_common_bg_noborder_night = 0x7f020154;
	public static final int ytkmedia_anim_voice_play = 0x7f02015f;
	public static final int ytkmedia_anim_voice_play_night = 0x7f020160;
	public static final int ytkmedia_bg_voice_piece = 0x7f020161;
	public static final int ytkmedia_bg_voice_piece_night = 0x7f020162;
	/**
	 * This night id has no day entry with the same base name. The nearest day pressed state is
	 * ytkmedia_voice_piece_pressed, which in turn has no night entry.
	 */
	public static final int ytkmedia_bg_voice_piece_pressed_night = 0x7f020163;
	public static final int ytkmedia_icon_voice_send_failed = 0x7f020164;
	public static final int ytkmedia_icon_voice_send_failed_night = 0x7f020165;
	public static final int ytkmedia_icon_voice_unread = 0x7f020166;
	public static final int ytkmedia_icon_voice_unread_night = 0x7f020167;
	public static final int ytkmedia_selector_bg_voice_piece = 0x7f020168;
	public static final int ytkmedia_selector_bg_voice_piece_night = 0x7f020169;
	public static final int ytkmedia_voice_piece_pressed = 0x7f02016a;
	public static final int ytkmedia_voice_play_1 = 0x7f02016b;
	public static final int ytkmedia_voice_play_1_night = 0x7f02016c;
	public static final int ytkmedia_voice_play_2 = 0x7f02016d;
	public static final int ytkmedia_voice_play_2_night = 0x7f02016e;
	public static final int ytkmedia_voice_play_3 = 0x7f02016f;
	public static final int ytkmedia_voice_play_3_night = 0x7f020170;
	public static final int ytknavibar_back = 0x7f020171;
	public static final int ytknavibar_back_night = 0x7f020172;
	public static final int ytknavibar_back_pressed = 0x7f020173;
	public static final int ytknavibar_back_pressed_night = 0x7f020174;
	public static final int ytknavibar_close = 0x7f020175;
	public static final int ytknavibar_close_night = 0x7f020176;
	public static final int ytknavibar_close_pressed = 0x7f020177;
	public static final int ytknavibar_close_pressed_night = 0x7f020178;
	public static final int ytknavibar_empty = 0x7f020179;
	public static final int ytknavibar_remove = 0x7f020182;
	public static final int ytknavibar_remove_disable = 0x7f020183;
	public static final int ytknavibar_remove_disable_night = 0x7f020184;
	public static final int ytknavibar_remove_night = 0x7f020185;
	public static final int ytknavibar_remove_pressed = 0x7f020186;
	public static final int ytknavibar_remove_pressed_night = 0x7f020187;
	public static final int ytknavibar_selector_back = 0x7f02018e;
	public static final int ytknavibar_selector_back_night = 0x7f02018f;
	public static final int ytknavibar_selector_close = 0x7f020190;
	public static final int ytknavibar_selector_close_night = 0x7f020191;
	public static final int ytknavibar_selector_remove = 0x7f020196;
	public static final int ytknavibar_selector_remove_night = 0x7f020197;
	public static final int ytkprogress_shape_view_bg = 0x7f02019a;
	public static final int ytktoast_bg_black = 0x7f0201ac;
	public static final int ytktoast_bg_blue = 0x7f0201ad;
	public static final int ytktoast_bg_gray = 0x7f0201ae;
	public static final int ytktoast_bg_green = 0x7f0201af;
	public static final int ytktoast_bg_orange = 0x7f0201b0;
	public static final int ytktoast_bg_purple = 0x7f0201b1;
	public static final int ytktoast_bg_red = 0x7f0201b2;
	public static final int ytktoast_bg_white = 0x7f0201b3;
	public static final int ytktoast_dialog_bg = 0x7f0201b4;
	public static final int ytktoast_dialog_image = 0x7f0201b5;
	public static final int ytktoast_dialog_image_right = 0x7f0201b6;
	public static final int ytktoast_dialog_image_wrong = 0x7f0201b7;
	public static final int ytkubb_correction_popup_arrow_above = 0x7f0201b8;
	public static final int ytkubb_correction_popup_arrow_above_night = 0x7f0201b9;
	public static final int ytkubb_correction_popup_arrow_below = 0x7f0201ba;
	public static final int ytkubb_correction_popup_arrow_below_night = 0x7f0201bb;
	public static final int ytkubb_correction_popup_main = 0x7f0201bc;
	public static final int ytkubb_correction_popup_main_night = 0x7f0201bd;
	public static final int ytkubb_default_img = 0x7f0201be;
	public static final int ytkubb_default_img_night = 0x7f0201bf;
	public static final int ytkubb_highlight_btn_blue = 0x7f0201c0;
	public static final int ytkubb_highlight_btn_blue_night = 0x7f0201c1;
	public static final int ytkubb_highlight_btn_delete = 0x7f0201c2;
	public static final int ytkubb_highlight_btn_green = 0x7f0201c3;
	public static final int ytkubb_highlight_btn_green_night = 0x7f0201c4;
	public static final int ytkubb_highlight_btn_pink = 0x7f0201c5;
	public static final int ytkubb_highlight_btn_pink_night = 0x7f0201c6;
	public static final int ytkubb_popup_arrow_above = 0x7f0201d0;
	public static final int ytkubb_popup_arrow_above_alpha = 0x7f0201d1;
	public static final int ytkubb_popup_arrow_below = 0x7f0201d2;
	public static final int ytkubb_popup_arrow_below_alpha = 0x7f0201d3;
	public static final int ytkubb_popup_bg_main = 0x7f0201d4;
	public static final int ytkubb_shape_blank = 0x7f0201d9;
	public static final int ytkubb_shape_blank_night = 0x7f0201da;
	public static final int ytkubb_shape_input = 0x7f0201db;
	/**
	 * Name order puts input_focused and input_focused_night before input_night, so a day id and
	 * its night id are not always adjacent.
	 */
	public static final int ytkubb_shape_input_focused = 0x7f0201dc;
	public static final int ytkubb_shape_input_focused_night = 0x7f0201dd;
	public static final int ytkubb_shape_input_night = 0x7f0201de;
	public static final int ytkubb_shape_popup_bg = 0x7f0201df;
	public static final int ytkubb_shape_solution = 0x7f0201e0;
	public static final int ytkubb_shape_solution_night = 0x7f0201e1;
	public static final int ytkubb_shape_text_cursor = 0x7f0201e2;
	public static final int ytkubb_shape_text_cursor_night = 0x7f0201e3;
	public static final int ytkui_bg_list_item_pressed = 0x7f0201e4;
	public static final int ytkui_bg_list_item_pressed_night = 0x7f0201e5;
	public static final int ytkui_icon_empty = 0x7f0201e8;
	public static final int ytkui_icon_empty_night = 0x7f0201e9;
	public static final int ytkui_icon_reload_tip = 0x7f0201ea;
	public static final int ytkui_icon_reload_tip_night = 0x7f0201eb;
	public static final int ytkui_icon_reload_tip_pressed = 0x7f0201ec;
	public static final int ytkui_icon_reload_tip_pressed_night = 0x7f0201ed;
	public static final int ytkui_selector_bg_list_item = 0x7f0201f0;
	public static final int ytkui_selector_bg_list_item_night = 0x7f0201f1;
	/**
	 * Here too, btn_left sorts before btn_night, so this selector and its night id are three
	 * entries apart (0x1f6 and 0x1f9).
	 */
	public static final int ytkui_selector_common_dialog_btn = 0x7f0201f6;
	public static final int ytkui_selector_common_dialog_btn_left = 0x7f0201f7;
	public static final int ytkui_selector_common_dialog_btn_left_night = 0x7f0201f8;
	public static final int ytkui_selector_common_dialog_btn_night = 0x7f0201f9;
	public static final int ytkui_selector_common_dialog_btn_no_radius = 0x7f0201fa;
	public static final int ytkui_selector_common_dialog_btn_no_radius_night = 0x7f0201fb;
	public static final int ytkui_selector_common_dialog_btn_right = 0x7f0201fc;
	public static final int ytkui_selector_common_dialog_btn_right_night = 0x7f0201fd;
	public static final int ytkui_selector_icon_reload_tip = 0x7f0201fe;
	public static final int ytkui_selector_icon_reload_tip_night = 0x7f0201ff;
	public static final int ytkui_shape_common_dialog_btn = 0x7f020200;
	public static final int ytkui_shape_common_dialog_btn_left = 0x7f020201;
	public static final int ytkui_shape_common_dialog_btn_left_night = 0x7f020202;
	public static final int ytkui_shape_common_dialog_btn_left_pressed = 0x7f020203;
	public static final int ytkui_shape_common_dialog_btn_left_pressed_night = 0x7f020204;
	public static final int ytkui_shape_common_dialog_btn_night = 0x7f020205;
	public static final int ytkui_shape_common_dialog_btn_no_radius = 0x7f020206;
	public static final int ytkui_shape_common_dialog_btn_no_radius_night = 0x7f020207;
	public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = 0x7f020208;
	public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = 0x7f020209;
	public static final int ytkui_shape_common_dialog_btn_pressed = 0x7f02020a;
	public static final int ytkui_shape_common_dialog_btn_pressed_night = 0x7f02020b;
	public static final int ytkui_shape_common_dialog_btn_right = 0x7f02020c;
	public static final int ytkui_shape_common_dialog_btn_right_night = 0x7f02020d;
	public static final int ytkui_shape_common_dialog_btn_right_pressed = 0x7f02020e;
	public static final int ytkui_shape_common_dialog_btn_right_pressed_night = 0x7f02020f;

}
