package unnamed;

/**
 * String ids mix hex and decimal forms of one format. For example, 2131099873 is 0x7f0600e1, the
 * same type 0x06 as the hex entries.
 */
public final class StringRes {
	public static final int message_clear = 0x7f06007c;
	public static final int message_delete = 0x7f06007d;
	public static final int message_empty = 0x7f06007e;
	public static final int message_remove_all_hint = 0x7f06007f;
	public static final int message_remove_fail = 0x7f060080;
	public static final int message_removing = 0x7f060081;
	public static final int message_single_removing = 0x7f060082;
	public static final int ytkapp_crash_exit = 2131099873;
	public static final int ytkapp_crash_restart = 2131099874;
	public static final int ytkfdialog_cancel = 2131099875;
	public static final int ytkfdialog_ok = 2131099876;
	public static final int ytknetwork_error_failed = 2131099879;
	public static final int ytknetwork_error_no_network = 2131099880;
	public static final int ytkprogress_loading = 2131099881;
	public static final int ytkui_reload_tip = 2131099882;

	/*
	 * String resource IDs for calls such as Fragment.getString, as NpsSubmittingFragment uses. They
	 * are inlined compile-time constants, so callers must be recompiled after a value changes. An ID
	 * with no matching string resource makes the lookup throw at run time rather than return an empty
	 * text.
	 */

	// @formatter:off
	public static final int feedback = 2131099737;
	public static final int feedback_advice = 2131099738;
	public static final int feedback_app_name = 2131099739;
	public static final int feedback_btn_submit = 2131099740;
	public static final int feedback_detail = 2131099741;
	public static final int feedback_network_failed = 2131099742;
	public static final int feedback_select_photo = 2131099743;
	public static final int feedback_submit = 2131099744;
	public static final int feedback_submit_detail = 2131099745;
	public static final int feedback_submitting = 2131099746;
	public static final int feedback_tip_empty = 2131099747;
	public static final int feedback_tip_image_too_many = 2131099748;
	public static final int feedback_tip_list_empty = 2131099749;
	public static final int imgactivity_image_removed = 2131099757;
	public static final int imgactivity_loading_image = 2131099758;
	public static final int imgactivity_remove = 2131099759;
	public static final int imgactivity_save_image_failed = 2131099760;
	public static final int imgactivity_save_image_to_album = 2131099761;
	public static final int imgactivity_server_failed = 2131099762;
	public static final int imgactivity_tip_confirm_remove = 2131099763;
	public static final int imgactivity_tip_image_saving_to_album = 2131099764;
	public static final int imgactivity_tip_image_upload_out_of_memory = 2131099765;
	public static final int nps_desc_template = 2131099791;
	public static final int nps_submit = 2131099792;
	public static final int nps_submitting = 2131099793;
	public static final int nps_tip_not_scored = 2131099794;
	public static final int nps_tip_submit_done = 2131099795;
	public static final int nps_title = 2131099796;
	// @formatter:on

}
