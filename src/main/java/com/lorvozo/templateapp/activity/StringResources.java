/*
 * Holds a flat table of public static final int constants, which the class comment calls string
 * resource ids, grouped under section comments for login, PIN and rating dialogs, sharing, video
 * playback, settings, location, adms_ keys, library strings and DRM messages. It has no methods
 * and no state that changes. Every member is a compile-time constant, so javac copies each value
 * into any class that reads it, and a change here reaches those classes only after they are
 * recompiled. Declaration order does not follow numeric order, so each constant must be referenced
 * by its name.
 */
package com.lorvozo.templateapp.activity;

/**
 * String resource ids.
 */
public final class StringResources {
	/******************** Login Module String Resources **********************/
	public static final int BecomeASubscriber = 2131296553;
	/**
	 * Its value is one above BecomeASubscriber (2131296553 + 1 = 2131296554), but adjacent values
	 * elsewhere in the class do not mark related pairs, so neither constant should be derived from
	 * the other.
	 */
	public static final int BecomeASubscriberDes = 2131296554;
	public static final int email_address = 2131296405;
	public static final int email_address_phone_hint = 2131296406;
	public static final int customer_centre_ID = 2131296407;
	public static final int customer_centre_ID_phone_hint = 2131296408;
	/**
	 * The three Regsiter_now_ constants are declared email, direct, customer-center, yet their
	 * values run 2131296420, 2131296422, 2131296421, so code that walks them by declaration order
	 * instead of by name would mismatch the last two.
	 */
	public static final int Regsiter_now_email = 2131296420;
	public static final int Regsiter_now_shaw_direct = 2131296422;
	public static final int Regsiter_now_customer_center = 2131296421;
	
	/**
	 * Login_Question_Minus and Login_Question_Plus (2131296417, 2131296418) sit just above
	 * Login_Question (2131296416), which is declared further down; all three are separate
	 * constants that must be referenced by name.
	 */
	public static final int Login_Question_Minus = 2131296417;

	public static final int Login_Question_Plus = 2131296418;
	
	
	/* Login Screen title and descriptions*/

	public static final int login = 2131296414;
	public static final int shaw_email = 2131296402;
	public static final int shaw_direct = 2131296404;
	public static final int customer_centre = 2131296403;
	/**
	 * account_number_phone_hint (2131296410) is distinct from account_number, declared near the
	 * end of the class with 2131296409, so the hint and the plain label cannot be swapped for each
	 * other.
	 */
	public static final int account_number_phone_hint = 2131296410;
	public static final int username_hint_prefix = 2131296411;
	public static final int password_hint = 2131296412;
	public static final int password = 2131296413;
	public static final int login_hint = 2131296555;
	public static final int play_video = 2131296415;
	public static final int Forgot_Password = 2131296419;
	public static final int Log_In_To_Watch = 2131296424;
	
	public static final int Find_account_number = 2131296423;
	
	public static final int Login_Question = 2131296416;
	
	/**
	 * login_dialog_title_1 through login_dialog_why_link take eight consecutive values, 2131296523
	 * to 2131296530, in declaration order; login_back and the two toast_logout_ constants continue
	 * at 2131296531 to 2131296533, while providers jumps to 2131296537.
	 */
	public static final int login_dialog_title_1 = 2131296523;
	public static final int login_dialog_title_2 = 2131296524;
	public static final int login_dialog_title_coming_soon = 2131296525;
	public static final int login_dialog_select_provider = 2131296526;
	public static final int login_dialog_select_provider_tablet = 2131296527;
	public static final int login_dialog_more_provider = 2131296528;
	public static final int login_dialog_description2 = 2131296529;
	public static final int login_dialog_why_link = 2131296530;
	public static final int login_back = 2131296531;
	/**
	 * Distinct from Logout_success (2131296425) declared further down: both names describe a
	 * finished logout, but they hold different ids, so replacing one with the other changes the id
	 * a caller receives.
	 */
	public static final int toast_logout_complete = 2131296532;
	/**
	 * One of three logout-failure constants, with logout_failed (2131296545) and Logout_failed
	 * (2131296426). Java identifiers are case-sensitive, so logout_failed and Logout_failed are
	 * separate fields with separate values.
	 */
	public static final int toast_logout_failed = 2131296533;
	public static final int providers = 2131296537;
	
	/**
	 * Param validation errors 
	 */
	
	public static final int loginValidEmail = 2131296501;
	/**
	 * The three loginValid constants hold 2131296501 to 2131296503, and passwordValidText, though
	 * declared right after loginValidEmail, takes 2131296504, after all of them.
	 */
	public static final int passwordValidText = 2131296504;
	public static final int loginValidCutomerCenter = 2131296502;
	public static final int loginValidShawDirect = 2131296503;
	/**
	 * authentication_error, declared a few fields below, takes 2131296543, the value between
	 * loginError (2131296542) and login_failed (2131296544), so this run of error values is not
	 * contiguous in the source.
	 */
	public static final int loginError = 2131296542;
	public static final int login_failed = 2131296544;
	public static final int logout_failed = 2131296545;

	/**
	 * Declared first, yet its value 2131296547 lies between user_entitlement_title (2131296546)
	 * and user_entitlement_description (2131296548).
	 */
	public static final int generic_user_entitlement_description = 2131296547;
	public static final int user_entitlement_title = 2131296546;
	public static final int user_entitlement_description = 2131296548;
	
	public static final int authentication_error = 2131296543;
	
	public static final int authorization_error_general_title = 2131296549;
	public static final int authorization_error_general_msg = 2131296550;
	public static final int error_restriction_title = 2131296551;
	public static final int error_restriction_message = 2131296552;
	
	
	/**
	 * Pin dialog titles 
	 */
	public static final int verify_pin = 2131296572;
	/**
	 * The step constants run 2131296578 to 2131296582 in declaration order; step3 is the only one
	 * without an of-count in its name and follows step2of2.
	 */
	public static final int step1of3 = 2131296578;
	public static final int step2of3 = 2131296579;
	public static final int step1of2 = 2131296580;
	public static final int step2of2 = 2131296581;

	public static final int step3 = 2131296582;

	public static final int pin_incorrect = 2131296571;
	
	public static final int forgot_pin = 2131296576;
	
	public static final int forgot_pin_line2 = 2131296577;
	
	/**
	 * Lower-case ok (2131296573) and upper-case OK in the geo block section (2131296373) are
	 * different fields with different values, so choosing one by case changes the id returned.
	 */
	public static final int ok = 2131296573;
	
	public static final int submit = 2131296589;
	
	public static final int cancel = 2131296588;
	
	public static final int done = 2131296591;
	
	public static final int next = 2131296590;
	
	public static final int incorrect_password = 2131296574;
	
	public static final int enter_password = 2131296575;
	
	/**
	 * number0 through number9 take ten consecutive values from 2131296558, so as declared numberN
	 * equals number0 + N for N from 0 to 9; for example, number7 = 2131296558 + 7 = 2131296565.
	 * This holds only while the ten values stay consecutive and in this order.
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
	
	public static final int no_pin_match = 2131296568;
	
	public static final int pin_required = 2131296570;
	
	public static final int pin_not_saved = 2131296585;
	
	public static final int rating_not_saved = 2131296586;
	
	public static final int save = 2131296592;
	
	public static final int tv_ratings = 2131296583;
	
	public static final int movie_ratings = 2131296584;
	
	/**
	 * The four rating_ constants are declared g, pg, c, c8, while their values order them c
	 * (2131296593), c8 (2131296594), g (2131296595), pg (2131296596).
	 */
	public static final int rating_g = 2131296595;
	
	public static final int rating_pg = 2131296596;
	
	public static final int rating_c = 2131296593;
	
	public static final int rating_c8 = 2131296594;
	
	/**
	 * start_over (2131296587) and app_tour_button_start_over (2131296618) are separate constants,
	 * as are next and app_tour_button_next (2131296590, 2131296617) and done and
	 * app_tour_button_done (2131296591, 2131296616).
	 */
	public static final int start_over = 2131296587;
	
	public static final int ratings_that_require_pin = 2131296597;
	
	/**
	 * The saved and not-saved constants form two runs of values: pin_not_saved and
	 * rating_not_saved at 2131296585 and 2131296586, then pin_saved, rating_saved and
	 * pin_rating_not_saved at 2131296601 to 2131296603.
	 */
	public static final int pin_saved = 2131296601;
	
	public static final int rating_saved = 2131296602;
	
	public static final int parental_controls = 2131296599;
	
	public static final int pin_rating_not_saved = 2131296603;
	
	public static final int new_pin = 2131296598;
	
	public static final int pin_has_reset = 2131296600;
	
	public static final int share = 2131296604;
	
	public static final int share_this = 2131296605;
	
	public static final int facebook = 2131296606;
	
	public static final int twitter = 2131296607;
	
	/**
	 * google_plus is declared before gmail but holds the higher value, 2131296609 against
	 * 2131296608.
	 */
	public static final int google_plus = 2131296609;
	
	public static final int gmail = 2131296608;
	
	public static final int company_name = 2131296610;
	
	/**
	 * Declared before i_am_watching, yet it takes 2131296612, one above i_am_watching's
	 * 2131296611.
	 */
	public static final int channel = 2131296612;
	
	public static final int i_am_watching = 2131296611;
	
	public static final int app_link = 2131296613;
	
	/**
	 * The five app_tour_button_ constants take consecutive values 2131296614 to 2131296618 in
	 * declaration order.
	 */
	public static final int app_tour_button_no_thanks = 2131296614;
	
	public static final int app_tour_button_get_started = 2131296615;
	
	public static final int app_tour_button_done = 2131296616;
	
	public static final int app_tour_button_next = 2131296617;
	
	public static final int app_tour_button_start_over = 2131296618;
	
	
	/*****************************************************************/
	
	/*********
	 * Videos 
	 */
	public static final int title_internet_required = 2131296483;
	
	/**
	 * message_internet_required (2131296485) is one above title_empty (2131296484), not one above
	 * title_internet_required (2131296483), so a title and its message are not linked by a fixed
	 * offset.
	 */
	public static final int message_internet_required = 2131296485;
	
	public static final int title_empty = 2131296484;
	
	public static final int title_loading_error = 2131296486;
	
	public static final int message_loading_error = 2131296487;
	
	public static final int search_videos_header = 2131296489;
	
	public static final int search_shows_header = 2131296490;
	
	public static final int search_hint = 2131296488;
	
	public static final int search_provider = 2131296491;
	
	public static final int show_info_loading_failed = 2131296499;
	
	public static final int history_title = 2131296461;
	
	/**
	 * loading, loading_show_info, loading_configuration and com_facebook_loading are four separate
	 * ids (2131296458, 2131296457, 2131296401, 2131296273), despite their shared word.
	 */
	public static final int loading = 2131296458;
	
	public static final int default_time = 2131296459;
	
	public static final int locating = 2131296456;
	
	public static final int loading_show_info = 2131296457;
	
	public static final int status_new = 2131296462;
	
	/**
	 * status_dayleft and status_daysleft differ by a single letter and hold 2131296463 and
	 * 2131296464; nothing in the values separates them beyond that one step, so they are easy to
	 * confuse.
	 */
	public static final int status_dayleft = 2131296463;

	public static final int status_daysleft = 2131296464;
	
	public static final int video_info_bad_interleaving = 2131296472;
	
	/**
	 * Declared before video_info_buffering_end, yet it takes the higher value, 2131296474 against
	 * 2131296473.
	 */
	public static final int video_info_buffering_start = 2131296474;
	
	public static final int video_info_buffering_end = 2131296473;
	
	public static final int video_info_metadata_update = 2131296475;
	
	public static final int video_info_not_seekable = 2131296476;
	
	public static final int video_info_unknown = 2131296477;
	
	public static final int video_info_video_rendering_start = 2131296478;
	
	public static final int video_info_video_track_lagging = 2131296479;
	
	/**
	 * The video_error_ constants do not form one run: io through unsupported cover 2131296465 to
	 * 2131296471, the platform-not-found, concurrency and cellular ones sit at 2131296492 to
	 * 2131296496, and platform_general and file_not_found at 2131296540 and 2131296541.
	 */
	public static final int video_error_io = 2131296465;
	
	public static final int video_error_malformed = 2131296466;
	
	public static final int video_error_not_valid_for_progressive_playback = 2131296467;
	
	public static final int video_error_server_died = 2131296468;
	
	public static final int video_error_timed_out = 2131296469;
	
	public static final int video_error_unsupported = 2131296471;
	
	public static final int video_error_platform_not_found = 2131296492;
	
	public static final int video_error_concurrency_limit_exceed = 2131296493;
	
	public static final int video_error_platform_general = 2131296540;
	
	public static final int video_error_file_not_found = 2131296541;
	
	public static final int video_error_cellular_data_not_allowed = 2131296494;
	
	public static final int video_error_cellular_data_warning = 2131296495;
	
	public static final int video_error_cellular_data_alert_title = 2131296496;
	
	public static final int video_cc_active = 2131296480;
	
	public static final int PlayerControlCCDialogTitle = 2131296481;
	
	/**
	 * PlayerControlPlay, PlayerControlStop and PlayerControlPause take consecutive values
	 * 2131296534 to 2131296536.
	 */
	public static final int PlayerControlPlay = 2131296534;
	
	public static final int PlayerControlStop = 2131296535;
	
	public static final int PlayerControlPause = 2131296536;
	
	public static final int player_controller_not_playable_description = 2131296497;
	
	public static final int player_controller_not_playable_reason = 2131296498;
	
	public static final int info_about_section_title = 2131296444;
	
	public static final int info_license_agreement_section_title = 2131296445;
	
	public static final int about_developer_id = 2131296449;
	
	public static final int feedback_title = 2131296450;
	
	public static final int feedback_send = 2131296452;
	
	public static final int feedback_cancel = 2131296453;
	
	
	/**
	 * browseContent (2131296454) and browse_content (2131296500) are separate constants whose
	 * names differ only in style.
	 */
	public static final int browseContent = 2131296454;

	public static final int content_button_play = 2131296460;
	/**
	 * thumbnail and thumbnail_play take 2131296518 and 2131296519, one and two above series_number
	 * (2131296517), which is declared after them.
	 */
	public static final int thumbnail= 2131296518;
	public static final int thumbnail_play = 2131296519;
	public static final int series_number = 2131296517;
	public static final int logo = 2131296482;
	
	public static final int browse_content = 2131296500;
	
	/**
	 * The seven menu_ constants take consecutive values 2131296510 to 2131296516 in declaration
	 * order.
	 */
	public static final int menu_search = 2131296510;
	public static final int menu_history = 2131296511;
	public static final int menu_settings = 2131296512;
	public static final int menu_live = 2131296513;
	public static final int menu_loggedinwith = 2131296514;
	public static final int menu_login = 2131296515;
	public static final int menu_logout = 2131296516;
	
	/**
	 * Despite their names, the sp_url_ constants hold ints, not addresses; per the class comment
	 * each is the id of a string, and the text itself is not held here.
	 */
	public static final int sp_url_production = 2131296520;
	public static final int sp_url_staging = 2131296521;
	public static final int sp_url_uat1 = 2131296522;
	
	
	/*************************** Start - Geo block strings *************************************/
	public static final int geo_block_title = 2131296375;
	public static final int geo_block_description = 2131296376;
	public static final int OK = 2131296373;
	/******************************** End - Geo block strings **********************************/
	
	/*************************** Location strings *************************************/
	public static final int LocationPermissionNeeded = 2131296377;
	public static final int LocationInProgress = 2131296378;
	public static final int LocationFailed = 2131296379;
	public static final int location_services_title = 2131296380;
	public static final int location_services_disabled_title = 2131296381;
	public static final int location_services_disabled_description = 2131296382;
	
	
	/***************************Start-App updates dialog messages strings*************************/
	public static final int please_wait = 2131296428;
	
	/**
	 * getting_configuration (2131296427) and loading_configuration (2131296401), declared near the
	 * end of the class, are separate ids despite their similar names.
	 */
	public static final int getting_configuration = 2131296427;
	/***************************End-App updates dialog messages strings*******************************/
	
	public static final int info_about_done = 2131296446;
	
	public static final int info_rate_this_app = 2131296447;
	public static final int info_find_more_apps = 2131296448;
	
	
	/**************************Start-App setting messages****************************************/
	public static final int warning_logout = 2131296505;
	public static final int warning_ok = 2131296506;
	/**
	 * warning_update is declared before warning_cancel but holds the higher value, 2131296508
	 * against 2131296507.
	 */
	public static final int warning_update = 2131296508;
	public static final int warning_cancel = 2131296507;
	public static final int warning_continue = 2131296509;
	public static final int settings_network_need_login = 2131296437;
	public static final int settings_network_cellular_alert = 2131296435;
	public static final int settings_help_faq_short = 2131296440;
	public static final int settings_help_faq = 2131296439;
	public static final int webview_load_fail = 2131296443;
	
	/**************************End-App setting messages****************************************/
	
	public static final int video_error_unknown = 2131296470;
	
	/**
	 * The settings_ constants take consecutive values from settings_about_category (2131296429) to
	 * webview_load_fail (2131296443), though they are split across three places in this class.
	 */
	public static final int settings_network_wifi_only = 2131296433;
	
	public static final int settings_network_cellular_playback = 2131296436;
	
	public static final int clear_all = 2131296569;
	
	public static final int settings_enable_sounds = 2131296434;
	
	
	/**
	 * Strings common error messages - No Location Service 
	 */
	public static final int error_location_service_title = 2131296383;
	public static final int error_location_service_message = 2131296384;
	public static final int error_location_service_button_Settings = 2131296385;
	public static final int error_location_service_button_Cancel = 2131296386;
	
	/**
	 * Strings common error messages - No Wi-Fi Service 
	 */
	public static final int error_wifi_service_title = 2131296556;
	public static final int error_wifi_service_message = 2131296557;
	/**
	 * Google Play Service error messages
	 */
	public static final int google_ps_error_not_installed = 2131296387;
	public static final int google_ps_error_base_error = 2131296388;
	
	/**
	 * ratings hint
	 */
	public static final int rating_hint_c = 2131296389;
	public static final int rating_hint_c8 = 2131296390;
	public static final int rating_hint_g = 2131296391;
	public static final int rating_hint_pg = 2131296392;
	public static final int rating_hint_14 = 2131296393;
	public static final int rating_hint_18 = 2131296394;
	public static final int rating_hint_14a = 2131296395;
	public static final int rating_hint_18a = 2131296396;
	public static final int rating_hint_r = 2131296397;
	
	public static final int hello_world = 2131296398;
	
	/**
	 * generic_network_error, generic_token_error, generic_authorize_error and logout_inactivity
	 * take 2131296369 to 2131296372, just below OK (2131296373) in the geo block section.
	 */
	public static final int generic_network_error = 2131296369;
	
	public static final int generic_token_error = 2131296370;
	
	public static final int generic_authorize_error = 2131296371;
	
	public static final int logout_inactivity = 2131296372;
	
	public static final int live_station_fetch_failed = 2131296374;	
	
	public static  final int ad_device_type = 2131296368;
	
	public static final int authorizing = 2131296455;	
	
	
	/**
	 * Each adms_ constant holds an int id. The group spans 2131296320 to 2131296363, with
	 * adms_menu_collapsed and adms_menu_expanded at 2131296366 and 2131296367; the two _brand
	 * constants take 2131296364 and 2131296365 between them.
	 */
	public static final int adms_rsid = 2131296320;
			
	public static final int adms_server = 2131296321;

	
	public static final int adms_section = 2131296322;
	
	/**
	 * adms_section_dev, _qa, _uat and _live continue from adms_section (2131296322) at 2131296323
	 * to 2131296326 in declaration order.
	 */
	public static final int adms_section_dev = 2131296323;

	public static final int adms_section_qa = 2131296324;	
	
	public static final int adms_section_uat = 2131296325;	
	
	public static final int adms_section_live = 2131296326;	
	

	public static final int adms_start_page= 2131296327;
	

	/**
	 * Declared before adms_app_id but one higher, 2131296329 against 2131296328.
	 */
	public static final int adms_currency = 2131296329;	
	public static final int adms_app_id = 2131296328;	

	public static final int adms_weekday = 2131296330;

			
	public static final int adms_weekend = 2131296331;	

	public static final int adms_run_type_new = 2131296332;

	public static final int adms_run_type_repeat = 2131296333;
	
	public static final int adms_event_log1 = 2131296334;

			
	public static final int adms_event_log2 = 2131296335;
	
	
	public static final int adms_browse_content_page = 2131296336;

	public static final int adms_video_player_name = 2131296337;	
		
	
	public static final int adms_video_type = 2131296338;	
	
	public static final int adms_video_tracker_format = 2131296339;

	public static final int adms_video_page_format = 2131296340;
	

	public static final int adms_login_shaw_customer = 2131296341;
		
		
	public static final int adms_login_non_shaw_customer = 2131296342;	

	public static final int adms_login_page = 2131296343;

	public static final int adms_login_mode_customer_centre_id = 2131296344;

			
	public static final int adms_login_mode_shaw_direct = 2131296345;

	public static final int adms_login_mode_shaw_email = 2131296346;	

	
	public static final int adms_login_authenticated = 2131296347;

	public static final int adms_login_not_authenticated = 2131296348;

	public static final int adms_history_event= 2131296349;
		
	
	public static final int adms_settings_main_event= 2131296351;

			
	/**
	 * Declared after adms_settings_main_event yet one lower, 2131296350 against 2131296351.
	 */
	public static final int adms_settings_event= 2131296350;

	
	public static final int adms_settings_faq_event= 2131296352;

	public static final int adms_settings_about_event = 2131296353;
						
	public static final int adms_settings_feedback_event = 2131296354;

	public static final int adms_settings_license_agreement_event = 2131296355;

	public static final int adms_settings_app_tour_event = 2131296356;

				
	public static final int adms_app_tour_step = 2131296357;

	public static final int adms_wifi_only_enabled = 2131296358;
			
	public static final int adms_wifi_only_disabled = 2131296359;
		
	
	public static final int adms_cellular_warning_enabled = 2131296360;
							
	public static final int adms_cellular_warning_disabled = 2131296361;
	
	public static final int adms_entitled = 2131296362;	

	public static final int adms_not_entitled = 2131296363;
		
	/**
	 * adms_menu_expanded is declared first but holds 2131296367, one above adms_menu_collapsed's
	 * 2131296366.
	 */
	public static final int adms_menu_expanded = 2131296367;
				
	public static final int adms_menu_collapsed = 2131296366;
		
	public static final int conviva_brand = 2131296364;
	
	public static final int feedback_url_brand = 2131296365;
	
	public static final int playerAdLearnMore = 2131296538;	

	/**
	 * playerAdLearnMore and adHint take 2131296538 and 2131296539, between providers (2131296537)
	 * and video_error_platform_general (2131296540).
	 */
	public static final int adHint = 2131296539;	

	
	public static final int app_name = 2131296319;
	
	public static final int settings_about_category = 2131296429;
	
	public static final int settings_about_item = 2131296430;
	
	public static final int settings_network_category = 2131296431;
	
	public static final int settings_sound_category = 2131296432;
	
	public static final int settings_help_category = 2131296438;
	
	public static final int settings_feedback_category = 2131296441;
	
	public static final int settings_feedback_item = 2131296442;
	
	/**
	 * feedback_title_short (2131296451) is one above feedback_title (2131296450), which is
	 * declared earlier among the other feedback_ constants.
	 */
	public static final int feedback_title_short = 2131296451;
	
	public static final int error_server_response = 2131296318;
	
	public static final int error_password = 2131296317;
	
	public static final int account_number = 2131296409;
	
	public static final int Logout_success = 2131296425;
	
	public static final int Logout_failed = 2131296426;
	
	public static final int action_bar_search = 2131296399;
	
	/**
	 * Despite the URL in its name, this is an int; CONFIG_JSON_URL, declared next, is one lower at
	 * 2131296313.
	 */
	public static final int UPDATE_JSON_URL = 2131296314;

	public static final int CONFIG_JSON_URL = 2131296313;
	
	public static final int CONFIG_TRUSTED_APP_PRIVILEGE = 2131296315;
		
	public static final int CONFIG_TRUSTED_APP_ID = 2131296316;
	
	public static final int action_bar_share_with = 2131296400;
		
	public static final int loading_configuration = 2131296401;	
	
	/**
	 * The auth_client_ constants, the common_ constants and wallet_buy_button_place_holder take
	 * consecutive values 2131296281 to 2131296312 in declaration order, directly after the
	 * com_facebook_ run.
	 */
	public static final int auth_client_using_bad_version_title = 2131296281;
	
	public static final int auth_client_needs_enabling_title = 2131296282;
	
	public static final int auth_client_needs_installation_title = 2131296283;
	
	public static final int auth_client_needs_update_title = 2131296284;

	public static final int auth_client_play_services_err_notification_msg = 2131296285;

	public static final int auth_client_requested_by_msg = 2131296286;
	
	public static final int common_google_play_services_notification_ticker = 2131296287;	

	public static final int common_google_play_services_notification_needs_installation_title = 2131296288;

	public static final int common_google_play_services_notification_needs_update_title = 2131296289;
	
	public static final int common_google_play_services_needs_enabling_title = 2131296290;
	
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131296291;
	
	public static final int common_google_play_services_install_title = 2131296292;	

	public static final int common_google_play_services_install_text_phone = 2131296293;
	
	public static final int common_google_play_services_install_text_tablet = 2131296294;
	
	public static final int common_google_play_services_install_button = 2131296295;

	public static final int common_google_play_services_enable_title = 2131296296;	

	public static final int common_google_play_services_enable_text = 2131296297;

	public static final int common_google_play_services_enable_button = 2131296298;
		
	public static final int common_google_play_services_update_title = 2131296299;	

	public static final int common_google_play_services_update_text = 2131296300;
	
	public static final int common_google_play_services_network_error_title = 2131296301;

	public static final int common_google_play_services_network_error_text = 2131296302;
	
	public static final int common_google_play_services_invalid_account_title = 2131296303;

	public static final int common_google_play_services_invalid_account_text = 2131296304;
	
	public static final int common_google_play_services_unknown_issue = 2131296305;

	public static final int common_google_play_services_unsupported_title = 2131296306;

	public static final int common_google_play_services_unsupported_text = 2131296307;
	
	public static final int common_google_play_services_unsupported_date_text = 2131296308;

	public static final int common_google_play_services_update_button = 2131296309;

	public static final int common_signin_button_text = 2131296310;
	
	public static final int common_signin_button_text_long = 2131296311;
	
	public static final int wallet_buy_button_place_holder = 2131296312;
	
	/**
	 * Facebook SDK strings
	 */
	public static final int com_facebook_dialogloginactivity_ok_button = 2131296256;
	public static final int com_facebook_loginview_log_out_button = 2131296257;
	public static final int com_facebook_loginview_log_in_button = 2131296258;
	public static final int com_facebook_loginview_logged_in_as = 2131296259;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131296260;
	public static final int com_facebook_loginview_log_out_action = 2131296261;
	public static final int com_facebook_loginview_cancel_action = 2131296262;
	public static final int com_facebook_logo_content_description = 2131296263;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131296264;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131296265;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131296266;
	public static final int com_facebook_placepicker_subtitle_format = 2131296267;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131296268;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131296269;
	public static final int com_facebook_picker_done_button_text = 2131296270;
	public static final int com_facebook_choose_friends = 2131296271;
	public static final int com_facebook_nearby = 2131296272;
	public static final int com_facebook_loading = 2131296273;
	public static final int com_facebook_internet_permission_error_title = 2131296274;
	public static final int com_facebook_internet_permission_error_message = 2131296275;
	public static final int com_facebook_requesterror_web_login = 2131296276;
	public static final int com_facebook_requesterror_relogin = 2131296277;
	public static final int com_facebook_requesterror_password_changed = 2131296278;
	public static final int com_facebook_requesterror_reconnect = 2131296279;
	public static final int com_facebook_requesterror_permissions = 2131296280;
	
	/**
	 * DRM strings
	 */
	public static final int drminitialize = 2131296619;
	public static final int drmmetadatafile = 2131296620;
	public static final int loaddrmmetadata = 2131296621;
	public static final int drmmetadata = 2131296622;
	public static final int drm_confirm_clear_cached_licenses = 2131296623;
	public static final int drm_name_license_file = 2131296624;
	public static final int drm_choose_license_file = 2131296625;
	public static final int drm_name_authtoken_file = 2131296626;
	public static final int drm_choose_authoken_file = 2131296627;
	public static final int drm_error_title = 2131296628;
	public static final int drm_error_text = 2131296629;
	public static final int drm_error_ok = 2131296630;
	public static final int drm_auth_title = 2131296631;
	public static final int drm_message_retry = 2131296632;
	public static final int drm_message_default = 2131296633;
	/**
	 * The numeric suffixes of the drm_message_ names skip (3301, 3303, 3304) while their values
	 * step by one (2131296634, 2131296635, 2131296636), so a suffix cannot be turned into a value
	 * by arithmetic and each constant must be referenced by name.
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
	/**
	 * 2131296656 is the largest value declared in the class.
	 */
	public static final int drm_message_3365 = 2131296656;

}
