package unnamed;

/**
 * @描 述 全局字符串资源
 */

public final class StringIds {

    public static final int ytkapp_crash_exit = 2131099873;

    public static final int ytkapp_crash_restart = 2131099874;

    /**
     * Assigned in the static block, so this is not a compile-time constant.
     */
    public static final int ytkprogress_loading;

    public static final int ytkui_reload_tip = 2131099882;

    static {
        ytkprogress_loading = 2131099881;
    }

}
