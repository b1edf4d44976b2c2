package unnamed;

/**
 * @描 述 全局layout
 */

public final class LayoutIds {

    /**
     * Assigned in the static block, so callers read these values at run time instead of inlining
     * them.
     */
    public static final int ytkprogress_dialog;
    public static final int ytkprogress_view;
    public static final int ytkprogress_view_transparent = 2130903201;

    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_section_title = 2130903217;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_reload_tip = 2130903216;

    public static final int ytkui_module_common_dialog_btn = 2130903211;

    static {
        ytkprogress_dialog = 2130903199;
        ytkprogress_view = 2130903200;
    }

}
