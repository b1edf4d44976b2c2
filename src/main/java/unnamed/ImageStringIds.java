/*
 * String resource ids for image activity messages, app crash prompts, dialog buttons, network
 * errors, progress and reload tips, each equal to the R.string id of the same name. The text is
 * looked up through a Context, as LoadingTextBase does with getString, so it follows the device
 * locale.
 */
package unnamed;

public final class ImageStringIds {

    /**
     * The imgactivity_ strings cover removing, loading, saving and uploading images, including a
     * failure text for each of the save and server steps.
     */
    public static final int imgactivity_image_removed = R.string.imgactivity_image_removed;
    public static final int imgactivity_loading_image = R.string.imgactivity_loading_image;
    public static final int imgactivity_remove = R.string.imgactivity_remove;
    public static final int imgactivity_save_image_failed = R.string.imgactivity_save_image_failed;
    public static final int imgactivity_save_image_to_album = R.string.imgactivity_save_image_to_album;
    public static final int imgactivity_server_failed = R.string.imgactivity_server_failed;
    public static final int imgactivity_tip_confirm_remove = R.string.imgactivity_tip_confirm_remove;
    public static final int imgactivity_tip_image_saving_to_album = R.string.imgactivity_tip_image_saving_to_album;
    public static final int imgactivity_tip_image_upload_out_of_memory = R.string.imgactivity_tip_image_upload_out_of_memory;
    /**
     * Crash handling has two prompts, one to exit and one to restart.
     */
    public static final int ytkapp_crash_exit = R.string.ytkapp_crash_exit;
    public static final int ytkapp_crash_restart = R.string.ytkapp_crash_restart;
    /**
     * These are the shared cancel and ok labels for dialog buttons.
     */
    public static final int ytkfdialog_cancel = R.string.ytkfdialog_cancel;
    public static final int ytkfdialog_ok = R.string.ytkfdialog_ok;
    /**
     * Network errors are split into a general failure and a no-network case.
     */
    public static final int ytknetwork_error_failed = R.string.ytknetwork_error_failed;
    public static final int ytknetwork_error_no_network = R.string.ytknetwork_error_no_network;
    public static final int ytkprogress_loading = R.string.ytkprogress_loading;
    public static final int ytkui_reload_tip = R.string.ytkui_reload_tip;
}
