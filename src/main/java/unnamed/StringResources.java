/*
 * Holds five named int constants. Being compile-time constants, their values are copied into any
 * code that reads them.
 */
package unnamed;

public final class StringResources {

    public final static int ytkapp_crash_exit = 0x7f0600e1;

    public final static int ytkapp_crash_restart = 0x7f0600e2;

    public final static int ytkloadmore_footer_loading = 0x7f0600e5;

    public final static int ytkloadmore_footer_loadmore = 0x7f0600e6;

    public final static int ytkui_reload_tip = 0x7f0600ea;
}
