/*
 * Maps layout names to int ids through public static final fields and has no methods, so callers
 * simply read LayoutIds.name. Most fields get their value where they are declared, which makes
 * them constants that other classes copy in when they are compiled. Ten are blank finals that the
 * static block fills in, so they are read from this class at run time. Values are unique and rise
 * with the alphabetical order of the names, with gaps between groups.
 */
package app.ui.layout;

/**
 * It is final and declares no constructor, so Java gives it a default public no-argument
 * constructor; it holds only static state and cannot be subclassed.
 */
public final class LayoutIds {
    /**
     * Names share prefixes such as abc_, design_, material_, mtrl_, notification_ and test_, and
     * each prefix forms a block of values; the abc_ block runs without gaps from 2131558408 to
     * 2131558435, 28 ids one apart.
     */
    public static final int abc_action_bar_title_item = 2131558408;
    public static final int abc_action_bar_up_container = 2131558409;
    public static final int abc_action_menu_item_layout = 2131558410;
    public static final int abc_action_menu_layout = 2131558411;
    public static final int abc_action_mode_bar = 2131558412;
    public static final int abc_action_mode_close_item_material = 2131558413;
    public static final int abc_activity_chooser_view = 2131558414;
    public static final int abc_activity_chooser_view_list_item = 2131558415;
    public static final int abc_alert_dialog_button_bar_material = 2131558416;
    public static final int abc_alert_dialog_material = 2131558417;
    public static final int abc_alert_dialog_title_material = 2131558418;
    public static final int abc_cascading_menu_item_layout = 2131558419;
    public static final int abc_dialog_title_material = 2131558420;
    public static final int abc_expanded_menu_layout = 2131558421;
    public static final int abc_list_menu_item_checkbox = 2131558422;
    public static final int abc_list_menu_item_icon = 2131558423;
    public static final int abc_list_menu_item_layout = 2131558424;
    public static final int abc_list_menu_item_radio = 2131558425;
    public static final int abc_popup_menu_header_item_layout = 2131558426;
    public static final int abc_popup_menu_item_layout = 2131558427;
    public static final int abc_screen_content_include = 2131558428;
    public static final int abc_screen_simple = 2131558429;
    public static final int abc_screen_simple_overlay_action_mode = 2131558430;
    public static final int abc_screen_toolbar = 2131558431;
    public static final int abc_search_dropdown_item_icons_2line = 2131558432;
    public static final int abc_search_view = 2131558433;
    public static final int abc_select_dialog_material = 2131558434;
    public static final int abc_tooltip = 2131558435;
    /**
     * Ids jump between blocks: abc_tooltip is 2131558435 and this one is 2131558453, a gap of 18.
     * A new id placed in a gap keeps the order, but it must not reuse an existing value, and
     * nothing here checks that.
     */
    public static final int activity_setting_base = 2131558453;
    public static final int appglobal_linear_main = 2131558466;
    public static final int component_app_rate_dialog = 2131558477;
    public static final int component_custom_rating_bar = 2131558478;
    public static final int custom_dialog = 2131558485;
    /**
     * The design_ block is 15 consecutive values, 2131558488 to 2131558502.
     */
    public static final int design_bottom_navigation_item = 2131558488;
    public static final int design_bottom_sheet_dialog = 2131558489;
    public static final int design_layout_snackbar = 2131558490;
    public static final int design_layout_snackbar_include = 2131558491;
    public static final int design_layout_tab_icon = 2131558492;
    public static final int design_layout_tab_text = 2131558493;
    public static final int design_menu_item_action_area = 2131558494;
    public static final int design_navigation_item = 2131558495;
    public static final int design_navigation_item_header = 2131558496;
    public static final int design_navigation_item_separator = 2131558497;
    public static final int design_navigation_item_subheader = 2131558498;
    public static final int design_navigation_menu = 2131558499;
    public static final int design_navigation_menu_item = 2131558500;
    public static final int design_text_input_end_icon = 2131558501;
    public static final int design_text_input_start_icon = 2131558502;
    /**
     * From here to the makebeautys_ group the two kinds of field are mixed. Those given a value in
     * their declaration are constant variables: they can be used as switch case labels and are
     * copied into callers, so changing one needs its callers rebuilt.
     */
    public static final int dialog_cartoon_draw = 2131558510;
    /**
     * Blank final, so it is not a constant expression: other classes load it from the field, which
     * first runs this class's static initializer, and it cannot be used as a switch case label.
     */
    public static final int dialog_check_people;
    public static final int dialog_download_effect = 2131558517;
    public static final int dialog_downloading = 2131558518;
    public static final int dialog_loading;
    public static final int dialog_portrait_separate;
    public static final int dialog_register_premium_success;
    public static final int dialog_remove_ads;
    public static final int dialog_warning_free_store;
    /**
     * This is the largest gap in the list: dialog_warning_free_store is 2131558532 and this is
     * 2131558624, 92 apart.
     */
    public static final int lib_stories_spiner_item = 2131558624;
    /**
     * These four are blank finals. The static block gives them 2131558634 to 2131558637, just
     * below material_chip_input_combo at 2131558640.
     */
    public static final int makebeautys_dialog_confirm;
    public static final int makebeautys_dialog_properties;
    public static final int makebeautys_dialog_save_eraser;
    public static final int makebeautys_dialog_save_quality;
    /**
     * The material_ block runs from 2131558640 to 2131558654 with no gaps, 15 ids.
     */
    public static final int material_chip_input_combo = 2131558640;
    public static final int material_clock_display = 2131558641;
    public static final int material_clock_display_divider = 2131558642;
    public static final int material_clock_period_toggle = 2131558643;
    public static final int material_clock_period_toggle_land = 2131558644;
    public static final int material_clockface_textview = 2131558645;
    public static final int material_clockface_view = 2131558646;
    public static final int material_radial_view_group = 2131558647;
    public static final int material_textinput_timepicker = 2131558648;
    public static final int material_time_chip = 2131558649;
    public static final int material_time_input = 2131558650;
    public static final int material_timepicker = 2131558651;
    public static final int material_timepicker_dialog = 2131558652;
    public static final int material_timepicker_textinput_display = 2131558653;
    public static final int material_view_toolbar = 2131558654;
    /**
     * From here to mtrl_picker_text_input_date_range the values run from 2131558658 to 2131558686
     * with no gap, 29 ids, and my_dialog_rewards continues the run at 2131558687.
     */
    public static final int mtrl_alert_dialog = 2131558658;
    public static final int mtrl_alert_dialog_actions = 2131558659;
    public static final int mtrl_alert_dialog_title = 2131558660;
    public static final int mtrl_alert_select_dialog_item = 2131558661;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558662;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558663;
    public static final int mtrl_calendar_day = 2131558664;
    public static final int mtrl_calendar_day_of_week = 2131558665;
    public static final int mtrl_calendar_days_of_week = 2131558666;
    public static final int mtrl_calendar_horizontal = 2131558667;
    public static final int mtrl_calendar_month = 2131558668;
    public static final int mtrl_calendar_month_labeled = 2131558669;
    public static final int mtrl_calendar_month_navigation = 2131558670;
    public static final int mtrl_calendar_months = 2131558671;
    public static final int mtrl_calendar_vertical = 2131558672;
    public static final int mtrl_calendar_year = 2131558673;
    public static final int mtrl_layout_snackbar = 2131558674;
    public static final int mtrl_layout_snackbar_include = 2131558675;
    public static final int mtrl_navigation_rail_item = 2131558676;
    public static final int mtrl_picker_actions = 2131558677;
    public static final int mtrl_picker_dialog = 2131558678;
    public static final int mtrl_picker_fullscreen = 2131558679;
    public static final int mtrl_picker_header_dialog = 2131558680;
    public static final int mtrl_picker_header_fullscreen = 2131558681;
    public static final int mtrl_picker_header_selection_text = 2131558682;
    public static final int mtrl_picker_header_title_text = 2131558683;
    public static final int mtrl_picker_header_toggle = 2131558684;
    public static final int mtrl_picker_text_input_date = 2131558685;
    public static final int mtrl_picker_text_input_date_range = 2131558686;
    public static final int my_dialog_rewards = 2131558687;
    /**
     * The notification_ ids skip 2131558688 and then run from 2131558689 to 2131558703, one apart,
     * 15 ids.
     */
    public static final int notification_action = 2131558689;
    public static final int notification_action_tombstone = 2131558690;
    public static final int notification_media_action = 2131558691;
    public static final int notification_media_cancel_action = 2131558692;
    public static final int notification_template_big_media = 2131558693;
    public static final int notification_template_big_media_custom = 2131558694;
    public static final int notification_template_big_media_narrow = 2131558695;
    public static final int notification_template_big_media_narrow_custom = 2131558696;
    public static final int notification_template_custom_big = 2131558697;
    public static final int notification_template_icon_group = 2131558698;
    public static final int notification_template_lines_media = 2131558699;
    public static final int notification_template_media = 2131558700;
    public static final int notification_template_media_custom = 2131558701;
    public static final int notification_template_part_chronometer = 2131558702;
    public static final int notification_template_part_time = 2131558703;
    /**
     * The three select_dialog_ entries take 2131558751 to 2131558753, 48 above the last
     * notification_ id at 2131558703.
     */
    public static final int select_dialog_item_material = 2131558751;
    public static final int select_dialog_multichoice_material = 2131558752;
    public static final int select_dialog_singlechoice_material = 2131558753;
    public static final int star_button_layout = 2131558765;
    public static final int support_simple_spinner_dropdown_item = 2131558768;
    /**
     * The test_ ids from 2131558770 to 2131558779 and the text_view_ ids after them form one run
     * of 15 that ends the list at its highest value, 2131558784.
     */
    public static final int test_action_chip = 2131558770;
    public static final int test_chip_zero_corner_radius = 2131558771;
    public static final int test_design_checkbox = 2131558772;
    public static final int test_design_radiobutton = 2131558773;
    public static final int test_navigation_bar_item_layout = 2131558774;
    public static final int test_reflow_chipgroup = 2131558775;
    public static final int test_toolbar = 2131558776;
    public static final int test_toolbar_custom_background = 2131558777;
    public static final int test_toolbar_elevation = 2131558778;
    public static final int test_toolbar_surface = 2131558779;
    public static final int text_view_with_line_height_from_appearance = 2131558780;
    public static final int text_view_with_line_height_from_layout = 2131558781;
    public static final int text_view_with_line_height_from_style = 2131558782;
    /**
     * Name order holds even here: text_view_with_theme_line_height comes before
     * text_view_without_line_height because an underscore sorts before o, and their values,
     * 2131558783 and 2131558784, follow the same order.
     */
    public static final int text_view_with_theme_line_height = 2131558783;
    public static final int text_view_without_line_height = 2131558784;

    // Assigned here so these ids are not compile-time constants.
    static {
        // Each of the ten blank finals must be assigned exactly once before this block ends;
        // leaving one out or assigning one twice will not compile. The values fill gaps:
        // 2131558512 lies between dialog_cartoon_draw at 2131558510 and dialog_download_effect at
        // 2131558517.
        dialog_check_people = 2131558512;
        // 2131558521 falls after dialog_downloading at 2131558518 and before
        // dialog_portrait_separate at 2131558525, so name order holds across both kinds of field.
        dialog_loading = 2131558521;
        dialog_portrait_separate = 2131558525;
        dialog_register_premium_success = 2131558527;
        dialog_remove_ads = 2131558528;
        dialog_warning_free_store = 2131558532;
        // These four values are consecutive, and confirm, properties, save_eraser and save_quality
        // take them in alphabetical order.
        makebeautys_dialog_confirm = 2131558634;
        makebeautys_dialog_properties = 2131558635;
        makebeautys_dialog_save_eraser = 2131558636;
        makebeautys_dialog_save_quality = 2131558637;
    }
}
