/*
 * Maps names to int ids in a flat table of public static final fields, with no methods and no
 * instance state; readers only read fields. Most fields carry their value in the declaration,
 * while a few get theirs in the closing static block. Names come in families (abc_, material_,
 * ytkfdialog_, ytkui_ and others), many in _dark/_light or plain/_night pairs. Fields are declared
 * in alphabetical order of name, but the values follow another order, so neighbouring lines can
 * hold far-apart numbers.
 */
package unnamed;

/**
 * Integer resource ids in one flat table. Most are compile-time constants, so code that reads them
 * gets the literal value built in at compile time.
 */
public final class DialogColorIds
{
  /**
   * No two fields in the table share a value, so every value maps back to exactly one name. The
   * abc_ names mostly take the ascending run 2131362127 to 2131362147, in name order.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131362127;
  public static final int abc_background_cache_hint_selector_material_light = 2131362128;
  public static final int abc_btn_colored_borderless_text_material = 2131362129;
  public static final int abc_btn_colored_text_material = 2131362130;
  public static final int abc_color_highlight_material = 2131362131;
  public static final int abc_hint_foreground_material_dark = 2131362132;
  public static final int abc_hint_foreground_material_light = 2131362133;
  /**
   * This abc_ name falls outside the high abc_ run. It takes 2131361793, the next value after
   * notification_action_color_filter's 2131361792, which is the smallest in the table.
   */
  public static final int abc_input_method_navigation_guard = 2131361793;
  public static final int abc_primary_text_disable_only_material_dark = 2131362134;
  public static final int abc_primary_text_disable_only_material_light = 2131362135;
  public static final int abc_primary_text_material_dark = 2131362136;
  public static final int abc_primary_text_material_light = 2131362137;
  /**
   * abc_search_url_text is in the high run, while its _normal, _pressed and _selected variants
   * below take 2131361794 to 2131361796. A shared name prefix therefore does not tell which run a
   * value lies in.
   */
  public static final int abc_search_url_text = 2131362138;
  public static final int abc_search_url_text_normal = 2131361794;
  public static final int abc_search_url_text_pressed = 2131361795;
  public static final int abc_search_url_text_selected = 2131361796;
  public static final int abc_secondary_text_material_dark = 2131362139;
  public static final int abc_secondary_text_material_light = 2131362140;
  public static final int abc_tint_btn_checkable = 2131362141;
  public static final int abc_tint_default = 2131362142;
  public static final int abc_tint_edittext = 2131362143;
  public static final int abc_tint_seek_thumb = 2131362144;
  public static final int abc_tint_spinner = 2131362145;
  public static final int abc_tint_switch_thumb = 2131362146;
  public static final int abc_tint_switch_track = 2131362147;
  /**
   * In every _dark/_light pair in the table, the _light value is the _dark value plus one; here
   * 2131361797 and 2131361798.
   */
  public static final int accent_material_dark = 2131361797;
  public static final int accent_material_light = 2131361798;
  public static final int background_floating_material_dark = 2131361799;
  public static final int background_floating_material_light = 2131361800;
  public static final int background_material_dark = 2131361801;
  public static final int background_material_light = 2131361802;
  /**
   * black's 2131361819 follows background_material_light's 2131361802, so no field uses the
   * sixteen values between them.
   */
  public static final int black = 2131361819;
  public static final int bright_foreground_disabled_material_dark = 2131361820;
  public static final int bright_foreground_disabled_material_light = 2131361821;
  public static final int bright_foreground_inverse_material_dark = 2131361822;
  public static final int bright_foreground_inverse_material_light = 2131361823;
  public static final int bright_foreground_material_dark = 2131361824;
  public static final int bright_foreground_material_light = 2131361825;
  public static final int button_material_dark = 2131361826;
  public static final int button_material_light = 2131361827;
  public static final int dim_foreground_disabled_material_dark = 2131361828;
  public static final int dim_foreground_disabled_material_light = 2131361829;
  public static final int dim_foreground_material_dark = 2131361830;
  public static final int dim_foreground_material_light = 2131361831;
  public static final int foreground_material_dark = 2131361852;
  public static final int foreground_material_light = 2131361853;
  public static final int highlighted_text_material_dark = 2131361854;
  public static final int highlighted_text_material_light = 2131361855;
  /**
   * Values follow the names sorted as text, not as numbers, so material_grey_50 (2131361864) sits
   * between grey_300 (2131361863) and grey_600 (2131361865).
   */
  public static final int material_blue_grey_800 = 2131361857;
  public static final int material_blue_grey_900 = 2131361858;
  public static final int material_blue_grey_950 = 2131361859;
  public static final int material_deep_teal_200 = 2131361860;
  public static final int material_deep_teal_500 = 2131361861;
  public static final int material_grey_100 = 2131361862;
  public static final int material_grey_300 = 2131361863;
  public static final int material_grey_50 = 2131361864;
  public static final int material_grey_600 = 2131361865;
  public static final int material_grey_800 = 2131361866;
  public static final int material_grey_850 = 2131361867;
  public static final int material_grey_900 = 2131361868;
  /**
   * Holds 2131361792, the smallest value in the table, although it is declared far down in name
   * order.
   */
  public static final int notification_action_color_filter = 2131361792;
  public static final int notification_icon_bg_color = 2131361887;
  public static final int notification_material_background_media_default_color = 2131361888;
  public static final int primary_dark_material_dark = 2131361941;
  public static final int primary_dark_material_light = 2131361942;
  public static final int primary_material_dark = 2131361943;
  public static final int primary_material_light = 2131361944;
  public static final int primary_text_default_material_dark = 2131361945;
  public static final int primary_text_default_material_light = 2131361946;
  public static final int primary_text_disabled_material_dark = 2131361947;
  public static final int primary_text_disabled_material_light = 2131361948;
  public static final int ripple_material_dark = 2131361950;
  public static final int ripple_material_light = 2131361951;
  public static final int secondary_text_default_material_dark = 2131361952;
  public static final int secondary_text_default_material_light = 2131361953;
  public static final int secondary_text_disabled_material_dark = 2131361954;
  public static final int secondary_text_disabled_material_light = 2131361955;
  public static final int switch_thumb_disabled_material_dark = 2131361958;
  public static final int switch_thumb_disabled_material_light = 2131361959;
  public static final int switch_thumb_material_dark = 2131362154;
  public static final int switch_thumb_material_light = 2131362155;
  public static final int switch_thumb_normal_material_dark = 2131361960;
  public static final int switch_thumb_normal_material_light = 2131361961;
  /**
   * white's 2131362005 is directly followed in value by ytkfdialog_bg_01, whose 2131362006 is
   * assigned in the static block.
   */
  public static final int white = 2131362005;
  /**
   * This field, and the other finals declared without a value, are assigned in the static block
   * below. They are therefore not compile-time constants: they cannot be used as switch case
   * labels or annotation values, and reads go through the field at run time.
   */
  public static final int ytkfdialog_bg_01;
  /**
   * In the ytkfdialog_ family, each _night value is the plain value plus one, and the plain value
   * comes from the static block or a declaration. Example: ytkfdialog_text_00 is 2131362010 and
   * ytkfdialog_text_00_night is 2131362011.
   */
  public static final int ytkfdialog_bg_01_night = 2131362007;
  public static final int ytkfdialog_div_01;
  public static final int ytkfdialog_div_01_night = 2131362009;
  public static final int ytkfdialog_text_00;
  public static final int ytkfdialog_text_00_night = 2131362011;
  /**
   * text_01 and text_02 are declared with their values, but text_00 and text_03 are not. A switch
   * over this family can therefore name text_01 and text_02 as case labels, but not the other two.
   */
  public static final int ytkfdialog_text_01 = 2131362012;
  public static final int ytkfdialog_text_01_night = 2131362013;
  public static final int ytkfdialog_text_02 = 2131362014;
  public static final int ytkfdialog_text_02_night = 2131362015;
  public static final int ytkfdialog_text_03;
  public static final int ytkfdialog_text_03_night = 2131362017;
  /**
   * ytktheme_cover and its _night take 2131362042 and 2131362043, and ytktoast_text takes the next
   * value, 2131362044.
   */
  public static final int ytktheme_cover = 2131362042;
  public static final int ytktheme_cover_night = 2131362043;
  public static final int ytktoast_text = 2131362044;
  public static final int ytkui_bg_btn = 2131362074;
  public static final int ytkui_bg_btn_disable = 2131362075;
  public static final int ytkui_bg_btn_disable_night = 2131362076;
  /**
   * The night-plus-one rule does not hold in ytkui_. ytkui_bg_btn is 2131362074 but its _night is
   * 2131362077, because _disable, _disable_night and _pressed names sort between them.
   */
  public static final int ytkui_bg_btn_night = 2131362077;
  public static final int ytkui_bg_btn_pressed = 2131362078;
  public static final int ytkui_bg_btn_pressed_night = 2131362079;
  public static final int ytkui_bg_common_dialog_btn_pressed = 2131362080;
  public static final int ytkui_bg_common_dialog_btn_pressed_night = 2131362081;
  public static final int ytkui_bg_divider = 2131362082;
  public static final int ytkui_bg_divider_list = 2131362083;
  public static final int ytkui_bg_divider_list_night = 2131362084;
  public static final int ytkui_bg_divider_night = 2131362085;
  public static final int ytkui_bg_list = 2131362086;
  public static final int ytkui_bg_list_night = 2131362087;
  public static final int ytkui_bg_section = 2131362088;
  public static final int ytkui_bg_section_item = 2131362089;
  public static final int ytkui_bg_section_item_night = 2131362090;
  public static final int ytkui_bg_section_item_pressed = 2131362091;
  public static final int ytkui_bg_section_item_pressed_night = 2131362092;
  public static final int ytkui_bg_section_night = 2131362093;
  public static final int ytkui_bg_window = 2131362094;
  public static final int ytkui_bg_window_night = 2131362095;
  public static final int ytkui_border_section = 2131362096;
  public static final int ytkui_border_section_night = 2131362097;
  /**
   * This field is assigned in the static block while its _night partner is a constant. A switch
   * can name the night id as a case label but not this one.
   */
  public static final int ytkui_div_common_dialog_btn;
  public static final int ytkui_div_common_dialog_btn_night = 2131362099;
  /**
   * Assigned in the static block, far from its ytkui_ neighbours: its value and its _night's
   * 2131362161 sit in the high run next to switch_thumb_material_*.
   */
  public static final int ytkui_selector_text_common_dialog_btn;
  public static final int ytkui_selector_text_common_dialog_btn_night = 2131362161;
  public static final int ytkui_text_001 = 2131362100;
  public static final int ytkui_text_001_night = 2131362101;
  public static final int ytkui_text_btn = 2131362102;
  public static final int ytkui_text_btn_disable = 2131362103;
  public static final int ytkui_text_btn_disable_night = 2131362104;
  public static final int ytkui_text_btn_night = 2131362105;
  public static final int ytkui_text_common_dialog_btn = 2131362106;
  public static final int ytkui_text_common_dialog_btn_disabled = 2131362107;
  public static final int ytkui_text_common_dialog_btn_disabled_night = 2131362108;
  public static final int ytkui_text_common_dialog_btn_night = 2131362109;
  public static final int ytkui_text_edit = 2131362110;
  public static final int ytkui_text_edit_hint = 2131362111;
  public static final int ytkui_text_edit_hint_night = 2131362112;
  public static final int ytkui_text_edit_night = 2131362113;
  public static final int ytkui_text_empty_00 = 2131362114;
  public static final int ytkui_text_empty_00_night = 2131362115;
  public static final int ytkui_text_empty_tip_00 = 2131362116;
  public static final int ytkui_text_empty_tip_01 = 2131362117;
  public static final int ytkui_text_empty_tip_01_night = 2131362118;
  public static final int ytkui_text_flow_section = 2131362119;
  public static final int ytkui_text_flow_section_night = 2131362120;
  public static final int ytkui_text_reload_tip_00 = 2131362121;
  public static final int ytkui_text_reload_tip_00_night = 2131362122;
  public static final int ytkui_text_section = 2131362123;
  public static final int ytkui_text_section_night = 2131362124;
  public static final int ytkui_tree_indicator_line = 2131362125;
  /**
   * 2131362126 is the top of the ytkui_ run. The next value, 2131362127, belongs to
   * abc_background_cache_hint_selector_material_dark, so the two runs abut.
   */
  public static final int ytkui_tree_indicator_line_night = 2131362126;

  /**
   * Runs once at class initialisation. It must assign every final declared above without a value,
   * exactly once, or the class does not compile.
   */
  static
  {
    // Each value here fills the gap its declaration left in a run. ytkfdialog_bg_01 gets
    // 2131362006, between white's 2131362005 and its _night's 2131362007; likewise 2131362008,
    // 2131362010 and 2131362016 complete the ytkfdialog_ run.
    ytkfdialog_bg_01 = 2131362006;
    ytkfdialog_div_01 = 2131362008;
    ytkfdialog_text_00 = 2131362010;
    ytkfdialog_text_03 = 2131362016;
    // 2131362098 sits just below its _night's 2131362099, and 2131362160 on the next line sits
    // just below its _night's 2131362161.
    ytkui_div_common_dialog_btn = 2131362098;
    ytkui_selector_text_common_dialog_btn = 2131362160;
  }
}
