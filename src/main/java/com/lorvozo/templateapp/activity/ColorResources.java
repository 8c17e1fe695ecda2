/*
 * Declares named int constants for colors and color lists, with no behavior of its own. Every one
 * is a static final int set to a literal, so Java inlines the value into each class that reads it.
 * A changed number here reaches those classes only after they are recompiled.
 */
package com.lorvozo.templateapp.activity;

public final class ColorResources
{
    /**
     * Declaration order follows the names, not the numbers, so nothing should rely on neighbouring
     * constants having consecutive values.
     */
    public static final int black = 2131230757;
    public static final int blue = 2131230753;
    public static final int com_facebook_blue = 2131230722;
    public static final int com_facebook_loginview_text_color = 2131230726;
    public static final int com_facebook_picker_search_bar_background = 2131230720;
    public static final int com_facebook_picker_search_bar_text = 2131230721;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230724;
    /**
     * Connected and not-connected text colors are separate constants, so changing one state's
     * color leaves the other untouched.
     */
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230723;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230725;
    public static final int common_action_bar_splitter = 2131230736;
    /**
     * Dark and light sign-in button text each have four state constants (default, disabled,
     * focused, pressed). The common_signin_btn_text_dark and common_signin_btn_text_light ids
     * further down hold different values and are not aliases of these.
     */
    public static final int common_signin_btn_dark_text_default = 2131230727;
    public static final int common_signin_btn_dark_text_disabled = 2131230729;
    public static final int common_signin_btn_dark_text_focused = 2131230730;
    public static final int common_signin_btn_dark_text_pressed = 2131230728;
    public static final int common_signin_btn_default_background = 2131230735;
    public static final int common_signin_btn_light_text_default = 2131230731;
    public static final int common_signin_btn_light_text_disabled = 2131230733;
    public static final int common_signin_btn_light_text_focused = 2131230734;
    public static final int common_signin_btn_light_text_pressed = 2131230732;
    public static final int common_signin_btn_text_dark = 2131230815;
    public static final int common_signin_btn_text_light = 2131230816;
    public static final int dark_blue = 2131230755;
    /**
     * The expiration and new entries each use two ids, one for background and one for text, so the
     * contrast of either depends on both constants of its pair.
     */
    public static final int dayleft_expiration_backgroundColor = 2131230777;
    public static final int dayleft_expiration_textColor = 2131230776;
    public static final int dayleft_new_backgroundColor = 2131230779;
    public static final int dayleft_new_textColor = 2131230778;
    public static final int grey = 2131230759;
    public static final int holo_blue = 2131230756;
    public static final int home_main_background_color = 2131230766;
    public static final int radio_colors = 2131230817;
    public static final int red = 2131230754;
    public static final int reset_pin_view_ok_completed = 2131230775;
    public static final int setting_dialog_title_text = 2131230769;
    public static final int settings_about_item_color = 2131230752;
    public static final int settings_clear = 2131230770;
    public static final int settings_dialog_title_divider = 2131230768;
    /**
     * settings_divider and settings_dialog_title_divider are distinct ids, so the two dividers can
     * differ.
     */
    public static final int settings_divider = 2131230767;
    public static final int settings_item_border_color = 2131230751;
    public static final int settings_pin_bg = 2131230771;
    public static final int settings_pin_button_active = 2131230772;
    /**
     * settings_pin_enty_cell is spelled as declared, and references must use this exact name.
     */
    public static final int settings_pin_enty_cell = 2131230773;
    public static final int settings_ratings_bg = 2131230774;
    public static final int thumbnail_season_color = 2131230765;
    public static final int thumbnail_subtitle_color = 2131230764;
    public static final int thumbnail_title_color = 2131230763;
    /**
     * transparent and transparent_color hold different values, so they are separate entries rather
     * than two names for one id.
     */
    public static final int transparent = 2131230761;
    public static final int transparent_blue_dark = 2131230760;
    public static final int transparent_color = 2131230750;
    public static final int transparent_gray_dark = 2131230762;
    /**
     * wallet_ constants come in holo_dark and holo_light variants, but several have only one side,
     * for example the dim foreground and the secondary text, so a matching counterpart cannot be
     * assumed.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131230742;
    public static final int wallet_bright_foreground_holo_dark = 2131230737;
    public static final int wallet_bright_foreground_holo_light = 2131230743;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131230739;
    public static final int wallet_dim_foreground_holo_dark = 2131230738;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230741;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131230740;
    public static final int wallet_highlighted_text_holo_dark = 2131230747;
    public static final int wallet_highlighted_text_holo_light = 2131230746;
    public static final int wallet_hint_foreground_holo_dark = 2131230745;
    public static final int wallet_hint_foreground_holo_light = 2131230744;
    public static final int wallet_holo_blue_light = 2131230748;
    public static final int wallet_link_text_light = 2131230749;
    public static final int wallet_primary_text_holo_light = 2131230818;
    public static final int wallet_secondary_text_holo_dark = 2131230819;
    public static final int white = 2131230758;
}
