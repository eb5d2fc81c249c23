/*
 * Maps drawable resource names to the integer IDs that the Android resource system uses to find
 * them. A caller reads a field and hands the value to a drawable lookup such as
 * Resources.getDrawable. The platform then loads the image or drawable definition that best fits
 * the current density and configuration. The class runs no logic and keeps no state apart from
 * these IDs. The fields are static and not final, so every use reads the value stored in the field
 * at run time rather than a number copied in when the caller was compiled.
 */
package android.support.v7.cardview;

/**
 * Final, so nothing can extend it. The only member that is not a field is an empty constructor.
 */
public final class R$drawable {
    /**
     * The values start at 2130837504 and go up by exactly one on each line, in declaration order,
     * to 2130837672 at the last field, across 169 fields. Worked example: abc_btn_check_material
     * is the fourth field, so its value is 2130837504 + 3 = 2130837507. Even so, code should read
     * each field by name rather than work out an ID from its position.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static int abc_action_bar_item_background_material = 2130837505;
    public static int abc_btn_borderless_material = 2130837506;
    public static int abc_btn_check_material = 2130837507;
    public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static int abc_btn_colored_material = 2130837510;
    public static int abc_btn_default_mtrl_shape = 2130837511;
    public static int abc_btn_radio_material = 2130837512;
    public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    public static int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    /**
     * The numbers in names such as _00001 and _00012 are part of the resource name only. The two
     * IDs are simply 2130837517 and 2130837518, the next two values in the sequence.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    public static int abc_cab_background_internal_bg = 2130837519;
    public static int abc_cab_background_top_material = 2130837520;
    public static int abc_cab_background_top_mtrl_alpha = 2130837521;
    public static int abc_control_background_material = 2130837522;
    public static int abc_dialog_material_background_dark = 2130837523;
    public static int abc_dialog_material_background_light = 2130837524;
    public static int abc_edit_text_material = 2130837525;
    public static int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
    public static int abc_ic_clear_mtrl_alpha = 2130837527;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
    public static int abc_ic_go_search_api_mtrl_alpha = 2130837529;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    public static int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    public static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    public static int abc_ic_menu_share_mtrl_alpha = 2130837535;
    public static int abc_ic_search_api_mtrl_alpha = 2130837536;
    public static int abc_ic_star_black_16dp = 2130837537;
    public static int abc_ic_star_black_36dp = 2130837538;
    public static int abc_ic_star_half_black_16dp = 2130837539;
    public static int abc_ic_star_half_black_36dp = 2130837540;
    public static int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
    public static int abc_item_background_holo_dark = 2130837542;
    public static int abc_item_background_holo_light = 2130837543;
    public static int abc_list_divider_mtrl_alpha = 2130837544;
    public static int abc_list_focused_holo = 2130837545;
    public static int abc_list_longpressed_holo = 2130837546;
    public static int abc_list_pressed_holo_dark = 2130837547;
    public static int abc_list_pressed_holo_light = 2130837548;
    public static int abc_list_selector_background_transition_holo_dark = 2130837549;
    public static int abc_list_selector_background_transition_holo_light = 2130837550;
    public static int abc_list_selector_disabled_holo_dark = 2130837551;
    public static int abc_list_selector_disabled_holo_light = 2130837552;
    public static int abc_list_selector_holo_dark = 2130837553;
    public static int abc_list_selector_holo_light = 2130837554;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
    public static int abc_popup_background_mtrl_mult = 2130837556;
    public static int abc_ratingbar_full_material = 2130837557;
    public static int abc_ratingbar_indicator_material = 2130837558;
    public static int abc_ratingbar_small_material = 2130837559;
    public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
    public static int abc_scrubber_primary_mtrl_alpha = 2130837563;
    public static int abc_scrubber_track_mtrl_alpha = 2130837564;
    public static int abc_seekbar_thumb_material = 2130837565;
    public static int abc_seekbar_track_material = 2130837566;
    public static int abc_spinner_mtrl_am_alpha = 2130837567;
    public static int abc_spinner_textfield_background_material = 2130837568;
    public static int abc_switch_thumb_material = 2130837569;
    public static int abc_switch_track_mtrl_alpha = 2130837570;
    public static int abc_tab_indicator_material = 2130837571;
    public static int abc_tab_indicator_mtrl_alpha = 2130837572;
    public static int abc_text_cursor_material = 2130837573;
    public static int abc_textfield_activated_mtrl_alpha = 2130837574;
    public static int abc_textfield_default_mtrl_alpha = 2130837575;
    public static int abc_textfield_search_activated_mtrl_alpha = 2130837576;
    public static int abc_textfield_search_default_mtrl_alpha = 2130837577;
    public static int abc_textfield_search_material = 2130837578;
    /**
     * The digit at the end of a name does not give the ID. cast_ic_notification_0 holds
     * 2130837579, _1 holds 2130837580 and _2 holds 2130837581, because they follow in declaration
     * order, not because of the suffix.
     */
    public static int cast_ic_notification_0 = 2130837579;
    public static int cast_ic_notification_1 = 2130837580;
    public static int cast_ic_notification_2 = 2130837581;
    public static int cast_ic_notification_connecting = 2130837582;
    public static int cast_ic_notification_on = 2130837583;
    /**
     * Fields with the com_facebook_ prefix keep the same one-step sequence, from 2130837584
     * through 2130837611. Adding or removing one of them shifts the IDs of every entry declared
     * after it.
     */
    public static int com_facebook_auth_dialog_background = 2130837584;
    public static int com_facebook_auth_dialog_cancel_background = 2130837585;
    public static int com_facebook_auth_dialog_header_background = 2130837586;
    public static int com_facebook_button_background = 2130837587;
    public static int com_facebook_button_icon = 2130837588;
    public static int com_facebook_button_icon_blue = 2130837589;
    public static int com_facebook_button_icon_white = 2130837590;
    public static int com_facebook_button_like_background = 2130837591;
    public static int com_facebook_button_like_icon_selected = 2130837592;
    public static int com_facebook_button_login_background = 2130837593;
    public static int com_facebook_button_login_logo = 2130837594;
    public static int com_facebook_button_login_silver_background = 2130837595;
    public static int com_facebook_button_send_background = 2130837596;
    public static int com_facebook_button_send_icon_blue = 2130837597;
    public static int com_facebook_button_send_icon_white = 2130837598;
    public static int com_facebook_close = 2130837599;
    public static int com_facebook_favicon_blue = 2130837600;
    public static int com_facebook_profile_picture_blank_portrait = 2130837601;
    public static int com_facebook_profile_picture_blank_square = 2130837602;
    public static int com_facebook_send_button_icon = 2130837603;
    public static int com_facebook_tooltip_black_background = 2130837604;
    public static int com_facebook_tooltip_black_bottomnub = 2130837605;
    public static int com_facebook_tooltip_black_topnub = 2130837606;
    public static int com_facebook_tooltip_black_xout = 2130837607;
    public static int com_facebook_tooltip_blue_background = 2130837608;
    public static int com_facebook_tooltip_blue_bottomnub = 2130837609;
    public static int com_facebook_tooltip_blue_topnub = 2130837610;
    public static int com_facebook_tooltip_blue_xout = 2130837611;
    public static int common_full_open_on_phone = 2130837612;
    /**
     * Each state variant, such as disabled, focused, normal or pressed, has its own ID. A lookup
     * with one of these returns only that single resource. Code that wants a look for each state
     * has to pick the matching field itself.
     */
    public static int common_google_signin_btn_icon_dark = 2130837613;
    public static int common_google_signin_btn_icon_dark_disabled = 2130837614;
    public static int common_google_signin_btn_icon_dark_focused = 2130837615;
    public static int common_google_signin_btn_icon_dark_normal = 2130837616;
    public static int common_google_signin_btn_icon_dark_pressed = 2130837617;
    public static int common_google_signin_btn_icon_light = 2130837618;
    public static int common_google_signin_btn_icon_light_disabled = 2130837619;
    public static int common_google_signin_btn_icon_light_focused = 2130837620;
    public static int common_google_signin_btn_icon_light_normal = 2130837621;
    public static int common_google_signin_btn_icon_light_pressed = 2130837622;
    public static int common_google_signin_btn_text_dark = 2130837623;
    public static int common_google_signin_btn_text_dark_disabled = 2130837624;
    public static int common_google_signin_btn_text_dark_focused = 2130837625;
    public static int common_google_signin_btn_text_dark_normal = 2130837626;
    public static int common_google_signin_btn_text_dark_pressed = 2130837627;
    public static int common_google_signin_btn_text_light = 2130837628;
    public static int common_google_signin_btn_text_light_disabled = 2130837629;
    public static int common_google_signin_btn_text_light_focused = 2130837630;
    public static int common_google_signin_btn_text_light_normal = 2130837631;
    public static int common_google_signin_btn_text_light_pressed = 2130837632;
    public static int common_ic_googleplayservices = 2130837633;
    /**
     * This block has the same state variants as the block above. The light and dark sets each hold
     * five fields, and the two blocks do not share any IDs.
     */
    public static int common_plus_signin_btn_icon_dark = 2130837634;
    public static int common_plus_signin_btn_icon_dark_disabled = 2130837635;
    public static int common_plus_signin_btn_icon_dark_focused = 2130837636;
    public static int common_plus_signin_btn_icon_dark_normal = 2130837637;
    public static int common_plus_signin_btn_icon_dark_pressed = 2130837638;
    public static int common_plus_signin_btn_icon_light = 2130837639;
    public static int common_plus_signin_btn_icon_light_disabled = 2130837640;
    public static int common_plus_signin_btn_icon_light_focused = 2130837641;
    public static int common_plus_signin_btn_icon_light_normal = 2130837642;
    public static int common_plus_signin_btn_icon_light_pressed = 2130837643;
    public static int common_plus_signin_btn_text_dark = 2130837644;
    public static int common_plus_signin_btn_text_dark_disabled = 2130837645;
    public static int common_plus_signin_btn_text_dark_focused = 2130837646;
    public static int common_plus_signin_btn_text_dark_normal = 2130837647;
    public static int common_plus_signin_btn_text_dark_pressed = 2130837648;
    public static int common_plus_signin_btn_text_light = 2130837649;
    public static int common_plus_signin_btn_text_light_disabled = 2130837650;
    public static int common_plus_signin_btn_text_light_focused = 2130837651;
    public static int common_plus_signin_btn_text_light_normal = 2130837652;
    public static int common_plus_signin_btn_text_light_pressed = 2130837653;
    public static int ic_plusone_medium_off_client = 2130837654;
    public static int ic_plusone_small_off_client = 2130837655;
    public static int ic_plusone_standard_off_client = 2130837656;
    public static int ic_plusone_tall_off_client = 2130837657;
    /**
     * The short name is matched exactly, so code that reads R$drawable.icon gets 2130837658. This
     * is unrelated to any other field whose name happens to contain the word icon.
     */
    public static int icon = 2130837658;
    public static int messenger_bubble_large_blue = 2130837659;
    public static int messenger_bubble_large_white = 2130837660;
    public static int messenger_bubble_small_blue = 2130837661;
    public static int messenger_bubble_small_white = 2130837662;
    public static int messenger_button_blue_bg_round = 2130837663;
    public static int messenger_button_blue_bg_selector = 2130837664;
    public static int messenger_button_send_round_shadow = 2130837665;
    public static int messenger_button_white_bg_round = 2130837666;
    public static int messenger_button_white_bg_selector = 2130837667;
    public static int places_ic_clear = 2130837668;
    public static int places_ic_search = 2130837669;
    public static int powered_by_google_dark = 2130837670;
    public static int powered_by_google_light = 2130837671;
    /**
     * This name breaks alphabetical order, since it comes after powered_by_google_light. Its ID,
     * 2130837672, still continues the one-step sequence. This confirms that the ID order follows
     * the order of declaration, not the order of the names.
     */
    public static int notification_template_icon_bg = 2130837672;

    /**
     * Empty public constructor. Creating an instance gives an object with no instance state,
     * because every field is static.
     */
    public R$drawable() {
    }
}
