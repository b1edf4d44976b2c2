/*
 * Names the drawable resource ids used by the image activity, dialog, progress, toast and UI
 * resources in one class. Each field holds the R.drawable id of the same name, so code can refer
 * to these drawables through this class. Resource ids are assigned by the build and are only
 * meaningful within that build, so do not store the numbers across builds.
 */
package unnamed;

public final class ImageDrawableIds {

    /**
     * Many entries come as a day id paired with a _night id. Nothing in this class chooses between
     * the two, so a new drawable that has a night form needs both fields added here.
     */
    public static final int imgactivity_default_img_bg = R.drawable.imgactivity_default_img_bg;
    public static final int imgactivity_default_img_bg_night = R.drawable.imgactivity_default_img_bg_night;
    /**
     * Icon ids come in plain and _pressed forms, with a matching selector entry further down. The
     * field only names the id; it does not decide which state a view shows.
     */
    public static final int imgactivity_icon_delete_image = R.drawable.imgactivity_icon_delete_image;
    public static final int imgactivity_icon_delete_image_pressed = R.drawable.imgactivity_icon_delete_image_pressed;
    public static final int imgactivity_icon_save_image = R.drawable.imgactivity_icon_save_image;
    public static final int imgactivity_icon_save_image_pressed = R.drawable.imgactivity_icon_save_image_pressed;
    public static final int imgactivity_icon_share_image = R.drawable.imgactivity_icon_share_image;
    public static final int imgactivity_icon_share_image_pressed = R.drawable.imgactivity_icon_share_image_pressed;
    public static final int imgactivity_icon_upload_success = R.drawable.imgactivity_icon_upload_success;
    public static final int imgactivity_icon_upload_success_night = R.drawable.imgactivity_icon_upload_success_night;
    /**
     * Each selector id is kept apart from the icon ids it goes with. Each field reads R.drawable
     * by its own name, so renaming a drawable file means renaming its field here too, or the build
     * fails.
     */
    public static final int imgactivity_selector_icon_delete_image = R.drawable.imgactivity_selector_icon_delete_image;
    public static final int imgactivity_selector_icon_save_image = R.drawable.imgactivity_selector_icon_save_image;
    public static final int imgactivity_selector_icon_share_image = R.drawable.imgactivity_selector_icon_share_image;
    /**
     * Only the noborder dialog background is listed, in a day form and a night form.
     */
    public static final int ytkfdialog_shape_common_bg_noborder = R.drawable.ytkfdialog_shape_common_bg_noborder;
    public static final int ytkfdialog_shape_common_bg_noborder_night = R.drawable.ytkfdialog_shape_common_bg_noborder_night;
    public static final int ytkprogress_shape_view_bg = R.drawable.ytkprogress_shape_view_bg;
    /**
     * There is one toast background per colour; the colour itself is defined in the drawable, not
     * in this class.
     */
    public static final int ytktoast_bg_black = R.drawable.ytktoast_bg_black;
    public static final int ytktoast_bg_blue = R.drawable.ytktoast_bg_blue;
    public static final int ytktoast_bg_gray = R.drawable.ytktoast_bg_gray;
    public static final int ytktoast_bg_green = R.drawable.ytktoast_bg_green;
    public static final int ytktoast_bg_orange = R.drawable.ytktoast_bg_orange;
    public static final int ytktoast_bg_purple = R.drawable.ytktoast_bg_purple;
    public static final int ytktoast_bg_red = R.drawable.ytktoast_bg_red;
    public static final int ytktoast_bg_white = R.drawable.ytktoast_bg_white;
    /**
     * The three toast dialog images, plain, right and wrong, are separate ids, so a caller picks
     * one per state.
     */
    public static final int ytktoast_dialog_bg = R.drawable.ytktoast_dialog_bg;
    public static final int ytktoast_dialog_image = R.drawable.ytktoast_dialog_image;
    public static final int ytktoast_dialog_image_right = R.drawable.ytktoast_dialog_image_right;
    public static final int ytktoast_dialog_image_wrong = R.drawable.ytktoast_dialog_image_wrong;
    /**
     * From here on the ytkui_ entries pair day and _night forms for list items, empty and reload
     * icons, buttons and dialog buttons.
     */
    public static final int ytkui_bg_list_item_pressed = R.drawable.ytkui_bg_list_item_pressed;
    public static final int ytkui_bg_list_item_pressed_night = R.drawable.ytkui_bg_list_item_pressed_night;
    public static final int ytkui_icon_empty = R.drawable.ytkui_icon_empty;
    public static final int ytkui_icon_empty_night = R.drawable.ytkui_icon_empty_night;
    public static final int ytkui_icon_reload_tip = R.drawable.ytkui_icon_reload_tip;
    public static final int ytkui_icon_reload_tip_night = R.drawable.ytkui_icon_reload_tip_night;
    public static final int ytkui_icon_reload_tip_pressed = R.drawable.ytkui_icon_reload_tip_pressed;
    public static final int ytkui_icon_reload_tip_pressed_night = R.drawable.ytkui_icon_reload_tip_pressed_night;
    public static final int ytkui_selector_bg_btn = R.drawable.ytkui_selector_bg_btn;
    public static final int ytkui_selector_bg_btn_night = R.drawable.ytkui_selector_bg_btn_night;
    public static final int ytkui_selector_bg_list_item = R.drawable.ytkui_selector_bg_list_item;
    public static final int ytkui_selector_bg_list_item_night = R.drawable.ytkui_selector_bg_list_item_night;
    /**
     * Dialog button selectors come in plain, left, right and no_radius forms, each with a _night
     * twin.
     */
    public static final int ytkui_selector_common_dialog_btn = R.drawable.ytkui_selector_common_dialog_btn;
    public static final int ytkui_selector_common_dialog_btn_left = R.drawable.ytkui_selector_common_dialog_btn_left;
    public static final int ytkui_selector_common_dialog_btn_left_night = R.drawable.ytkui_selector_common_dialog_btn_left_night;
    public static final int ytkui_selector_common_dialog_btn_night = R.drawable.ytkui_selector_common_dialog_btn_night;
    public static final int ytkui_selector_common_dialog_btn_no_radius = R.drawable.ytkui_selector_common_dialog_btn_no_radius;
    public static final int ytkui_selector_common_dialog_btn_no_radius_night = R.drawable.ytkui_selector_common_dialog_btn_no_radius_night;
    public static final int ytkui_selector_common_dialog_btn_right = R.drawable.ytkui_selector_common_dialog_btn_right;
    public static final int ytkui_selector_common_dialog_btn_right_night = R.drawable.ytkui_selector_common_dialog_btn_right_night;
    public static final int ytkui_selector_icon_reload_tip = R.drawable.ytkui_selector_icon_reload_tip;
    public static final int ytkui_selector_icon_reload_tip_night = R.drawable.ytkui_selector_icon_reload_tip_night;
    /**
     * Shape entries cover every mix of form (plain, left, right, no_radius) with _pressed and
     * _night, so adding a form takes four new fields to keep the set complete.
     */
    public static final int ytkui_shape_common_dialog_btn = R.drawable.ytkui_shape_common_dialog_btn;
    public static final int ytkui_shape_common_dialog_btn_left = R.drawable.ytkui_shape_common_dialog_btn_left;
    public static final int ytkui_shape_common_dialog_btn_left_night = R.drawable.ytkui_shape_common_dialog_btn_left_night;
    public static final int ytkui_shape_common_dialog_btn_left_pressed = R.drawable.ytkui_shape_common_dialog_btn_left_pressed;
    public static final int ytkui_shape_common_dialog_btn_left_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_left_pressed_night;
    public static final int ytkui_shape_common_dialog_btn_night = R.drawable.ytkui_shape_common_dialog_btn_night;
    public static final int ytkui_shape_common_dialog_btn_no_radius = R.drawable.ytkui_shape_common_dialog_btn_no_radius;
    public static final int ytkui_shape_common_dialog_btn_no_radius_night = R.drawable.ytkui_shape_common_dialog_btn_no_radius_night;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = R.drawable.ytkui_shape_common_dialog_btn_no_radius_pressed;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_no_radius_pressed_night;
    public static final int ytkui_shape_common_dialog_btn_pressed = R.drawable.ytkui_shape_common_dialog_btn_pressed;
    public static final int ytkui_shape_common_dialog_btn_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_pressed_night;
    public static final int ytkui_shape_common_dialog_btn_right = R.drawable.ytkui_shape_common_dialog_btn_right;
    public static final int ytkui_shape_common_dialog_btn_right_night = R.drawable.ytkui_shape_common_dialog_btn_right_night;
    public static final int ytkui_shape_common_dialog_btn_right_pressed = R.drawable.ytkui_shape_common_dialog_btn_right_pressed;
    public static final int ytkui_shape_common_dialog_btn_right_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_right_pressed_night;
}
