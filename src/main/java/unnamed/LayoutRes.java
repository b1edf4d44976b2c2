package unnamed;

/**
 * Layout ids; each must match the resource table entry for its name. The first stands apart at
 * 2130903192; the rest run without gaps from 2130903203 to 2130903218.
 */
public final class LayoutRes {
    public static final int ytkmedia_view_voice_record_item = 2130903192;
    public static final int ytktoast = 2130903203;
    public static final int ytktoast_dialog = 2130903204;
    public static final int ytkubb_correction_popup = 2130903205;
    public static final int ytkubb_select_popup = 2130903206;
    public static final int ytkubb_text_popup = 2130903207;
    public static final int ytkubb_view_blank_text = 2130903208;
    public static final int ytkubb_view_candidate = 2130903209;
    public static final int ytkubb_view_script_keyboard = 2130903210;
    public static final int ytkui_module_common_dialog_btn = 2130903211;
    public static final int ytkui_module_divider_horizontal = 2130903212;
    public static final int ytkui_view_empty = 2130903213;
    public static final int ytkui_view_empty_tip = 2130903214;
    public static final int ytkui_view_list_divider = 2130903215;
    public static final int ytkui_view_reload_tip = 2130903216;
    public static final int ytkui_view_section_title = 2130903217;
    public static final int ytkui_view_tree_indicator = 2130903218;
}
