/*
 * Drawable resource ids kept as fixed integers, each of which must match the id the packaged
 * resources give that name. A name and its _night, _pressed or _left twins stand for separate
 * drawables, each with its own number. Most fields are compile-time constants, but
 * ytkprogress_shape_view_bg is assigned in the static block and read at run time.
 */
package unnamed;

/**
 * @描 述 全局drawable图片资源
 */

public final class DrawableIds {

    /**
     * ytkui_bg_list_item_pressed and its _night twin hold 2130837988 and 2130837989; the next
     * value in this class is ytkui_icon_empty at 2130837992.
     */
    public static final int ytkui_bg_list_item_pressed = 2130837988;
    public static final int ytkui_bg_list_item_pressed_night = 2130837989;

    /**
     * The reload tip icons sort as tip, tip_night, tip_pressed, tip_pressed_night, so their values
     * run 2130837994 to 2130837997 in that order, not in the order declared below.
     */
    public static final int ytkui_icon_reload_tip = 2130837994;

    public static final int ytkui_icon_reload_tip_pressed = 2130837996;
    public static final int ytkui_icon_reload_tip_night = 2130837995;
    public static final int ytkui_icon_reload_tip_pressed_night = 2130837997;

    /**
     * The two list-item selectors take 2130838000 and 2130838001, just after ytkui_selector_bg_btn
     * and its night twin at 2130837998 and 2130837999.
     */
    public static final int ytkui_selector_bg_list_item = 2130838000;
    public static final int ytkui_selector_bg_list_item_night = 2130838001;

    /**
     * The sixteen shape values run from 2130838016 to 2130838031 without a gap, in name order:
     * btn, btn_left, btn_left_night, btn_left_pressed, btn_left_pressed_night, btn_night and so
     * on, so btn_night at 2130838021 is not next to btn at 2130838016.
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
     * The selectors follow the same name order from 2130838006 to 2130838015; 2130838002 to
     * 2130838005 are not declared in this class.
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
     * Assigned in the static block rather than inline, so this field is not a constant expression
     * and cannot be a switch case label.
     */
    public static final int ytkprogress_shape_view_bg;

    static {
        ytkprogress_shape_view_bg = 2130837914;
    }


    /**
     * The remaining values start at 2130837596 with the three ape_ entries, the lowest ids here.
     */
    public static final int ape_icon_default_avatar = 2130837596;
    public static final int ape_icon_default_avatar_large = 2130837597;
    public static final int ape_shape_edit_text_cursor = 2130837598;
    public static final int feedback_icon_unread = 2130837636;
    public static final int feedback_icon_unread_night = 2130837637;
    public static final int imgactivity_default_img_bg = 2130837658;
    public static final int imgactivity_default_img_bg_night = 2130837659;
    public static final int imgactivity_icon_delete_image = 2130837660;
    public static final int imgactivity_icon_delete_image_pressed = 2130837661;
    public static final int imgactivity_icon_save_image = 2130837662;
    public static final int imgactivity_icon_save_image_pressed = 2130837663;
    public static final int imgactivity_icon_share_image = 2130837664;
    public static final int imgactivity_icon_share_image_pressed = 2130837665;
    public static final int imgactivity_icon_upload_success = 2130837666;
    public static final int imgactivity_icon_upload_success_night = 2130837667;
    public static final int imgactivity_selector_icon_delete_image = 2130837668;
    public static final int imgactivity_selector_icon_save_image = 2130837669;
    public static final int imgactivity_selector_icon_share_image = 2130837670;
    public static final int ytkfdialog_shape_common_bg_noborder = 2130837843;
    public static final int ytkfdialog_shape_common_bg_noborder_night = 2130837844;
    /**
     * ytkmedia_ drawables take 2130837855 to 2130837872 one apart, and ytknavibar_ continues at
     * 2130837873.
     */
    public static final int ytkmedia_anim_voice_play = 2130837855;
    public static final int ytkmedia_anim_voice_play_night = 2130837856;
    public static final int ytkmedia_bg_voice_piece = 2130837857;
    public static final int ytkmedia_bg_voice_piece_night = 2130837858;
    /**
     * Only a night variant of the pressed voice piece sits here, at 2130837859;
     * ytkmedia_voice_piece_pressed at 2130837866 is a separate name further on.
     */
    public static final int ytkmedia_bg_voice_piece_pressed_night = 2130837859;
    public static final int ytkmedia_icon_voice_send_failed = 2130837860;
    public static final int ytkmedia_icon_voice_send_failed_night = 2130837861;
    public static final int ytkmedia_icon_voice_unread = 2130837862;
    public static final int ytkmedia_icon_voice_unread_night = 2130837863;
    public static final int ytkmedia_selector_bg_voice_piece = 2130837864;
    public static final int ytkmedia_selector_bg_voice_piece_night = 2130837865;
    public static final int ytkmedia_voice_piece_pressed = 2130837866;
    public static final int ytkmedia_voice_play_1 = 2130837867;
    public static final int ytkmedia_voice_play_1_night = 2130837868;
    public static final int ytkmedia_voice_play_2 = 2130837869;
    public static final int ytkmedia_voice_play_2_night = 2130837870;
    public static final int ytkmedia_voice_play_3 = 2130837871;
    public static final int ytkmedia_voice_play_3_night = 2130837872;
    public static final int ytknavibar_back = 2130837873;
    public static final int ytknavibar_back_night = 2130837874;
    public static final int ytknavibar_back_pressed = 2130837875;
    public static final int ytknavibar_back_pressed_night = 2130837876;
    public static final int ytknavibar_close = 2130837877;
    public static final int ytknavibar_close_night = 2130837878;
    public static final int ytknavibar_close_pressed = 2130837879;
    public static final int ytknavibar_close_pressed_night = 2130837880;
    /**
     * ytknavibar_empty at 2130837881 ends the first navibar run; the navibar selectors resume at
     * 2130837902.
     */
    public static final int ytknavibar_empty = 2130837881;
    public static final int ytknavibar_selector_back = 2130837902;
    public static final int ytknavibar_selector_back_night = 2130837903;
    public static final int ytknavibar_selector_close = 2130837904;
    public static final int ytknavibar_selector_close_night = 2130837905;
    /**
     * The ytktoast_ drawables run from 2130837932 to 2130837943, each background colour and dialog
     * image one apart.
     */
    public static final int ytktoast_bg_black = 2130837932;
    public static final int ytktoast_bg_blue = 2130837933;
    public static final int ytktoast_bg_gray = 2130837934;
    public static final int ytktoast_bg_green = 2130837935;
    public static final int ytktoast_bg_orange = 2130837936;
    public static final int ytktoast_bg_purple = 2130837937;
    public static final int ytktoast_bg_red = 2130837938;
    public static final int ytktoast_bg_white = 2130837939;
    public static final int ytktoast_dialog_bg = 2130837940;
    public static final int ytktoast_dialog_image = 2130837941;
    public static final int ytktoast_dialog_image_right = 2130837942;
    public static final int ytktoast_dialog_image_wrong = 2130837943;
    /**
     * ytkui_icon_empty and its night twin take 2130837992 and 2130837993, between the list-item
     * pressed values and the reload tip icons declared above.
     */
    public static final int ytkui_icon_empty = 2130837992;
    public static final int ytkui_icon_empty_night = 2130837993;
    public static final int ytkui_selector_bg_btn = 2130837998;
    public static final int ytkui_selector_bg_btn_night = 2130837999;

}
