/*
 * Holds one hundred named int constants that callers read by name. The values run from 0x7f080000
 * to 0x7f080063, and each number in that range is used exactly once, so no two names share an int.
 * Each field is a static final int set from a literal, so Java copies the number into every class
 * compiled against it. A changed value therefore reaches callers only when they are recompiled.
 * The class has no methods and no other state, so callers need no set order of calls.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Resources for colors.
 */
public final class ColorResources {

    /**
     * Declaration order does not follow numeric order. The wallet_ group starts here at
     * 0x7f080011, while the lowest value, 0x7f080000, sits further down on
     * com_facebook_picker_search_bar_background.
     */
    public static final int wallet_bright_foreground_holo_dark = 0x7f080011;
    public static final int wallet_dim_foreground_holo_dark = 0x7f080012;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f080013;
    /**
     * These two lines are swapped relative to their values, with 0x7f080015 before 0x7f080014.
     * Lookups go by field name, so reordering the lines would change no value.
     */
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f080015;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f080014;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f080016;
    public static final int wallet_bright_foreground_holo_light = 0x7f080017;
    public static final int wallet_hint_foreground_holo_light = 0x7f080018;
    public static final int wallet_hint_foreground_holo_dark = 0x7f080019;
    public static final int wallet_highlighted_text_holo_light = 0x7f08001a;
    public static final int wallet_highlighted_text_holo_dark = 0x7f08001b;
    /**
     * The search_ entries take 0x7f080050 to 0x7f080055 but appear as 0x53, 0x54, 0x55, 0x51,
     * 0x52, 0x50, so neighbouring lines give no hint of which numbers are free.
     */
    public static final int search_text_color = 0x7f080053;
    public static final int search_background = 0x7f080054;
    public static final int search_background_pressed = 0x7f080055;
    public static final int search_hint_text_color = 0x7f080051;
    public static final int search_input_text_color = 0x7f080052;
    public static final int search_divider_color = 0x7f080050;
    public static final int transparent_blue_dark = 0x7f080028;
    /**
     * black, white and grey hold 0x7f080025 to 0x7f080027, with transparent_blue_dark just above
     * at 0x7f080028 and transparent at 0x7f080029.
     */
    public static final int black = 0x7f080025;
    public static final int white = 0x7f080026;
    public static final int grey = 0x7f080027;
    public static final int transparent = 0x7f080029;
    public static final int transparent_gray_dark = 0x7f08002a;
    public static final int actionbar_title_color = 0x7f080046;
    public static final int blue = 0x7f080021;
    public static final int dark_blue = 0x7f080023;
    public static final int holo_blue = 0x7f080024;
    public static final int linked_text = 0x7f080041;
    public static final int settings_item_border_color = 0x7f08001f;
    public static final int settings_about_item_color = 0x7f080020;
    public static final int red = 0x7f080022;
    public static final int episode_details = 0x7f08004c;
    public static final int settings_pin_bg = 0x7f080033;
    public static final int settings_pin_button_active = 0x7f080034;
    public static final int progress_background = 0x7f080048;
    public static final int progress_color = 0x7f080049;
    public static final int item_description_background_color = 0x7f080047;
    public static final int about_background = 0x7f080059;
    public static final int fastscroll_overlay_color = 0x7f080058;
    public static final int badge_text_color_new = 0x7f08005d;
    public static final int badge_text_color_remaining = 0x7f08005e;
    /**
     * The com_facebook_ names hold the seven lowest values, 0x7f080000 to 0x7f080006, in an order
     * that does not match how they are declared here.
     */
    public static final int com_facebook_blue = 0x7f080002;
    public static final int com_facebook_picker_search_bar_background = 0x7f080000;
    public static final int com_facebook_picker_search_bar_text = 0x7f080001;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080004;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080003;
    public static final int com_facebook_loginview_text_color = 0x7f080006;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f080005;
    /**
     * The common_signin_btn_ entries and common_action_bar_splitter fill 0x7f080007 through
     * 0x7f080010 in declaration order, continuing straight on from the com_facebook_ block.
     */
    public static final int common_signin_btn_dark_text_default = 0x7f080007;
    public static final int common_signin_btn_dark_text_pressed = 0x7f080008;
    public static final int common_signin_btn_dark_text_disabled = 0x7f080009;
    public static final int common_signin_btn_dark_text_focused = 0x7f08000a;
    public static final int common_signin_btn_light_text_default = 0x7f08000b;
    public static final int common_signin_btn_light_text_pressed = 0x7f08000c;
    public static final int common_signin_btn_light_text_disabled = 0x7f08000d;
    public static final int common_signin_btn_light_text_focused = 0x7f08000e;
    public static final int common_signin_btn_default_background = 0x7f08000f;
    public static final int common_action_bar_splitter = 0x7f080010;
    public static final int wallet_holo_blue_light = 0x7f08001c;
    public static final int wallet_link_text_light = 0x7f08001d;
    /**
     * transparent_color (0x7f08001e) and transparent (0x7f080029) are separate names with separate
     * values, so code that compares these ints sees them as different entries.
     */
    public static final int transparent_color = 0x7f08001e;
    public static final int episode_number_color = 0x7f080043;
    public static final int list_header_background_color = 0x7f080044;
    public static final int list_header_text_color = 0x7f080045;
    public static final int settings_title_divider = 0x7f080040;
    public static final int episode_text_color = 0x7f080042;
    public static final int episode_episode_name = 0x7f08004b;
    public static final int episode_series_name = 0x7f08004a;
    public static final int selected = 0x7f08003f;
    public static final int episode_description = 0x7f08004d;
    public static final int episode_see_all = 0x7f08004e;
    public static final int episode_description_background = 0x7f08004f;
    public static final int descriptions = 0x7f08003e;
    public static final int titles = 0x7f08003d;
    public static final int login_tabs_background = 0x7f08003c;
    /**
     * The dayleft_ fields run 0x7f080038 to 0x7f08003b in text then background order. The lines
     * after them step down through 0x37, 0x35, 0x36 and 0x32.
     */
    public static final int dayleft_expiration_textColor = 0x7f080038;
    public static final int dayleft_expiration_backgroundColor = 0x7f080039;
    public static final int dayleft_new_textColor = 0x7f08003a;
    public static final int dayleft_new_backgroundColor = 0x7f08003b;
    public static final int reset_pin_view_ok_completed = 0x7f080037;
    public static final int settings_pin_enty_cell = 0x7f080035;
    public static final int settings_ratings_bg = 0x7f080036;
    public static final int settings_clear = 0x7f080032;
    public static final int setting_dialog_title_text = 0x7f080031;
    public static final int settings_dialog_title_divider = 0x7f080030;
    public static final int settings_divider = 0x7f08002f;
    public static final int home_main_background_color = 0x7f08002e;
    public static final int thumbnail_title_color = 0x7f08002b;
    public static final int thumbnail_subtitle_color = 0x7f08002c;
    public static final int thumbnail_season_color = 0x7f08002d;
    public static final int series_description_background_start = 0x7f080056;
    public static final int series_description_background_end = 0x7f080057;
    public static final int login_link = 0x7f08005a;
    public static final int login_hint_text_color = 0x7f08005b;
    public static final int login_bottom_text_color = 0x7f08005c;
    /**
     * These two sit at 0x7f08005f and 0x7f080060, well away from the other common_signin_btn_
     * entries, which hold 0x7f080007 to 0x7f08000f.
     */
    public static final int common_signin_btn_text_dark = 0x7f08005f;
    public static final int common_signin_btn_text_light = 0x7f080060;
    public static final int wallet_primary_text_holo_light = 0x7f080062;
    public static final int wallet_secondary_text_holo_dark = 0x7f080063;
    /**
     * radio_colors is declared last yet holds 0x7f080061, below the two entries above it. The
     * highest value in the class is 0x7f080063, so the first unused number past the block is
     * 0x7f080064.
     */
    public static final int radio_colors = 0x7f080061;
}
