package com.facebook;

/**
 * Resource IDs for drawables, typed 0x02 under package 0x7f, with entries numbered 0x7f020000 to
 * 0x7f0200a8. Each comment above a field repeats its value in hex. For example, 2130837504 =
 * 0x7f020000, and each later entry is one more. Unlike the dimension class, this listing keeps
 * strict ID order except for the last field. notification_template_icon_bg takes 0x7f0200a8 even
 * though by name it would sort among the "n" entries. So ID order cannot be inferred from name
 * order here either. The fields are static and not final, so they are read at run time and are not
 * inlined as constants. A value and its hex comment must be changed together. A drawable ID that
 * matches nothing in the packaged table makes getDrawable throw Resources.NotFoundException.
 */
public final class R$drawable {
    // aapt resource value: 0x7f020000
    public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
    // aapt resource value: 0x7f020001
    public static int abc_action_bar_item_background_material = 2130837505;
    // aapt resource value: 0x7f020002
    public static int abc_btn_borderless_material = 2130837506;
    // aapt resource value: 0x7f020003
    public static int abc_btn_check_material = 2130837507;
    // aapt resource value: 0x7f020004
    public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
    // aapt resource value: 0x7f020005
    public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
    // aapt resource value: 0x7f020006
    public static int abc_btn_colored_material = 2130837510;
    // aapt resource value: 0x7f020007
    public static int abc_btn_default_mtrl_shape = 2130837511;
    // aapt resource value: 0x7f020008
    public static int abc_btn_radio_material = 2130837512;
    // aapt resource value: 0x7f020009
    public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    // aapt resource value: 0x7f02000a
    public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    // aapt resource value: 0x7f02000b
    public static int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    // aapt resource value: 0x7f02000c
    public static int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    // aapt resource value: 0x7f02000d
    public static int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    // aapt resource value: 0x7f02000e
    public static int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    // aapt resource value: 0x7f02000f
    public static int abc_cab_background_internal_bg = 2130837519;
    // aapt resource value: 0x7f020010
    public static int abc_cab_background_top_material = 2130837520;
    // aapt resource value: 0x7f020011
    public static int abc_cab_background_top_mtrl_alpha = 2130837521;
    // aapt resource value: 0x7f020012
    public static int abc_control_background_material = 2130837522;
    // aapt resource value: 0x7f020013
    public static int abc_dialog_material_background_dark = 2130837523;
    // aapt resource value: 0x7f020014
    public static int abc_dialog_material_background_light = 2130837524;
    // aapt resource value: 0x7f020015
    public static int abc_edit_text_material = 2130837525;
    // aapt resource value: 0x7f020016
    public static int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
    // aapt resource value: 0x7f020017
    public static int abc_ic_clear_mtrl_alpha = 2130837527;
    // aapt resource value: 0x7f020018
    public static int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
    // aapt resource value: 0x7f020019
    public static int abc_ic_go_search_api_mtrl_alpha = 2130837529;
    // aapt resource value: 0x7f02001a
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    // aapt resource value: 0x7f02001b
    public static int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    // aapt resource value: 0x7f02001c
    public static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
    // aapt resource value: 0x7f02001d
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    // aapt resource value: 0x7f02001e
    public static int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    // aapt resource value: 0x7f02001f
    public static int abc_ic_menu_share_mtrl_alpha = 2130837535;
    // aapt resource value: 0x7f020020
    public static int abc_ic_search_api_mtrl_alpha = 2130837536;
    // aapt resource value: 0x7f020021
    public static int abc_ic_star_black_16dp = 2130837537;
    // aapt resource value: 0x7f020022
    public static int abc_ic_star_black_36dp = 2130837538;
    // aapt resource value: 0x7f020023
    public static int abc_ic_star_half_black_16dp = 2130837539;
    // aapt resource value: 0x7f020024
    public static int abc_ic_star_half_black_36dp = 2130837540;
    // aapt resource value: 0x7f020025
    public static int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
    // aapt resource value: 0x7f020026
    public static int abc_item_background_holo_dark = 2130837542;
    // aapt resource value: 0x7f020027
    public static int abc_item_background_holo_light = 2130837543;
    // aapt resource value: 0x7f020028
    public static int abc_list_divider_mtrl_alpha = 2130837544;
    // aapt resource value: 0x7f020029
    public static int abc_list_focused_holo = 2130837545;
    // aapt resource value: 0x7f02002a
    public static int abc_list_longpressed_holo = 2130837546;
    // aapt resource value: 0x7f02002b
    public static int abc_list_pressed_holo_dark = 2130837547;
    // aapt resource value: 0x7f02002c
    public static int abc_list_pressed_holo_light = 2130837548;
    // aapt resource value: 0x7f02002d
    public static int abc_list_selector_background_transition_holo_dark = 2130837549;
    // aapt resource value: 0x7f02002e
    public static int abc_list_selector_background_transition_holo_light = 2130837550;
    // aapt resource value: 0x7f02002f
    public static int abc_list_selector_disabled_holo_dark = 2130837551;
    // aapt resource value: 0x7f020030
    public static int abc_list_selector_disabled_holo_light = 2130837552;
    // aapt resource value: 0x7f020031
    public static int abc_list_selector_holo_dark = 2130837553;
    // aapt resource value: 0x7f020032
    public static int abc_list_selector_holo_light = 2130837554;
    // aapt resource value: 0x7f020033
    public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
    // aapt resource value: 0x7f020034
    public static int abc_popup_background_mtrl_mult = 2130837556;
    // aapt resource value: 0x7f020035
    public static int abc_ratingbar_full_material = 2130837557;
    // aapt resource value: 0x7f020036
    public static int abc_ratingbar_indicator_material = 2130837558;
    // aapt resource value: 0x7f020037
    public static int abc_ratingbar_small_material = 2130837559;
    // aapt resource value: 0x7f020038
    public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;
    // aapt resource value: 0x7f020039
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
    // aapt resource value: 0x7f02003a
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
    // aapt resource value: 0x7f02003b
    public static int abc_scrubber_primary_mtrl_alpha = 2130837563;
    // aapt resource value: 0x7f02003c
    public static int abc_scrubber_track_mtrl_alpha = 2130837564;
    // aapt resource value: 0x7f02003d
    public static int abc_seekbar_thumb_material = 2130837565;
    // aapt resource value: 0x7f02003e
    public static int abc_seekbar_track_material = 2130837566;
    // aapt resource value: 0x7f02003f
    public static int abc_spinner_mtrl_am_alpha = 2130837567;
    // aapt resource value: 0x7f020040
    public static int abc_spinner_textfield_background_material = 2130837568;
    // aapt resource value: 0x7f020041
    public static int abc_switch_thumb_material = 2130837569;
    // aapt resource value: 0x7f020042
    public static int abc_switch_track_mtrl_alpha = 2130837570;
    // aapt resource value: 0x7f020043
    public static int abc_tab_indicator_material = 2130837571;
    // aapt resource value: 0x7f020044
    public static int abc_tab_indicator_mtrl_alpha = 2130837572;
    // aapt resource value: 0x7f020045
    public static int abc_text_cursor_material = 2130837573;
    // aapt resource value: 0x7f020046
    public static int abc_textfield_activated_mtrl_alpha = 2130837574;
    // aapt resource value: 0x7f020047
    public static int abc_textfield_default_mtrl_alpha = 2130837575;
    // aapt resource value: 0x7f020048
    public static int abc_textfield_search_activated_mtrl_alpha = 2130837576;
    // aapt resource value: 0x7f020049
    public static int abc_textfield_search_default_mtrl_alpha = 2130837577;
    // aapt resource value: 0x7f02004a
    public static int abc_textfield_search_material = 2130837578;
    // aapt resource value: 0x7f02004b
    public static int cast_ic_notification_0 = 2130837579;
    // aapt resource value: 0x7f02004c
    public static int cast_ic_notification_1 = 2130837580;
    // aapt resource value: 0x7f02004d
    public static int cast_ic_notification_2 = 2130837581;
    // aapt resource value: 0x7f02004e
    public static int cast_ic_notification_connecting = 2130837582;
    // aapt resource value: 0x7f02004f
    public static int cast_ic_notification_on = 2130837583;
    // aapt resource value: 0x7f020050
    public static int com_facebook_auth_dialog_background = 2130837584;
    // aapt resource value: 0x7f020051
    public static int com_facebook_auth_dialog_cancel_background = 2130837585;
    // aapt resource value: 0x7f020052
    public static int com_facebook_auth_dialog_header_background = 2130837586;
    // aapt resource value: 0x7f020053
    public static int com_facebook_button_background = 2130837587;
    // aapt resource value: 0x7f020054
    public static int com_facebook_button_icon = 2130837588;
    // aapt resource value: 0x7f020055
    public static int com_facebook_button_icon_blue = 2130837589;
    // aapt resource value: 0x7f020056
    public static int com_facebook_button_icon_white = 2130837590;
    // aapt resource value: 0x7f020057
    public static int com_facebook_button_like_background = 2130837591;
    // aapt resource value: 0x7f020058
    public static int com_facebook_button_like_icon_selected = 2130837592;
    // aapt resource value: 0x7f020059
    public static int com_facebook_button_login_background = 2130837593;
    // aapt resource value: 0x7f02005a
    public static int com_facebook_button_login_logo = 2130837594;
    // aapt resource value: 0x7f02005b
    public static int com_facebook_button_login_silver_background = 2130837595;
    // aapt resource value: 0x7f02005c
    public static int com_facebook_button_send_background = 2130837596;
    // aapt resource value: 0x7f02005d
    public static int com_facebook_button_send_icon_blue = 2130837597;
    // aapt resource value: 0x7f02005e
    public static int com_facebook_button_send_icon_white = 2130837598;
    // aapt resource value: 0x7f02005f
    public static int com_facebook_close = 2130837599;
    // aapt resource value: 0x7f020060
    public static int com_facebook_favicon_blue = 2130837600;
    // aapt resource value: 0x7f020061
    public static int com_facebook_profile_picture_blank_portrait = 2130837601;
    // aapt resource value: 0x7f020062
    public static int com_facebook_profile_picture_blank_square = 2130837602;
    // aapt resource value: 0x7f020063
    public static int com_facebook_send_button_icon = 2130837603;
    // aapt resource value: 0x7f020064
    public static int com_facebook_tooltip_black_background = 2130837604;
    // aapt resource value: 0x7f020065
    public static int com_facebook_tooltip_black_bottomnub = 2130837605;
    // aapt resource value: 0x7f020066
    public static int com_facebook_tooltip_black_topnub = 2130837606;
    // aapt resource value: 0x7f020067
    public static int com_facebook_tooltip_black_xout = 2130837607;
    // aapt resource value: 0x7f020068
    public static int com_facebook_tooltip_blue_background = 2130837608;
    // aapt resource value: 0x7f020069
    public static int com_facebook_tooltip_blue_bottomnub = 2130837609;
    // aapt resource value: 0x7f02006a
    public static int com_facebook_tooltip_blue_topnub = 2130837610;
    // aapt resource value: 0x7f02006b
    public static int com_facebook_tooltip_blue_xout = 2130837611;
    // aapt resource value: 0x7f02006c
    public static int common_full_open_on_phone = 2130837612;
    // aapt resource value: 0x7f02006d
    public static int common_google_signin_btn_icon_dark = 2130837613;
    // aapt resource value: 0x7f02006e
    public static int common_google_signin_btn_icon_dark_disabled = 2130837614;
    // aapt resource value: 0x7f02006f
    public static int common_google_signin_btn_icon_dark_focused = 2130837615;
    // aapt resource value: 0x7f020070
    public static int common_google_signin_btn_icon_dark_normal = 2130837616;
    // aapt resource value: 0x7f020071
    public static int common_google_signin_btn_icon_dark_pressed = 2130837617;
    // aapt resource value: 0x7f020072
    public static int common_google_signin_btn_icon_light = 2130837618;
    // aapt resource value: 0x7f020073
    public static int common_google_signin_btn_icon_light_disabled = 2130837619;
    // aapt resource value: 0x7f020074
    public static int common_google_signin_btn_icon_light_focused = 2130837620;
    // aapt resource value: 0x7f020075
    public static int common_google_signin_btn_icon_light_normal = 2130837621;
    // aapt resource value: 0x7f020076
    public static int common_google_signin_btn_icon_light_pressed = 2130837622;
    // aapt resource value: 0x7f020077
    public static int common_google_signin_btn_text_dark = 2130837623;
    // aapt resource value: 0x7f020078
    public static int common_google_signin_btn_text_dark_disabled = 2130837624;
    // aapt resource value: 0x7f020079
    public static int common_google_signin_btn_text_dark_focused = 2130837625;
    // aapt resource value: 0x7f02007a
    public static int common_google_signin_btn_text_dark_normal = 2130837626;
    // aapt resource value: 0x7f02007b
    public static int common_google_signin_btn_text_dark_pressed = 2130837627;
    // aapt resource value: 0x7f02007c
    public static int common_google_signin_btn_text_light = 2130837628;
    // aapt resource value: 0x7f02007d
    public static int common_google_signin_btn_text_light_disabled = 2130837629;
    // aapt resource value: 0x7f02007e
    public static int common_google_signin_btn_text_light_focused = 2130837630;
    // aapt resource value: 0x7f02007f
    public static int common_google_signin_btn_text_light_normal = 2130837631;
    // aapt resource value: 0x7f020080
    public static int common_google_signin_btn_text_light_pressed = 2130837632;
    // aapt resource value: 0x7f020081
    public static int common_ic_googleplayservices = 2130837633;
    // aapt resource value: 0x7f020082
    public static int common_plus_signin_btn_icon_dark = 2130837634;
    // aapt resource value: 0x7f020083
    public static int common_plus_signin_btn_icon_dark_disabled = 2130837635;
    // aapt resource value: 0x7f020084
    public static int common_plus_signin_btn_icon_dark_focused = 2130837636;
    // aapt resource value: 0x7f020085
    public static int common_plus_signin_btn_icon_dark_normal = 2130837637;
    // aapt resource value: 0x7f020086
    public static int common_plus_signin_btn_icon_dark_pressed = 2130837638;
    // aapt resource value: 0x7f020087
    public static int common_plus_signin_btn_icon_light = 2130837639;
    // aapt resource value: 0x7f020088
    public static int common_plus_signin_btn_icon_light_disabled = 2130837640;
    // aapt resource value: 0x7f020089
    public static int common_plus_signin_btn_icon_light_focused = 2130837641;
    // aapt resource value: 0x7f02008a
    public static int common_plus_signin_btn_icon_light_normal = 2130837642;
    // aapt resource value: 0x7f02008b
    public static int common_plus_signin_btn_icon_light_pressed = 2130837643;
    // aapt resource value: 0x7f02008c
    public static int common_plus_signin_btn_text_dark = 2130837644;
    // aapt resource value: 0x7f02008d
    public static int common_plus_signin_btn_text_dark_disabled = 2130837645;
    // aapt resource value: 0x7f02008e
    public static int common_plus_signin_btn_text_dark_focused = 2130837646;
    // aapt resource value: 0x7f02008f
    public static int common_plus_signin_btn_text_dark_normal = 2130837647;
    // aapt resource value: 0x7f020090
    public static int common_plus_signin_btn_text_dark_pressed = 2130837648;
    // aapt resource value: 0x7f020091
    public static int common_plus_signin_btn_text_light = 2130837649;
    // aapt resource value: 0x7f020092
    public static int common_plus_signin_btn_text_light_disabled = 2130837650;
    // aapt resource value: 0x7f020093
    public static int common_plus_signin_btn_text_light_focused = 2130837651;
    // aapt resource value: 0x7f020094
    public static int common_plus_signin_btn_text_light_normal = 2130837652;
    // aapt resource value: 0x7f020095
    public static int common_plus_signin_btn_text_light_pressed = 2130837653;
    // aapt resource value: 0x7f020096
    public static int ic_plusone_medium_off_client = 2130837654;
    // aapt resource value: 0x7f020097
    public static int ic_plusone_small_off_client = 2130837655;
    // aapt resource value: 0x7f020098
    public static int ic_plusone_standard_off_client = 2130837656;
    // aapt resource value: 0x7f020099
    public static int ic_plusone_tall_off_client = 2130837657;
    // aapt resource value: 0x7f02009a
    public static int icon = 2130837658;
    // aapt resource value: 0x7f02009b
    public static int messenger_bubble_large_blue = 2130837659;
    // aapt resource value: 0x7f02009c
    public static int messenger_bubble_large_white = 2130837660;
    // aapt resource value: 0x7f02009d
    public static int messenger_bubble_small_blue = 2130837661;
    // aapt resource value: 0x7f02009e
    public static int messenger_bubble_small_white = 2130837662;
    // aapt resource value: 0x7f02009f
    public static int messenger_button_blue_bg_round = 2130837663;
    // aapt resource value: 0x7f0200a0
    public static int messenger_button_blue_bg_selector = 2130837664;
    // aapt resource value: 0x7f0200a1
    public static int messenger_button_send_round_shadow = 2130837665;
    // aapt resource value: 0x7f0200a2
    public static int messenger_button_white_bg_round = 2130837666;
    // aapt resource value: 0x7f0200a3
    public static int messenger_button_white_bg_selector = 2130837667;
    // aapt resource value: 0x7f0200a4
    public static int places_ic_clear = 2130837668;
    // aapt resource value: 0x7f0200a5
    public static int places_ic_search = 2130837669;
    // aapt resource value: 0x7f0200a6
    public static int powered_by_google_dark = 2130837670;
    // aapt resource value: 0x7f0200a7
    public static int powered_by_google_light = 2130837671;
    // aapt resource value: 0x7f0200a8
    public static int notification_template_icon_bg = 2130837672;
}
