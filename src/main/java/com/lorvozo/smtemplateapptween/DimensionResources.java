/*
 * Holds 115 named int constants that callers read by name. The values span 0x7f070000 to
 * 0x7f070072, and each number in that range is used exactly once, so no two names share an int.
 * Every value starts with 0x7f07, which keeps this set apart from the 0x7f08 values in
 * ColorResources, so ints from the two classes never collide either. Each field is a static final
 * int set from a literal, so Java inlines the number into every class compiled against it, and a
 * changed value reaches callers only when they are recompiled. Blank lines split the fields into
 * groups, but the groups do not follow numeric order.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Resources for dimensions.
 */
public final class DimensionResources {

    /**
     * The first three fields are 0x7f070031, 0x7f070068 and 0x7f070015, far apart numerically, so
     * neighbouring lines give no guide to which value comes next.
     */
    public static final int search_badge_font_size = 0x7f070031;
    public static final int search_badge_right_pad = 0x7f070068;
    public static final int padding = 0x7f070015;

    /**
     * The actionbar and activity values are scattered between 0x7f07001e and 0x7f07003a.
     * actionbar_offset (0x39) and actionbar_height (0x3a) are adjacent numbers, even though they
     * are declared five lines apart.
     */
    public static final int actionbar_height = 0x7f07003a;
    public static final int activity_horizontal_margin = 0x7f07001e;
    public static final int activity_vertical_margin = 0x7f070020;
    public static final int action_bar_tab_padding_top = 0x7f070035;
    public static final int activity_tablet_padding = 0x7f070028;
    public static final int actionbar_offset = 0x7f070039;

    /**
     * grid_padding_right (0x7f070051) is declared before grid_padding_left (0x7f070050), and
     * grid_padding_top (0x4f) follows both. Lookups by name do not depend on this order.
     */
    public static final int grid_padding_right = 0x7f070051;
    public static final int grid_padding_left = 0x7f070050;
    public static final int grid_header_margin_top = 0x7f070038;
    public static final int grid_padding_top = 0x7f07004f;
    public static final int grid_spacing = 0x7f070037;

    public static final int settings_max_line_width = 0x7f070058;

    public static final int share_title_font_size = 0x7f070030;
    public static final int font_size = 0x7f07002f;
    public static final int video_padding = 0x7f070026;
    public static final int video_padding2 = 0x7f070027;

    public static final int featured_first_padding = 0x7f070032;
    public static final int featured_subtitle_font_size = 0x7f07002d;

    public static final int pin_title_font_size = 0x7f070018;
    public static final int pin_font_size = 0x7f070019;
    public static final int error_activity_message_font_size = 0x7f070017;

    /**
     * The com_facebook_ groups below hold the thirteen lowest values, 0x7f070000 to 0x7f07000c.
     * Only these first two are declared out of numeric order.
     */
    public static final int com_facebook_picker_divider_width = 0x7f070001;
    public static final int com_facebook_picker_place_image_size = 0x7f070000;

    public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f070002;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f070003;

    public static final int com_facebook_loginview_padding_left = 0x7f070004;
    public static final int com_facebook_loginview_padding_right = 0x7f070005;
    public static final int com_facebook_loginview_padding_top = 0x7f070006;
    public static final int com_facebook_loginview_padding_bottom = 0x7f070007;
    public static final int com_facebook_loginview_compound_drawable_padding = 0x7f070008;
    public static final int com_facebook_loginview_text_size = 0x7f070009;

    /**
     * The three preset_size fields take 0x7f07000a, 0x7f07000b and 0x7f07000c in declaration
     * order, continuing directly from the loginview block, which ends at 0x7f070009.
     */
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f07000a;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07000b;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f07000c;

    /**
     * item_image_height through list_padding_right take 0x7f070048 to 0x7f07004c in order.
     * list_header_height and list_header_padding_left then reverse, at 0x4e and 0x4d.
     */
    public static final int item_image_height = 0x7f070048;
    public static final int item_description_height = 0x7f070049;
    public static final int item_progress_bar_height = 0x7f07004a;

    public static final int list_padding_left = 0x7f07004b;
    public static final int list_padding_right = 0x7f07004c;

    public static final int list_header_height = 0x7f07004e;
    public static final int list_header_padding_left = 0x7f07004d;

    public static final int series_fragment_padding = 0x7f070046;
    public static final int series_item_text_margin_left = 0x7f070052;
    public static final int series_item_padding_top = 0x7f070053;
    public static final int series_item_padding_bottom = 0x7f070054;

    public static final int ratings_row_padding = 0x7f070016;
    public static final int splash_progress_margin_bottom = 0x7f07005d;
    public static final int title_height = 0x7f070047;

    public static final int padding_settings = 0x7f070059;
    public static final int player_actionbar_padding_top = 0x7f07005a;
    public static final int player_actionbar_padding_bottom = 0x7f07005b;
    /**
     * This group mixes dialog, login and video entries whose values interleave within 0x7f07001b
     * to 0x7f070025: 0x1b, 0x1c, 0x1f, 0x22, 0x21, 0x23, 0x24, 0x25.
     */
    public static final int dialog_width = 0x7f07001b;
    public static final int dialog_height = 0x7f07001c;
    public static final int login_bottom_area_topmargin = 0x7f07001f;
    public static final int video_junior_controls_media_controller_horizontal_padding = 0x7f070022;
    public static final int video_junior_controls_media_controller_vertical_padding = 0x7f070021;
    public static final int video_junior_controls_media_controller_dragger_left_padding = 0x7f070023;
    public static final int video_junior_controls_media_controller_dragger_right_padding = 0x7f070024;
    public static final int video_margin = 0x7f070025;
    public static final int custom_title_font_size = 0x7f070029;
    public static final int custom_sub_title_font_size = 0x7f07002a;
    public static final int large_title_font_size = 0x7f07002b;
    public static final int title_font_size = 0x7f07002c;
    public static final int sub_title_font_size = 0x7f07002e;
    public static final int overlapping_actionbar_padding = 0x7f070033;
    public static final int actionbar_logo_padding_right = 0x7f070034;
    public static final int actionbar_tab_width = 0x7f070036;
    public static final int dialog_border_width = 0x7f07003b;
    /**
     * browse_screen_vertical_header_margin (0x7f07003f) is declared before about_width and
     * about_height (0x3c and 0x3d), although its number is higher.
     */
    public static final int browse_screen_vertical_header_margin = 0x7f07003f;
    public static final int about_width = 0x7f07003c;
    public static final int about_height = 0x7f07003d;
    public static final int featured_description_height = 0x7f07003e;
    public static final int episode_description_border = 0x7f070040;
    public static final int episode_header_spacing_height = 0x7f070041;
    public static final int episode_description_width = 0x7f070042;
    public static final int series_description_width = 0x7f070043;
    public static final int series_description_padding = 0x7f070045;
    public static final int series_image_margin_bottom = 0x7f070044;
    /**
     * The pin_entry_ and thumbnail fields count down. pin_entry_title_height is 0x7f070014, the
     * numpad fields are 0x11 to 0x13, and the four fields with capitalised names descend from 0x10
     * to 0x0d.
     */
    public static final int pin_entry_title_height = 0x7f070014;
    public static final int pin_entry_numpad_button_height = 0x7f070011;
    public static final int pin_entry_numpad_button_width = 0x7f070012;
    public static final int pin_entry_numpad_margin = 0x7f070013;
    public static final int EpisodeThumbnailMaxWidth = 0x7f070010;
    public static final int EpisodeThumbnailMaxHeight = 0x7f07000f;
    public static final int SerieThumbnailMaxWidth = 0x7f07000e;
    public static final int SerieThumbnailMaxHeight = 0x7f07000d;

    public static final int pin_header_padding = 0x7f07001d;
    public static final int pin_small_font_size = 0x7f07001a;
    /**
     * The _with_border pair (0x7f07006a, 0x7f07006b) and the feedback_ pair (0x6c, 0x6d) are
     * numerically far from dialog_width and dialog_height (0x7f07001b, 0x7f07001c), so each border
     * variant has its own int rather than sharing the plain entry's.
     */
    public static final int dialog_width_with_border = 0x7f07006a;
    public static final int dialog_height_with_border = 0x7f07006b;
    public static final int item_description_padding = 0x7f070055;
    public static final int feedback_width = 0x7f07006c;
    public static final int feedback_height = 0x7f07006d;
    public static final int series_description_margin = 0x7f070067;
    public static final int login_tab_top_margin = 0x7f070066;
    public static final int login_tab_height = 0x7f070065;
    /**
     * The app_tour_ fields hold 0x7f07005f to 0x7f070064, but the declarations start at 0x60, and
     * app_tour_popup_margin (0x5f) appears fourth.
     */
    public static final int app_tour_popup_width = 0x7f070060;
    public static final int app_tour_popup_height = 0x7f070061;
    public static final int app_tour_welcome_width = 0x7f070062;
    public static final int app_tour_popup_margin = 0x7f07005f;
    public static final int app_tour_popup_padding = 0x7f070063;
    public static final int app_tour_popup_padding_top = 0x7f070064;
    public static final int badge_text_size = 0x7f070069;
    public static final int play_button_size = 0x7f07005e;
    public static final int FAQ_top_margin = 0x7f07005c;
    public static final int episode_see_all_episodes_height = 0x7f07006e;
    /**
     * episode_description_height holds 0x7f070072, the highest value in the class, even though
     * five fields follow it. The first unused number past the block is 0x7f070073.
     */
    public static final int episode_description_height = 0x7f070072;
    public static final int view_more_height = 0x7f070057;
    public static final int search_info_height = 0x7f070056;
    public static final int login_top_margin = 0x7f07006f;
    public static final int login_login_questions_margin = 0x7f070070;
    /**
     * episode_image_width (0x7f070071) closes the list. Together with 0x6f and 0x70 just above it,
     * it fills the numbers directly below episode_description_height.
     */
    public static final int episode_image_width = 0x7f070071;
}
