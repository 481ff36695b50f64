/*
 * Maps names to fixed int constants held in one final class, for code that needs a color entry by
 * name rather than by raw number. Nothing here computes anything: every member is a static final
 * int with a literal initializer. That makes each member a compile-time constant, which the
 * compiler copies into any class that reads it. From top to bottom the values climb strictly and
 * are all distinct, but they leave gaps, so neighbors in the list are not always one apart.
 */
package app.resources;

/**
 * The class is final, holds only static members and declares no constructor, so Java supplies a
 * default public one; callers reach the constants through the class name and never need an
 * instance.
 */
public final class ColorResources {
    /**
     * Every entry is a constant variable, so a caller compiled against this class keeps the old
     * number after a value here changes, until that caller is recompiled as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    /**
     * The base name and its _normal, _pressed and _selected variants are four separate numbers,
     * 2131099664 to 2131099667. Nothing here links them, so a caller that picks a state must
     * choose the matching constant itself.
     */
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * 2131099676 is skipped between abc_tint_switch_track and this entry, so adding 1 to one
     * constant does not in general give the next one; refer to entries by name.
     */
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int app_name_splash = 2131099681;
    public static final int background_default_ads = 2131099693;
    public static final int background_floating_material_dark = 2131099694;
    public static final int background_floating_material_light = 2131099695;
    public static final int background_material_dark = 2131099697;
    public static final int background_material_light = 2131099698;
    /**
     * ball1, ball2 and ball3 happen to be consecutive (2131099701, 2131099702, 2131099703), but
     * the run breaks right after, at bg_ga_native_ads (2131099722).
     */
    public static final int ball1 = 2131099701;
    public static final int ball2 = 2131099702;
    public static final int ball3 = 2131099703;
    public static final int bg_ga_native_ads = 2131099722;
    public static final int bg_native_ads = 2131099723;
    /**
     * These are plain int values, so any of them can be passed where a different kind of int is
     * expected without a compile error; the type does not check that a caller picked an entry from
     * this table.
     */
    public static final int black = 2131099730;
    public static final int bright_foreground_disabled_material_dark = 2131099742;
    public static final int bright_foreground_disabled_material_light = 2131099743;
    public static final int bright_foreground_inverse_material_dark = 2131099744;
    public static final int bright_foreground_inverse_material_light = 2131099745;
    public static final int bright_foreground_material_dark = 2131099746;
    public static final int bright_foreground_material_light = 2131099747;
    public static final int browser_actions_bg_grey = 2131099748;
    public static final int browser_actions_divider_color = 2131099749;
    public static final int browser_actions_text_color = 2131099750;
    public static final int browser_actions_title_color = 2131099751;
    public static final int btn_cta1 = 2131099752;
    public static final int btn_cta2_1 = 2131099753;
    public static final int btn_cta2_2 = 2131099754;
    public static final int btn_native_ads = 2131099755;
    public static final int button_background = 2131099757;
    public static final int button_material_dark = 2131099758;
    public static final int button_material_light = 2131099759;
    public static final int cardview_dark_background = 2131099761;
    public static final int cardview_light_background = 2131099762;
    public static final int cardview_shadow_end_color = 2131099763;
    public static final int cardview_shadow_start_color = 2131099764;
    public static final int checkbox_themeable_attribute_color = 2131099765;
    /**
     * The list is in value order, not name order: this name sits out of alphabetical place before
     * collage_bg_theme, yet its value 2131099766 still lies between those of its neighbors.
     */
    public static final int dalrezo_loading_ads_color = 2131099766;
    public static final int collage_bg_theme = 2131099768;
    public static final int colorAccent = 2131099769;
    public static final int colorBgBtnTry = 2131099776;
    public static final int colorBgTry = 2131099779;
    public static final int colorBorderTry = 2131099783;
    public static final int colorButton1 = 2131099784;
    public static final int colorButton2 = 2131099785;
    /**
     * camelCase and underscore names are separate constants, not aliases: colorRed is 2131099807
     * while color_red is 2131099862.
     */
    public static final int colorPrimary = 2131099802;
    public static final int colorPrimaryDark = 2131099803;
    public static final int colorRed = 2131099807;
    public static final int colorWhite65 = 2131099813;
    public static final int color_arrow = 2131099815;
    public static final int color_bg_item = 2131099834;
    public static final int color_bg_item_click = 2131099835;
    public static final int color_bg_title_item = 2131099850;
    public static final int color_flipper_bottom = 2131099853;
    public static final int color_flipper_bottom_theme = 2131099854;
    public static final int color_gradient_end = 2131099855;
    public static final int color_gradient_start = 2131099856;
    public static final int color_item = 2131099857;
    public static final int color_item_main_theme = 2131099858;
    public static final int color_item_text = 2131099859;
    public static final int color_main_text_tool = 2131099860;
    public static final int color_main_tool = 2131099861;
    public static final int color_red = 2131099862;
    public static final int color_tab_selected = 2131099865;
    public static final int color_text_button_popup = 2131099867;
    public static final int color_text_title_theme = 2131099868;
    public static final int color_tint_theme = 2131099869;
    public static final int commentBackgroundColor2 = 2131099873;
    /**
     * Several names come as a plain version and a 2 version (commentTextColor,
     * descriptionTextColor, hintTextColor, noteDescriptionTextColor, starColor, titleTextColor).
     * Each pair is two separate values one apart, such as 2131099874 and 2131099875 here.
     */
    public static final int commentTextColor = 2131099874;
    public static final int commentTextColor2 = 2131099875;
    /**
     * The dark and the light group each have a base entry plus _default, _disabled, _focused and
     * _pressed entries, and the numbers run without gaps from 2131099876 to 2131099886.
     */
    public static final int common_google_signin_btn_text_dark = 2131099876;
    public static final int common_google_signin_btn_text_dark_default = 2131099877;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099878;
    public static final int common_google_signin_btn_text_dark_focused = 2131099879;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099880;
    public static final int common_google_signin_btn_text_light = 2131099881;
    public static final int common_google_signin_btn_text_light_default = 2131099882;
    public static final int common_google_signin_btn_text_light_disabled = 2131099883;
    public static final int common_google_signin_btn_text_light_focused = 2131099884;
    public static final int common_google_signin_btn_text_light_pressed = 2131099885;
    public static final int common_google_signin_btn_tint = 2131099886;
    public static final int cropiwa_default_border_color = 2131099901;
    public static final int cropiwa_default_corner_color = 2131099902;
    public static final int cropiwa_default_grid_color = 2131099903;
    public static final int cropiwa_default_overlay_color = 2131099904;
    public static final int descriptionTextColor = 2131099906;
    public static final int descriptionTextColor2 = 2131099907;
    public static final int design_bottom_navigation_shadow_color = 2131099908;
    public static final int design_box_stroke_color = 2131099909;
    /**
     * Two parallel sets of thirteen entries follow, with suffixes in the same order: the set with
     * _dark_ in the name spans 2131099910 to 2131099922, and the set without it spans 2131099923
     * to 2131099935.
     */
    public static final int design_dark_default_color_background = 2131099910;
    public static final int design_dark_default_color_error = 2131099911;
    public static final int design_dark_default_color_on_background = 2131099912;
    public static final int design_dark_default_color_on_error = 2131099913;
    public static final int design_dark_default_color_on_primary = 2131099914;
    public static final int design_dark_default_color_on_secondary = 2131099915;
    public static final int design_dark_default_color_on_surface = 2131099916;
    public static final int design_dark_default_color_primary = 2131099917;
    public static final int design_dark_default_color_primary_dark = 2131099918;
    public static final int design_dark_default_color_primary_variant = 2131099919;
    public static final int design_dark_default_color_secondary = 2131099920;
    public static final int design_dark_default_color_secondary_variant = 2131099921;
    public static final int design_dark_default_color_surface = 2131099922;
    public static final int design_default_color_background = 2131099923;
    public static final int design_default_color_error = 2131099924;
    public static final int design_default_color_on_background = 2131099925;
    public static final int design_default_color_on_error = 2131099926;
    public static final int design_default_color_on_primary = 2131099927;
    public static final int design_default_color_on_secondary = 2131099928;
    public static final int design_default_color_on_surface = 2131099929;
    public static final int design_default_color_primary = 2131099930;
    public static final int design_default_color_primary_dark = 2131099931;
    public static final int design_default_color_primary_variant = 2131099932;
    public static final int design_default_color_secondary = 2131099933;
    public static final int design_default_color_secondary_variant = 2131099934;
    public static final int design_default_color_surface = 2131099935;
    public static final int design_error = 2131099936;
    public static final int design_fab_shadow_end_color = 2131099937;
    public static final int design_fab_shadow_mid_color = 2131099938;
    public static final int design_fab_shadow_start_color = 2131099939;
    public static final int design_fab_stroke_end_inner_color = 2131099940;
    public static final int design_fab_stroke_end_outer_color = 2131099941;
    public static final int design_fab_stroke_top_inner_color = 2131099942;
    public static final int design_fab_stroke_top_outer_color = 2131099943;
    public static final int design_icon_tint = 2131099944;
    public static final int design_snackbar_background_color = 2131099945;
    public static final int dim_foreground_disabled_material_dark = 2131099948;
    public static final int dim_foreground_disabled_material_light = 2131099949;
    public static final int dim_foreground_material_dark = 2131099950;
    public static final int dim_foreground_material_light = 2131099951;
    /**
     * Numeric suffixes are ordered as text, so gray_10 (2131099965) comes before gray_7
     * (2131099966); a suffix number says nothing about where the value falls.
     */
    public static final int emui_color_gray_1 = 2131099964;
    public static final int emui_color_gray_10 = 2131099965;
    public static final int emui_color_gray_7 = 2131099966;
    public static final int error_color_material_dark = 2131099967;
    public static final int error_color_material_light = 2131099968;
    public static final int foreground_material_dark = 2131099993;
    public static final int foreground_material_light = 2131099994;
    /**
     * gray (2131099997) and grey (2131100003) are separate constants with different values, not
     * two spellings of one entry.
     */
    public static final int gray = 2131099997;
    public static final int grey = 2131100003;
    public static final int greywhite = 2131100004;
    public static final int highlighted_text_material_dark = 2131100005;
    public static final int highlighted_text_material_light = 2131100006;
    public static final int hintTextColor = 2131100007;
    public static final int hintTextColor2 = 2131100008;
    public static final int label_ad_color = 2131100016;
    public static final int label_bgad_color = 2131100017;
    public static final int link_ga_native_ads = 2131100044;
    public static final int loader_defalut = 2131100045;
    public static final int loader_selected = 2131100046;
    public static final int main_color = 2131100050;
    public static final int main_color_selected_theme = 2131100051;
    public static final int main_color_theme = 2131100052;
    /**
     * These three values step by two (2131100066, 2131100068, 2131100070), and the numbers in
     * between are not named in this table.
     */
    public static final int material_blue_grey_800 = 2131100066;
    public static final int material_blue_grey_900 = 2131100068;
    public static final int material_blue_grey_950 = 2131100070;
    public static final int material_cursor_color = 2131100071;
    public static final int material_deep_teal_200 = 2131100073;
    public static final int material_deep_teal_500 = 2131100075;
    /**
     * Here too the text order places material_grey_50 between 300 and 600, and the values follow
     * that list order rather than the suffix numbers.
     */
    public static final int material_grey_100 = 2131100076;
    public static final int material_grey_300 = 2131100077;
    public static final int material_grey_50 = 2131100078;
    public static final int material_grey_600 = 2131100079;
    public static final int material_grey_800 = 2131100080;
    public static final int material_grey_850 = 2131100081;
    public static final int material_grey_900 = 2131100082;
    public static final int material_on_background_disabled = 2131100083;
    public static final int material_on_background_emphasis_high_type = 2131100084;
    public static final int material_on_background_emphasis_medium = 2131100085;
    public static final int material_on_primary_disabled = 2131100086;
    public static final int material_on_primary_emphasis_high_type = 2131100087;
    public static final int material_on_primary_emphasis_medium = 2131100088;
    public static final int material_on_surface_disabled = 2131100089;
    public static final int material_on_surface_emphasis_high_type = 2131100090;
    public static final int material_on_surface_emphasis_medium = 2131100091;
    public static final int material_on_surface_stroke = 2131100092;
    public static final int material_slider_active_tick_marks_color = 2131100093;
    public static final int material_slider_active_track_color = 2131100094;
    public static final int material_slider_halo_color = 2131100095;
    public static final int material_slider_inactive_tick_marks_color = 2131100096;
    public static final int material_slider_inactive_track_color = 2131100097;
    public static final int material_slider_thumb_color = 2131100098;
    public static final int material_timepicker_button_background = 2131100099;
    public static final int material_timepicker_button_stroke = 2131100100;
    public static final int material_timepicker_clock_text_color = 2131100101;
    public static final int material_timepicker_clockface = 2131100102;
    public static final int material_timepicker_modebutton_tint = 2131100103;
    public static final int md_grey_3000 = 2131100106;
    public static final int mid_blue = 2131100112;
    /**
     * The mtrl_ entries form one unbroken run of 51 values, from 2131100142 to 2131100192.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100142;
    public static final int mtrl_btn_ripple_color = 2131100143;
    public static final int mtrl_btn_stroke_color_selector = 2131100144;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100145;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100146;
    public static final int mtrl_btn_text_color_disabled = 2131100147;
    public static final int mtrl_btn_text_color_selector = 2131100148;
    public static final int mtrl_btn_transparent_bg_color = 2131100149;
    public static final int mtrl_calendar_item_stroke_color = 2131100150;
    public static final int mtrl_calendar_selected_range = 2131100151;
    public static final int mtrl_card_view_foreground = 2131100152;
    public static final int mtrl_card_view_ripple = 2131100153;
    public static final int mtrl_chip_background_color = 2131100154;
    public static final int mtrl_chip_close_icon_tint = 2131100155;
    public static final int mtrl_chip_surface_color = 2131100156;
    public static final int mtrl_chip_text_color = 2131100157;
    public static final int mtrl_choice_chip_background_color = 2131100158;
    public static final int mtrl_choice_chip_ripple_color = 2131100159;
    public static final int mtrl_choice_chip_text_color = 2131100160;
    public static final int mtrl_error = 2131100161;
    public static final int mtrl_fab_bg_color_selector = 2131100162;
    public static final int mtrl_fab_icon_text_color_selector = 2131100163;
    public static final int mtrl_fab_ripple_color = 2131100164;
    public static final int mtrl_filled_background_color = 2131100165;
    public static final int mtrl_filled_icon_tint = 2131100166;
    public static final int mtrl_filled_stroke_color = 2131100167;
    public static final int mtrl_indicator_text_color = 2131100168;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100169;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100170;
    public static final int mtrl_navigation_bar_item_tint = 2131100171;
    public static final int mtrl_navigation_bar_ripple_color = 2131100172;
    public static final int mtrl_navigation_item_background_color = 2131100173;
    public static final int mtrl_navigation_item_icon_tint = 2131100174;
    public static final int mtrl_navigation_item_text_color = 2131100175;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100176;
    public static final int mtrl_on_surface_ripple_color = 2131100177;
    public static final int mtrl_outlined_icon_tint = 2131100178;
    public static final int mtrl_outlined_stroke_color = 2131100179;
    public static final int mtrl_popupmenu_overlay_color = 2131100180;
    public static final int mtrl_scrim_color = 2131100181;
    public static final int mtrl_tabs_colored_ripple_color = 2131100182;
    public static final int mtrl_tabs_icon_color_selector = 2131100183;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100184;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100185;
    public static final int mtrl_tabs_ripple_color = 2131100186;
    public static final int mtrl_text_btn_text_color_selector = 2131100187;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100188;
    public static final int mtrl_textinput_disabled_color = 2131100189;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100190;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100191;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100192;
    public static final int noteDescriptionTextColor = 2131100195;
    public static final int noteDescriptionTextColor2 = 2131100196;
    public static final int notification_action_color_filter = 2131100197;
    public static final int notification_icon_bg_color = 2131100198;
    public static final int notification_material_background_media_default_color = 2131100199;
    public static final int pibs_window_background = 2131100201;
    public static final int primary_dark_material_dark = 2131100250;
    public static final int primary_dark_material_light = 2131100251;
    public static final int primary_material_dark = 2131100252;
    public static final int primary_material_light = 2131100253;
    public static final int primary_text_default_material_dark = 2131100254;
    public static final int primary_text_default_material_light = 2131100255;
    public static final int primary_text_disabled_material_dark = 2131100256;
    public static final int primary_text_disabled_material_light = 2131100257;
    /**
     * purple50 follows purple400 because of text order, and purple500transparent is its own entry
     * (2131100270) between purple500 and purple600.
     */
    public static final int purple100 = 2131100264;
    public static final int purple200 = 2131100265;
    public static final int purple300 = 2131100266;
    public static final int purple400 = 2131100267;
    public static final int purple50 = 2131100268;
    public static final int purple500 = 2131100269;
    public static final int purple500transparent = 2131100270;
    public static final int purple600 = 2131100271;
    public static final int purple700 = 2131100272;
    public static final int purple800 = 2131100273;
    public static final int purple900 = 2131100274;
    public static final int radiobutton_themeable_attribute_color = 2131100278;
    public static final int rateAppDialogBackgroundColor = 2131100279;
    public static final int ripple_material_dark = 2131100287;
    public static final int ripple_material_light = 2131100288;
    public static final int secondary_text_default_material_dark = 2131100290;
    public static final int secondary_text_default_material_light = 2131100291;
    public static final int secondary_text_disabled_material_dark = 2131100292;
    public static final int secondary_text_disabled_material_light = 2131100293;
    public static final int sponsored_native_ads = 2131100305;
    public static final int starColor = 2131100306;
    public static final int starColor2 = 2131100307;
    public static final int switch_thumb_disabled_material_dark = 2131100313;
    public static final int switch_thumb_disabled_material_light = 2131100314;
    public static final int switch_thumb_material_dark = 2131100315;
    public static final int switch_thumb_material_light = 2131100316;
    public static final int switch_thumb_normal_material_dark = 2131100317;
    public static final int switch_thumb_normal_material_light = 2131100318;
    public static final int test_mtrl_calendar_day = 2131100322;
    public static final int test_mtrl_calendar_day_selected = 2131100323;
    public static final int text_ga_native_ads = 2131100345;
    public static final int text_native_ads = 2131100347;
    public static final int titleTextColor = 2131100348;
    public static final int titleTextColor2 = 2131100349;
    public static final int tooltip_background_dark = 2131100353;
    public static final int tooltip_background_light = 2131100354;
    public static final int update_dialog_color = 2131100387;
    /**
     * This is the last and largest value in the table, 2131100389, so a new entry placed after it
     * keeps the table ascending only if its value is larger.
     */
    public static final int white = 2131100389;
}
