/*
 * Holds integer resource ids used by code in this package.
 */
package unnamed;

public final class StringResourceIds {
    /**
     * This field is set in the static block, so it is not a compile-time constant and, unlike the
     * others, is not inlined into callers.
     */
    public static final int ape_question_color;
    public static final int ape_loader_failed = 2131099719;

    public static final int ytkapp_crash_restart = 2131099874;
    public static final int ytkapp_crash_exit = 2131099873;
    public static final int ytkui_reload_tip = 2131099882;
    public static final int ytknetwork_error_failed = 2131099879;
    public static final int ytknetwork_error_no_network = 2131099880;

    static {
        ape_question_color = 2131099720;
    }
}
