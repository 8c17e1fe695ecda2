/*
 * Holds int identifiers for the app's layouts as public static final fields that other classes
 * read by name. Most fields get their value in the declaration, which makes them compile-time
 * constants that the compiler copies into every class that reads them. The rest are blank finals
 * assigned in static initializer blocks; reads of those go through this class at run time, and the
 * first such read triggers its initialization. No field depends on another, so the order in which
 * the static blocks run has no effect on any value.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Declared final with no constructor of its own, so it keeps the implicit public no-argument
 * constructor; an instance would carry no state, since every field is static.
 */
public final class LayoutIds {
    /**
     * Because the initializer is a constant expression, classes that read about_dialog hold the
     * literal 0x7f030000 itself, so a changed value here reaches them only when they are
     * recompiled.
     */
    public static final int about_dialog = 0x7f030000;
    /**
     * Blank final: it must be assigned exactly once, in a static block. That makes it no
     * compile-time constant, so unlike about_dialog it cannot serve as a switch case label or an
     * annotation element value.
     */
    public static final int actionbar_tab_layout;
    static {
        // Removing this assignment, or adding a second one anywhere, makes the class fail to
        // compile.
        actionbar_tab_layout = 0x7f030002;
    }
    public static final int error_dialog = 0x7f03002b;
    public static final int feedback_dialog = 0x7f030032;
    public static final int reset_pin_view = 0x7f030056;
    public static final int verify_pin_view = 0x7f030062;
    /**
     * Declaration order does not follow value order: activity_login holds 0x7f030006 but comes
     * after verify_pin_view at 0x7f030062, so no field can be found by its position in the list.
     */
    public static final int activity_login = 0x7f030006;
    public static final int mvpd_login = 0x7f030043;
    /**
     * The com_facebook_ fields from here to com_facebook_search_bar_layout hold values between
     * 0x7f030018 and 0x7f030025, shuffled relative to their declarations, and all of them are
     * compile-time constants.
     */
    public static final int com_facebook_usersettingsfragment = 0x7f030025;
    public static final int com_facebook_friendpickerfragment = 0x7f030018;
    public static final int com_facebook_picker_search_box = 0x7f03001f;
    public static final int com_facebook_picker_list_row = 0x7f03001d;
    public static final int com_facebook_placepickerfragment = 0x7f030022;
    public static final int com_facebook_picker_image = 0x7f03001c;
    public static final int com_facebook_picker_activity_circle_row = 0x7f03001a;
    public static final int com_facebook_picker_list_section_header = 0x7f03001e;
    public static final int com_facebook_placepickerfragment_list_row = 0x7f030023;
    public static final int com_facebook_picker_title_bar_stub = 0x7f030021;
    public static final int com_facebook_picker_title_bar = 0x7f030020;
    public static final int com_facebook_login_activity_layout = 0x7f030019;
    public static final int com_facebook_picker_checkbox = 0x7f03001b;
    public static final int com_facebook_search_bar_layout = 0x7f030024;
    public static final int rowlayout = 0x7f030057;
    public static final int mvpd_picker_table_item = 0x7f030047;
    public static final int mvpd_picker_spinner_item = 0x7f030046;
    /**
     * alphabet_list reads like any other field to callers, but because it is set in a static block
     * its value is fetched from this class at run time.
     */
    public static final int alphabet_list;
    static {
        alphabet_list = 0x7f030010;
    }
    public static final int activity_splash = 0x7f03000a;
    public static final int activity_feedback;
    static {
        activity_feedback = 0x7f030005;
    }
    public static final int activity_two_buttons_error = 0x7f03000c;
    public static final int mvpd_picker = 0x7f030044;
    public static final int pin_entry_view = 0x7f030051;
    public static final int pin_entry_numpad = 0x7f030050;
    public static final int fragment_player = 0x7f030034;
    public static final int fragment_player_controls = 0x7f030037;
    /**
     * The three control-bar layouts hold distinct values: fragment_player_control_bar 0x7f030036,
     * fragment_toddler_player_control_bar 0x7f030038 and this one 0x7f030039, with
     * fragment_player_controls at 0x7f030037 between them.
     */
    public static final int fragment_tween_player_control_bar;
    static {
        fragment_tween_player_control_bar = 0x7f030039;
    }
    public static final int confirm_password_view = 0x7f030026;
    public static final int fragment_player_control_bar = 0x7f030036;
    public static final int authorizing_progress = 0x7f030014;
    public static final int fragment_player_ad_info = 0x7f030035;
    public static final int activity_error = 0x7f030004;
    public static final int activity_webview = 0x7f03000e;
    public static final int activity_toddler_player = 0x7f03000b;
    public static final int app_tour_popup;
    static {
        app_tour_popup = 0x7f030011;
    }
    public static final int activity_app_tour = 0x7f030003;
    public static final int tile_titled = 0x7f030061;
    public static final int app_tour_tile = 0x7f030012;
    public static final int portrait_series_list_view = 0x7f030052;
    public static final int expandable_data_view = 0x7f03002c;
    public static final int ratings_dynamic_view = 0x7f030053;
    public static final int ratings_row = 0x7f030054;
    public static final int login_email_form_view = 0x7f030042;
    public static final int login_direct_form_view = 0x7f030041;
    public static final int login_customer_center_form_view = 0x7f030040;
    public static final int activity_simple_video_test = 0x7f030009;
    public static final int sm_video_player = 0x7f030060;
    public static final int activity_video_play_back_test = 0x7f03000d;
    public static final int video_controls = 0x7f030063;
    public static final int ratings_view = 0x7f030055;
    public static final int video_junior_controls = 0x7f030064;
    public static final int featured_large_view = 0x7f03002e;
    public static final int app_tour_welcome_popup;
    static {
        app_tour_welcome_popup = 0x7f030013;
    }
    public static final int generic_tile = 0x7f03003a;
    public static final int generic_tile_detailed = 0x7f03003b;
    public static final int featured_section;
    static {
        featured_section = 0x7f030030;
    }
    public static final int video_list = 0x7f030065;
    /**
     * From here down, static-block fields and constants alternate, for example warning_dialog
     * versus parental_control_rating_dialog, so whether a field is inlined into callers has to be
     * checked at its own declaration.
     */
    public static final int episode_activity;
    static {
        episode_activity = 0x7f030027;
    }
    public static final int episode_fragment;
    static {
        episode_fragment = 0x7f030028;
    }
    public static final int search_listview_item;
    static {
        search_listview_item = 0x7f030058;
    }
    public static final int help_fragment;
    static {
        help_fragment = 0x7f03003d;
    }
    public static final int series_fragment;
    static {
        series_fragment = 0x7f03005b;
    }
    public static final int series_list_episode_item;
    static {
        series_list_episode_item = 0x7f03005d;
    }
    public static final int series_activity;
    static {
        series_activity = 0x7f03005a;
    }
    public static final int grid_row;
    static {
        grid_row = 0x7f03003c;
    }
    public static final int settings_fragment;
    static {
        settings_fragment = 0x7f03005e;
    }
    public static final int alert_dialog;
    static {
        alert_dialog = 0x7f03000f;
    }
    public static final int share_chooser_dialog;
    static {
        share_chooser_dialog = 0x7f03005f;
    }
    public static final int parental_control_rating_dialog = 0x7f03004a;
    public static final int warning_dialog;
    static {
        warning_dialog = 0x7f030066;
    }
    public static final int parental_control_pin_dialog = 0x7f030049;
    public static final int parental_control_create_dialog = 0x7f030048;
    public static final int parental_settings_fragment;
    static {
        parental_settings_fragment = 0x7f03004f;
    }
    public static final int parental_control_verify_pin_dialog = 0x7f03004c;
    public static final int parental_control_reset_dialog = 0x7f03004b;
    public static final int search_results_fragment;
    static {
        search_results_fragment = 0x7f030059;
    }
    public static final int parental_pin_activity = 0x7f03004d;
    public static final int parental_pin_view = 0x7f03004e;
    public static final int browse_video_activity;
    static {
        browse_video_activity = 0x7f030016;
    }
    public static final int base_fragment_activity;
    static {
        base_fragment_activity = 0x7f030015;
    }
    public static final int about_fragment;
    static {
        about_fragment = 0x7f030001;
    }
    public static final int browse_video_featured_fragment;
    static {
        browse_video_featured_fragment = 0x7f030017;
    }
    public static final int activity_player = 0x7f030007;
    public static final int activity_search = 0x7f030008;
    public static final int episode_image = 0x7f030029;
    public static final int episode_item;
    static {
        episode_item = 0x7f03002a;
    }
    public static final int featured_episode_item;
    static {
        featured_episode_item = 0x7f03002d;
    }
    public static final int featured_link_item;
    static {
        featured_link_item = 0x7f03002f;
    }
    public static final int featured_series_item;
    static {
        featured_series_item = 0x7f030031;
    }
    public static final int forgot_password_fragment = 0x7f030033;
    public static final int fragment_toddler_player_control_bar = 0x7f030038;
    public static final int list_episode_item;
    static {
        list_episode_item = 0x7f03003e;
    }
    public static final int list_series_item;
    static {
        list_series_item = 0x7f03003f;
    }
    /**
     * mvpd_picker_list_item, at 0x7f030045, is declared apart from mvpd_picker,
     * mvpd_picker_spinner_item and mvpd_picker_table_item, which hold 0x7f030044, 0x7f030046 and
     * 0x7f030047.
     */
    public static final int mvpd_picker_list_item = 0x7f030045;
    /**
     * The last field; like series_activity and series_fragment, it is set in a static block.
     */
    public static final int series_item;
    static {
        series_item = 0x7f03005c;
    }
}
