/*
 * Assigns an int resource identifier to each named drawable, using the same pattern of public
 * static fields with literal hex values as the dimension class. Every value here has the upper
 * half 0x7f02, so the lower 16 bits pick the entry. Names run in sorted order, and the ids mostly
 * climb with them from 0x0000, apart from a few entries near the end. Nothing here holds shared
 * state or needs calls in any order: callers read a field and hand the number on.
 */
package android.support.v7.recyclerview;

/**
 * The upper half keeps the two classes apart even when lower halves match:
 * abc_action_bar_content_inset_material is 0x7f0b0050 among the dimensions while
 * com_facebook_auth_dialog_background is 0x7f020050 here, two different ints. Code that keeps ids
 * of both kinds in one table can rely on them not colliding for that reason.
 */
public final class R$drawable
{
  /**
   * The first entry has lower half 0x0000 but full value 0x7f020000, which is not zero. Like the
   * dimension fields, these are static and not final, so each read happens at run time and none
   * can serve as a switch case label.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
  public static int abc_action_bar_item_background_material = 0x7f020001;
  public static int abc_btn_borderless_material = 0x7f020002;
  public static int abc_btn_check_material = 0x7f020003;
  /**
   * The _000 and _015 entries are separate drawables with adjacent ids, 0x0004 and 0x0005. The
   * radio and switch entries further down follow the same pattern of one id per named frame.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
  public static int abc_btn_colored_material = 0x7f020006;
  public static int abc_btn_default_mtrl_shape = 0x7f020007;
  public static int abc_btn_radio_material = 0x7f020008;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
  public static int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;
  public static int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;
  public static int abc_cab_background_internal_bg = 0x7f02000f;
  public static int abc_cab_background_top_material = 0x7f020010;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f020011;
  public static int abc_control_background_material = 0x7f020012;
  public static int abc_dialog_material_background_dark = 0x7f020013;
  public static int abc_dialog_material_background_light = 0x7f020014;
  public static int abc_edit_text_material = 0x7f020015;
  public static int abc_ic_ab_back_mtrl_am_alpha = 0x7f020016;
  public static int abc_ic_clear_mtrl_alpha = 0x7f020017;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020018;
  public static int abc_ic_go_search_api_mtrl_alpha = 0x7f020019;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
  public static int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001c;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
  public static int abc_ic_search_api_mtrl_alpha = 0x7f020020;
  public static int abc_ic_star_black_16dp = 0x7f020021;
  public static int abc_ic_star_black_36dp = 0x7f020022;
  public static int abc_ic_star_half_black_16dp = 0x7f020023;
  public static int abc_ic_star_half_black_36dp = 0x7f020024;
  public static int abc_ic_voice_search_api_mtrl_alpha = 0x7f020025;
  public static int abc_item_background_holo_dark = 0x7f020026;
  public static int abc_item_background_holo_light = 0x7f020027;
  public static int abc_list_divider_mtrl_alpha = 0x7f020028;
  public static int abc_list_focused_holo = 0x7f020029;
  public static int abc_list_longpressed_holo = 0x7f02002a;
  public static int abc_list_pressed_holo_dark = 0x7f02002b;
  public static int abc_list_pressed_holo_light = 0x7f02002c;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f02002d;
  public static int abc_list_selector_background_transition_holo_light = 0x7f02002e;
  public static int abc_list_selector_disabled_holo_dark = 0x7f02002f;
  public static int abc_list_selector_disabled_holo_light = 0x7f020030;
  public static int abc_list_selector_holo_dark = 0x7f020031;
  public static int abc_list_selector_holo_light = 0x7f020032;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
  public static int abc_popup_background_mtrl_mult = 0x7f020034;
  public static int abc_ratingbar_full_material = 0x7f020035;
  public static int abc_ratingbar_indicator_material = 0x7f020036;
  public static int abc_ratingbar_small_material = 0x7f020037;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f020038;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020039;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003a;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f02003b;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f02003c;
  public static int abc_seekbar_thumb_material = 0x7f02003d;
  public static int abc_seekbar_track_material = 0x7f02003e;
  public static int abc_spinner_mtrl_am_alpha = 0x7f02003f;
  public static int abc_spinner_textfield_background_material = 0x7f020040;
  public static int abc_switch_thumb_material = 0x7f020041;
  public static int abc_switch_track_mtrl_alpha = 0x7f020042;
  public static int abc_tab_indicator_material = 0x7f020043;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f020044;
  public static int abc_text_cursor_material = 0x7f020045;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f020046;
  public static int abc_textfield_default_mtrl_alpha = 0x7f020047;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f020048;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f020049;
  public static int abc_textfield_search_material = 0x7f02004a;
  /**
   * The numbered entries 0, 1 and 2 have consecutive ids, 0x004b to 0x004d, so 0x7f02004b + 2
   * equals 0x7f02004d, which is the _2 entry. The next id, 0x004e, belongs to the connecting
   * entry, so that numeric run stops at 2.
   */
  public static int cast_ic_notification_0 = 0x7f02004b;
  public static int cast_ic_notification_1 = 0x7f02004c;
  public static int cast_ic_notification_2 = 0x7f02004d;
  public static int cast_ic_notification_connecting = 0x7f02004e;
  public static int cast_ic_notification_on = 0x7f02004f;
  /**
   * The prefixed group starting here fills 0x0050 through 0x006b without a gap, in the same order
   * as the names.
   */
  public static int com_facebook_auth_dialog_background = 0x7f020050;
  public static int com_facebook_auth_dialog_cancel_background = 0x7f020051;
  public static int com_facebook_auth_dialog_header_background = 0x7f020052;
  public static int com_facebook_button_background = 0x7f020053;
  public static int com_facebook_button_icon = 0x7f020054;
  public static int com_facebook_button_icon_blue = 0x7f020055;
  public static int com_facebook_button_icon_white = 0x7f020056;
  public static int com_facebook_button_like_background = 0x7f020057;
  public static int com_facebook_button_like_icon_selected = 0x7f020058;
  public static int com_facebook_button_login_background = 0x7f020059;
  public static int com_facebook_button_login_logo = 0x7f02005a;
  public static int com_facebook_button_login_silver_background = 0x7f02005b;
  public static int com_facebook_button_send_background = 0x7f02005c;
  public static int com_facebook_button_send_icon_blue = 0x7f02005d;
  public static int com_facebook_button_send_icon_white = 0x7f02005e;
  public static int com_facebook_close = 0x7f02005f;
  public static int com_facebook_favicon_blue = 0x7f020060;
  public static int com_facebook_profile_picture_blank_portrait = 0x7f020061;
  public static int com_facebook_profile_picture_blank_square = 0x7f020062;
  public static int com_facebook_send_button_icon = 0x7f020063;
  public static int com_facebook_tooltip_black_background = 0x7f020064;
  public static int com_facebook_tooltip_black_bottomnub = 0x7f020065;
  public static int com_facebook_tooltip_black_topnub = 0x7f020066;
  public static int com_facebook_tooltip_black_xout = 0x7f020067;
  public static int com_facebook_tooltip_blue_background = 0x7f020068;
  public static int com_facebook_tooltip_blue_bottomnub = 0x7f020069;
  public static int com_facebook_tooltip_blue_topnub = 0x7f02006a;
  public static int com_facebook_tooltip_blue_xout = 0x7f02006b;
  public static int common_full_open_on_phone = 0x7f02006c;
  /**
   * The sign-in button ids follow a fixed offset from each base name: the dark icon base has
   * 0x006d, then disabled +1, focused +2, normal +3 and pressed +4, ending at 0x0071. The light
   * set repeats this from 0x0072, and the text sets do the same from 0x0077 and 0x007c.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f02006d;
  public static int common_google_signin_btn_icon_dark_disabled = 0x7f02006e;
  public static int common_google_signin_btn_icon_dark_focused = 0x7f02006f;
  public static int common_google_signin_btn_icon_dark_normal = 0x7f020070;
  public static int common_google_signin_btn_icon_dark_pressed = 0x7f020071;
  public static int common_google_signin_btn_icon_light = 0x7f020072;
  public static int common_google_signin_btn_icon_light_disabled = 0x7f020073;
  public static int common_google_signin_btn_icon_light_focused = 0x7f020074;
  public static int common_google_signin_btn_icon_light_normal = 0x7f020075;
  public static int common_google_signin_btn_icon_light_pressed = 0x7f020076;
  public static int common_google_signin_btn_text_dark = 0x7f020077;
  public static int common_google_signin_btn_text_dark_disabled = 0x7f020078;
  public static int common_google_signin_btn_text_dark_focused = 0x7f020079;
  public static int common_google_signin_btn_text_dark_normal = 0x7f02007a;
  public static int common_google_signin_btn_text_dark_pressed = 0x7f02007b;
  public static int common_google_signin_btn_text_light = 0x7f02007c;
  public static int common_google_signin_btn_text_light_disabled = 0x7f02007d;
  public static int common_google_signin_btn_text_light_focused = 0x7f02007e;
  public static int common_google_signin_btn_text_light_normal = 0x7f02007f;
  public static int common_google_signin_btn_text_light_pressed = 0x7f020080;
  public static int common_ic_googleplayservices = 0x7f020081;
  /**
   * This second sign-in group repeats that five-step layout, with bases at 0x0082, 0x0087, 0x008c
   * and 0x0091, ending at 0x0095.
   */
  public static int common_plus_signin_btn_icon_dark = 0x7f020082;
  public static int common_plus_signin_btn_icon_dark_disabled = 0x7f020083;
  public static int common_plus_signin_btn_icon_dark_focused = 0x7f020084;
  public static int common_plus_signin_btn_icon_dark_normal = 0x7f020085;
  public static int common_plus_signin_btn_icon_dark_pressed = 0x7f020086;
  public static int common_plus_signin_btn_icon_light = 0x7f020087;
  public static int common_plus_signin_btn_icon_light_disabled = 0x7f020088;
  public static int common_plus_signin_btn_icon_light_focused = 0x7f020089;
  public static int common_plus_signin_btn_icon_light_normal = 0x7f02008a;
  public static int common_plus_signin_btn_icon_light_pressed = 0x7f02008b;
  public static int common_plus_signin_btn_text_dark = 0x7f02008c;
  public static int common_plus_signin_btn_text_dark_disabled = 0x7f02008d;
  public static int common_plus_signin_btn_text_dark_focused = 0x7f02008e;
  public static int common_plus_signin_btn_text_dark_normal = 0x7f02008f;
  public static int common_plus_signin_btn_text_dark_pressed = 0x7f020090;
  public static int common_plus_signin_btn_text_light = 0x7f020091;
  public static int common_plus_signin_btn_text_light_disabled = 0x7f020092;
  public static int common_plus_signin_btn_text_light_focused = 0x7f020093;
  public static int common_plus_signin_btn_text_light_normal = 0x7f020094;
  public static int common_plus_signin_btn_text_light_pressed = 0x7f020095;
  public static int ic_plusone_medium_off_client = 0x7f020096;
  public static int ic_plusone_small_off_client = 0x7f020097;
  public static int ic_plusone_standard_off_client = 0x7f020098;
  public static int ic_plusone_tall_off_client = 0x7f020099;
  /**
   * The one entry without a prefix, at 0x009a, sits between the plusone entries ending at 0x0099
   * and the messenger entries starting at 0x009b, which run to 0x00a3.
   */
  public static int icon = 0x7f02009a;
  public static int messenger_bubble_large_blue = 0x7f02009b;
  public static int messenger_bubble_large_white = 0x7f02009c;
  public static int messenger_bubble_small_blue = 0x7f02009d;
  public static int messenger_bubble_small_white = 0x7f02009e;
  public static int messenger_button_blue_bg_round = 0x7f02009f;
  public static int messenger_button_blue_bg_selector = 0x7f0200a0;
  public static int messenger_button_send_round_shadow = 0x7f0200a1;
  public static int messenger_button_white_bg_round = 0x7f0200a2;
  public static int messenger_button_white_bg_selector = 0x7f0200a3;
  /**
   * Here name order and value order part ways: this entry sorts before places_ and powered_by_ yet
   * holds 0x00a8, the largest id in the class, while those four entries below take 0x00a4 to
   * 0x00a7.
   */
  public static int notification_template_icon_bg = 0x7f0200a8;
  public static int places_ic_clear = 0x7f0200a4;
  public static int places_ic_search = 0x7f0200a5;
  public static int powered_by_google_dark = 0x7f0200a6;
  /**
   * This last field holds 0x00a7, one below the maximum, so the highest id in the class sits on
   * the notification template entry and not at the end.
   */
  public static int powered_by_google_light = 0x7f0200a7;
}
