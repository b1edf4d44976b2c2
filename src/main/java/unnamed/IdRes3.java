package unnamed;

/**
 * View IDs are constants copied into readers. Order is by name, not value. divider_top 2131427502,
 * btn_negative 2131427503, divider_middle 2131427504 and btn_positive 2131427505 are consecutive
 * values, though they are listed apart.
 */
public final class IdRes3 {
    public static final int bar_shadow = 2131427730;
    public static final int btn_negative = 2131427503;
    public static final int btn_positive = 2131427505;
    public static final int divider = 2131427482;
    public static final int divider_middle = 2131427504;
    public static final int divider_top = 2131427502;
    public static final int image_toggle = 2131427783;
    public static final int line_bottom = 2131427782;
    public static final int line_top = 2131427781;
    public static final int tree_level_indicator = 2131427780;
    public static final int ytknavibar_left = 2131427473;
    public static final int ytknavibar_right = 2131427474;
    public static final int ytknavibar_right_button1 = 2131427732;
    public static final int ytknavibar_right_button2 = 2131427733;
    public static final int ytknavibar_title = 2131427731;
    public static final int ytkui_border_bottom = 2131427779;
    public static final int ytkui_border_top = 2131427777;
    public static final int ytkui_divider = 2131427774;
    public static final int ytkui_empty_image = 2131427768;
    public static final int ytkui_empty_text = 2131427769;
    public static final int ytkui_empty_tip_bottom = 2131427773;
    public static final int ytkui_empty_tip_container = 2131427770;
    public static final int ytkui_empty_tip_image = 2131427771;
    public static final int ytkui_empty_tip_title = 2131427772;
    public static final int ytkui_empty_view = 2131427339;
    public static final int ytkui_reload = 2131427775;
    public static final int ytkui_section = 2131427776;
    public static final int ytkui_title_text = 2131427778;
}
