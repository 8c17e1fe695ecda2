/*
 * Gathers several hundred view and menu resource ids as public static final int constants in one
 * final class, so each id has one shared name. As compile-time constants, the values are copied
 * into each reading class when it is compiled, so a changed value reaches callers only after they
 * are recompiled. The same property lets the names serve as switch case labels, where two names
 * with equal values in one switch would not compile. Declaration order seldom follows numeric
 * order, and related values are often declared far apart.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Resource ids of the views used by the app's layouts and menus.
 */
public final class ViewIds {


		/**
		 * main_layout is 2131623964, one above the block 2131623936 to 2131623963 held by names in
		 * the alphabetical tail. The webview names below are declared out of numeric order:
		 * webview_load_progress 2131623970 and webview_load_status 2131623971 come before
		 * webview_layout 2131623972 and webview 2131623973.
		 */
		public static final int main_layout = 2131623964;
		public static final int webview = 2131623973;
		public static final int webview_layout = 2131623972;
		public static final int webview_load_progress = 2131623970;
		public static final int webview_load_status = 2131623971;
		/**
		 * The about_section names and about_webview_switcher run from 2131623965 to 2131623969 in
		 * declaration order; the license_agreement names in the tail take 2131623974 to
		 * 2131623978, so the webview ids sit between the two groups.
		 */
		public static final int about_section_layout = 2131623965;
		public static final int about_section_title_layout = 2131623966;
		public static final int about_section_title = 2131623967;
		public static final int about_section_toggle = 2131623968;
		public static final int about_webview_switcher = 2131623969;
		/**
		 * These three are consecutive at 2131623979 to 2131623981, and pager at 2131623982 follows
		 * them numerically.
		 */
		public static final int about_rate_this_app = 2131623979;
		public static final int about_find_more_apps = 2131623980;
		public static final int about_done = 2131623981;
		/**
		 * feedback_actionbar_curve, 2131623997, sits inside the run 2131623983 to 2131623998,
		 * which also holds layoutErrorDialog, the textView and button names, buttonOK, the
		 * feedback_ names, webview_switcher and myrootview.
		 */
		public static final int feedback_actionbar_curve = 2131623997;
		/**
		 * The BecomeSub names are not adjacent in value: BecomeASub is 2131624020, BecomeSubDes
		 * 2131624021 and BecomeSubTile 2131624027. hint, login_box, scrollView1, userNameLabel and
		 * passwordLabel take 2131624022 to 2131624026 in between.
		 */
		public static final int BecomeASub = 2131624020;
		public static final int BecomeSubTile = 2131624027;
		public static final int BecomeSubDes = 2131624021;

		/**
		 * With menu_item_share_action_provider_action_bar 2131624324 and menu_settings 2131624325
		 * in the tail, these eight action_ names use each value from 2131624320 to 2131624329
		 * once. For example, action_search is 2131624320 and action_help is 2131624329.
		 */
		public static final int action_about = 2131624327;
		public static final int action_feedback = 2131624328;
		public static final int action_help = 2131624329;
		public static final int action_settings = 2131624323;
		public static final int action_share = 2131624326;
		public static final int action_search = 2131624320;
		public static final int action_history = 2131624321;
		public static final int action_login = 2131624322;

		/**
		 * These names fall in 2131624007 to 2131624016. login_question_button, login_questions,
		 * login_questions_icon, registernow and browseContent fill the rest of that range from
		 * other places.
		 */
		public static final int buttonLogin = 2131624016;
		public static final int errorLoginPwdField = 2131624007;
		public static final int findaccountnumber = 2131624014;
		public static final int forgotpassword = 2131624012;
		public static final int login_question_area = 2131624011;		

		/**
		 * Values 2131623999 to 2131624006 are shared by this group, logginbox 2131623999 and
		 * button_one 2131624001. loginModeSegment is 2131624000, the three radio buttons take
		 * 2131624002 to 2131624004, then userNameField is 2131624005 and passwordField 2131624006.
		 */
		public static final int userNameField = 2131624005;
		public static final int radioButtonEmail = 2131624002;
		public static final int radioButtonCustomerCenter = 2131624003;
		public static final int loginModeSegment = 2131624000;
		public static final int passwordField = 2131624006;
		public static final int radioButtonShawDirect = 2131624004;
		/**
		 * loginBtn 2131624048 and warning_layout 2131624049 are followed numerically by the two
		 * dialog_title ids, 2131624050 and 2131624051, before alert_message 2131624052.
		 */
		public static final int loginBtn = 2131624048;
		public static final int warning_layout = 2131624049;
		public static final int alert_message = 2131624052;		
		


		/**
		 * search_edit 2131624035, touch_area 2131624036 and search_results 2131624037 come right
		 * after top_search_bar 2131624034. alphabet_list_title 2131624055 lies with the list and
		 * dialog ids instead.
		 */
		public static final int alphabet_list_title = 2131624055;
		public static final int search_results = 2131624037;
		public static final int touch_area = 2131624036;
		public static final int search_edit = 2131624035;

		/**
		 * The twenty login_ names here use each value from 2131624179 to 2131624198 once, but not
		 * in declaration order; for example, login_customer_centre_id_text 2131624179 is followed
		 * numerically by login_customer_centre_id 2131624180, declared six lines further down. The
		 * names mix the spellings centre and center, so match them exactly.
		 */
		public static final int login_customer_centre_id_text = 2131624179;
		public static final int login_customer_center_password_text = 2131624181;
		public static final int login_direct_account_text = 2131624185;
		public static final int login_direct_password_text = 2131624187;
		public static final int login_forgot_password = 2131624183;
		public static final int login_register_customer = 2131624184;
		public static final int login_customer_centre_id = 2131624180;
		public static final int login_customer_centre_password = 2131624182;
		public static final int login_direct_account_number = 2131624186;
		public static final int login_direct_password = 2131624188;
		/**
		 * The five login_direct_questions_ names are consecutive from 2131624189 to 2131624193 in
		 * declaration order.
		 */
		public static final int login_direct_questions_expand = 2131624189;
		public static final int login_direct_questions_icon = 2131624190;
		public static final int login_direct_questions_password = 2131624191;
		public static final int login_direct_questions_email = 2131624192;
		public static final int login_direct_questions_number = 2131624193;
		public static final int login_email_address_text = 2131624194;
		public static final int login_email_password_text = 2131624196;
		public static final int login_email_address = 2131624195;
		public static final int login_email_password = 2131624197;
		public static final int login_register_email = 2131624198;

		/**
		 * The ratings ids span 2131624253 to 2131624272, starting with ratings_title. The one
		 * value in that span not declared in this group, 2131624259, belongs to lock in the tail.
		 */
		public static final int ratings = 2131624258;
		public static final int ratings_title = 2131624253;
		public static final int ratings_clear = 2131624254;
		public static final int ratings_cancel = 2131624255;
		public static final int ratings_save = 2131624256;
		public static final int ratingsLayout = 2131624257;
		public static final int ratingsHint = 2131624261;
		public static final int ratings_check = 2131624260;
		/**
		 * Each rating name is one below its _check partner: ratings_c 2131624262 and
		 * ratings_c_check 2131624263, then c8, g and pg in steps of two, up to ratings_pg_check
		 * 2131624269.
		 */
		public static final int ratings_c = 2131624262;
		public static final int ratings_c_check = 2131624263;
		public static final int ratings_c8 = 2131624264;
		public static final int ratings_c8_check = 2131624265;
		public static final int ratings_g = 2131624266;
		public static final int ratings_g_check = 2131624267;
		public static final int ratings_pg = 2131624268;
		public static final int ratings_pg_check = 2131624269;
		public static final int ratings_message = 2131624270;
		public static final int reset_pin = 2131624271;
		public static final int reset_ok = 2131624272;

		/**
		 * These names come from distant ranges: bottomRlyt 2131624017 and backgroundImageView
		 * 2131624018 sit just below login_bottom 2131624019, while myrootview 2131623998 and
		 * logginbox 2131623999 sit just below loginModeSegment.
		 */
		public static final int bottomRlyt = 2131624017;
		public static final int backgroundImageView = 2131624018;
		public static final int top_search_bar = 2131624034;
		public static final int logginbox = 2131623999;
		public static final int userNameLabel = 2131624025;
		public static final int scrollView1 = 2131624024;
		public static final int login_box = 2131624023;
		public static final int hint = 2131624022;
		public static final int myrootview = 2131623998;
		public static final int passwordLabel = 2131624026;
		public static final int playerCtrlBarFragment = 2131624031;

		/**
		 * With playerCtrlBarFragment 2131624031 and player_authorizing 2131624033, these player
		 * ids make the run 2131624028 to 2131624033, starting at playerMainLayout.
		 */
		public static final int playerFragment = 2131624029;
		public static final int playerAdInfo = 2131624030;
		public static final int playerMainLayout = 2131624028;
		public static final int pbBufferingSpinner = 2131624032;

		/**
		 * Apart from playVideoBtn 2131624047, the player control ids lie between 2131624141 and
		 * 2131624164. The four ad ids fill 2131624142 to 2131624145, between playerFrame and
		 * txtCurrentTime 2131624146.
		 */
		public static final int bottomPlayerCtrls = 2131624149;
		public static final int playVideoBtn = 2131624047;
		public static final int btnPlayerControlPlayPause = 2131624161;
		public static final int sbPlayerControlSeekBar = 2131624147;
		public static final int txtCurrentTime = 2131624146;
		public static final int txtTotalTime = 2131624148;
		public static final int playerFrame = 2131624141;
		public static final int mediaController = 2131624155;
		public static final int muteVolumeButton = 2131624163;
		public static final int maxVolumeButton = 2131624164;
		public static final int player30secBtn = 2131624151;
		public static final int player60secBtn = 2131624153;
		public static final int volumeBar = 2131624154;
		public static final int topPlayerCtrls = 2131624150;
		public static final int playBtn = 2131624152;
		public static final int strutTop = 2131624157;
		public static final int volumeIcon = 2131624158;
		public static final int volumeSeekBar = 2131624159;
		public static final int playPause = 2131624160;
		public static final int closeButton = 2131624156;
		public static final int controlBarLayout = 2131624162;
		public static final int pager = 2131623982;
		/**
		 * Together with title1, title2, buttonDone, buttonNext and popupContainer, the
		 * app_tour_popup names cover every value from 2131624057 to 2131624065.
		 */
		public static final int app_tour_image = 2131624062;
		public static final int app_tour_popup_message = 2131624059;
		public static final int app_tour_popup_page_number = 2131624057;
		public static final int app_tour_popup_title = 2131624058;
		/**
		 * dialog_title, dialog_title_divider, alert_message, dialog_cancel_border, flat_list,
		 * alphabet_list_title and items_list form the run 2131624050 to 2131624056, spread over
		 * three groups.
		 */
		public static final int flat_list = 2131624054;
		public static final int items_list = 2131624056;
		public static final int dialog_cancel_border = 2131624053;
		public static final int dialog_title = 2131624050;
		public static final int dialog_title_divider = 2131624051;
		public static final int app_tour_popup_title1 = 2131624064;
		public static final int app_tour_popup_title2 = 2131624065;
		/**
		 * From layoutProgress at 2131624066 through episode_info_description at 2131624117, each
		 * value is exactly one above the one before it. So the fifty-two names in that stretch,
		 * all com_facebook_ names included, use each value once in order.
		 */
		public static final int layoutProgress = 2131624066;
		public static final int progressBarContent = 2131624067;
		public static final int authorizingText = 2131624068;
		public static final int fragment_container = 2131624069;
		public static final int browse_video_tab_featured = 2131624070;
		public static final int browse_video_tab_all_shows = 2131624071;
		public static final int browse_video_tab_all_videos = 2131624072;
		public static final int browse_video_container = 2131624073;
		public static final int curved_tab_indicator = 2131624074;
		public static final int featured_list = 2131624075;
		/**
		 * In the run 2131624076 to 2131624096, picker_subtitle 2131624091 is the one name without
		 * the com_facebook_ prefix.
		 */
		public static final int com_facebook_picker_list_view = 2131624076;
		public static final int com_facebook_picker_activity_circle = 2131624077;
		public static final int com_facebook_login_activity_progress_bar = 2131624078;
		public static final int com_facebook_picker_row_activity_circle = 2131624079;
		public static final int com_facebook_picker_checkbox = 2131624080;
		public static final int com_facebook_picker_image = 2131624081;
		public static final int com_facebook_picker_profile_pic_stub = 2131624082;
		public static final int com_facebook_picker_title = 2131624083;
		public static final int com_facebook_picker_checkbox_stub = 2131624084;
		public static final int com_facebook_picker_list_section_header = 2131624085;
		public static final int com_facebook_picker_top_bar = 2131624086;
		public static final int com_facebook_picker_done_button = 2131624087;
		public static final int com_facebook_picker_divider = 2131624088;
		public static final int com_facebook_picker_title_bar_stub = 2131624089;
		public static final int com_facebook_picker_title_bar = 2131624090;
		public static final int picker_subtitle = 2131624091;
		public static final int com_facebook_search_bar_view = 2131624092;
		public static final int com_facebook_picker_search_text = 2131624093;
		public static final int com_facebook_usersettingsfragment_logo_image = 2131624094;
		public static final int com_facebook_usersettingsfragment_profile_name = 2131624095;
		public static final int com_facebook_usersettingsfragment_login_button = 2131624096;
		/**
		 * password_incorrect 2131624097 through confirm_password_progress_bar 2131624102 continue
		 * the one-step sequence into the episode_ names.
		 */
		public static final int password_incorrect = 2131624097;
		public static final int reset_pin_wrong_password = 2131624098;
		public static final int password_input = 2131624099;
		public static final int password_cancel = 2131624100;
		public static final int password_ok = 2131624101;
		public static final int confirm_password_progress_bar = 2131624102;
		public static final int episode_fragment_container = 2131624103;
		public static final int episode_series_title = 2131624104;
		public static final int episode_images_layout = 2131624105;
		public static final int episode_thumbnail = 2131624106;
		public static final int episode_play = 2131624107;
		public static final int episode_login_to_watch = 2131624108;
		public static final int episode_all_episodes_section = 2131624109;
		public static final int episode_info_all_episodes = 2131624110;
		public static final int episode_info = 2131624111;
		public static final int episode_title = 2131624112;
		public static final int episode_info_episode_number = 2131624113;
		public static final int episode_info_duration = 2131624114;
		public static final int episode_info_written_by = 2131624115;
		public static final int episode_info_directed_by = 2131624116;
		public static final int episode_info_description = 2131624117;
		/**
		 * The one-step order breaks here: episode_item_image_container is 2131624119 while top,
		 * declared after it, is 2131624118, and item_image 2131624120 is in the tail. The run
		 * 2131624118 to 2131624140 ends at featured_episode_list.
		 */
		public static final int episode_item_image_container = 2131624119;
		public static final int top = 2131624118;
		public static final int episode_item_badge_background = 2131624121;
		public static final int episode_item_badge = 2131624122;
		public static final int episode_item_play_button = 2131624123;
		public static final int episode_item_progress_bar = 2131624124;
		public static final int item_title = 2131624125;
		public static final int item_subtitle = 2131624126;
		public static final int episode_image = 2131624127;
		/**
		 * expandable_title 2131624131 and expandable_icon 2131624132 are declared before title,
		 * divider and message, though those three hold the lower values 2131624128 to 2131624130.
		 */
		public static final int expandable_title = 2131624131;
		public static final int expandable_icon = 2131624132;
		public static final int title = 2131624128;
		public static final int divider = 2131624129;
		public static final int message = 2131624130;
		public static final int expandable_info = 2131624133;
		public static final int featured_tile_image = 2131624134;
		public static final int featured_title = 2131624135;
		public static final int featured_subtitle = 2131624136;
		public static final int featured_tile_play_button = 2131624137;
		public static final int featured_section = 2131624138;
		public static final int featured_episode = 2131624139;
		public static final int featured_episode_list = 2131624140;
		/**
		 * clickButton 2131624144 lies numerically between adRemainingTime 2131624143 and
		 * adProgressBar 2131624145.
		 */
		public static final int adHint = 2131624142;
		public static final int adRemainingTime = 2131624143;
		public static final int adProgressBar = 2131624145;
		public static final int clickButton = 2131624144;
		public static final int player_authorizing = 2131624033;
		/**
		 * Names from two ranges alternate here. coverArt, bottomMetaLabel, showTitle, subTitle,
		 * season, description and duration hold 2131624165 to 2131624171. search_info,
		 * series_title, play_image, search_item_badge and progress_bar hold 2131624275 to
		 * 2131624279.
		 */
		public static final int series_image = 2131624287;
		public static final int series_title = 2131624276;
		public static final int season = 2131624169;
		public static final int subTitle = 2131624168;
		public static final int description = 2131624170;
		public static final int play_image = 2131624277;
		public static final int search_item_badge = 2131624278;
		public static final int search_info = 2131624275;
		public static final int progress_bar = 2131624279;
		/**
		 * remainingTime 2131624316 and listView1 2131624317 continue past progressSeekBar
		 * 2131624315. empty 2131624318 and textView 2131624319 then reach up to action_search
		 * 2131624320.
		 */
		public static final int remainingTime = 2131624316;
		/**
		 * grid_header 2131624172 through series_item 2131624178 are split between this block and
		 * header 2131624176 in the tail, and the login_ range begins at 2131624179.
		 */
		public static final int grid_header = 2131624172;
		public static final int row = 2131624173;
		public static final int tour = 2131624174;
		public static final int listView1 = 2131624317;
		public static final int login_questions_icon = 2131624010;
		public static final int empty = 2131624318;
		public static final int series_item = 2131624178;
		public static final int search_results_fragment = 2131624281;
		public static final int frequently_asked_questions = 2131624175;
		public static final int buttonOK = 2131623988;
		public static final int buttonCancel = 2131624045;
		public static final int mvpd_picker = 2131624207;
		public static final int webview_switcher = 2131623996;
		public static final int series_description_container = 2131624286;
		public static final int episode_item = 2131624177;
		public static final int duration = 2131624171;
		public static final int login_questions = 2131624009;
		public static final int login_question_button = 2131624008;
		public static final int login_bottom = 2131624019;
		public static final int episode_list = 2131624285;
		public static final int view_more = 2131624280;
		/**
		 * Counting data_title 2131624288 and cell_alert_divider 2131624292 from the tail, these
		 * settings ids cover 2131624288 to 2131624299. The share_ ids follow at 2131624300 to
		 * 2131624303, with share_facebook lowest.
		 */
		public static final int parental_controls_title = 2131624294;
		public static final int settings_cellular_alert = 2131624291;
		public static final int settings_wifi_only_text = 2131624289;
		public static final int settings_wifi_switch = 2131624290;
		public static final int settings_cellular_switch = 2131624293;
		public static final int settings_pin_switch = 2131624295;
		public static final int settings_create_pin_text = 2131624296;
		public static final int settings_parental_control_section = 2131624297;
		public static final int settings_forgot_pin = 2131624298;
		public static final int settings_edit_pin = 2131624299;
		public static final int share_twitter = 2131624301;
		public static final int share_facebook = 2131624300;
		public static final int share_gplus = 2131624302;
		public static final int share_gmail = 2131624303;
		/**
		 * surface 2131624304 through bottom_panel 2131624313 are consecutive in declaration order,
		 * but the next two are swapped: elapsedTime is 2131624314 and progressSeekBar 2131624315.
		 */
		public static final int surface = 2131624304;
		public static final int loadingView = 2131624305;
		public static final int loadingProgress = 2131624306;
		public static final int loadingText = 2131624307;
		public static final int verify_incorrect = 2131624308;
		public static final int verify_clear = 2131624309;
		public static final int verify_pin = 2131624310;
		public static final int verify_ok = 2131624311;
		public static final int top_panel = 2131624312;
		public static final int bottom_panel = 2131624313;
		public static final int progressSeekBar = 2131624315;
		public static final int elapsedTime = 2131624314;
		/**
		 * The parent_ views are declared in falling value order, from verify_pin_view 2131624222
		 * down to parent_pin_view 2131624219, and placeholderImage 2131624218 continues that
		 * order. mvpd_logo 2131624216 and mvpd_name 2131624217 then start lower.
		 */
		public static final int verify_pin_view = 2131624222;
		public static final int parent_password_view = 2131624221;
		public static final int parent_rating_view = 2131624220;
		public static final int parent_pin_view = 2131624219;
		public static final int placeholderImage = 2131624218;
		public static final int mvpd_logo = 2131624216;
		public static final int mvpd_name = 2131624217;
		/**
		 * The parental pin ids declared here rise from parental_pin_fragment_container 2131624223
		 * to parental_next 2131624228, though not in declaration order. parental_settings_set_pin,
		 * parental_settings_set_ratings and ratings_subtitle in the tail take 2131624231 to
		 * 2131624233.
		 */
		public static final int parental_start_over = 2131624226;
		public static final int parental_next = 2131624228;
		public static final int parental_pin = 2131624227;
		public static final int parental_no_match_warning = 2131624225;
		public static final int pin_title = 2131624224;
		public static final int parental_pin_fragment_container = 2131624223;
		public static final int rating_progress_bar = 2131624229;
		public static final int pin_step = 2131624230;
		/**
		 * pin_enter_numpad is 2131624250, and pin4 to pin1 fall by one per line to 2131624246.
		 * list in the tail takes 2131624251.
		 */
		public static final int pin_enter_numpad = 2131624250;
		public static final int pin4 = 2131624249;
		public static final int pin3 = 2131624248;
		public static final int pin2 = 2131624247;
		public static final int pin1 = 2131624246;
		/**
		 * numpad_0 is 2131624244 and numpad_blank 2131624243 sits below it, so only digits 1 to 9
		 * follow digit plus 2131624233. For example, numpad_5 is 5 + 2131624233 = 2131624238, and
		 * numpad_0 needs its own case in any such arithmetic.
		 */
		public static final int numpad_backspace = 2131624245;
		public static final int numpad_blank = 2131624243;
		public static final int numpad_9 = 2131624242;
		public static final int numpad_8 = 2131624241;
		public static final int numpad_7 = 2131624240;
		public static final int numpad_6 = 2131624239;
		public static final int numpad_5 = 2131624238;
		public static final int numpad_4 = 2131624237;
		public static final int numpad_3 = 2131624236;
		public static final int numpad_2 = 2131624235;
		public static final int numpad_1 = 2131624234;
		public static final int numpad_0 = 2131624244;
		/**
		 * These names share 2131624199 to 2131624215 with mvpd_picker 2131624207,
		 * textViewMoreProviders 2131624214 and buttonLearnMore 2131624215; mvpd_login_root
		 * 2131624199 is the lowest.
		 */
		public static final int tableLayout = 2131624213;
		public static final int textView1 = 2131624211;
		public static final int linkTextView = 2131624210;
		public static final int bduBottomTextContent = 2131624209;
		public static final int bduBottomTextTitle = 2131624208;
		public static final int bduPickerTextContent = 2131624212;
		public static final int bduTopTextContent = 2131624206;
		public static final int bduTopTextTitle = 2131624205;
		public static final int textViewBack = 2131624204;
		public static final int imageViewClose = 2131624202;
		/**
		 * textViewLoading 2131624042 and LayoutSplash 2131624040 belong to the run 2131624038 to
		 * 2131624047, together with button1, videoView1, cropped_image, progressBar,
		 * buttonValidate, buttonCancel, statusText and playVideoBtn.
		 */
		public static final int textViewLoading = 2131624042;
		public static final int imageViewBack = 2131624201;
		public static final int mvpd_login_root = 2131624199;
		public static final int layoutHeaderLogin = 2131624200;
		public static final int mvpd_login_webview = 2131624203;
		public static final int LayoutSplash = 2131624040;
		/**
		 * From here to the end, names are sorted by character code: digits come before uppercase
		 * letters, uppercase letters before the underscore, and the underscore before lowercase
		 * letters. For example, button1 precedes buttonDone, and buttonValidate precedes
		 * button_border. Keeping that order when adding names keeps this tail easy to search.
		 */
		public static final int book_now = 2131623952;
		public static final int bottomMetaLabel = 2131624166;
		public static final int browseContent = 2131624015;
		public static final int button1 = 2131624038;
		public static final int buttonDone = 2131624060;
		public static final int buttonLayout = 2131623987;
		public static final int buttonLearnMore = 2131624215;
		public static final int buttonNext = 2131624061;
		public static final int buttonValidate = 2131624044;
		public static final int button_border = 2131623994;
		public static final int button_one = 2131624001;
		public static final int buyButton = 2131623948;
		public static final int buy_now = 2131623953;
		public static final int buy_with_google = 2131623954;
		public static final int cell_alert_divider = 2131624292;
		public static final int classic = 2131623955;
		public static final int coverArt = 2131624165;
		public static final int cropped_image = 2131624041;
		public static final int data_title = 2131624288;
		public static final int east = 2131623960;
		public static final int feedback_button_layout = 2131623992;
		public static final int feedback_cancel_button = 2131623993;
		public static final int feedback_layout = 2131623989;
		public static final int feedback_submit_button = 2131623995;
		public static final int feedback_title = 2131623990;
		public static final int feedback_title_border = 2131623991;
		public static final int grayscale = 2131623956;
		public static final int header = 2131624176;
		/**
		 * holo_dark, holo_light, production, sandbox and strict_sandbox are consecutive in value,
		 * 2131623943 to 2131623947, though spread through the sorted names. buyButton 2131623948
		 * and selectionDetails 2131623949 follow.
		 */
		public static final int holo_dark = 2131623943;
		public static final int holo_light = 2131623944;
		public static final int horizontal = 2131623958;
		public static final int hybrid = 2131623939;
		public static final int icon = 2131624273;
		public static final int item_image = 2131624120;
		public static final int label = 2131624274;
		/**
		 * large 2131623936, normal 2131623937 and small 2131623938 hold the lowest values in the
		 * class. hybrid, none, satellite and terrain follow at 2131623939 to 2131623942.
		 */
		public static final int large = 2131623936;
		public static final int layoutErrorDialog = 2131623983;
		public static final int license_agreement_section_layout = 2131623974;
		public static final int license_agreement_section_title = 2131623976;
		public static final int license_agreement_section_title_layout = 2131623975;
		public static final int license_agreement_section_toggle = 2131623977;
		public static final int license_agreement_webview_switcher = 2131623978;
		public static final int list = 2131624251;
		public static final int lock = 2131624259;
		/**
		 * match_parent 2131623950 and wrap_content 2131623951 are adjacent in value but sit far
		 * apart in the sorted order, as do east, north, south and west at 2131623960 to
		 * 2131623963.
		 */
		public static final int match_parent = 2131623950;
		public static final int menu_item_share_action_provider_action_bar = 2131624324;
		public static final int menu_settings = 2131624325;
		/**
		 * classic, grayscale and monochrome take 2131623955 to 2131623957, after book_now, buy_now
		 * and buy_with_google at 2131623952 to 2131623954. horizontal 2131623958 and vertical
		 * 2131623959 come next.
		 */
		public static final int monochrome = 2131623957;
		public static final int none = 2131623940;
		public static final int normal = 2131623937;
		public static final int north = 2131623961;
		public static final int parental_settings_set_pin = 2131624231;
		public static final int parental_settings_set_ratings = 2131624232;
		public static final int popupContainer = 2131624063;
		public static final int production = 2131623945;
		public static final int progressBar = 2131624043;
		public static final int ratings_subtitle = 2131624233;
		public static final int registernow = 2131624013;
		public static final int sandbox = 2131623946;
		public static final int satellite = 2131623941;
		public static final int search_query = 2131624282;
		public static final int selectionDetails = 2131623949;
		public static final int series_description = 2131624284;
		public static final int series_fragment_portrait = 2131624283;
		public static final int showTitle = 2131624167;
		public static final int small = 2131623938;
		public static final int south = 2131623962;
		public static final int statusText = 2131624046;
		public static final int strict_sandbox = 2131623947;
		public static final int terrain = 2131623942;
		public static final int textView = 2131624319;
		public static final int textViewMessage = 2131623986;
		public static final int textViewMessageTitle = 2131623985;
		public static final int textViewMoreProviders = 2131624214;
		public static final int textViewTitle = 2131623984;
		public static final int vertical = 2131623959;
		public static final int videoView1 = 2131624039;
		public static final int west = 2131623963;
		/**
		 * Each new id must fit in int, below 2147483647, and should not repeat an existing value,
		 * because code comparing ids would then treat two names as one.
		 */
		public static final int wrap_content = 2131623951;
	

}
