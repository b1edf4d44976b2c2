/*
 * String resource ids kept as fixed integers, each of which must equal the id the packaged
 * resources give its name; ProgressDialogFragment reads ytkprogress_loading through getString.
 */
package unnamed;

/**
 * @描 述 全局字符串资源
 */

public final class StringIds {

    /**
     * ytkapp_crash_exit and ytkapp_crash_restart are 2131099873 and 2131099874, and the
     * ytkfdialog_ strings continue at 2131099875 and 2131099876.
     */
    public static final int ytkapp_crash_exit = 2131099873;

    public static final int ytkapp_crash_restart = 2131099874;

    /**
     * Set in the static block to 2131099881, one below ytkui_reload_tip, so it is read at run time
     * rather than inlined.
     */
    public static final int ytkprogress_loading;

    public static final int ytkui_reload_tip = 2131099882;

    static {
        ytkprogress_loading = 2131099881;
    }


    /**
     * feedback_ strings run from 2131099737 to 2131099749 one apart, and imgactivity_ strings from
     * 2131099757 to 2131099765.
     */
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
    public static final int ytkfdialog_cancel = 2131099875;
    public static final int ytkfdialog_ok = 2131099876;
    /**
     * The ytknetwork_ errors take 2131099879 and 2131099880; 2131099877 and 2131099878 are left
     * undeclared before them.
     */
    public static final int ytknetwork_error_failed = 2131099879;
    public static final int ytknetwork_error_no_network = 2131099880;

}
