/*
 * Holds integer identifiers for string resources as public static final int fields of a final
 * class with no methods, so other code names a piece of text by field rather than by its raw
 * number. Each field is a compile-time constant, which the Java compiler copies into every class
 * that reads it; a changed value reaches a caller only once that caller is recompiled. The
 * declarations are grouped by topic and, from the about field onward, alphabetically, never by
 * value, so neighbouring fields need not hold neighbouring numbers. Several names differ only in
 * letter case or separators and still hold different values, so a lookup must use the exact
 * spelling.
 */
package com.lorvozo.smtemplateapptween;

/**
 * String resource ids.
 */
public final class StringResourceIds {

    /**
     * The four configuration and update entries take the consecutive values 2131296313 to
     * 2131296316; each field holds only the id of a string, so the URL or identifier text itself
     * is reached through this number and not stored here.
     */
    public static final int CONFIG_JSON_URL = 2131296313;
    public static final int UPDATE_JSON_URL = 2131296314;
    public static final int CONFIG_TRUSTED_APP_PRIVILEGE = 2131296315;
    public static final int CONFIG_TRUSTED_APP_ID = 2131296316;
    /**
     * title_font, settings and featured run 2131296658 to 2131296660, while change_pin, declared
     * beside them, is 2131296728, showing that source position gives no hint of value.
     */
    public static final int title_font = 2131296658;
    public static final int settings = 2131296659;
    public static final int featured = 2131296660;
    public static final int change_pin = 2131296728;

    /**
     * The three Login_Question fields are 2131296416 to 2131296418 and the Regsiter_now trio
     * continues at 2131296420; the gap at 2131296419 belongs to Forgot_Password, declared further
     * down, so a run of values can be split across distant declarations.
     */
    public static final int Login_Question = 2131296416;
    public static final int Login_Question_Minus = 2131296417;
    public static final int Login_Question_Plus = 2131296418;
    public static final int Regsiter_now_email = 2131296420;
    public static final int Regsiter_now_customer_center = 2131296421;
    public static final int Regsiter_now_shaw_direct = 2131296422;
    public static final int Find_account_number = 2131296423;
    public static final int Log_In_To_Watch = 2131296424;

    /**
     * Logout_failed is 2131296426 and Logout_success 2131296425, so the pair is declared in
     * reverse value order; Logout_failed is also a separate field from logout_failed (2131296545)
     * because Java identifiers are case-sensitive.
     */
    public static final int Logout_failed = 2131296426;
    public static final int Logout_success = 2131296425;

    /**
     * The three location fields are consecutive from 2131296377, and OK here is 2131296373,
     * distinct from the lower-case ok (2131296573) near the end, so swapping one for the other
     * silently selects a different string.
     */
    public static final int LocationPermissionNeeded = 2131296377;
    public static final int LocationInProgress = 2131296378;
    public static final int LocationFailed = 2131296379;
    public static final int OK = 2131296373;

    /**
     * Forgot_Password fills the 2131296419 slot between Login_Question_Plus and
     * Regsiter_now_email; the lower-case forgot_password below is a different id, 2131296665.
     */
    public static final int Forgot_Password = 2131296419;
    public static final int getting_configuration = 2131296427;
    public static final int BecomeASubscriber = 2131296553;
    public static final int BecomeASubscriberDes = 2131296554;

    /**
     * warning_continue (2131296509) sits one above warning_update (2131296508), whose siblings
     * warning_logout, warning_ok and warning_cancel are declared in a later group.
     */
    public static final int warning_continue = 2131296509;

    /**
     * Play, Stop and Pause are consecutive, 2131296534 to 2131296536, in declaration order.
     */
    public static final int PlayerControlPlay = 2131296534;
    public static final int PlayerControlStop = 2131296535;
    public static final int PlayerControlPause = 2131296536;

    /**
     * The closed-caption dialog title is 2131296481, one above video_cc_active (2131296480)
     * declared with the search fields.
     */
    public static final int PlayerControlCCDialogTitle = 2131296481;

    public static final int webview_load_fail = 2131296443;


    /**
     * This login-form block covers 2131296402 to 2131296414 but in shuffled order; each label sits
     * one below its matching phone hint, for example email_address 2131296405 with
     * email_address_phone_hint 2131296406 and account_number 2131296409 with
     * account_number_phone_hint 2131296410.
     */
    public static final int username_hint_prefix = 2131296411;
    public static final int password_hint = 2131296412;
    public static final int email_address = 2131296405;
    public static final int email_address_phone_hint = 2131296406;
    public static final int shaw_email = 2131296402;
    public static final int customer_centre = 2131296403;
    public static final int account_number = 2131296409;
    public static final int account_number_phone_hint = 2131296410;
    /**
     * customer_centre_ID (2131296407) and the lower-case customer_centre_id near the end
     * (2131296667) are separate fields with separate values.
     */
    public static final int customer_centre_ID = 2131296407;
    public static final int customer_centre_ID_phone_hint = 2131296408;
    public static final int shaw_direct = 2131296404;
    public static final int login = 2131296414;
    public static final int password = 2131296413;

    /**
     * play_video (2131296415) continues directly after password (2131296413) and login
     * (2131296414) from the block above.
     */
    public static final int play_video = 2131296415;
    public static final int log_in_to_view = 2131296704;
    public static final int log_in = 2131296671;

    /**
     * The login help strings from login_for_content to auth_error lie between 2131296663 and
     * 2131296682, but the declarations jump around inside that span rather than ascending.
     */
    public static final int login_for_content = 2131296663;
    public static final int login_questions = 2131296664;

    public static final int forgot_password = 2131296665;
    public static final int register_for_email = 2131296666;
    public static final int register_for_customer = 2131296668;
    public static final int register_self_server = 2131296669;
    public static final int call_for_info = 2131296672;
    /**
     * find_account_number is 2131296670, a different id from Find_account_number (2131296423) in
     * the first login group.
     */
    public static final int find_account_number = 2131296670;
    public static final int no_vid_outside_canada = 2131296681;
    public static final int server_error = 2131296679;
    /**
     * geo_block_description (2131296376) is declared before geo_block_title (2131296375), so title
     * and description ascend in the opposite order to their declarations.
     */
    public static final int geo_block_description = 2131296376;
    public static final int geo_block_title = 2131296375;
    public static final int no_subscription = 2131296680;
    public static final int not_a_subscriber = 2131296674;
    public static final int not_a_subscriber_title = 2131296673;
    public static final int checking_credentials = 2131296675;
    public static final int checking_lcoation = 2131296682;
    public static final int enter_id = 2131296678;
    public static final int auth_error = 2131296676;

    /**
     * These status and feedback fields fall between 2131296401 and 2131296533, mixing the loading
     * and feedback run near 2131296450 with outliers such as toast_logout_failed.
     */
    public static final int loading_configuration = 2131296401;
    public static final int toast_logout_failed = 2131296533;
    public static final int content_button_play = 2131296460;
    public static final int loading_show_info = 2131296457;
    public static final int feedback_title_short = 2131296451;
    public static final int feedback_title = 2131296450;
    public static final int feedback_send = 2131296452;
    public static final int feedback_cancel = 2131296453;
    public static final int locating = 2131296456;
    public static final int authorizing = 2131296455;
    /**
     * browseContent (2131296454) and browse_content (2131296500) are two distinct ids despite
     * naming the same idea, so callers must pick the one whose spelling they mean.
     */
    public static final int browseContent = 2131296454;
    public static final int please_wait = 2131296428;

    /**
     * The settings run occupies 2131296429 to 2131296442, but settings_sound_category (2131296432)
     * is declared after settings_network_wifi_only (2131296433), so order within a group is not a
     * reliable guide to value.
     */
    public static final int settings_about_category = 2131296429;
    public static final int settings_about_item = 2131296430;
    public static final int settings_network_category = 2131296431;
    public static final int settings_network_wifi_only = 2131296433;
    public static final int settings_sound_category = 2131296432;
    public static final int settings_enable_sounds = 2131296434;
    public static final int settings_network_cellular_alert = 2131296435;
    public static final int settings_network_cellular_playback = 2131296436;
    public static final int settings_network_need_login = 2131296437;

    public static final int settings_help_category = 2131296438;
    public static final int settings_help_faq = 2131296439;
    public static final int settings_help_faq_short = 2131296440;

    public static final int settings_feedback_category = 2131296441;
    public static final int settings_feedback_item = 2131296442;

    /**
     * The info page run continues the settings numbering, 2131296444 to 2131296449, with
     * webview_load_fail (2131296443) taking the slot just before it.
     */
    public static final int info_about_section_title = 2131296444;
    public static final int info_license_agreement_section_title = 2131296445;
    public static final int info_about_done = 2131296446;
    public static final int info_rate_this_app = 2131296447;
    public static final int info_find_more_apps = 2131296448;
    public static final int about_developer_id = 2131296449;

    public static final int video_playback = 2131296705;

    /**
     * The adms fields in this block span 2131296322 to 2131296346 in no single order; adms_section
     * (2131296322) is followed in value by its dev, qa, uat and live variants declared in the
     * alphabetical block (2131296323 to 2131296326).
     */
    public static final int adms_app_tour_step = 2131296357;
    public static final int adms_start_page = 2131296327;
    public static final int adms_event_log1 = 2131296334;
    public static final int adms_event_log2 = 2131296335;
    public static final int adms_run_type_new = 2131296332;
    public static final int adms_run_type_repeat = 2131296333;
    public static final int adms_weekday = 2131296330;
    public static final int adms_weekend = 2131296331;
    public static final int adms_currency = 2131296329;
    public static final int adms_app_id = 2131296328;
    public static final int adms_section = 2131296322;
    public static final int adms_browse_content_page = 2131296336;
    public static final int adms_login_shaw_customer = 2131296341;
    public static final int adms_login_non_shaw_customer = 2131296342;
    public static final int adms_login_page = 2131296343;
    public static final int adms_login_mode_customer_centre_id = 2131296344;
    public static final int adms_login_mode_shaw_direct = 2131296345;
    public static final int adms_login_mode_shaw_email = 2131296346;
    public static final int adms_video_player_name = 2131296337;
    public static final int adms_video_type = 2131296338;
    public static final int adms_video_tracker_format = 2131296339;
    public static final int adms_video_page_format = 2131296340;
    /**
     * The entitlement and authorization messages run 2131296546 to 2131296554, ending with
     * BecomeASubscriber and BecomeASubscriberDes declared near the top (2131296553 and
     * 2131296554).
     */
    public static final int user_entitlement_title = 2131296546;
    public static final int generic_user_entitlement_description = 2131296547;
    public static final int user_entitlement_description = 2131296548;
    public static final int authorization_error_general_title = 2131296549;
    public static final int authorization_error_general_msg = 2131296550;
    public static final int error_restriction_title = 2131296551;
    public static final int error_restriction_message = 2131296552;
    /**
     * logout_failed (2131296545) and login_failed (2131296544) are separate from the capitalised
     * Logout_failed (2131296426) and from toast_logout_failed (2131296533).
     */
    public static final int logout_failed = 2131296545;
    public static final int login_failed = 2131296544;
    public static final int loginError = 2131296542;
    public static final int authentication_error = 2131296543;
    public static final int video_error_platform_general = 2131296540;
    public static final int video_error_file_not_found = 2131296541;
    public static final int playerAdLearnMore = 2131296538;
    public static final int adHint = 2131296539;
    public static final int providers = 2131296537;
    public static final int toast_logout_complete = 2131296532;
    public static final int login_back = 2131296531;
    public static final int login_dialog_why_link = 2131296530;
    public static final int login_dialog_description2 = 2131296529;
    public static final int login_dialog_more_provider = 2131296528;
    public static final int login_dialog_select_provider = 2131296526;
    public static final int login_dialog_select_provider_tablet = 2131296527;
    public static final int login_dialog_title_1 = 2131296523;
    public static final int login_dialog_title_2 = 2131296524;
    public static final int login_dialog_title_coming_soon = 2131296525;
    /**
     * The three sp_url entries are consecutive, production 2131296520, staging 2131296521 and uat1
     * 2131296522; they hold only ids, not the URLs themselves.
     */
    public static final int sp_url_production = 2131296520;
    public static final int sp_url_staging = 2131296521;
    public static final int sp_url_uat1 = 2131296522;
    public static final int series_number = 2131296517;
    public static final int thumbnail = 2131296518;
    public static final int thumbnail_play = 2131296519;
    /**
     * menu_search, menu_history, menu_live and menu_loggedinwith are 2131296510, 2131296511,
     * 2131296513 and 2131296514; the skipped 2131296512 is menu_settings, declared in the
     * alphabetical block alongside menu_login and menu_logout.
     */
    public static final int menu_search = 2131296510;
    public static final int menu_history = 2131296511;
    public static final int menu_live = 2131296513;
    public static final int menu_loggedinwith = 2131296514;

    /**
     * The warning buttons run from warning_logout (2131296505) to warning_update (2131296508),
     * declared roughly in reverse, with warning_continue (2131296509) above them.
     */
    public static final int warning_cancel = 2131296507;
    public static final int warning_ok = 2131296506;
    public static final int warning_logout = 2131296505;
    public static final int warning_update = 2131296508;
    /**
     * The three login validation messages and passwordValidText are consecutive from 2131296501 to
     * 2131296504.
     */
    public static final int loginValidEmail = 2131296501;
    public static final int loginValidCutomerCenter = 2131296502;
    public static final int loginValidShawDirect = 2131296503;
    public static final int passwordValidText = 2131296504;

    public static final int search_videos_header = 2131296489;

    public static final int show_info_loading_failed = 2131296499;
    public static final int browse_content = 2131296500;

    public static final int cellular_connection_warning = 2131296717;

    public static final int video_cc_active = 2131296480;

    public static final int search_shows_header = 2131296490;
    public static final int search_provider = 2131296491;

    /**
     * The loading-state titles and messages here and below interleave: title_internet_required
     * 2131296483, title_empty 2131296484, message_internet_required 2131296485,
     * title_loading_error 2131296486, message_loading_error 2131296487.
     */
    public static final int title_empty = 2131296484;
    public static final int title_loading_error = 2131296486;
    public static final int message_loading_error = 2131296487;

    public static final int search_hint = 2131296488;
    public static final int message_internet_required = 2131296485;
    public static final int title_internet_required = 2131296483;

    /**
     * These menu and info labels sit between 2131296706 and 2131296738, with faq (2131296732)
     * declared before info (2131296730) and about (2131296731) placed far below.
     */
    public static final int faq = 2131296732;
    public static final int info = 2131296730;
    public static final int app_license_agreement = 2131296735;
    public static final int license_agreement = 2131296734;
    public static final int feedback = 2131296733;
    public static final int data = 2131296738;
    public static final int get_started = 2131296737;
    public static final int no_thanks = 2131296736;
    public static final int connect_facebook = 2131296712;
    public static final int connect_twitter = 2131296714;
    public static final int logout_facebook = 2131296713;
    public static final int log_in_shaw = 2131296710;
    public static final int log_in_to_change = 2131296709;
    public static final int please_log_in = 2131296708;
    public static final int wifi_only = 2131296706;

    /**
     * The three result messages are consecutive, 2131296701 to 2131296703, in the order
     * no_results, results_for, no_results_for.
     */
    public static final int no_results = 2131296701;
    public static final int results_for = 2131296702;
    public static final int no_results_for = 2131296703;
    public static final int video_error_platform_not_found = 2131296492;
    public static final int reset_pin = 2131296715;

    /**
     * The playback error and not-playable strings run 2131296492 to 2131296498, starting with
     * video_error_platform_not_found declared just above.
     */
    public static final int video_error_concurrency_limit_exceed = 2131296493;
    public static final int video_error_cellular_data_not_allowed = 2131296494;
    public static final int video_error_cellular_data_warning = 2131296495;
    public static final int video_error_cellular_data_alert_title = 2131296496;
    public static final int player_controller_not_playable_description = 2131296497;
    public static final int player_controller_not_playable_reason = 2131296498;
    public static final int video_info_metadata_update = 2131296475;
    public static final int video_info_not_seekable = 2131296476;
    public static final int video_info_unknown = 2131296477;
    public static final int video_info_video_rendering_start = 2131296478;
    public static final int video_info_video_track_lagging = 2131296479;
    /**
     * tv_ratings (2131296583) and movie_ratings (2131296584) follow step3 (2131296582) in value.
     */
    public static final int tv_ratings = 2131296583;
    public static final int movie_ratings = 2131296584;
    public static final int no_pin_match = 2131296568;
    public static final int clear_all = 2131296569;
    public static final int incorrect_password = 2131296574;

    /**
     * The step labels do not follow name order: step1of3 is 2131296578, step2of3 2131296579,
     * step1of2 2131296580, step2of2 2131296581 and step3 2131296582.
     */
    public static final int step1of3 = 2131296578;
    public static final int step1of2 = 2131296580;
    public static final int step2of3 = 2131296579;
    public static final int step2of2 = 2131296581;
    public static final int step3 = 2131296582;
    public static final int next = 2131296590;
    public static final int submit = 2131296589;

    /**
     * The PIN dialog buttons fill 2131296587 to 2131296592 as start_over, cancel, submit, next,
     * done, save, and new_pin (2131296598) sits apart from them.
     */
    public static final int save = 2131296592;
    public static final int start_over = 2131296587;
    public static final int cancel = 2131296588;
    public static final int done = 2131296591;
    public static final int new_pin = 2131296598;

    public static final int ratings_that_require_pin = 2131296597;
    /**
     * The four PIN rating labels are consecutive from 2131296593 (c, c8, g, pg); the
     * display_rating fields use the same suffixes at 2131296721 to 2131296724 and the rating_hint
     * fields another set, so a suffix alone never identifies one id.
     */
    public static final int rating_c = 2131296593;
    public static final int rating_c8 = 2131296594;
    public static final int rating_g = 2131296595;
    public static final int rating_pg = 2131296596;

    /**
     * The PIN and rating result messages run 2131296599 to 2131296603, except pin_incorrect, which
     * is 2131296571 near verify_pin and pin_required.
     */
    public static final int pin_incorrect = 2131296571;
    public static final int pin_has_reset = 2131296600;
    public static final int pin_saved = 2131296601;
    public static final int rating_saved = 2131296602;
    public static final int pin_rating_not_saved = 2131296603;
    public static final int parental_controls = 2131296599;

    public static final int share = 2131296604;

    /**
     * The share target names are consecutive from share_this (2131296605) to google_plus
     * (2131296609), with company_name (2131296610) before i_am_watching (2131296611) in value
     * though declared after it.
     */
    public static final int share_this = 2131296605;
    public static final int facebook = 2131296606;
    public static final int twitter = 2131296607;
    public static final int gmail = 2131296608;
    public static final int google_plus = 2131296609;

    public static final int i_am_watching = 2131296611;
    public static final int company_name = 2131296610;
    public static final int channel = 2131296612;

    public static final int verify_pin = 2131296572;
    public static final int pin_required = 2131296570;

    public static final int display_rating_c = 2131296721;
    public static final int display_rating_c8 = 2131296722;
    public static final int display_rating_g = 2131296723;
    public static final int display_rating_pg = 2131296724;

    /**
     * create_pin, enter_pin and confirm_pin are 2131296725, 2131296726 and 2131296727, so
     * confirm_pin is declared before enter_pin even though it is the larger value.
     */
    public static final int create_pin = 2131296725;
    public static final int confirm_pin = 2131296727;
    public static final int enter_pin = 2131296726;
    public static final int old_pin = 2131296729;

    public static final int edit_pin = 2131296741;
    public static final int help = 2131296749;
    public static final int create_pin_for_access = 2131296740;

    public static final int parental_controls_title = 2131296739;

    public static final int information = 2131296744;
    public static final int set_pin = 2131296745;
    public static final int set_ratings = 2131296746;
    public static final int pin_created = 2131296747;

    public static final int series = 2131296748;

    /**
     * The app tour text fills 2131296760 to 2131296770: the header, two welcome lines, then four
     * headers and four messages in the same page order (home, show, episode, parental).
     */
    public static final int app_tour_welcome_header = 2131296760;
    public static final int app_tour_welcome_line1 = 2131296761;
    public static final int app_tour_welcome_line2 = 2131296762;

    public static final int app_tour_header_home = 2131296763;
    public static final int app_tour_header_show = 2131296764;
    public static final int app_tour_header_episode = 2131296765;
    public static final int app_tour_header_parental = 2131296766;

    public static final int app_tour_message_home = 2131296767;
    public static final int app_tour_message_show = 2131296768;
    public static final int app_tour_message_episode = 2131296769;
    public static final int app_tour_message_parental = 2131296770;

    public static final int rate_app = 2131296742;
    public static final int pin_is_on = 2131296753;

    public static final int search = 2131296698;
    public static final int search_autocomplete_view_more = 2131296687;
    public static final int results_title_one = 2131296685;
    public static final int results_title_two = 2131296686;

    public static final int shows_results = 2131296683;
    public static final int episodes_results = 2131296684;
    public static final int no_connection_detected = 2131296719;
    public static final int all_videos = 2131296662;
    public static final int all_shows = 2131296661;

    /**
     * The tour buttons in value order are no_thanks 2131296614, get_started 2131296615, done
     * 2131296616, next 2131296617, start_over 2131296618, which differs from their declaration
     * order.
     */
    public static final int app_tour_button_no_thanks = 2131296614;
    public static final int app_tour_button_done = 2131296616;

    public static final int app_tour_button_next = 2131296617;
    public static final int app_tour_button_start_over = 2131296618;
    public static final int app_tour_button_get_started = 2131296615;
    /**
     * drminitialize, drmmetadatafile and drmmetadata are 2131296619, 2131296620 and 2131296622;
     * the gap 2131296621 is loaddrmmetadata in the alphabetical block.
     */
    public static final int drminitialize = 2131296619;

    public static final int drmmetadatafile = 2131296620;
    public static final int drmmetadata = 2131296622;

    /**
     * drm_message_retry (2131296632) is one below drm_message_default (2131296633), and the
     * numbered messages begin directly after them.
     */
    public static final int drm_message_default = 2131296633;
    public static final int drm_message_retry = 2131296632;

    /**
     * The number in each drm_message name is part of the name, not the value; the 23 numbered
     * fields, split between this group and the alphabetical block, hold the consecutive values
     * 2131296634 to 2131296656 in suffix order, but the suffixes skip (3301, 3303, 3304), so no
     * offset turns a suffix into its id.
     */
    public static final int drm_message_3335 = 2131296644;
    public static final int drm_message_3336 = 2131296645;
    public static final int drm_message_3337 = 2131296646;
    public static final int drm_message_3339 = 2131296647;
    public static final int drm_message_3340 = 2131296648;
    public static final int drm_message_3341 = 2131296649;
    public static final int drm_message_3342 = 2131296650;
    public static final int drm_message_3347 = 2131296651;
    public static final int drm_message_3354 = 2131296652;
    public static final int drm_message_3355 = 2131296653;
    public static final int drm_message_3358 = 2131296654;
    public static final int drm_message_3359 = 2131296655;
    public static final int drm_message_3365 = 2131296656;

    public static final int exit_text = 2131296757;
    /**
     * video_error_timed_out (2131296469) belongs in value to the video_error run declared near the
     * end, between video_error_server_died (2131296468) and video_error_unknown (2131296470).
     */
    public static final int video_error_timed_out = 2131296469;

    /**
     * From here to the end the declarations are in alphabetical order of name, so a field is found
     * by name, and its position says nothing about its value or its topic.
     */
    public static final int about = 2131296731;
    public static final int about_show = 2131296689;
    public static final int action_bar_search = 2131296399;
    public static final int action_bar_share_with = 2131296400;
    public static final int ad_device_type = 2131296368;
    public static final int adms_cellular_warning_disabled = 2131296361;
    public static final int adms_cellular_warning_enabled = 2131296360;
    public static final int adms_entitled = 2131296362;
    public static final int adms_episode = 2131296758;
    public static final int adms_history_event = 2131296349;
    public static final int adms_login_authenticated = 2131296347;
    public static final int adms_login_not_authenticated = 2131296348;
    public static final int adms_menu_collapsed = 2131296366;
    public static final int adms_menu_expanded = 2131296367;
    public static final int adms_not_entitled = 2131296363;
    public static final int adms_rsid = 2131296320;
    public static final int adms_section_dev = 2131296323;
    public static final int adms_section_live = 2131296326;
    public static final int adms_section_qa = 2131296324;
    public static final int adms_section_uat = 2131296325;
    public static final int adms_series = 2131296759;
    public static final int adms_server = 2131296321;
    public static final int adms_settings_about_event = 2131296353;
    public static final int adms_settings_app_tour_event = 2131296356;
    public static final int adms_settings_event = 2131296350;
    public static final int adms_settings_faq_event = 2131296352;
    public static final int adms_settings_feedback_event = 2131296354;
    public static final int adms_settings_license_agreement_event = 2131296355;
    public static final int adms_settings_main_event = 2131296351;
    public static final int adms_wifi_only_disabled = 2131296359;
    public static final int adms_wifi_only_enabled = 2131296358;
    public static final int app_id = 2131296657;
    public static final int app_link = 2131296613;
    public static final int app_name = 2131296319;
    public static final int app_tour = 2131296750;
    /**
     * The auth_client fields span 2131296281 to 2131296286; auth_client_using_bad_version_title
     * has the smallest value though it sorts last by name.
     */
    public static final int auth_client_needs_enabling_title = 2131296282;
    public static final int auth_client_needs_installation_title = 2131296283;
    public static final int auth_client_needs_update_title = 2131296284;
    public static final int auth_client_play_services_err_notification_msg = 2131296285;
    public static final int auth_client_requested_by_msg = 2131296286;
    public static final int auth_client_using_bad_version_title = 2131296281;
    public static final int cant_find_account = 2131296677;
    public static final int cellular_alert = 2131296707;
    /**
     * The com_facebook fields cover 2131296256 to 2131296280;
     * com_facebook_dialogloginactivity_ok_button has the smallest value in this class.
     */
    public static final int com_facebook_choose_friends = 2131296271;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131296256;
    public static final int com_facebook_internet_permission_error_message = 2131296275;
    public static final int com_facebook_internet_permission_error_title = 2131296274;
    public static final int com_facebook_loading = 2131296273;
    public static final int com_facebook_loginview_cancel_action = 2131296262;
    public static final int com_facebook_loginview_log_in_button = 2131296258;
    public static final int com_facebook_loginview_log_out_action = 2131296261;
    public static final int com_facebook_loginview_log_out_button = 2131296257;
    public static final int com_facebook_loginview_logged_in_as = 2131296259;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131296260;
    public static final int com_facebook_logo_content_description = 2131296263;
    public static final int com_facebook_nearby = 2131296272;
    public static final int com_facebook_picker_done_button_text = 2131296270;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131296268;
    public static final int com_facebook_placepicker_subtitle_format = 2131296267;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131296269;
    public static final int com_facebook_requesterror_password_changed = 2131296278;
    public static final int com_facebook_requesterror_permissions = 2131296280;
    public static final int com_facebook_requesterror_reconnect = 2131296279;
    public static final int com_facebook_requesterror_relogin = 2131296277;
    public static final int com_facebook_requesterror_web_login = 2131296276;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131296264;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131296265;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131296266;
    /**
     * The common_google_play_services and common_signin fields span 2131296287 to 2131296311, with
     * wallet_buy_button_place_holder at 2131296312 just after them.
     */
    public static final int common_google_play_services_enable_button = 2131296298;
    public static final int common_google_play_services_enable_text = 2131296297;
    public static final int common_google_play_services_enable_title = 2131296296;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131296291;
    public static final int common_google_play_services_install_button = 2131296295;
    public static final int common_google_play_services_install_text_phone = 2131296293;
    public static final int common_google_play_services_install_text_tablet = 2131296294;
    public static final int common_google_play_services_install_title = 2131296292;
    public static final int common_google_play_services_invalid_account_text = 2131296304;
    public static final int common_google_play_services_invalid_account_title = 2131296303;
    public static final int common_google_play_services_needs_enabling_title = 2131296290;
    public static final int common_google_play_services_network_error_text = 2131296302;
    public static final int common_google_play_services_network_error_title = 2131296301;
    public static final int common_google_play_services_notification_needs_installation_title = 2131296288;
    public static final int common_google_play_services_notification_needs_update_title = 2131296289;
    public static final int common_google_play_services_notification_ticker = 2131296287;
    public static final int common_google_play_services_unknown_issue = 2131296305;
    public static final int common_google_play_services_unsupported_date_text = 2131296308;
    public static final int common_google_play_services_unsupported_text = 2131296307;
    public static final int common_google_play_services_unsupported_title = 2131296306;
    public static final int common_google_play_services_update_button = 2131296309;
    public static final int common_google_play_services_update_text = 2131296300;
    public static final int common_google_play_services_update_title = 2131296299;
    public static final int common_signin_button_text = 2131296310;
    public static final int common_signin_button_text_long = 2131296311;
    public static final int conviva_brand = 2131296364;
    public static final int customer_centre_id = 2131296667;
    public static final int day_left = 2131296696;
    public static final int days_left = 2131296697;
    public static final int default_time = 2131296459;
    public static final int directed_by = 2131296693;
    public static final int drm_auth_title = 2131296631;
    public static final int drm_choose_authoken_file = 2131296627;
    public static final int drm_choose_license_file = 2131296625;
    public static final int drm_confirm_clear_cached_licenses = 2131296623;
    public static final int drm_error_ok = 2131296630;
    public static final int drm_error_text = 2131296629;
    public static final int drm_error_title = 2131296628;
    /**
     * These ten numbered drm_message fields (2131296634 to 2131296643) are the lower part of the
     * numbered run whose upper part is declared in the earlier drm group.
     */
    public static final int drm_message_3301 = 2131296634;
    public static final int drm_message_3303 = 2131296635;
    public static final int drm_message_3304 = 2131296636;
    public static final int drm_message_3305 = 2131296637;
    public static final int drm_message_3306 = 2131296638;
    public static final int drm_message_3310 = 2131296639;
    public static final int drm_message_3313 = 2131296640;
    public static final int drm_message_3327 = 2131296641;
    public static final int drm_message_3331 = 2131296642;
    public static final int drm_message_3333 = 2131296643;
    public static final int drm_name_authtoken_file = 2131296626;
    public static final int drm_name_license_file = 2131296624;
    public static final int enter_password = 2131296575;
    public static final int enter_search = 2131296752;
    public static final int episode_number = 2131296688;
    public static final int episode_number_single_value = 2131296754;
    /**
     * The location service error fields ascend as title 2131296383, message 2131296384, Settings
     * button 2131296385, Cancel button 2131296386, the reverse of their alphabetical listing.
     */
    public static final int error_location_service_button_Cancel = 2131296386;
    public static final int error_location_service_button_Settings = 2131296385;
    public static final int error_location_service_message = 2131296384;
    public static final int error_location_service_title = 2131296383;
    public static final int error_password = 2131296317;
    public static final int error_server_response = 2131296318;
    public static final int error_wifi_service_message = 2131296557;
    public static final int error_wifi_service_title = 2131296556;
    public static final int feedback_url_brand = 2131296365;
    public static final int find_more = 2131296743;
    public static final int forgot_pin = 2131296576;
    public static final int forgot_pin_line2 = 2131296577;
    public static final int frequently_asked_questions = 2131296751;
    public static final int generic_authorize_error = 2131296371;
    public static final int generic_network_error = 2131296369;
    public static final int generic_token_error = 2131296370;
    public static final int google_ps_error_base_error = 2131296388;
    public static final int google_ps_error_not_installed = 2131296387;
    public static final int hello_world = 2131296398;
    public static final int history_title = 2131296461;
    public static final int live_station_fetch_failed = 2131296374;
    public static final int loaddrmmetadata = 2131296621;
    public static final int loading = 2131296458;
    public static final int location_services_disabled_description = 2131296382;
    public static final int location_services_disabled_title = 2131296381;
    public static final int location_services_title = 2131296380;
    public static final int log_out = 2131296711;
    public static final int login_hint = 2131296555;
    public static final int logo = 2131296482;
    public static final int logout_inactivity = 2131296372;
    public static final int menu_login = 2131296515;
    public static final int menu_logout = 2131296516;
    public static final int menu_settings = 2131296512;
    public static final int minus = 2131296756;
    public static final int new_episode = 2131296695;
    /**
     * The ten digit labels are consecutive, so number0 plus a digit d gives the field for d, for
     * example 2131296558 + 7 = 2131296565, which is number7; that holds only while these literals
     * stay consecutive.
     */
    public static final int number0 = 2131296558;
    public static final int number1 = 2131296559;
    public static final int number2 = 2131296560;
    public static final int number3 = 2131296561;
    public static final int number4 = 2131296562;
    public static final int number5 = 2131296563;
    public static final int number6 = 2131296564;
    public static final int number7 = 2131296565;
    public static final int number8 = 2131296566;
    public static final int number9 = 2131296567;
    public static final int ok = 2131296573;
    public static final int parental_controls_page = 2131296720;
    public static final int pin_not_saved = 2131296585;
    public static final int plus = 2131296755;
    public static final int rate_this_app = 2131296716;
    /**
     * In value the hints run c 2131296389, c8 2131296390, g 2131296391, pg 2131296392, 14
     * 2131296393, 18 2131296394, 14a 2131296395, 18a 2131296396, r 2131296397, so the alphabetical
     * listing is not their value order.
     */
    public static final int rating_hint_14 = 2131296393;
    public static final int rating_hint_14a = 2131296395;
    public static final int rating_hint_18 = 2131296394;
    public static final int rating_hint_18a = 2131296396;
    public static final int rating_hint_c = 2131296389;
    public static final int rating_hint_c8 = 2131296390;
    public static final int rating_hint_g = 2131296391;
    public static final int rating_hint_pg = 2131296392;
    public static final int rating_hint_r = 2131296397;
    public static final int rating_not_saved = 2131296586;
    public static final int runtime = 2131296691;
    public static final int season_episode = 2131296690;
    public static final int see_all_episodes = 2131296699;
    public static final int see_all_results = 2131296700;
    public static final int starring = 2131296694;
    /**
     * status_new (2131296462) comes before status_dayleft (2131296463) and status_daysleft
     * (2131296464) in value, and all three are separate from day_left and days_left (2131296696
     * and 2131296697).
     */
    public static final int status_dayleft = 2131296463;
    public static final int status_daysleft = 2131296464;
    public static final int status_new = 2131296462;
    /**
     * The video_error and video_info fields here continue one numbered run from 2131296465 to
     * 2131296479, shared with video_error_timed_out and the video_info fields declared in earlier
     * groups.
     */
    public static final int video_error_io = 2131296465;
    public static final int video_error_malformed = 2131296466;
    public static final int video_error_not_valid_for_progressive_playback = 2131296467;
    public static final int video_error_server_died = 2131296468;
    public static final int video_error_unknown = 2131296470;
    public static final int video_error_unsupported = 2131296471;
    public static final int video_info_bad_interleaving = 2131296472;
    public static final int video_info_buffering_end = 2131296473;
    public static final int video_info_buffering_start = 2131296474;
    public static final int wallet_buy_button_place_holder = 2131296312;
    public static final int wifi_connection_required = 2131296718;
    public static final int written_by = 2131296692;

}
