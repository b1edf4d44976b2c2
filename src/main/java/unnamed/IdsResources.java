/*
 * Gives names to int identifiers through static final fields in one final class, so other code can
 * use a name where the number is needed. Each field is initialised from an int literal, which
 * makes it a compile-time constant that the compiler copies into every class that reads it. A
 * changed number reaches those classes only after they are recompiled. The class has no methods or
 * instance state. The fields form two runs, each roughly alphabetical: the first runs from action0
 * to ytkui_title_text, and the second from all_container to ytkprogress_view, whose numbers fall
 * among those of the first run.
 */
package unnamed;

/**
 * The class is final and has no written constructor, so Java adds a public no-argument one; an
 * instance would hold nothing, because every member is static. The compiler refuses two fields
 * with one name, so no name appears in both runs. It does not stop two fields from sharing a
 * number.
 */
public final class IdsResources {
    /**
     * Listing order does not follow the numbers: action0 is 2131427565, while the next field,
     * action_bar, is 2131427411. Treat each value as a key to compare by equality, not as a
     * position or part of a range.
     */
    public static final int action0=2131427565;
    public static final int action_bar=2131427411;
    /**
     * 2131427328 is the smallest number here. It starts a block of twelve consecutive numbers,
     * 2131427328 to 2131427339, taken in alphabetical order by action_bar_activity_content,
     * action_bar_spinner, action_menu_divider, action_menu_presenter, home, progress_circular,
     * progress_horizontal, split_action_bar, up, ytkprogress_view, ytkprogress_view_transparent
     * and ytkui_empty_view.
     */
    public static final int action_bar_activity_content=2131427328;
    public static final int action_bar_container=2131427410;
    public static final int action_bar_root=2131427406;
    public static final int action_bar_spinner=2131427329;
    public static final int action_bar_subtitle=2131427377;
    public static final int action_bar_title=2131427376;
    public static final int action_container=2131427562;
    public static final int action_context_bar=2131427412;
    public static final int action_divider=2131427569;
    public static final int action_image=2131427563;
    public static final int action_menu_divider=2131427330;
    public static final int action_menu_presenter=2131427331;
    public static final int action_mode_bar=2131427408;
    public static final int action_mode_bar_stub=2131427407;
    public static final int action_mode_close_button=2131427378;
    public static final int action_text=2131427564;
    public static final int actions=2131427577;
    public static final int activity_chooser_view_content=2131427379;
    /**
     * The next numbers come in small groups, each alphabetical within itself. listMode, normal and
     * tabMode take 2131427340 to 2131427342, and disableHome through useLogo take 2131427343 to
     * 2131427349. add, multiply, screen, src_atop, src_in and src_over take 2131427350 to
     * 2131427355. Then come wrap_content, the beginning/end/middle trio, always through withText,
     * and bottom/top, ending at 2131427366.
     */
    public static final int add=2131427350;
    public static final int alertTitle=2131427399;
    public static final int always=2131427360;
    public static final int beginning=2131427357;
    public static final int bottom=2131427365;
    /**
     * btn_negative (2131427503) and btn_positive (2131427505) are two apart because divider_middle
     * holds 2131427504. divider_top, at 2131427502, sits just before them.
     */
    public static final int btn_negative=2131427503;
    public static final int btn_positive=2131427505;
    public static final int buttonPanel=2131427386;
    public static final int cancel=2131427557;
    public static final int cancel_action=2131427566;
    /**
     * capture (2131427712) and gallery (2131427713) are consecutive and follow directly after the
     * ytkfdialog_ range, which ends at 2131427711.
     */
    public static final int capture=2131427712;
    public static final int checkbox=2131427402;
    public static final int chronometer=2131427573;
    public static final int collapseActionView=2131427361;
    public static final int container_activities=2131427507;
    public static final int container_bg=2131427506;
    public static final int container_root=2131427734;
    public static final int contentPanel=2131427389;
    public static final int content_text=2131427638;
    public static final int corrected=2131427641;
    public static final int custom=2131427396;
    public static final int customPanel=2131427395;
    public static final int decor_content_parent=2131427409;
    public static final int default_activity_button=2131427382;
    public static final int disableHome=2131427343;
    public static final int divider=2131427482;
    public static final int divider_footer=2131427642;
    public static final int divider_middle=2131427504;
    public static final int divider_top=2131427502;
    public static final int edit_query=2131427413;
    public static final int end=2131427358;
    public static final int end_padder=2131427582;
    public static final int expand_activities_button=2131427380;
    public static final int expanded_menu=2131427401;
    public static final int gallery=2131427713;
    public static final int header_bg=2131427614;
    public static final int header_medal_around=2131427615;
    public static final int home=2131427332;
    public static final int homeAsUp=2131427344;
    public static final int icon=2131427384;
    public static final int icon_group=2131427578;
    public static final int ifRoom=2131427362;
    public static final int image=2131427381;
    public static final int image_toggle=2131427783;
    public static final int info=2131427574;
    public static final int line1=2131427579;
    public static final int line3=2131427581;
    public static final int line_bottom=2131427782;
    public static final int line_top=2131427781;
    public static final int listMode=2131427340;
    public static final int list_item=2131427383;
    public static final int media_actions=2131427568;
    public static final int message=2131427553;
    public static final int middle=2131427359;
    public static final int multiply=2131427351;
    public static final int never=2131427363;
    public static final int none=2131427345;
    public static final int normal=2131427341;
    public static final int notification_background=2131427576;
    public static final int notification_main_column=2131427571;
    public static final int notification_main_column_container=2131427570;
    public static final int parentPanel=2131427388;
    public static final int poetry_adapter_gridview_image=2131427612;
    public static final int progress_bar=2131427528;
    public static final int progress_circular=2131427333;
    public static final int progress_horizontal=2131427334;
    public static final int progress_message_text=2131427654;
    public static final int qq=2131427645;
    public static final int qq_container=2131427644;
    public static final int qzone=2131427647;
    public static final int qzone_container=2131427646;
    public static final int radio=2131427404;
    public static final int reload_tip_image=2131427637;
    public static final int reload_tip_text=2131427636;
    public static final int reload_tip_view=2131427635;
    public static final int right_icon=2131427575;
    public static final int right_side=2131427572;
    public static final int root_layout=2131427738;
    public static final int screen=2131427352;
    public static final int scrollIndicatorDown=2131427394;
    public static final int scrollIndicatorUp=2131427390;
    public static final int scrollView=2131427391;
    public static final int search_badge=2131427415;
    public static final int search_button=2131427416;
    public static final int search_close_btn=2131427421;
    public static final int search_edit_frame=2131427417;
    public static final int search_go_btn=2131427423;
    public static final int search_mag_icon=2131427418;
    public static final int search_plate=2131427419;
    public static final int search_src_text=2131427420;
    public static final int search_voice_btn=2131427424;
    public static final int select_dialog_listview=2131427425;
    public static final int shortcut=2131427403;
    public static final int showCustom=2131427346;
    public static final int showHome=2131427347;
    public static final int showTitle=2131427348;
    public static final int spacer=2131427387;
    public static final int split_action_bar=2131427335;
    public static final int src_atop=2131427353;
    public static final int src_in=2131427354;
    public static final int src_over=2131427355;
    public static final int status_bar_latest_event_content=2131427567;
    public static final int submenuarrow=2131427405;
    public static final int submit_area=2131427422;
    public static final int tabMode=2131427342;
    public static final int text=2131427476;
    public static final int text2=2131427580;
    public static final int textSpacerNoButtons=2131427393;
    public static final int textSpacerNoTitle=2131427392;
    public static final int text_title=2131427495;
    public static final int time=2131427552;
    public static final int title=2131427385;
    public static final int titleDividerNoCustom=2131427400;
    public static final int title_template=2131427398;
    public static final int topPanel=2131427397;
    /**
     * top (2131427366) is listed after topPanel (2131427397), although a plain string sort would
     * put the shorter name first, so the listing is only roughly alphabetical.
     */
    public static final int top=2131427366;
    public static final int tree_level_indicator=2131427780;
    /**
     * The tutor_ fields take 2131427688 through 2131427695, but not in listing order.
     * tutor_share_choose_background is 2131427688 and tutor_share_to is 2131427689. The
     * tutor_platform_ fields fill 2131427690 to 2131427694, and tutor_cancel_share comes last at
     * 2131427695.
     */
    public static final int tutor_cancel_share=2131427695;
    public static final int tutor_platform_moments=2131427693;
    public static final int tutor_platform_qq=2131427690;
    public static final int tutor_platform_qzone=2131427691;
    public static final int tutor_platform_wechat=2131427692;
    public static final int tutor_platform_weibo=2131427694;
    public static final int tutor_share_choose_background=2131427688;
    public static final int tutor_share_to=2131427689;
    public static final int type_text=2131427639;
    public static final int up=2131427336;
    public static final int useLogo=2131427349;
    /**
     * From 2131427644 to 2131427653, each field ending in _container is one below the field with
     * the same stem. For example, wechat_container is 2131427648 and wechat is 2131427649, and
     * weibo_container is 2131427652 and weibo is 2131427653. A new pair placed by name would not
     * follow this numbering.
     */
    public static final int wechat=2131427649;
    public static final int wechat_container=2131427648;
    public static final int wechat_timeline=2131427651;
    public static final int wechat_timeline_container=2131427650;
    public static final int weibo=2131427653;
    public static final int weibo_container=2131427652;
    public static final int withText=2131427364;
    public static final int wrap_content=2131427356;
    public static final int wrong=2131427640;
    /**
     * The ytkfdialog_ fields use two separate ranges. ytkfdialog_container, ytkfdialog_title and
     * ytkfdialog_desc take 2131427499 to 2131427501, and the other five take 2131427707 to
     * 2131427711.
     */
    public static final int ytkfdialog_background=2131427708;
    public static final int ytkfdialog_container=2131427499;
    public static final int ytkfdialog_desc=2131427501;
    public static final int ytkfdialog_desc_container=2131427707;
    public static final int ytkfdialog_divider=2131427710;
    public static final int ytkfdialog_list_view=2131427711;
    public static final int ytkfdialog_title=2131427500;
    public static final int ytkfdialog_title_text=2131427709;
    /**
     * The ytkloadmore_ and ytkmedia_ fields occupy 2131427722 through 2131427729.
     * ytkmedia_voice_record_progress (2131427727) is one below ytkmedia_voice_record_fail_resend,
     * the reverse of their listing order.
     */
    public static final int ytkloadmore_footer_progress=2131427722;
    public static final int ytkloadmore_footer_text=2131427723;
    public static final int ytkmedia_voice_piece=2131427724;
    public static final int ytkmedia_voice_piece_indicator=2131427725;
    public static final int ytkmedia_voice_piece_text=2131427726;
    public static final int ytkmedia_voice_record_fail_resend=2131427728;
    public static final int ytkmedia_voice_record_progress=2131427727;
    public static final int ytkmedia_voice_record_unread=2131427729;
    /**
     * ytknavibar_left and ytknavibar_right are 2131427473 and 2131427474, well apart from the
     * other ytknavibar_ fields at 2131427731 to 2131427733.
     */
    public static final int ytknavibar_left=2131427473;
    public static final int ytknavibar_right=2131427474;
    public static final int ytknavibar_right_button1=2131427732;
    public static final int ytknavibar_right_button2=2131427733;
    public static final int ytknavibar_title=2131427731;
    public static final int ytkprogress_bar=2131427736;
    public static final int ytkprogress_container=2131427735;
    public static final int ytkprogress_message_text=2131427737;
    /**
     * ytkprogress_view_transparent is 2131427338, directly after ytkprogress_view at 2131427337,
     * even though ytkprogress_view is listed at the end of the class in the second run. The other
     * ytkprogress_ fields sit at 2131427735 to 2131427737.
     */
    public static final int ytkprogress_view_transparent=2131427338;
    public static final int ytktoast_message_image=2131427740;
    public static final int ytktoast_message_text=2131427739;
    /**
     * The ytkubb_ fields cover every number from 2131427741 through 2131427761, starting with
     * ytkubb_correct_container at 2131427741. Within that range the numbers follow a different
     * order from the names: for example, ytkubb_btn_modify (2131427742) precedes ytkubb_btn_delete
     * (2131427743).
     */
    public static final int ytkubb_btn_color_blue=2131427756;
    public static final int ytkubb_btn_color_green=2131427757;
    public static final int ytkubb_btn_color_pink=2131427758;
    public static final int ytkubb_btn_copy_to_clipboard=2131427753;
    public static final int ytkubb_btn_delete=2131427743;
    public static final int ytkubb_btn_delete_modification=2131427749;
    public static final int ytkubb_btn_insert_before=2131427744;
    public static final int ytkubb_btn_modify=2131427742;
    public static final int ytkubb_btn_right=2131427754;
    public static final int ytkubb_color_container=2131427755;
    public static final int ytkubb_container=2131427760;
    public static final int ytkubb_copy_container=2131427752;
    public static final int ytkubb_correct_container=2131427741;
    public static final int ytkubb_edit_blank=2131427747;
    public static final int ytkubb_edit_container=2131427745;
    public static final int ytkubb_edit_label=2131427746;
    public static final int ytkubb_img_popup_arrow_above=2131427750;
    public static final int ytkubb_img_popup_arrow_below=2131427751;
    public static final int ytkubb_refine_container=2131427748;
    public static final int ytkubb_scroll=2131427759;
    public static final int ytkubb_text_index=2131427761;
    /**
     * Apart from ytkui_empty_view at 2131427339, the ytkui_ fields take 2131427768 through
     * 2131427779. tree_level_indicator, line_top, line_bottom and image_toggle continue from
     * 2131427780 to 2131427783, and 2131427783 is the largest number in the class.
     */
    public static final int ytkui_border_bottom=2131427779;
    public static final int ytkui_border_top=2131427777;
    public static final int ytkui_divider=2131427774;
    public static final int ytkui_empty_image=2131427768;
    public static final int ytkui_empty_text=2131427769;
    public static final int ytkui_empty_tip_bottom=2131427773;
    public static final int ytkui_empty_tip_container=2131427770;
    public static final int ytkui_empty_tip_image=2131427771;
    public static final int ytkui_empty_tip_title=2131427772;
    public static final int ytkui_empty_view=2131427339;
    public static final int ytkui_reload=2131427775;
    public static final int ytkui_section=2131427776;
    public static final int ytkui_title_text=2131427778;
    /**
     * A second roughly alphabetical run begins here and continues to the end of the class. Its
     * numbers interleave with those of the first run, so a reader looking up a name should check
     * both runs.
     */
    public static final int all_container=2131427601;
    public static final int author=2131427592;
    public static final int author_container=2131427606;
    public static final int author_divider=2131427607;
    public static final int author_text=2131427599;
    public static final int author_view=2131427613;
    /**
     * avatar (2131427447) and name (2131427448) are adjacent in number though far apart in the
     * listing.
     */
    public static final int avatar=2131427447;
    public static final int avatar_container=2131427621;
    public static final int bar_container=2131427436;
    public static final int bar_shadow=2131427730;
    public static final int btn_back=2131427604;
    public static final int cancel_button=2131427627;
    public static final int clear_button=2131427626;
    /**
     * list_view, scroll_view and container hold the consecutive numbers 2131427460, 2131427461 and
     * 2131427462, in an order that does not match the listing.
     */
    public static final int container=2131427462;
    public static final int container_single_fragment=2131427597;
    public static final int content=2131427481;
    public static final int content_container=2131427450;
    public static final int dynasty=2131427591;
    public static final int dynasty_text=2131427623;
    public static final int edit_text=2131427625;
    public static final int empty_container=2131427594;
    public static final int empty_image=2131427595;
    public static final int empty_text=2131427596;
    public static final int empty_tip=2131427465;
    public static final int failed_tip=2131427466;
    public static final int fen_label=2131427620;
    /**
     * header_medal is 2131427616, one above header_medal_around (2131427615) and two above
     * header_bg (2131427614), both of which are in the first run. Fields with a shared prefix can
     * be split between the runs.
     */
    public static final int header_medal=2131427616;
    public static final int hint=2131427634;
    public static final int hint_text=2131427643;
    public static final int input_box=2131427624;
    public static final int left_amplitude_view=2131427632;
    public static final int list_view=2131427460;
    public static final int name=2131427448;
    public static final int pinyin=2131427656;
    public static final int play_audio=2131427603;
    public static final int poetry_adapter_article_digest=2131427605;
    public static final int poetry_adapter_article_search_history=2131427610;
    public static final int publish=2131427556;
    public static final int query_content=2131427611;
    public static final int recite_bar=2131427600;
    public static final int recite_button=2131427608;
    public static final int recite_count=2131427609;
    public static final int recite_image=2131427593;
    public static final int restart=2131427631;
    public static final int right_amplitude_view=2131427633;
    public static final int right_symbol=2131427658;
    public static final int score_container=2131427617;
    public static final int score_left=2131427618;
    public static final int score_right=2131427619;
    public static final int scroll_view=2131427461;
    /**
     * search_bar is 2131427414, which falls between edit_query (2131427413) and search_badge
     * (2131427415) in the first run.
     */
    public static final int search_bar=2131427414;
    public static final int search_history=2131427628;
    public static final int search_result=2131427629;
    public static final int share=2131427525;
    public static final int text_view=2131427630;
    public static final int tip=2131427602;
    /**
     * title_bar is 2131427426, one above select_dialog_listview (2131427425) in the first run.
     */
    public static final int title_bar=2131427426;
    public static final int title_text=2131427598;
    public static final int title_view=2131427590;
    public static final int username_text=2131427622;
    public static final int word=2131427657;
    public static final int word_container=2131427655;
    /**
     * ytkprogress_view closes the class but holds 2131427337, one of the smallest numbers here. A
     * field's position in the listing gives no hint of its value.
     */
    public static final int ytkprogress_view=2131427337;
}
