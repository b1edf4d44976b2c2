package unnamed;

/**
 * @描 述 全局drawable图片资源
 */

public final class DrawableIds {

    /**
     * Each value must equal the drawable id of the same name in the app's R class. Night variants
     * have their own ids, and the caller picks one by mode.
     */
    public static final int ytkui_bg_list_item_pressed = 2130837988;
    public static final int ytkui_bg_list_item_pressed_night = 2130837989;

    public static final int ytkui_icon_reload_tip = 2130837994;

    public static final int ytkui_icon_reload_tip_pressed = 2130837996;
    public static final int ytkui_icon_reload_tip_night = 2130837995;
    public static final int ytkui_icon_reload_tip_pressed_night = 2130837997;

    public static final int ytkui_selector_bg_list_item = 2130838000;
    public static final int ytkui_selector_bg_list_item_night = 2130838001;

    /**
     * Each dialog button shape has normal, pressed and night forms. Their ids are not contiguous
     * per group, so always look them up by name.
     */
    public static final int ytkui_shape_common_dialog_btn = 2130838016;
    public static final int ytkui_shape_common_dialog_btn_pressed = 2130838026;
    public static final int ytkui_shape_common_dialog_btn_left = 2130838017;
    public static final int ytkui_shape_common_dialog_btn_left_pressed = 2130838019;
    public static final int ytkui_shape_common_dialog_btn_right = 2130838028;
    public static final int ytkui_shape_common_dialog_btn_right_pressed = 2130838030;
    public static final int ytkui_shape_common_dialog_btn_no_radius = 2130838022;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = 2130838024;
    public static final int ytkui_shape_common_dialog_btn_night = 2130838021;
    public static final int ytkui_shape_common_dialog_btn_pressed_night = 2130838027;
    public static final int ytkui_shape_common_dialog_btn_left_night = 2130838018;
    public static final int ytkui_shape_common_dialog_btn_left_pressed_night = 2130838020;
    public static final int ytkui_shape_common_dialog_btn_right_night = 2130838029;
    public static final int ytkui_shape_common_dialog_btn_right_pressed_night = 2130838031;
    public static final int ytkui_shape_common_dialog_btn_no_radius_night = 2130838023;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = 2130838025;

    /**
     * Selector ids are separate from the shape ids above. Changing one does not change the other.
     */
    public static final int ytkui_selector_common_dialog_btn = 2130838006;

    public static final int ytkui_selector_common_dialog_btn_left = 2130838007;
    public static final int ytkui_selector_common_dialog_btn_right = 2130838012;
    public static final int ytkui_selector_common_dialog_btn_no_radius = 2130838010;
    public static final int ytkui_selector_common_dialog_btn_night = 2130838009;
    public static final int ytkui_selector_common_dialog_btn_left_night = 2130838008;
    public static final int ytkui_selector_common_dialog_btn_right_night = 2130838013;
    public static final int ytkui_selector_common_dialog_btn_no_radius_night = 2130838011;
    public static final int ytkui_selector_icon_reload_tip = 2130838014;
    public static final int ytkui_selector_icon_reload_tip_night = 2130838015;

    /**
     * Assigned in the static block, so this is read at run time rather than inlined into callers.
     */
    public static final int ytkprogress_shape_view_bg;

    static {
        ytkprogress_shape_view_bg = 2130837914;
    }

}
