package unnamed;

/**
 * Layout IDs, copied into readers as constants. Values run consecutively except for one gap: from
 * 2130903198 at ytknavibar_view_toggle_bar_right_text they jump to 2130903211.
 */
public final class LayoutRes3 {
    public static final int ytknavibar_module_bar_shadow = 2130903193;
    public static final int ytknavibar_view_title_bar = 2130903194;
    public static final int ytknavibar_view_title_bar_left_right_text = 2130903195;
    public static final int ytknavibar_view_title_bar_right_text = 2130903196;
    public static final int ytknavibar_view_title_bar_right_two_button = 2130903197;
    public static final int ytknavibar_view_toggle_bar_right_text = 2130903198;
    public static final int ytkui_module_common_dialog_btn = 2130903211;
    public static final int ytkui_module_divider_horizontal = 2130903212;
    public static final int ytkui_view_empty = 2130903213;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_reload_tip = 2130903216;
    public static final int ytkui_view_section_title = 2130903217;
    public static final int ytkui_view_tree_indicator = 2130903218;
}
