/*
 * Gives each of 275 names an int constant that callers read as ViewIds.<name>. There is no state,
 * no method and no required call order. Each field is a static final int set from a literal, so
 * javac inlines the number into every class that uses it, and a changed number takes effect only
 * where callers are recompiled. Fields are sorted by character code, with uppercase-initial names
 * first (BecomeASub before about_done). Values do not follow source order; they range from
 * 2131623936 (large) to 2131624325 (menu_settings), and related names tend to take neighbouring
 * values.
 */
package com.lorvozo.templateapp.activity;

/**
 * Final with no declared constructor: it cannot be subclassed, but the compiler-supplied public
 * constructor still allows instances, which hold no data of their own.
 */
public final class ViewIds {
	/**
	 * BecomeASub (2131624020) and BecomeSubDes (2131624021) are adjacent, but BecomeSubTile is
	 * 2131624027, so the three do not form one contiguous group.
	 */
	public static final int BecomeASub = 2131624020;
	public static final int BecomeSubDes = 2131624021;
	public static final int BecomeSubTile = 2131624027;
	public static final int LayoutSplash = 2131624040;
	/**
	 * about_rate_this_app, about_find_more_apps and about_done hold 2131623979, 2131623980 and
	 * 2131623981, the reverse of their sorted order here; pager follows at 2131623982.
	 */
	public static final int about_done = 2131623981;
	public static final int about_find_more_apps = 2131623980;
	public static final int about_rate_this_app = 2131623979;
	/**
	 * The about_section_ names (2131623965 to 2131623969) mirror the license_agreement_section_
	 * names (2131623974 to 2131623978). Each license value is its about counterpart plus 9; for
	 * example, toggle 2131623968 + 9 = 2131623977.
	 */
	public static final int about_section_layout = 2131623965;
	/**
	 * Sorting puts title before title_layout, yet title_layout has the lower value (2131623966
	 * against 2131623967).
	 */
	public static final int about_section_title = 2131623967;
	public static final int about_section_title_layout = 2131623966;
	public static final int about_section_toggle = 2131623968;
	public static final int about_webview_switcher = 2131623969;
	/**
	 * The action_ names hold 2131624320 to 2131624323 in the order search, history, login,
	 * settings. menu_item_share_action_provider_action_bar and menu_settings continue at
	 * 2131624324 and 2131624325, the largest values in the class.
	 */
	public static final int action_history = 2131624321;
	public static final int action_login = 2131624322;
	public static final int action_search = 2131624320;
	public static final int action_settings = 2131624323;
	/**
	 * adHint, adRemainingTime, clickButton and adProgressBar run from 2131624142 to 2131624145,
	 * directly after playerFrame at 2131624141.
	 */
	public static final int adHint = 2131624142;
	public static final int adProgressBar = 2131624145;
	public static final int adRemainingTime = 2131624143;
	/**
	 * app_tour_popup_page_number, app_tour_popup_title and app_tour_popup_message hold 2131624057
	 * to 2131624059. buttonDone, buttonNext, app_tour_image and popupContainer continue to
	 * 2131624063.
	 */
	public static final int app_tour_image = 2131624062;
	public static final int app_tour_popup_message = 2131624059;
	public static final int app_tour_popup_page_number = 2131624057;
	public static final int app_tour_popup_title = 2131624058;
	public static final int authorizingText = 2131624068;
	public static final int backgroundImageView = 2131624018;
	/**
	 * The bdu names interleave with mvpd_picker: the top title and content are 2131624205 and
	 * 2131624206, mvpd_picker is 2131624207, and the bottom title and content are 2131624208 and
	 * 2131624209.
	 */
	public static final int bduBottomTextContent = 2131624209;
	public static final int bduBottomTextTitle = 2131624208;
	public static final int bduPickerTextContent = 2131624212;
	public static final int bduTopTextContent = 2131624206;
	public static final int bduTopTextTitle = 2131624205;
	public static final int book_now = 2131623952;
	public static final int bottomMetaLabel = 2131624166;
	/**
	 * bottomPlayerCtrls (2131624149), topPlayerCtrls (2131624150), player30secBtn, playBtn and
	 * player60secBtn (2131624151 to 2131624153) form one adjacent run.
	 */
	public static final int bottomPlayerCtrls = 2131624149;
	public static final int bottomRlyt = 2131624017;
	public static final int bottom_panel = 2131624313;
	public static final int browseContent = 2131624015;
	/**
	 * This is a separate entry from playPause; playPause is 2131624160 and this one is 2131624161.
	 */
	public static final int btnPlayerControlPlayPause = 2131624161;
	public static final int button1 = 2131624038;
	public static final int buttonCancel = 2131624045;
	public static final int buttonDone = 2131624060;
	public static final int buttonLayout = 2131623987;
	public static final int buttonLearnMore = 2131624215;
	public static final int buttonLogin = 2131624016;
	public static final int buttonNext = 2131624061;
	public static final int buttonOK = 2131623988;
	public static final int buttonValidate = 2131624044;
	public static final int button_border = 2131623994;
	public static final int button_one = 2131624001;
	public static final int buyButton = 2131623948;
	public static final int buy_now = 2131623953;
	public static final int buy_with_google = 2131623954;
	public static final int classic = 2131623955;
	public static final int clickButton = 2131624144;
	public static final int closeButton = 2131624156;
	/**
	 * The twenty com_facebook_ names fill 2131624076 through 2131624096, except 2131624091, which
	 * is picker_subtitle. Five of them also exist in LayoutIds with other values: picker_checkbox
	 * is 2131624080 here and 2130903067 there.
	 */
	public static final int com_facebook_login_activity_progress_bar = 2131624078;
	public static final int com_facebook_picker_activity_circle = 2131624077;
	public static final int com_facebook_picker_checkbox = 2131624080;
	public static final int com_facebook_picker_checkbox_stub = 2131624084;
	public static final int com_facebook_picker_divider = 2131624088;
	public static final int com_facebook_picker_done_button = 2131624087;
	public static final int com_facebook_picker_image = 2131624081;
	public static final int com_facebook_picker_list_section_header = 2131624085;
	public static final int com_facebook_picker_list_view = 2131624076;
	public static final int com_facebook_picker_profile_pic_stub = 2131624082;
	public static final int com_facebook_picker_row_activity_circle = 2131624079;
	public static final int com_facebook_picker_search_text = 2131624093;
	public static final int com_facebook_picker_title = 2131624083;
	public static final int com_facebook_picker_title_bar = 2131624090;
	public static final int com_facebook_picker_title_bar_stub = 2131624089;
	public static final int com_facebook_picker_top_bar = 2131624086;
	public static final int com_facebook_search_bar_view = 2131624092;
	public static final int com_facebook_usersettingsfragment_login_button = 2131624096;
	public static final int com_facebook_usersettingsfragment_logo_image = 2131624094;
	public static final int com_facebook_usersettingsfragment_profile_name = 2131624095;
	/**
	 * password_incorrect, reset_pin_wrong_password, password_input, password_cancel, password_ok
	 * and this bar hold 2131624097 to 2131624102 in that order.
	 */
	public static final int confirm_password_progress_bar = 2131624102;
	public static final int coverArt = 2131624165;
	public static final int cropped_image = 2131624041;
	public static final int description = 2131624170;
	/**
	 * title, divider and message hold 2131624128, 2131624129 and 2131624130, so these widely
	 * separated names are numeric neighbours.
	 */
	public static final int divider = 2131624129;
	public static final int duration = 2131624171;
	/**
	 * east, north, south and west hold 2131623960 to 2131623963, directly after horizontal
	 * (2131623958) and vertical (2131623959).
	 */
	public static final int east = 2131623960;
	public static final int elapsedTime = 2131624314;
	public static final int empty = 2131624318;
	public static final int episode_thumbnail = 2131624106;
	public static final int episode_title = 2131624112;
	public static final int errorLoginPwdField = 2131624007;
	/**
	 * The feedback_ entries together with button_border fill 2131623989 to 2131623995. In value
	 * order they are layout, title, title_border, button_layout, cancel_button, button_border and
	 * submit_button.
	 */
	public static final int feedback_button_layout = 2131623992;
	public static final int feedback_cancel_button = 2131623993;
	public static final int feedback_layout = 2131623989;
	public static final int feedback_submit_button = 2131623995;
	public static final int feedback_title = 2131623990;
	public static final int feedback_title_border = 2131623991;
	public static final int findaccountnumber = 2131624014;
	public static final int forgotpassword = 2131624012;
	public static final int grayscale = 2131623956;
	public static final int hint = 2131624022;
	public static final int holo_dark = 2131623943;
	public static final int holo_light = 2131623944;
	public static final int horizontal = 2131623958;
	/**
	 * hybrid, none, satellite and terrain hold 2131623939 to 2131623942; holo_dark and holo_light
	 * follow at 2131623943 and 2131623944.
	 */
	public static final int hybrid = 2131623939;
	public static final int icon = 2131624273;
	public static final int imageViewBack = 2131624201;
	public static final int imageViewClose = 2131624202;
	public static final int label = 2131624274;
	/**
	 * large, normal and small hold 2131623936, 2131623937 and 2131623938, and large is the
	 * smallest value in the class.
	 */
	public static final int large = 2131623936;
	/**
	 * layoutErrorDialog starts a run to 2131623988: textViewTitle, textViewMessageTitle,
	 * textViewMessage, buttonLayout and buttonOK each follow one apart.
	 */
	public static final int layoutErrorDialog = 2131623983;
	/**
	 * mvpd_login_root (2131624199) is followed in steps of 1 by layoutHeaderLogin, imageViewBack,
	 * imageViewClose, mvpd_login_webview and textViewBack, up to 2131624204.
	 */
	public static final int layoutHeaderLogin = 2131624200;
	public static final int layoutProgress = 2131624066;
	public static final int license_agreement_section_layout = 2131623974;
	public static final int license_agreement_section_title = 2131623976;
	public static final int license_agreement_section_title_layout = 2131623975;
	public static final int license_agreement_section_toggle = 2131623977;
	public static final int license_agreement_webview_switcher = 2131623978;
	public static final int linkTextView = 2131624210;
	public static final int listView1 = 2131624317;
	/**
	 * surface, loadingView, loadingProgress and loadingText are adjacent, holding 2131624304 to
	 * 2131624307.
	 */
	public static final int loadingProgress = 2131624306;
	public static final int loadingText = 2131624307;
	public static final int loadingView = 2131624305;
	public static final int lock = 2131624259;
	public static final int logginbox = 2131623999;
	public static final int loginBtn = 2131624048;
	/**
	 * 2131624000 opens a gap-free run through login_bottom at 2131624019. It includes button_one,
	 * the three radio buttons (2131624002 to 2131624004), userNameField and passwordField.
	 */
	public static final int loginModeSegment = 2131624000;
	public static final int login_bottom = 2131624019;
	public static final int login_question_area = 2131624011;
	public static final int login_question_button = 2131624008;
	public static final int login_questions = 2131624009;
	public static final int login_questions_icon = 2131624010;
	public static final int main_layout = 2131623964;
	/**
	 * match_parent is 2131623950, and wrap_content follows at 2131623951.
	 */
	public static final int match_parent = 2131623950;
	public static final int mediaController = 2131624155;
	public static final int menu_item_share_action_provider_action_bar = 2131624324;
	public static final int menu_settings = 2131624325;
	public static final int message = 2131624130;
	public static final int monochrome = 2131623957;
	public static final int mvpd_login_root = 2131624199;
	public static final int mvpd_login_webview = 2131624203;
	public static final int mvpd_logo = 2131624216;
	public static final int mvpd_name = 2131624217;
	/**
	 * LayoutIds.mvpd_picker holds 2130903108. Statically importing both and using the bare name is
	 * a compile error, so the name must be qualified.
	 */
	public static final int mvpd_picker = 2131624207;
	public static final int myrootview = 2131623998;
	public static final int none = 2131623940;
	public static final int normal = 2131623937;
	public static final int north = 2131623961;
	/**
	 * numpad_1 to numpad_9 hold the consecutive values 2131624234 to 2131624242, but numpad_0 is
	 * 2131624244, after numpad_blank at 2131624243. Adding d - 1 to numpad_1 therefore gives the
	 * right constant only for d from 1 to 9; d = 0 would give 2131624233.
	 */
	public static final int numpad_0 = 2131624244;
	public static final int numpad_1 = 2131624234;
	public static final int numpad_2 = 2131624235;
	public static final int numpad_3 = 2131624236;
	public static final int numpad_4 = 2131624237;
	public static final int numpad_5 = 2131624238;
	public static final int numpad_6 = 2131624239;
	public static final int numpad_7 = 2131624240;
	public static final int numpad_8 = 2131624241;
	public static final int numpad_9 = 2131624242;
	public static final int numpad_backspace = 2131624245;
	public static final int numpad_blank = 2131624243;
	public static final int pager = 2131623982;
	/**
	 * parent_pin_view, parent_rating_view, parent_password_view and verify_pin_view hold
	 * 2131624219 to 2131624222 in that order, which differs from their sorted order here.
	 */
	public static final int parent_password_view = 2131624221;
	public static final int parent_pin_view = 2131624219;
	public static final int parent_rating_view = 2131624220;
	/**
	 * parental_pin_fragment_container (2131624223), pin_title, parental_no_match_warning,
	 * parental_start_over, parental_pin, parental_next, rating_progress_bar and pin_step continue
	 * the run to 2131624230.
	 */
	public static final int parental_next = 2131624228;
	public static final int parental_no_match_warning = 2131624225;
	public static final int parental_pin = 2131624227;
	public static final int parental_pin_fragment_container = 2131624223;
	public static final int parental_start_over = 2131624226;
	public static final int passwordField = 2131624006;
	public static final int passwordLabel = 2131624026;
	public static final int password_cancel = 2131624100;
	public static final int password_incorrect = 2131624097;
	public static final int password_input = 2131624099;
	public static final int password_ok = 2131624101;
	public static final int pbBufferingSpinner = 2131624032;
	public static final int picker_subtitle = 2131624091;
	/**
	 * pin1 to pin4 are consecutive (2131624246 to 2131624249), so pin1 + i gives the entry for i
	 * from 0 to 3. numpad_backspace precedes them at 2131624245, and pin_enter_numpad follows at
	 * 2131624250.
	 */
	public static final int pin1 = 2131624246;
	public static final int pin2 = 2131624247;
	public static final int pin3 = 2131624248;
	public static final int pin4 = 2131624249;
	public static final int pin_enter_numpad = 2131624250;
	public static final int pin_step = 2131624230;
	public static final int pin_title = 2131624224;
	public static final int placeholderImage = 2131624218;
	public static final int playBtn = 2131624152;
	public static final int playPause = 2131624160;
	public static final int playVideoBtn = 2131624047;
	public static final int play_image = 2131624277;
	public static final int player30secBtn = 2131624151;
	public static final int player60secBtn = 2131624153;
	public static final int playerAdInfo = 2131624030;
	public static final int playerCtrlBarFragment = 2131624031;
	public static final int playerFragment = 2131624029;
	public static final int playerFrame = 2131624141;
	/**
	 * playerMainLayout, playerFragment, playerAdInfo, playerCtrlBarFragment and pbBufferingSpinner
	 * form the run 2131624028 to 2131624032.
	 */
	public static final int playerMainLayout = 2131624028;
	public static final int popupContainer = 2131624063;
	/**
	 * production, sandbox and strict_sandbox hold 2131623945 to 2131623947.
	 */
	public static final int production = 2131623945;
	public static final int progressBar = 2131624043;
	public static final int progressBarContent = 2131624067;
	public static final int progressSeekBar = 2131624315;
	public static final int radioButtonCustomerCenter = 2131624003;
	public static final int radioButtonEmail = 2131624002;
	public static final int radioButtonShawDirect = 2131624004;
	public static final int rating_progress_bar = 2131624229;
	public static final int ratings = 2131624258;
	public static final int ratingsHint = 2131624261;
	public static final int ratingsLayout = 2131624257;
	/**
	 * Each rating option is followed by its _check entry at the value plus 1: ratings_c is
	 * 2131624262 and ratings_c_check is 2131624263, then c8 (264/265), g (266/267) and pg
	 * (268/269).
	 */
	public static final int ratings_c = 2131624262;
	public static final int ratings_c8 = 2131624264;
	public static final int ratings_c8_check = 2131624265;
	public static final int ratings_c_check = 2131624263;
	public static final int ratings_cancel = 2131624255;
	public static final int ratings_check = 2131624260;
	public static final int ratings_clear = 2131624254;
	/**
	 * ratings_container, ratings_title, ratings_clear, ratings_cancel, ratings_save,
	 * ratingsLayout, ratings, lock, ratings_check and ratingsHint run from 2131624252 to
	 * 2131624261. ratings_message ends the group at 2131624270.
	 */
	public static final int ratings_container = 2131624252;
	public static final int ratings_g = 2131624266;
	public static final int ratings_g_check = 2131624267;
	public static final int ratings_message = 2131624270;
	public static final int ratings_pg = 2131624268;
	public static final int ratings_pg_check = 2131624269;
	public static final int ratings_save = 2131624256;
	public static final int ratings_title = 2131624253;
	public static final int registernow = 2131624013;
	public static final int remainingTime = 2131624316;
	/**
	 * reset_pin and reset_ok hold 2131624271 and 2131624272, directly after ratings_message.
	 */
	public static final int reset_ok = 2131624272;
	public static final int reset_pin = 2131624271;
	public static final int reset_pin_wrong_password = 2131624098;
	public static final int sandbox = 2131623946;
	public static final int satellite = 2131623941;
	/**
	 * txtCurrentTime, sbPlayerControlSeekBar and txtTotalTime hold 2131624146, 2131624147 and
	 * 2131624148.
	 */
	public static final int sbPlayerControlSeekBar = 2131624147;
	public static final int scrollView1 = 2131624024;
	public static final int search_edit = 2131624035;
	public static final int search_results = 2131624037;
	public static final int season = 2131624169;
	public static final int selectionDetails = 2131623949;
	public static final int series_title = 2131624276;
	/**
	 * coverArt, bottomMetaLabel, showTitle, subTitle, season, description and duration form the
	 * run 2131624165 to 2131624171.
	 */
	public static final int showTitle = 2131624167;
	public static final int small = 2131623938;
	public static final int south = 2131623962;
	public static final int statusText = 2131624046;
	public static final int strict_sandbox = 2131623947;
	public static final int strutTop = 2131624157;
	public static final int subTitle = 2131624168;
	public static final int surface = 2131624304;
	public static final int tableLayout = 2131624213;
	public static final int terrain = 2131623942;
	public static final int textView = 2131624319;
	public static final int textView1 = 2131624211;
	public static final int textViewBack = 2131624204;
	public static final int textViewLoading = 2131624042;
	public static final int textViewMessage = 2131623986;
	public static final int textViewMessageTitle = 2131623985;
	public static final int textViewMoreProviders = 2131624214;
	public static final int textViewTitle = 2131623984;
	public static final int title = 2131624128;
	public static final int topPlayerCtrls = 2131624150;
	/**
	 * top_panel, bottom_panel, elapsedTime, progressSeekBar and remainingTime hold 2131624312 to
	 * 2131624316. listView1, empty and textView continue to 2131624319.
	 */
	public static final int top_panel = 2131624312;
	public static final int txtCurrentTime = 2131624146;
	public static final int txtTotalTime = 2131624148;
	public static final int userNameField = 2131624005;
	public static final int userNameLabel = 2131624025;
	/**
	 * verify_incorrect, verify_clear, verify_pin and verify_ok hold 2131624308 to 2131624311.
	 * verify_pin_view is outside that run at 2131624222, and LayoutIds has its own verify_pin_view
	 * holding 2130903138.
	 */
	public static final int verify_clear = 2131624309;
	public static final int verify_incorrect = 2131624308;
	public static final int verify_ok = 2131624311;
	public static final int verify_pin = 2131624310;
	public static final int verify_pin_view = 2131624222;
	public static final int vertical = 2131623959;
	public static final int videoView1 = 2131624039;
	/**
	 * volumeBar is 2131624154, while volumeIcon and volumeSeekBar are 2131624158 and 2131624159.
	 * mediaController, closeButton and strutTop (2131624155 to 2131624157) sit between them.
	 */
	public static final int volumeBar = 2131624154;
	public static final int volumeIcon = 2131624158;
	public static final int volumeSeekBar = 2131624159;
	public static final int warning_layout = 2131624049;
	/**
	 * webview_load_progress, webview_load_status, webview_layout and webview hold 2131623970 to
	 * 2131623973, between the about and license groups. webview_switcher (2131623996) is a
	 * separate entry from the two section switchers.
	 */
	public static final int webview = 2131623973;
	public static final int webview_layout = 2131623972;
	public static final int webview_load_progress = 2131623970;
	public static final int webview_load_status = 2131623971;
	public static final int webview_switcher = 2131623996;
	public static final int west = 2131623963;
	public static final int wrap_content = 2131623951;
}
