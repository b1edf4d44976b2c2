/*
 * Holds int constants for named dimension entries: ytkubb popup and paint sizes, a margin_ and
 * text_ scale, ytkui spacing, and single navigation bar and toast entries. As static final
 * literals, each value is copied at compile time into the classes that read it.
 */
package unnamed;

public final class DimenRes {
	public static final int ytkubb_correction_popup_height = 2131165321;
	public static final int ytkubb_margin_h = 2131165322;
	public static final int ytkubb_paint_circle_radius = 2131165323;
	public static final int ytkubb_paint_stroke_width = 2131165324;
	public static final int ytkubb_popup_view_height = 2131165325;
	public static final int ytkubb_popup_y_offset = 2131165326;
	public static final int ytkubb_select_popup_color_container_width = 2131165327;
	/**
	 * The margin_ entries are split across the listing; margin_10, margin_30 and margin_5 appear
	 * further down.
	 */
	public static final int margin_15 = 2131165273;
	public static final int margin_20 = 2131165274;
	public static final int text_10 = 2131165296;
	public static final int text_11 = 2131165297;
	public static final int text_12 = 2131165298;
	public static final int text_13 = 2131165299;
	public static final int text_14 = 2131165300;
	public static final int text_15 = 2131165301;
	public static final int text_16 = 2131165302;
	public static final int text_17 = 2131165303;
	public static final int text_18 = 2131165304;
	public static final int text_19 = 2131165305;
	public static final int text_20 = 2131165306;
	public static final int text_21 = 2131165307;
	public static final int text_22 = 2131165308;
	public static final int text_23 = 2131165309;
	public static final int text_24 = 2131165310;
	/**
	 * text_8 is listed before text_7 but holds the larger value, so listing order says nothing
	 * about size.
	 */
	public static final int text_8 = 2131165312;
	public static final int text_7 = 2131165311;
	public static final int ytkui_common_dialog_btn_radius = 2131165328;
	public static final int ytkui_divider_height = 2131165329;
	public static final int ytkui_margin_section_bottom = 2131165330;
	public static final int ytkui_margin_section_split = 2131165331;
	public static final int ytkui_margin_section_top = 2131165332;
	public static final int ytkui_tree_item_margin_top = 2131165333;
	public static final int margin_10 = 2131165272;
	public static final int margin_30 = 2131165275;
	public static final int margin_5 = 2131165276;
	public static final int text_9 = 2131165313;
	public static final int text_any = 2131165314;
	public static final int ytknavibar_height = 2131165316;
	/**
	 * Holds the same value as ToastResources.ytktoast_hover; the two are separate fields, so
	 * changing one leaves the other as it was.
	 */
	public static final int ytktoast_hover = 2131165320;

	public static final int ytknavibar_title_padding = 2131165317;
}
