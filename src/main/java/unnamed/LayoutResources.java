/*
 * Holds six named int constants. As compile-time constants their values are copied into reading
 * code, so changing one needs those readers rebuilt.
 */
package unnamed;

public final class LayoutResources {

    public final static int ytkloadmore_view_footer = 0x7f030097;

    public final static int ytkui_module_common_dialog_btn = 0x7f0300ab;

    public final static int ytkui_view_empty_tip = 0x7f0300ae;

    public final static int ytkui_view_list_divider = 0x7f0300af;

    public final static int ytkui_view_reload_tip = 0x7f0300b0;

    public final static int ytkui_view_section_title = 0x7f0300b1;
}
