/*
 * Holds 113 named int IDs as public static fields, given their values when the class is
 * initialized and read by name by other code. Because the fields are not final, readers load the
 * current value at run time instead of having it copied into their own bytecode as a constant, and
 * none of them can serve as a switch case label. There are no methods; these static fields are the
 * only state, and being public and non-final, any code in the program could reassign them.
 */
package android.support.v7.appcompat;

/**
 * Declared final, so it cannot be subclassed; every member is static, so callers write
 * R$dimen.name directly and never need an instance.
 */
public final class R$dimen
{
    /**
     * Fields are listed alphabetically by name, but their values do not follow that order: this
     * entry holds 2131427408 while the next one, listed after it, holds 2131427407, so no code
     * should infer an ID from a field's position or from a neighbour's value.
     */
    public static int abc_action_bar_content_inset_material = 2131427408;
    public static int abc_action_bar_default_height_material = 2131427407;
    public static int abc_action_bar_default_padding_end_material = 2131427410;
    public static int abc_action_bar_default_padding_start_material = 2131427409;
    public static int abc_action_bar_icon_vertical_padding_material = 2131427411;
    public static int abc_action_bar_overflow_padding_end_material = 2131427416;
    public static int abc_action_bar_overflow_padding_start_material = 2131427415;
    public static int abc_action_bar_progress_bar_size = 2131427373;
    public static int abc_action_bar_stacked_max_height = 2131427372;
    public static int abc_action_bar_stacked_tab_max_width = 2131427371;
    public static int abc_action_bar_subtitle_bottom_margin_material = 2131427413;
    public static int abc_action_bar_subtitle_top_margin_material = 2131427412;
    public static int abc_action_button_min_height_material = 2131427419;
    public static int abc_action_button_min_width_material = 2131427418;
    public static int abc_action_button_min_width_overflow_material = 2131427417;
    public static int abc_alert_dialog_button_bar_height = 2131427397;
    public static int abc_button_inset_horizontal_material = 2131427385;
    public static int abc_button_inset_vertical_material = 2131427384;
    public static int abc_button_padding_horizontal_material = 2131427387;
    public static int abc_button_padding_vertical_material = 2131427386;
    public static int abc_config_prefDialogWidth = 2131427370;
    public static int abc_control_corner_material = 2131427390;
    public static int abc_control_inset_material = 2131427388;
    public static int abc_control_padding_material = 2131427389;
    public static int abc_dialog_fixed_height_major = 2131427382;
    public static int abc_dialog_fixed_height_minor = 2131427383;
    public static int abc_dialog_fixed_width_major = 2131427380;
    public static int abc_dialog_fixed_width_minor = 2131427381;
    public static int abc_dialog_list_padding_vertical_material = 2131427398;
    public static int abc_dialog_min_width_major = 2131427400;
    public static int abc_dialog_min_width_minor = 2131427401;
    public static int abc_dialog_padding_material = 2131427395;
    public static int abc_dialog_padding_top_material = 2131427396;
    /**
     * This pair is distinct from disabled_alpha_material_dark and disabled_alpha_material_light
     * further down; the names differ only by the abc_ prefix, so picking the wrong field yields a
     * different ID.
     */
    public static int abc_disabled_alpha_material_dark = 2131427437;
    public static int abc_disabled_alpha_material_light = 2131427436;
    public static int abc_dropdownitem_icon_width = 2131427379;
    public static int abc_dropdownitem_text_padding_left = 2131427377;
    public static int abc_dropdownitem_text_padding_right = 2131427378;
    public static int abc_edit_text_inset_bottom_material = 2131427393;
    public static int abc_edit_text_inset_horizontal_material = 2131427391;
    public static int abc_edit_text_inset_top_material = 2131427392;
    public static int abc_floating_window_z = 2131427435;
    public static int abc_list_item_padding_horizontal_material = 2131427414;
    public static int abc_panel_menu_list_width = 2131427374;
    public static int abc_search_view_preferred_width = 2131427376;
    public static int abc_search_view_text_min_width = 2131427375;
    public static int abc_seekbar_track_background_height_material = 2131427438;
    public static int abc_seekbar_track_progress_height_material = 2131427439;
    public static int abc_select_dialog_padding_start_material = 2131427399;
    public static int abc_switch_padding = 2131427394;
    /**
     * Text size IDs are not in name order either: body_1 holds 2131427429 while body_2 holds the
     * smaller 2131427428, and display_1 through display_4 run downward from 2131427423 to
     * 2131427420.
     */
    public static int abc_text_size_body_1_material = 2131427429;
    public static int abc_text_size_body_2_material = 2131427428;
    public static int abc_text_size_button_material = 2131427431;
    public static int abc_text_size_caption_material = 2131427430;
    public static int abc_text_size_display_1_material = 2131427423;
    public static int abc_text_size_display_2_material = 2131427422;
    public static int abc_text_size_display_3_material = 2131427421;
    public static int abc_text_size_display_4_material = 2131427420;
    public static int abc_text_size_headline_material = 2131427424;
    public static int abc_text_size_large_material = 2131427432;
    public static int abc_text_size_medium_material = 2131427433;
    public static int abc_text_size_menu_material = 2131427427;
    public static int abc_text_size_small_material = 2131427434;
    public static int abc_text_size_subhead_material = 2131427426;
    public static int abc_text_size_subtitle_material_toolbar = 2131427406;
    public static int abc_text_size_title_material = 2131427425;
    public static int abc_text_size_title_material_toolbar = 2131427405;
    public static int avatar_notification_image_size = 2131427440;
    /**
     * The three cardview_ entries descend in listed order, from 2131427364 to 2131427362.
     */
    public static int cardview_compat_inset_shadow = 2131427364;
    public static int cardview_default_elevation = 2131427363;
    public static int cardview_default_radius = 2131427362;
    /**
     * The com_facebook_ entries form one consecutive block, rising by one per field in listed
     * order from 2131427339 here to 2131427361 at com_facebook_tooltip_horizontal_padding.
     */
    public static int com_facebook_auth_dialog_corner_radius = 2131427339;
    public static int com_facebook_auth_dialog_corner_radius_oversized = 2131427340;
    public static int com_facebook_button_corner_radius = 2131427341;
    public static int com_facebook_button_login_corner_radius = 2131427342;
    public static int com_facebook_likeboxcountview_border_radius = 2131427343;
    public static int com_facebook_likeboxcountview_border_width = 2131427344;
    public static int com_facebook_likeboxcountview_caret_height = 2131427345;
    public static int com_facebook_likeboxcountview_caret_width = 2131427346;
    public static int com_facebook_likeboxcountview_text_padding = 2131427347;
    public static int com_facebook_likeboxcountview_text_size = 2131427348;
    public static int com_facebook_likeview_edge_padding = 2131427349;
    public static int com_facebook_likeview_internal_padding = 2131427350;
    public static int com_facebook_likeview_text_size = 2131427351;
    public static int com_facebook_profilepictureview_preset_size_large = 2131427352;
    public static int com_facebook_profilepictureview_preset_size_normal = 2131427353;
    public static int com_facebook_profilepictureview_preset_size_small = 2131427354;
    public static int com_facebook_share_button_compound_drawable_padding = 2131427355;
    public static int com_facebook_share_button_padding_bottom = 2131427356;
    public static int com_facebook_share_button_padding_left = 2131427357;
    public static int com_facebook_share_button_padding_right = 2131427358;
    public static int com_facebook_share_button_padding_top = 2131427359;
    public static int com_facebook_share_button_text_size = 2131427360;
    public static int com_facebook_tooltip_horizontal_padding = 2131427361;
    /**
     * Within each of these groups the light entry holds the lowest ID:
     * disabled_alpha_material_light is 2131427365 below dark at 2131427366, and
     * highlight_alpha_material_light is 2131427367 below dark at 2131427368 and colored at
     * 2131427369.
     */
    public static int disabled_alpha_material_dark = 2131427366;
    public static int disabled_alpha_material_light = 2131427365;
    public static int highlight_alpha_material_colored = 2131427369;
    public static int highlight_alpha_material_dark = 2131427368;
    public static int highlight_alpha_material_light = 2131427367;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131427338;
    public static int notification_large_icon_height = 2131427403;
    public static int notification_large_icon_width = 2131427402;
    public static int notification_subtext_size = 2131427404;
    /**
     * This holds 2131427328, the smallest value in the class, while avatar_notification_image_size
     * holds the largest, 2131427440; the ten place_autocomplete_ entries are listed last yet carry
     * the ten lowest IDs, 2131427328 to 2131427337, in shuffled order.
     */
    public static int place_autocomplete_button_padding = 2131427328;
    public static int place_autocomplete_powered_by_google_height = 2131427336;
    public static int place_autocomplete_powered_by_google_start = 2131427337;
    public static int place_autocomplete_prediction_height = 2131427331;
    public static int place_autocomplete_prediction_horizontal_margin = 2131427332;
    public static int place_autocomplete_prediction_primary_text = 2131427333;
    public static int place_autocomplete_prediction_secondary_text = 2131427334;
    public static int place_autocomplete_progress_horizontal_margin = 2131427330;
    public static int place_autocomplete_progress_size = 2131427329;
    public static int place_autocomplete_separator_start = 2131427335;

    /**
     * Calling this only creates an empty object, since the class has no instance fields; the
     * static fields get their values when the class is first initialized, not from this
     * constructor.
     */
    public R$dimen() {
        super();
    }
}
