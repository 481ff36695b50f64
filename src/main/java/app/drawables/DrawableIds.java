/*
 * Re-exports a fixed set of int values from DrawableResources under identical names, so callers
 * can read them through DrawableIds without importing the other class. Each field is public,
 * static and final, and is set once by copying the field of the same name in DrawableResources.
 * Nothing here computes, checks or changes a value. When a caller sees each value depends on how
 * DrawableResources declares its fields. Compile-time constants are inlined into callers. Any
 * other value is copied when DrawableIds is first initialized.
 */
package app.drawables;

import app.sdk.resources.DrawableResources;

/**
 * Declared final, so it cannot be subclassed. All of its fields are static, so an instance would
 * carry no state of its own and every value is read through the class name.
 */
public final class DrawableIds {
  /**
   * The mapping is one to one: each field takes the value of the like-named source field, with no
   * arithmetic or casting, so the 32-bit int arrives unchanged. A field added to DrawableResources
   * does not appear here until a line like this one is written for it. If the source field is a
   * compile-time constant, its value is inlined into this class and into callers of DrawableIds.
   * Changing that value then needs both to be recompiled before they see it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = DrawableResources.abc_ab_share_pack_mtrl_alpha;

  public static final int abc_action_bar_item_background_material = DrawableResources.abc_action_bar_item_background_material;

  public static final int abc_btn_borderless_material = DrawableResources.abc_btn_borderless_material;

  public static final int abc_btn_check_material = DrawableResources.abc_btn_check_material;

  public static final int abc_btn_check_material_anim = DrawableResources.abc_btn_check_material_anim;

  /**
   * Numeric endings such as _000 and _015 are part of the identifier, not an index. Each of these
   * fields is copied on its own, and nothing here relates the two values to each other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = DrawableResources.abc_btn_check_to_on_mtrl_000;

  public static final int abc_btn_check_to_on_mtrl_015 = DrawableResources.abc_btn_check_to_on_mtrl_015;

  public static final int abc_btn_colored_material = DrawableResources.abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape = DrawableResources.abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material = DrawableResources.abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim = DrawableResources.abc_btn_radio_material_anim;

  public static final int abc_btn_radio_to_on_mtrl_000 = DrawableResources.abc_btn_radio_to_on_mtrl_000;

  public static final int abc_btn_radio_to_on_mtrl_015 = DrawableResources.abc_btn_radio_to_on_mtrl_015;

  public static final int abc_btn_switch_to_on_mtrl_00001 = DrawableResources.abc_btn_switch_to_on_mtrl_00001;

  public static final int abc_btn_switch_to_on_mtrl_00012 = DrawableResources.abc_btn_switch_to_on_mtrl_00012;

  /**
   * Fields that share a prefix sit next to each other, but the grouping is only textual. A lookup
   * by any name works the same wherever its line is placed.
   */
  public static final int abc_cab_background_internal_bg = DrawableResources.abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material = DrawableResources.abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha = DrawableResources.abc_cab_background_top_mtrl_alpha;

  public static final int abc_control_background_material = DrawableResources.abc_control_background_material;

  public static final int abc_dialog_material_background = DrawableResources.abc_dialog_material_background;

  public static final int abc_edit_text_material = DrawableResources.abc_edit_text_material;

  public static final int abc_ic_ab_back_material = DrawableResources.abc_ic_ab_back_material;

  public static final int abc_ic_arrow_drop_right_black_24dp = DrawableResources.abc_ic_arrow_drop_right_black_24dp;

  public static final int abc_ic_clear_material = DrawableResources.abc_ic_clear_material;

  public static final int abc_ic_commit_search_api_mtrl_alpha = DrawableResources.abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_go_search_api_material = DrawableResources.abc_ic_go_search_api_material;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = DrawableResources.abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha = DrawableResources.abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_overflow_material = DrawableResources.abc_ic_menu_overflow_material;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = DrawableResources.abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha = DrawableResources.abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha = DrawableResources.abc_ic_menu_share_mtrl_alpha;

  public static final int abc_ic_search_api_material = DrawableResources.abc_ic_search_api_material;

  public static final int abc_ic_star_black_16dp = DrawableResources.abc_ic_star_black_16dp;

  public static final int abc_ic_star_black_36dp = DrawableResources.abc_ic_star_black_36dp;

  public static final int abc_ic_star_black_48dp = DrawableResources.abc_ic_star_black_48dp;

  public static final int abc_ic_star_half_black_16dp = DrawableResources.abc_ic_star_half_black_16dp;

  public static final int abc_ic_star_half_black_36dp = DrawableResources.abc_ic_star_half_black_36dp;

  public static final int abc_ic_star_half_black_48dp = DrawableResources.abc_ic_star_half_black_48dp;

  public static final int abc_ic_voice_search_api_material = DrawableResources.abc_ic_voice_search_api_material;

  public static final int abc_item_background_holo_dark = DrawableResources.abc_item_background_holo_dark;

  public static final int abc_item_background_holo_light = DrawableResources.abc_item_background_holo_light;

  public static final int abc_list_divider_material = DrawableResources.abc_list_divider_material;

  public static final int abc_list_divider_mtrl_alpha = DrawableResources.abc_list_divider_mtrl_alpha;

  public static final int abc_list_focused_holo = DrawableResources.abc_list_focused_holo;

  public static final int abc_list_longpressed_holo = DrawableResources.abc_list_longpressed_holo;

  public static final int abc_list_pressed_holo_dark = DrawableResources.abc_list_pressed_holo_dark;

  public static final int abc_list_pressed_holo_light = DrawableResources.abc_list_pressed_holo_light;

  /**
   * Long names are copied exactly as in the source class. A typo here would not compile, because
   * the right-hand name must exist in DrawableResources and the left-hand name is what callers
   * must use.
   */
  public static final int abc_list_selector_background_transition_holo_dark = DrawableResources.abc_list_selector_background_transition_holo_dark;

  public static final int abc_list_selector_background_transition_holo_light = DrawableResources.abc_list_selector_background_transition_holo_light;

  public static final int abc_list_selector_disabled_holo_dark = DrawableResources.abc_list_selector_disabled_holo_dark;

  public static final int abc_list_selector_disabled_holo_light = DrawableResources.abc_list_selector_disabled_holo_light;

  public static final int abc_list_selector_holo_dark = DrawableResources.abc_list_selector_holo_dark;

  public static final int abc_list_selector_holo_light = DrawableResources.abc_list_selector_holo_light;

  public static final int abc_menu_hardkey_panel_mtrl_mult = DrawableResources.abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult = DrawableResources.abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material = DrawableResources.abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material = DrawableResources.abc_ratingbar_material;

  public static final int abc_ratingbar_small_material = DrawableResources.abc_ratingbar_small_material;

  public static final int abc_scrubber_control_off_mtrl_alpha = DrawableResources.abc_scrubber_control_off_mtrl_alpha;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = DrawableResources.abc_scrubber_control_to_pressed_mtrl_000;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = DrawableResources.abc_scrubber_control_to_pressed_mtrl_005;

  public static final int abc_scrubber_primary_mtrl_alpha = DrawableResources.abc_scrubber_primary_mtrl_alpha;

  public static final int abc_scrubber_track_mtrl_alpha = DrawableResources.abc_scrubber_track_mtrl_alpha;

  public static final int abc_seekbar_thumb_material = DrawableResources.abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material = DrawableResources.abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material = DrawableResources.abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha = DrawableResources.abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material = DrawableResources.abc_spinner_textfield_background_material;

  public static final int abc_switch_thumb_material = DrawableResources.abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha = DrawableResources.abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material = DrawableResources.abc_tab_indicator_material;

  public static final int abc_tab_indicator_mtrl_alpha = DrawableResources.abc_tab_indicator_mtrl_alpha;

  public static final int abc_text_cursor_material = DrawableResources.abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl_dark = DrawableResources.abc_text_select_handle_left_mtrl_dark;

  public static final int abc_text_select_handle_left_mtrl_light = DrawableResources.abc_text_select_handle_left_mtrl_light;

  public static final int abc_text_select_handle_middle_mtrl_dark = DrawableResources.abc_text_select_handle_middle_mtrl_dark;

  public static final int abc_text_select_handle_middle_mtrl_light = DrawableResources.abc_text_select_handle_middle_mtrl_light;

  public static final int abc_text_select_handle_right_mtrl_dark = DrawableResources.abc_text_select_handle_right_mtrl_dark;

  public static final int abc_text_select_handle_right_mtrl_light = DrawableResources.abc_text_select_handle_right_mtrl_light;

  public static final int abc_textfield_activated_mtrl_alpha = DrawableResources.abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha = DrawableResources.abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha = DrawableResources.abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha = DrawableResources.abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material = DrawableResources.abc_textfield_search_material;

  public static final int abc_vector_test = DrawableResources.abc_vector_test;

  /**
   * The abc_ fields end above. The fields from here on, under other prefixes, follow the same
   * rule, each reading only its own counterpart.
   */
  public static final int avd_hide_password = DrawableResources.avd_hide_password;

  public static final int avd_show_password = DrawableResources.avd_show_password;

  /**
   * If DrawableResources holds non-constant values, reading any field of DrawableIds first runs
   * all of these initializers in textual order. That run also initializes DrawableResources if it
   * has not been initialized yet. Code in that class's static initializer that read DrawableIds
   * back would then see fields not yet assigned, still holding 0.
   */
  public static final int btn_checkbox_checked_mtrl = DrawableResources.btn_checkbox_checked_mtrl;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = DrawableResources.btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static final int btn_checkbox_unchecked_mtrl = DrawableResources.btn_checkbox_unchecked_mtrl;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = DrawableResources.btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static final int btn_radio_off_mtrl = DrawableResources.btn_radio_off_mtrl;

  public static final int btn_radio_off_to_on_mtrl_animation = DrawableResources.btn_radio_off_to_on_mtrl_animation;

  public static final int btn_radio_on_mtrl = DrawableResources.btn_radio_on_mtrl;

  public static final int btn_radio_on_to_off_mtrl_animation = DrawableResources.btn_radio_on_to_off_mtrl_animation;

  /**
   * Renaming a field here changes the public name that callers compile against. The value stays
   * the same, since it still comes from the unchanged right-hand side.
   */
  public static final int design_bottom_navigation_item_background = DrawableResources.design_bottom_navigation_item_background;

  public static final int design_fab_background = DrawableResources.design_fab_background;

  public static final int design_ic_visibility = DrawableResources.design_ic_visibility;

  public static final int design_ic_visibility_off = DrawableResources.design_ic_visibility_off;

  public static final int design_password_eye = DrawableResources.design_password_eye;

  public static final int design_snackbar_background = DrawableResources.design_snackbar_background;

  /**
   * Only DrawableResources decides these values. Two fields here hold the same number only if
   * their source fields do.
   */
  public static final int ic_mtrl_chip_checked_black = DrawableResources.ic_mtrl_chip_checked_black;

  public static final int ic_mtrl_chip_checked_circle = DrawableResources.ic_mtrl_chip_checked_circle;

  public static final int ic_mtrl_chip_close_circle = DrawableResources.ic_mtrl_chip_close_circle;

  public static final int mtrl_snackbar_background = DrawableResources.mtrl_snackbar_background;

  public static final int mtrl_tabs_default_indicator = DrawableResources.mtrl_tabs_default_indicator;

  /**
   * No field in this class is derived from another field of DrawableIds. The order of lines
   * therefore never affects the values they end up holding.
   */
  public static final int navigation_empty_icon = DrawableResources.navigation_empty_icon;

  /**
   * The run of notification fields is copied one by one like the rest. A source field with no line
   * here stays reachable only through DrawableResources.
   */
  public static final int notification_action_background = DrawableResources.notification_action_background;

  public static final int notification_bg = DrawableResources.notification_bg;

  public static final int notification_bg_low = DrawableResources.notification_bg_low;

  public static final int notification_bg_low_normal = DrawableResources.notification_bg_low_normal;

  public static final int notification_bg_low_pressed = DrawableResources.notification_bg_low_pressed;

  public static final int notification_bg_normal = DrawableResources.notification_bg_normal;

  public static final int notification_bg_normal_pressed = DrawableResources.notification_bg_normal_pressed;

  public static final int notification_icon_background = DrawableResources.notification_icon_background;

  public static final int notification_template_icon_bg = DrawableResources.notification_template_icon_bg;

  public static final int notification_template_icon_low_bg = DrawableResources.notification_template_icon_low_bg;

  public static final int notification_tile_bg = DrawableResources.notification_tile_bg;

  public static final int notify_panel_notification_icon_bg = DrawableResources.notify_panel_notification_icon_bg;

  /**
   * The fields from here down to plaid_x share one prefix. They are filled the same way as those
   * above, each from its like-named source field and from nothing else in this file.
   */
  public static final int plaid_alert = DrawableResources.plaid_alert;

  public static final int plaid_arrow_left = DrawableResources.plaid_arrow_left;

  public static final int plaid_arrow_right = DrawableResources.plaid_arrow_right;

  public static final int plaid_barchart = DrawableResources.plaid_barchart;

  public static final int plaid_book = DrawableResources.plaid_book;

  public static final int plaid_call = DrawableResources.plaid_call;

  public static final int plaid_chat = DrawableResources.plaid_chat;

  public static final int plaid_check = DrawableResources.plaid_check;

  public static final int plaid_chevron_down = DrawableResources.plaid_chevron_down;

  public static final int plaid_chevron_left = DrawableResources.plaid_chevron_left;

  public static final int plaid_chevron_right = DrawableResources.plaid_chevron_right;

  public static final int plaid_chevron_up = DrawableResources.plaid_chevron_up;

  public static final int plaid_drive = DrawableResources.plaid_drive;

  public static final int plaid_info = DrawableResources.plaid_info;

  /**
   * Names ending in _color are stored as plain ints like every other field. The declared type
   * gives no way to tell them apart from the rest, so a caller must pick the field by name.
   */
  public static final int plaid_input_box_border_color = DrawableResources.plaid_input_box_border_color;

  public static final int plaid_institution = DrawableResources.plaid_institution;

  public static final int plaid_list = DrawableResources.plaid_list;

  public static final int plaid_list_item_background = DrawableResources.plaid_list_item_background;

  public static final int plaid_list_item_ripple_background = DrawableResources.plaid_list_item_ripple_background;

  public static final int plaid_loading_background = DrawableResources.plaid_loading_background;

  public static final int plaid_lock = DrawableResources.plaid_lock;

  public static final int plaid_mail = DrawableResources.plaid_mail;

  public static final int plaid_mobile = DrawableResources.plaid_mobile;

  public static final int plaid_onepassword = DrawableResources.plaid_onepassword;

  public static final int plaid_piechart = DrawableResources.plaid_piechart;

  /**
   * Each of these background fields holds its own copied value. Nothing here links a button entry
   * to its default, disabled, focused or pressed entries, so any tie between them lives only in
   * DrawableResources.
   */
  public static final int plaid_primary_button_background = DrawableResources.plaid_primary_button_background;

  public static final int plaid_primary_default_background = DrawableResources.plaid_primary_default_background;

  public static final int plaid_primary_disabled_background = DrawableResources.plaid_primary_disabled_background;

  public static final int plaid_primary_focused_background = DrawableResources.plaid_primary_focused_background;

  public static final int plaid_primary_pressed_background = DrawableResources.plaid_primary_pressed_background;

  public static final int plaid_search = DrawableResources.plaid_search;

  public static final int plaid_secondary_button_background = DrawableResources.plaid_secondary_button_background;

  public static final int plaid_secondary_button_text_color = DrawableResources.plaid_secondary_button_text_color;

  public static final int plaid_secondary_default_background = DrawableResources.plaid_secondary_default_background;

  public static final int plaid_secondary_disabled_background = DrawableResources.plaid_secondary_disabled_background;

  public static final int plaid_secondary_focused_background = DrawableResources.plaid_secondary_focused_background;

  public static final int plaid_secondary_pressed_background = DrawableResources.plaid_secondary_pressed_background;

  public static final int plaid_shield = DrawableResources.plaid_shield;

  public static final int plaid_tertiary_button_text_color = DrawableResources.plaid_tertiary_button_text_color;

  /**
   * The start, middle and end fields are three separate copies. Changing one source value affects
   * only the matching field here.
   */
  public static final int plaid_text_select_handle_end = DrawableResources.plaid_text_select_handle_end;

  public static final int plaid_text_select_handle_middle = DrawableResources.plaid_text_select_handle_middle;

  public static final int plaid_text_select_handle_start = DrawableResources.plaid_text_select_handle_start;

  public static final int plaid_transfer = DrawableResources.plaid_transfer;

  public static final int plaid_twitter = DrawableResources.plaid_twitter;

  public static final int plaid_user = DrawableResources.plaid_user;

  public static final int plaid_vertical_progress_background = DrawableResources.plaid_vertical_progress_background;

  public static final int plaid_x = DrawableResources.plaid_x;

  /**
   * The tooltip fields close the list. A new field can go anywhere in the class body, because each
   * initializer reads DrawableResources alone.
   */
  public static final int tooltip_frame_dark = DrawableResources.tooltip_frame_dark;

  /**
   * Last field of the class. Like every field above, it is assigned once and cannot be reassigned,
   * because it is final.
   */
  public static final int tooltip_frame_light = DrawableResources.tooltip_frame_light;
}
