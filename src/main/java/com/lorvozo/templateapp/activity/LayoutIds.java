/*
 * Maps names to int constants that callers reference as LayoutIds.<name>. The class holds no state
 * and has no methods, so there is no call order to respect. Every field is a static final int set
 * from a literal, which makes it a compile-time constant that javac copies into each class using
 * it, so a changed value reaches callers only after they are recompiled. Fields are sorted by
 * name, and their values rise in the same order from 2130903040 to 2130903142, with gaps.
 */
package com.lorvozo.templateapp.activity;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a public no-argument one and instances can still be made, though they carry no data.
 */
public final class LayoutIds {
	/**
	 * This is the smallest value here. activity_app_tour is 2130903043, so 2130903041 and
	 * 2130903042 have no name in this class, and adding an offset to one constant does not
	 * reliably land on another.
	 */
	public static final int about_dialog = 2130903040;
	public static final int activity_app_tour = 2130903043;
	public static final int activity_error = 2130903044;
	public static final int activity_feedback = 2130903045;
	public static final int activity_login = 2130903046;
	public static final int activity_player = 2130903047;
	public static final int activity_search = 2130903048;
	/**
	 * ActionBarIds has a field with the same name but a different value (2131558402 against
	 * 2130903049), as it does for activity_video_play_back_test. Using the bare name after
	 * statically importing it from both classes is ambiguous and rejected by the compiler.
	 */
	public static final int activity_simple_video_test = 2130903049;
	public static final int activity_splash = 2130903050;
	public static final int activity_toddler_player = 2130903051;
	public static final int activity_two_buttons_error = 2130903052;
	public static final int activity_video_play_back_test = 2130903053;
	public static final int activity_webview = 2130903054;
	public static final int app_tour_popup = 2130903057;
	public static final int app_tour_tile = 2130903058;
	public static final int authorizing_progress = 2130903060;
	/**
	 * These fourteen com_facebook_ entries fill the unbroken run 2130903064 to 2130903077.
	 */
	public static final int com_facebook_friendpickerfragment = 2130903064;
	public static final int com_facebook_login_activity_layout = 2130903065;
	public static final int com_facebook_picker_activity_circle_row = 2130903066;
	/**
	 * ViewIds also defines com_facebook_picker_checkbox, picker_image, picker_list_section_header,
	 * picker_title_bar and picker_title_bar_stub, with different values (2131624080 there for this
	 * one), so the class qualifier decides which is meant.
	 */
	public static final int com_facebook_picker_checkbox = 2130903067;
	public static final int com_facebook_picker_image = 2130903068;
	public static final int com_facebook_picker_list_row = 2130903069;
	public static final int com_facebook_picker_list_section_header = 2130903070;
	public static final int com_facebook_picker_search_box = 2130903071;
	public static final int com_facebook_picker_title_bar = 2130903072;
	public static final int com_facebook_picker_title_bar_stub = 2130903073;
	public static final int com_facebook_placepickerfragment = 2130903074;
	public static final int com_facebook_placepickerfragment_list_row = 2130903075;
	public static final int com_facebook_search_bar_layout = 2130903076;
	public static final int com_facebook_usersettingsfragment = 2130903077;
	public static final int confirm_password_view = 2130903078;
	/**
	 * error_dialog jumps from confirm_password_view's 2130903078 to 2130903083, leaving four
	 * values unnamed here.
	 */
	public static final int error_dialog = 2130903083;
	public static final int fragment_player = 2130903092;
	public static final int fragment_player_ad_info = 2130903093;
	public static final int fragment_player_control_bar = 2130903094;
	public static final int fragment_player_controls = 2130903095;
	public static final int fragment_toddler_player_control_bar = 2130903096;
	public static final int generic_tile = 2130903098;
	public static final int generic_tile_detailed = 2130903099;
	/**
	 * The same name in ViewIds holds 2131624207, so the two must not be mixed up.
	 */
	public static final int mvpd_login = 2130903107;
	public static final int mvpd_picker = 2130903108;
	public static final int mvpd_picker_list_item = 2130903109;
	public static final int mvpd_picker_spinner_item = 2130903110;
	public static final int mvpd_picker_table_item = 2130903111;
	/**
	 * The seven parental_ entries run without gaps from 2130903112 to 2130903118.
	 */
	public static final int parental_control_create_dialog = 2130903112;
	public static final int parental_control_pin_dialog = 2130903113;
	public static final int parental_control_rating_dialog = 2130903114;
	public static final int parental_control_reset_dialog = 2130903115;
	public static final int parental_control_verify_pin_dialog = 2130903116;
	public static final int parental_pin_activity = 2130903117;
	public static final int parental_pin_view = 2130903118;
	public static final int pin_entry_numpad = 2130903120;
	public static final int pin_entry_view = 2130903121;
	public static final int ratings_dynamic_view = 2130903123;
	public static final int ratings_row = 2130903124;
	public static final int ratings_view = 2130903125;
	public static final int reset_pin_view = 2130903126;
	public static final int rowlayout = 2130903127;
	public static final int search_listview_item = 2130903128;
	public static final int sm_video_player = 2130903136;
	public static final int tile_titled = 2130903137;
	/**
	 * ViewIds.verify_pin_view is 2131624222, a different value under the same name.
	 */
	public static final int verify_pin_view = 2130903138;
	public static final int video_controls = 2130903139;
	public static final int video_junior_controls = 2130903140;
	public static final int video_list = 2130903141;
	/**
	 * This is the largest value in the class.
	 */
	public static final int warning_dialog = 2130903142;
}
