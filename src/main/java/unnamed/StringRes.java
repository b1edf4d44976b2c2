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

}
