/*
 * Gives the layout resource ids for the image activity, dialog, progress, toast and UI screens as
 * constants, each equal to the R.layout id of the same name, for inflating those layouts through
 * this class.
 */
package unnamed;

public final class ImageLayoutIds {

    /**
     * The four imgactivity_ layouts cover the gallery and image activities, the gallery fragment
     * and the upload image view.
     */
    public static final int imgactivity_activity_gallery = R.layout.imgactivity_activity_gallery;
    public static final int imgactivity_activity_image = R.layout.imgactivity_activity_image;
    public static final int imgactivity_fragment_gallery = R.layout.imgactivity_fragment_gallery;
    public static final int imgactivity_view_upload_image = R.layout.imgactivity_view_upload_image;
    public static final int ytkfdialog_alert = R.layout.ytkfdialog_alert;
    public static final int ytkfdialog_common = R.layout.ytkfdialog_common;
    /**
     * There are three progress layouts: the dialog, the view and a transparent view.
     */
    public static final int ytkprogress_dialog = R.layout.ytkprogress_dialog;
    public static final int ytkprogress_view = R.layout.ytkprogress_view;
    public static final int ytkprogress_view_transparent = R.layout.ytkprogress_view_transparent;
    /**
     * ytktoast_dialog is also the name of a drawable in ImageDrawableIds, but that id comes from
     * R.drawable, a different resource type, so the two values cannot be swapped.
     */
    public static final int ytktoast = R.layout.ytktoast;
    public static final int ytktoast_dialog = R.layout.ytktoast_dialog;
    public static final int ytkui_module_common_dialog_btn = R.layout.ytkui_module_common_dialog_btn;
    /**
     * The empty, empty tip, divider, reload tip and section title views are separate layouts, each
     * with its own id.
     */
    public static final int ytkui_view_empty = R.layout.ytkui_view_empty;
    public static final int ytkui_view_empty_tip = R.layout.ytkui_view_empty_tip;
    public static final int ytkui_view_list_divider = R.layout.ytkui_view_list_divider;
    public static final int ytkui_view_reload_tip = R.layout.ytkui_view_reload_tip;
    public static final int ytkui_view_section_title = R.layout.ytkui_view_section_title;
}
