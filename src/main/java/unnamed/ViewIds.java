package unnamed;

/**
 * @描 述 全局id控件
 */

public final class ViewIds {

    /**
     * Values must match the view ids used in the layouts. findViewById with a mismatched id
     * returns null.
     */
    public static final int divider_top = 2131427502;
    public static final int divider_middle = 2131427504;
    public static final int btn_negative = 2131427503;
    public static final int btn_positive = 2131427505;

    public static final int ytkui_reload = 2131427775;
    public static final int ytkui_empty_tip_container = 2131427770;
    public static final int ytkui_empty_tip_image = 2131427771;
    public static final int ytkui_empty_tip_title = 2131427772;
    public static final int ytkui_empty_tip_bottom = 2131427773;
    public static final int ytkui_divider = 2131427774;
    public static final int ytkui_section = 2131427776;
    public static final int ytkui_border_top = 2131427777;
    public static final int ytkui_title_text = 2131427778;
    public static final int ytkui_border_bottom = 2131427779;

    public static final int container_root = 2131427734;
    /**
     * These three are assigned in the static block, so they are not compile-time constants.
     */
    public static final int ytkprogress_view;
    public static final int ytkprogress_container;
    public static final int ytkprogress_view_transparent = 2131427338;
    public static final int ytkprogress_message_text;
    public static final int ytkprogress_bar = 2131427736;

    static {
        ytkprogress_view = 2131427337;
        ytkprogress_container = 2131427735;
        ytkprogress_message_text = 2131427737;
    }

}
