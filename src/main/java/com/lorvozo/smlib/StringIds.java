/*
 * int constants grouped by name prefix rather than sorted by value, all with the high half 0x7f09.
 * As compile-time constants, they are copied into every class that reads them, so changing a value
 * here has no effect on a caller until that caller is recompiled.
 */
package com.lorvozo.smlib;

public final class StringIds {
  /**
   * The first entries are out of value order (0x3f, 0x3c, 0x39, 0x3a, ...), so neighbours in the
   * source are not neighbours in value.
   */
  public static final int app_name = 0x7f09003f;

  public static final int CONFIG_TRUSTED_APP_ID = 0x7f09003c;

  public static final int CONFIG_JSON_URL = 0x7f090039;

  public static final int UPDATE_JSON_URL = 0x7f09003a;

  public static final int CONFIG_TRUSTED_APP_PRIVILEGE = 0x7f09003b;

  public static final int error_server_response = 0x7f09003e;

  public static final int error_password = 0x7f09003d;

  /**
   * The adms_ entries mostly rise from 0x40, with local swaps such as adms_app_id and
   * adms_currency coming before the lower adms_start_page.
   */
  public static final int adms_rsid = 0x7f090040;

  public static final int adms_server = 0x7f090041;

  public static final int adms_section = 0x7f090042;

  public static final int adms_section_dev = 0x7f090043;

  public static final int adms_section_qa = 0x7f090044;

  public static final int adms_section_uat = 0x7f090045;

  public static final int adms_section_live = 0x7f090046;

  public static final int adms_app_id = 0x7f090048;

  public static final int adms_currency = 0x7f090049;

  public static final int adms_start_page = 0x7f090047;

  public static final int adms_weekday = 0x7f09004a;

  public static final int adms_weekend = 0x7f09004b;

  public static final int adms_run_type_new = 0x7f09004c;

  public static final int adms_run_type_repeat = 0x7f09004d;

  public static final int adms_event_log1 = 0x7f09004e;

  public static final int adms_event_log2 = 0x7f09004f;

  public static final int adms_browse_content_page = 0x7f090050;

  /**
   * These three video entries are declared in descending value order, 0x53 down to 0x51, with
   * adms_video_page_format continuing at 0x54.
   */
  public static final int adms_video_tracker_format = 0x7f090053;

  public static final int adms_video_type = 0x7f090052;

  public static final int adms_video_player_name = 0x7f090051;

  public static final int adms_video_page_format = 0x7f090054;

  /**
   * adms_login_page is 0x57, but it is declared before the two login entries at 0x55 and 0x56.
   */
  public static final int adms_login_page = 0x7f090057;

  public static final int adms_login_shaw_customer = 0x7f090055;

  public static final int adms_login_non_shaw_customer = 0x7f090056;

  public static final int adms_login_mode_customer_centre_id = 0x7f090058;

  public static final int adms_login_mode_shaw_direct = 0x7f090059;

  public static final int adms_login_mode_shaw_email = 0x7f09005a;

  public static final int adms_login_authenticated = 0x7f09005b;

  public static final int adms_login_not_authenticated = 0x7f09005c;

  public static final int adms_history_event = 0x7f09005d;

  public static final int adms_settings_event = 0x7f09005e;

  public static final int adms_settings_main_event = 0x7f09005f;

  public static final int adms_settings_faq_event = 0x7f090060;

  public static final int adms_settings_about_event = 0x7f090061;

  public static final int adms_settings_feedback_event = 0x7f090062;

  public static final int adms_settings_license_agreement_event = 0x7f090063;

  public static final int adms_settings_app_tour_event = 0x7f090064;

  public static final int adms_app_tour_step = 0x7f090065;

  /**
   * The entitled pair 0x6a and 0x6b comes before four entries with lower values; in each of the
   * following pairs the enabled entry is one lower than the disabled entry listed first.
   */
  public static final int adms_entitled = 0x7f09006a;

  public static final int adms_not_entitled = 0x7f09006b;

  public static final int adms_wifi_only_disabled = 0x7f090067;

  public static final int adms_wifi_only_enabled = 0x7f090066;

  public static final int adms_cellular_warning_disabled = 0x7f090069;

  public static final int adms_cellular_warning_enabled = 0x7f090068;

  public static final int feedback_url_brand = 0x7f09006d;

  public static final int adms_menu_collapsed = 0x7f09006e;

  public static final int adms_menu_expanded = 0x7f09006f;

  /**
   * Lower than the three constants declared just above it.
   */
  public static final int conviva_brand = 0x7f09006c;

  public static final int ad_device_type = 0x7f090070;

  public static final int generic_network_error = 0x7f090071;

  public static final int generic_token_error = 0x7f090072;

  public static final int generic_authorize_error = 0x7f090073;

  public static final int logout_inactivity = 0x7f090074;

  public static final int OK = 0x7f090075;

  public static final int live_station_fetch_failed = 0x7f090076;

  public static final int geo_block_title = 0x7f090077;

  public static final int geo_block_description = 0x7f090078;

  /**
   * These three, 0x7c to 0x7e, are declared before the three location entries at 0x79 to 0x7b.
   */
  public static final int location_services_title = 0x7f09007c;

  public static final int location_services_disabled_title = 0x7f09007d;

  public static final int location_services_disabled_description = 0x7f09007e;

  public static final int LocationPermissionNeeded = 0x7f090079;

  public static final int LocationInProgress = 0x7f09007a;

  public static final int LocationFailed = 0x7f09007b;

  public static final int error_location_service_title = 0x7f09007f;

  public static final int error_location_service_message = 0x7f090080;

  public static final int error_location_service_button_Settings = 0x7f090081;

  public static final int error_location_service_button_Cancel = 0x7f090082;

  public static final int google_ps_error_not_installed = 0x7f090083;

  public static final int google_ps_error_base_error = 0x7f090084;

  /**
   * The rating_hint_ entries rise by one in declaration order, from 0x85 to 0x8d.
   */
  public static final int rating_hint_c = 0x7f090085;

  public static final int rating_hint_c8 = 0x7f090086;

  public static final int rating_hint_g = 0x7f090087;

  public static final int rating_hint_pg = 0x7f090088;

  public static final int rating_hint_14 = 0x7f090089;

  public static final int rating_hint_18 = 0x7f09008a;

  public static final int rating_hint_14a = 0x7f09008b;

  public static final int rating_hint_18a = 0x7f09008c;

  public static final int rating_hint_r = 0x7f09008d;

  /**
   * Every constant from here to the end of the class has a lower value than any constant declared
   * above.
   */
  public static final int wallet_buy_button_place_holder = 0x7f090038;

  /**
   * The common_ entries range from 0x1f to 0x37 in no steady order.
   */
  public static final int common_google_play_services_enable_button = 0x7f09002a;

  public static final int common_google_play_services_enable_text = 0x7f090029;

  public static final int common_google_play_services_enable_title = 0x7f090028;

  public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f090023;

  public static final int common_google_play_services_install_button = 0x7f090027;

  public static final int common_google_play_services_install_text_phone = 0x7f090025;

  public static final int common_google_play_services_install_text_tablet = 0x7f090026;

  public static final int common_google_play_services_install_title = 0x7f090024;

  public static final int common_google_play_services_invalid_account_text = 0x7f090030;

  public static final int common_google_play_services_invalid_account_title = 0x7f09002f;

  public static final int common_google_play_services_needs_enabling_title = 0x7f090022;

  public static final int common_google_play_services_network_error_text = 0x7f09002e;

  public static final int common_google_play_services_network_error_title = 0x7f09002d;

  public static final int common_google_play_services_notification_needs_installation_title = 0x7f090020;

  public static final int common_google_play_services_notification_needs_update_title = 0x7f090021;

  public static final int common_google_play_services_notification_ticker = 0x7f09001f;

  public static final int common_google_play_services_unknown_issue = 0x7f090031;

  public static final int common_google_play_services_unsupported_date_text = 0x7f090034;

  public static final int common_google_play_services_unsupported_text = 0x7f090033;

  public static final int common_google_play_services_unsupported_title = 0x7f090032;

  public static final int common_google_play_services_update_button = 0x7f090035;

  public static final int common_google_play_services_update_text = 0x7f09002c;

  public static final int common_google_play_services_update_title = 0x7f09002b;

  public static final int common_signin_button_text = 0x7f090036;

  public static final int common_signin_button_text_long = 0x7f090037;

  /**
   * The auth_client_ entries rise by one in declaration order, from 0x19 to 0x1e.
   */
  public static final int auth_client_using_bad_version_title = 0x7f090019;

  public static final int auth_client_needs_enabling_title = 0x7f09001a;

  public static final int auth_client_needs_installation_title = 0x7f09001b;

  public static final int auth_client_needs_update_title = 0x7f09001c;

  public static final int auth_client_play_services_err_notification_msg = 0x7f09001d;

  public static final int auth_client_requested_by_msg = 0x7f09001e;

  /**
   * The final group holds the lowest values, from 0x00 to 0x18, and is not in value order.
   */
  public static final int com_facebook_choose_friends = 0x7f09000f;

  /**
   * Smallest value in the class, with a low half of zero.
   */
  public static final int com_facebook_dialogloginactivity_ok_button = 0x7f090000;

  public static final int com_facebook_internet_permission_error_message = 0x7f090013;

  public static final int com_facebook_internet_permission_error_title = 0x7f090012;

  public static final int com_facebook_loading = 0x7f090011;

  public static final int com_facebook_loginview_cancel_action = 0x7f090006;

  public static final int com_facebook_loginview_log_in_button = 0x7f090002;

  public static final int com_facebook_loginview_log_out_action = 0x7f090005;

  public static final int com_facebook_loginview_log_out_button = 0x7f090001;

  public static final int com_facebook_loginview_logged_in_as = 0x7f090003;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f090004;

  public static final int com_facebook_logo_content_description = 0x7f090007;

  public static final int com_facebook_nearby = 0x7f090010;

  public static final int com_facebook_picker_done_button_text = 0x7f09000e;

  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f09000c;

  public static final int com_facebook_placepicker_subtitle_format = 0x7f09000b;

  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f09000d;

  public static final int com_facebook_requesterror_password_changed = 0x7f090016;

  public static final int com_facebook_requesterror_permissions = 0x7f090018;

  public static final int com_facebook_requesterror_reconnect = 0x7f090017;

  public static final int com_facebook_requesterror_relogin = 0x7f090015;

  public static final int com_facebook_requesterror_web_login = 0x7f090014;

  public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f090008;

  public static final int com_facebook_usersettingsfragment_logged_in = 0x7f090009;

  public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f09000a;
}
