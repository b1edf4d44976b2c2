package unnamed;

/**
 * @描 述 全局dimen
 */

public final class DimenIds {

    /**
     * Each value must equal the dimen id of the same name in the app's R class. A mismatch
     * resolves to another dimen or throws Resources.NotFoundException.
     */
    public static final int text_any = 2131165314;

    /**
     * The ids are not in size order (text_7 is above text_10), so never derive one from another.
     */
    public static final int text_7 = 2131165311;
    public static final int text_8 = 2131165312;
    public static final int text_9 = 2131165313;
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

    public static final int margin_5 = 2131165276;
    public static final int margin_10 = 2131165272;
    public static final int margin_15 = 2131165273;
    public static final int margin_20 = 2131165274;
    public static final int margin_30 = 2131165275;

    public static final int ytkui_margin_section_top = 2131165332;
    public static final int ytkui_margin_section_split = 2131165331;
    public static final int ytkui_margin_section_bottom = 2131165330;

    public static final int ytknavibar_height = 2131165316;
    public static final int ytkui_divider_height = 2131165329;

    /**
     * Assigned in the static block, so these are not compile-time constants and are read at run
     * time instead of being copied into callers.
     */
    public static final int ytkprogress_min_width;
    public static final int ytkprogress_min_height;

    public static final int ytkui_common_dialog_btn_radius = 2131165328;

    static {
        ytkprogress_min_width = 2131165319;
        ytkprogress_min_height = 2131165318;
    }

}
