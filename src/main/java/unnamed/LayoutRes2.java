package unnamed;

/**
 * Layout ids with type byte 0x03. As with the drawables, the ids rise in name order.
 */
public final class LayoutRes2 {
	public static final int message_activity_detail = 0x7f030042;
	public static final int message_activity_list = 0x7f030043;
	/**
	 * UserMessageAdapter.createItemView inflates this layout once for each new list row.
	 */
	public static final int message_adapter = 0x7f030044;
	public static final int ytkfdialog_alert = 0x7f030091;
	public static final int ytkfdialog_common = 0x7f030092;
	public static final int ytkmedia_view_voice_record_item = 0x7f030098;
	public static final int ytknavibar_view_title_bar = 0x7f03009a;
	public static final int ytknavibar_view_title_bar_left_right_text = 0x7f03009b;
	public static final int ytknavibar_view_title_bar_right_text = 0x7f03009c;
	public static final int ytknavibar_view_title_bar_right_two_button = 0x7f03009d;
	public static final int ytknavibar_view_toggle_bar_right_text = 0x7f03009e;
	public static final int ytkprogress_dialog = 0x7f03009f;
	public static final int ytkprogress_view = 0x7f0300a0;
	public static final int ytkprogress_view_transparent = 0x7f0300a1;
	public static final int ytktoast = 0x7f0300a3;
	public static final int ytktoast_dialog = 0x7f0300a4;
	public static final int ytkubb_correction_popup = 0x7f0300a5;
	public static final int ytkubb_select_popup = 0x7f0300a6;
	public static final int ytkubb_text_popup = 0x7f0300a7;
	public static final int ytkubb_view_blank_text = 0x7f0300a8;
	public static final int ytkui_module_common_dialog_btn = 0x7f0300ab;
	public static final int ytkui_view_empty = 0x7f0300ad;
	public static final int ytkui_view_empty_tip = 0x7f0300ae;
	public static final int ytkui_view_list_divider = 0x7f0300af;
	public static final int ytkui_view_reload_tip = 0x7f0300b0;
	public static final int ytkui_view_section_title = 0x7f0300b1;

}
