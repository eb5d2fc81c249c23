/*
 * Maps each named dimension resource to the integer ID that the Android resource system uses for
 * it, so code can pass a compiler-checked name instead of a bare number. The class holds only
 * public static int fields and no methods. A caller reads a field and hands its value to an API
 * such as Resources.getDimensionPixelSize, which looks up the size for the current device
 * configuration. Because the fields are not final, javac does not inline their values into calling
 * classes, so each use reads the field at run time.
 */
package com.valvoro.client.android.app;

/**
 * Every ID here shares the upper half 0x7f0b. In Android's resource ID layout the top byte names
 * the package, the next byte names the resource type and the low 16 bits name the entry, so only
 * the low half tells these fields apart. Across the fields below, the low halves cover 0x0000
 * through 0x0070, one per field.
 */
public final class R$dimen {
    /**
     * Fields are declared in name order, not ID order: this entry is 0x0050 and the next is
     * 0x004f. Nothing should rely on declaration order matching numeric order, or compute one ID
     * from a neighbour's.
     */
    public static int abc_action_bar_content_inset_material = 0x7f0b0050;
    public static int abc_action_bar_default_height_material = 0x7f0b004f;
    public static int abc_action_bar_default_padding_end_material = 0x7f0b0052;
    public static int abc_action_bar_default_padding_start_material = 0x7f0b0051;
    public static int abc_action_bar_icon_vertical_padding_material = 0x7f0b0053;
    public static int abc_action_bar_overflow_padding_end_material = 0x7f0b0058;
    public static int abc_action_bar_overflow_padding_start_material = 0x7f0b0057;
    public static int abc_action_bar_progress_bar_size = 0x7f0b002d;
    public static int abc_action_bar_stacked_max_height = 0x7f0b002c;
    public static int abc_action_bar_stacked_tab_max_width = 0x7f0b002b;
    public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f0b0055;
    public static int abc_action_bar_subtitle_top_margin_material = 0x7f0b0054;
    public static int abc_action_button_min_height_material = 0x7f0b005b;
    public static int abc_action_button_min_width_material = 0x7f0b005a;
    public static int abc_action_button_min_width_overflow_material = 0x7f0b0059;
    public static int abc_alert_dialog_button_bar_height = 0x7f0b0045;
    public static int abc_button_inset_horizontal_material = 0x7f0b0039;
    public static int abc_button_inset_vertical_material = 0x7f0b0038;
    public static int abc_button_padding_horizontal_material = 0x7f0b003b;
    public static int abc_button_padding_vertical_material = 0x7f0b003a;
    /**
     * This name keeps its mixed case exactly as it stands. Java code that refers to the resource
     * must use the field name character for character, because the ID is reached only through this
     * field.
     */
    public static int abc_config_prefDialogWidth = 0x7f0b002a;
    public static int abc_control_corner_material = 0x7f0b003e;
    public static int abc_control_inset_material = 0x7f0b003c;
    public static int abc_control_padding_material = 0x7f0b003d;
    public static int abc_dialog_fixed_height_major = 0x7f0b0036;
    public static int abc_dialog_fixed_height_minor = 0x7f0b0037;
    public static int abc_dialog_fixed_width_major = 0x7f0b0034;
    public static int abc_dialog_fixed_width_minor = 0x7f0b0035;
    public static int abc_dialog_list_padding_vertical_material = 0x7f0b0046;
    public static int abc_dialog_min_width_major = 0x7f0b0048;
    public static int abc_dialog_min_width_minor = 0x7f0b0049;
    public static int abc_dialog_padding_material = 0x7f0b0043;
    public static int abc_dialog_padding_top_material = 0x7f0b0044;
    /**
     * These alpha entries sit in the dimen class and use the same ID scheme. The kind of value
     * stored under the ID, and therefore which Resources call reads it correctly, is set by the
     * resource definition and not by this field.
     */
    public static int abc_disabled_alpha_material_dark = 0x7f0b006d;
    public static int abc_disabled_alpha_material_light = 0x7f0b006c;
    public static int abc_dropdownitem_icon_width = 0x7f0b0033;
    public static int abc_dropdownitem_text_padding_left = 0x7f0b0031;
    public static int abc_dropdownitem_text_padding_right = 0x7f0b0032;
    public static int abc_edit_text_inset_bottom_material = 0x7f0b0041;
    public static int abc_edit_text_inset_horizontal_material = 0x7f0b003f;
    public static int abc_edit_text_inset_top_material = 0x7f0b0040;
    public static int abc_floating_window_z = 0x7f0b006b;
    public static int abc_list_item_padding_horizontal_material = 0x7f0b0056;
    public static int abc_panel_menu_list_width = 0x7f0b002e;
    public static int abc_search_view_preferred_width = 0x7f0b0030;
    public static int abc_search_view_text_min_width = 0x7f0b002f;
    public static int abc_seekbar_track_background_height_material = 0x7f0b006e;
    public static int abc_seekbar_track_progress_height_material = 0x7f0b006f;
    public static int abc_select_dialog_padding_start_material = 0x7f0b0047;
    public static int abc_switch_padding = 0x7f0b0042;
    /**
     * The text size IDs do not follow the size implied by their names. For example, display_4 is
     * 0x005c and display_1 is 0x005f, so an ID's numeric value carries no meaning about size.
     */
    public static int abc_text_size_body_1_material = 0x7f0b0065;
    public static int abc_text_size_body_2_material = 0x7f0b0064;
    public static int abc_text_size_button_material = 0x7f0b0067;
    public static int abc_text_size_caption_material = 0x7f0b0066;
    public static int abc_text_size_display_1_material = 0x7f0b005f;
    public static int abc_text_size_display_2_material = 0x7f0b005e;
    public static int abc_text_size_display_3_material = 0x7f0b005d;
    public static int abc_text_size_display_4_material = 0x7f0b005c;
    public static int abc_text_size_headline_material = 0x7f0b0060;
    public static int abc_text_size_large_material = 0x7f0b0068;
    public static int abc_text_size_medium_material = 0x7f0b0069;
    public static int abc_text_size_menu_material = 0x7f0b0063;
    public static int abc_text_size_small_material = 0x7f0b006a;
    public static int abc_text_size_subhead_material = 0x7f0b0062;
    public static int abc_text_size_subtitle_material_toolbar = 0x7f0b004e;
    public static int abc_text_size_title_material = 0x7f0b0061;
    public static int abc_text_size_title_material_toolbar = 0x7f0b004d;
    public static int avatar_notification_image_size = 0x7f0b0070;
    public static int cardview_compat_inset_shadow = 0x7f0b0024;
    public static int cardview_default_elevation = 0x7f0b0023;
    public static int cardview_default_radius = 0x7f0b0022;
    /**
     * The com_facebook_ entries form one contiguous block of low halves, 0x000b through 0x0021. No
     * entry with another prefix falls inside that range.
     */
    public static int com_facebook_auth_dialog_corner_radius = 0x7f0b000b;
    public static int com_facebook_auth_dialog_corner_radius_oversized = 0x7f0b000c;
    public static int com_facebook_button_corner_radius = 0x7f0b000d;
    public static int com_facebook_button_login_corner_radius = 0x7f0b000e;
    public static int com_facebook_likeboxcountview_border_radius = 0x7f0b000f;
    public static int com_facebook_likeboxcountview_border_width = 0x7f0b0010;
    public static int com_facebook_likeboxcountview_caret_height = 0x7f0b0011;
    public static int com_facebook_likeboxcountview_caret_width = 0x7f0b0012;
    public static int com_facebook_likeboxcountview_text_padding = 0x7f0b0013;
    public static int com_facebook_likeboxcountview_text_size = 0x7f0b0014;
    public static int com_facebook_likeview_edge_padding = 0x7f0b0015;
    public static int com_facebook_likeview_internal_padding = 0x7f0b0016;
    public static int com_facebook_likeview_text_size = 0x7f0b0017;
    public static int com_facebook_profilepictureview_preset_size_large = 0x7f0b0018;
    public static int com_facebook_profilepictureview_preset_size_normal = 0x7f0b0019;
    public static int com_facebook_profilepictureview_preset_size_small = 0x7f0b001a;
    public static int com_facebook_share_button_compound_drawable_padding = 0x7f0b001b;
    public static int com_facebook_share_button_padding_bottom = 0x7f0b001c;
    public static int com_facebook_share_button_padding_left = 0x7f0b001d;
    public static int com_facebook_share_button_padding_right = 0x7f0b001e;
    public static int com_facebook_share_button_padding_top = 0x7f0b001f;
    public static int com_facebook_share_button_text_size = 0x7f0b0020;
    public static int com_facebook_tooltip_horizontal_padding = 0x7f0b0021;
    public static int disabled_alpha_material_dark = 0x7f0b0026;
    public static int disabled_alpha_material_light = 0x7f0b0025;
    public static int highlight_alpha_material_colored = 0x7f0b0029;
    public static int highlight_alpha_material_dark = 0x7f0b0028;
    public static int highlight_alpha_material_light = 0x7f0b0027;
    /**
     * This entry's low half, 0x000a, sits between the place_autocomplete_ block and the
     * com_facebook_ block even though it is declared much later. This is another case where ID
     * order and name order part.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b000a;
    public static int notification_large_icon_height = 0x7f0b004b;
    public static int notification_large_icon_width = 0x7f0b004a;
    public static int notification_subtext_size = 0x7f0b004c;
    /**
     * The place_autocomplete_ entries hold the lowest IDs, 0x0000 through 0x0009. This one has low
     * half 0x0000, but its full value 0x7f0b0000 is still non-zero, so a check that treats 0 as
     * "no resource" will not mistake it for an absent ID.
     */
    public static int place_autocomplete_button_padding = 0x7f0b0000;
    public static int place_autocomplete_powered_by_google_height = 0x7f0b0008;
    public static int place_autocomplete_powered_by_google_start = 0x7f0b0009;
    public static int place_autocomplete_prediction_height = 0x7f0b0003;
    public static int place_autocomplete_prediction_horizontal_margin = 0x7f0b0004;
    public static int place_autocomplete_prediction_primary_text = 0x7f0b0005;
    public static int place_autocomplete_prediction_secondary_text = 0x7f0b0006;
    public static int place_autocomplete_progress_horizontal_margin = 0x7f0b0002;
    public static int place_autocomplete_progress_size = 0x7f0b0001;
    /**
     * The last field declared is not the highest ID: that is avatar_notification_image_size at
     * 0x0070. Finding the top of the range therefore needs the values, not the position.
     */
    public static int place_autocomplete_separator_start = 0x7f0b0007;
}
