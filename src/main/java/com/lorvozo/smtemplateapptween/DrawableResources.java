/*
 * Holds named int constants so other code can refer to a drawable by a Java field instead of a
 * literal number. The class has no behavior: it is a flat table of static final ints, most set
 * inline and the rest assigned once in the static initializer at the end. Values rise by one per
 * name, in character-code order of the names, starting at 2130837504. A few numbers are skipped
 * and one entry is placed past the last, so no two names share a value.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Marked final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries no state and every member is reached through the class.
 */
public final class DrawableResources
{
    /**
     * The lowest value in the table. Each following field is one more than the line above it
     * unless a gap or out-of-order entry is noted; for example, action_previous_item_small is
     * 2130837504 + 1 = 2130837505.
     */
    public static final int action_previous_item = 2130837504;
    public static final int action_previous_item_small = 2130837505;
    public static final int action_video_previous_item = 2130837506;
    public static final int action_video_previous_item_small = 2130837507;
    public static final int actionbar = 2130837508;
    public static final int actionbar_curve = 2130837509;
    public static final int actionbar_logo_dark = 2130837510;
    public static final int actionbar_logo_light = 2130837511;
    /**
     * Blank final: declared without a value and given 2130837512 by the static initializer, which
     * keeps the run unbroken between actionbar_logo_light (2130837511) and actionbar_logos_light
     * (2130837513). Because it is not a constant variable, it cannot serve as a switch case label
     * or annotation value, and other classes read it at run time.
     */
    public static final int actionbar_logos_dark;
    public static final int actionbar_logos_light = 2130837513;
    public static final int actionbar_overflow = 2130837514;
    public static final int actionbar_overflow_states = 2130837515;
    /**
     * Another blank final; the static initializer gives it 2130837516, the slot between
     * actionbar_overflow_states and actionbar_search_states.
     */
    public static final int actionbar_search;
    public static final int actionbar_search_states = 2130837517;
    public static final int actionbar_tab_background = 2130837518;
    public static final int actionbar_tab_select = 2130837519;
    public static final int actionbar_tabs = 2130837520;
    public static final int activity_background = 2130837521;
    public static final int activity_background_dark = 2130837522;
    public static final int ad_learnmore_bg = 2130837523;
    public static final int ad_progress_background = 2130837524;
    public static final int app_icon = 2130837525;
    /**
     * Five consecutive blank finals; the static initializer assigns them 2130837526 through
     * 2130837530, so apptour_welcome_image right after them continues at 2130837531.
     */
    public static final int apptour_episode;
    public static final int apptour_home;
    public static final int apptour_parental;
    public static final int apptour_show;
    public static final int apptour_welcome;
    public static final int apptour_welcome_image = 2130837531;
    /**
     * arrow_down and arrow_right are blank finals interleaved with inline constants. The static
     * block gives them 2130837532 and 2130837534, filling the holes around arrow_left and
     * arrow_up.
     */
    public static final int arrow_down;
    public static final int arrow_left = 2130837533;
    public static final int arrow_right;
    public static final int arrow_up = 2130837535;
    public static final int back = 2130837536;
    /**
     * The sequence skips 2130837537 here: back is 2130837536 and this field jumps to 2130837538,
     * so no name in the table holds the skipped number.
     */
    public static final int background_history = 2130837538;
    public static final int background_login = 2130837539;
    public static final int background_login_bottom = 2130837540;
    public static final int background_main = 2130837541;
    public static final int background_overlay = 2130837542;
    public static final int background_video_progress = 2130837543;
    public static final int box = 2130837544;
    public static final int box_selected = 2130837545;
    public static final int box_unselected = 2130837546;
    public static final int button_junior_play_pause = 2130837547;
    public static final int button_login = 2130837548;
    public static final int button_login_small = 2130837549;
    public static final int button_play_pause = 2130837550;
    public static final int button_playvideo = 2130837551;
    public static final int button_video_close = 2130837552;
    public static final int button_video_dragger = 2130837553;
    public static final int button_video_pause = 2130837554;
    public static final int button_video_play = 2130837555;
    /**
     * Order follows character codes, not word meaning. '_' (95) sorts before 'm' (109), so the
     * com_ names come before the common_ names. Within this run, button_blue precedes
     * button_blue_focused because the shorter prefix sorts first.
     */
    public static final int com_facebook_button_blue = 2130837556;
    public static final int com_facebook_button_blue_focused = 2130837557;
    public static final int com_facebook_button_blue_normal = 2130837558;
    public static final int com_facebook_button_blue_pressed = 2130837559;
    public static final int com_facebook_button_check = 2130837560;
    public static final int com_facebook_button_check_off = 2130837561;
    public static final int com_facebook_button_check_on = 2130837562;
    public static final int com_facebook_button_grey_focused = 2130837563;
    public static final int com_facebook_button_grey_normal = 2130837564;
    public static final int com_facebook_button_grey_pressed = 2130837565;
    public static final int com_facebook_close = 2130837566;
    public static final int com_facebook_inverse_icon = 2130837567;
    public static final int com_facebook_list_divider = 2130837568;
    public static final int com_facebook_list_section_header_background = 2130837569;
    public static final int com_facebook_loginbutton_silver = 2130837570;
    public static final int com_facebook_logo = 2130837571;
    /**
     * Breaks the sequence: it sits between 2130837571 and 2130837572 in the text but holds
     * 2130837805, one above white_button_on at 2130837804, the largest value otherwise used. Code
     * that assumes values follow declaration order, or that the range ends at white_button_on,
     * would miss this entry.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837805;
    /**
     * Continues directly from com_facebook_logo at 2130837571; the out-of-order entry above does
     * not use up a number in this run.
     */
    public static final int com_facebook_picker_item_background = 2130837572;
    public static final int com_facebook_picker_list_focused = 2130837573;
    public static final int com_facebook_picker_list_longpressed = 2130837574;
    public static final int com_facebook_picker_list_pressed = 2130837575;
    public static final int com_facebook_picker_list_selector = 2130837576;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837577;
    public static final int com_facebook_picker_list_selector_disabled = 2130837578;
    public static final int com_facebook_picker_magnifier = 2130837579;
    public static final int com_facebook_picker_top_button = 2130837580;
    public static final int com_facebook_place_default_icon = 2130837581;
    public static final int com_facebook_profile_default_icon = 2130837582;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837583;
    public static final int com_facebook_profile_picture_blank_square = 2130837584;
    public static final int com_facebook_top_background = 2130837585;
    public static final int com_facebook_top_button = 2130837586;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837587;
    /**
     * The same ordering rule holds inside this run: the icon_dark and icon_light names get their
     * own numbers alongside the disabled, focus, normal and pressed variants. That makes 24
     * fields, from 2130837588 to 2130837611.
     */
    public static final int common_signin_btn_icon_dark = 2130837588;
    public static final int common_signin_btn_icon_disabled_dark = 2130837589;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837590;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837591;
    public static final int common_signin_btn_icon_disabled_light = 2130837592;
    public static final int common_signin_btn_icon_focus_dark = 2130837593;
    public static final int common_signin_btn_icon_focus_light = 2130837594;
    public static final int common_signin_btn_icon_light = 2130837595;
    public static final int common_signin_btn_icon_normal_dark = 2130837596;
    public static final int common_signin_btn_icon_normal_light = 2130837597;
    public static final int common_signin_btn_icon_pressed_dark = 2130837598;
    public static final int common_signin_btn_icon_pressed_light = 2130837599;
    public static final int common_signin_btn_text_dark = 2130837600;
    public static final int common_signin_btn_text_disabled_dark = 2130837601;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837602;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837603;
    public static final int common_signin_btn_text_disabled_light = 2130837604;
    public static final int common_signin_btn_text_focus_dark = 2130837605;
    public static final int common_signin_btn_text_focus_light = 2130837606;
    public static final int common_signin_btn_text_light = 2130837607;
    public static final int common_signin_btn_text_normal_dark = 2130837608;
    public static final int common_signin_btn_text_normal_light = 2130837609;
    public static final int common_signin_btn_text_pressed_dark = 2130837610;
    public static final int common_signin_btn_text_pressed_light = 2130837611;
    public static final int cross = 2130837612;
    public static final int ctrl_bar_background = 2130837613;
    /**
     * Blank final assigned 2130837614 in the static block, between ctrl_bar_background
     * (2130837613) and default_character (2130837615).
     */
    public static final int days_remaining_background;
    public static final int default_character = 2130837615;
    public static final int defaultepisode = 2130837616;
    /**
     * Three numbers, 2130837617 to 2130837619, are skipped between defaultepisode (2130837616) and
     * this field (2130837620). The run resumes counting by one from here.
     */
    public static final int dialogboxbg = 2130837620;
    public static final int edit = 2130837621;
    public static final int episodes_item = 2130837622;
    public static final int error_dialog_shape = 2130837623;
    public static final int expander_close = 2130837624;
    public static final int expander_open = 2130837625;
    public static final int fastscroll = 2130837626;
    public static final int fastscroll_arrow = 2130837627;
    public static final int featured_description_background = 2130837628;
    public static final int forward = 2130837629;
    public static final int ic_actionbar_logos_dark = 2130837630;
    public static final int ic_actionbar_logos_light = 2130837631;
    /**
     * Blank final; the static block assigns 2130837632, between ic_actionbar_logos_light and
     * ic_launcher.
     */
    public static final int ic_actionbar_x_blue;
    public static final int ic_launcher = 2130837633;
    public static final int ic_logintowatch = 2130837634;
    public static final int ic_menu_history = 2130837635;
    public static final int ic_menu_history_on = 2130837636;
    public static final int ic_menu_search = 2130837637;
    public static final int ic_plusone_medium_off_client = 2130837638;
    public static final int ic_plusone_small_off_client = 2130837639;
    public static final int ic_plusone_standard_off_client = 2130837640;
    public static final int ic_plusone_tall_off_client = 2130837641;
    public static final int ic_videoplayer_pause = 2130837642;
    public static final int ic_videoplayer_play = 2130837643;
    public static final int ic_videoplayer_share = 2130837644;
    public static final int ic_videoplayer_tablet_shawgo = 2130837645;
    public static final int ic_videoplayer_volume_hi = 2130837646;
    public static final int ic_videoplayer_volume_low = 2130837647;
    /**
     * icon follows the ic_ names because '_' (95) sorts before 'o' (111). So
     * ic_videoplayer_volume_low comes first at 2130837647 and this field takes 2130837648.
     */
    public static final int icon = 2130837648;
    public static final int img_splash = 2130837649;
    /**
     * The label fields are ordered as strings, not numbers. label1 is 2130837650, label10 to
     * label15 take 2130837651 to 2130837656, and label2 follows only at 2130837657, so label9 ends
     * the run at 2130837664. Code that computes a label's value as label1 + (n - 1) would get
     * label10's value for n = 2.
     */
    public static final int label1 = 2130837650;
    public static final int label10 = 2130837651;
    public static final int label11 = 2130837652;
    public static final int label12 = 2130837653;
    public static final int label13 = 2130837654;
    public static final int label14 = 2130837655;
    public static final int label15 = 2130837656;
    public static final int label2 = 2130837657;
    public static final int label3 = 2130837658;
    public static final int label4 = 2130837659;
    public static final int label5 = 2130837660;
    public static final int label6 = 2130837661;
    public static final int label7 = 2130837662;
    public static final int label8 = 2130837663;
    public static final int label9 = 2130837664;
    public static final int lockicon = 2130837665;
    public static final int login_backarrow = 2130837666;
    public static final int login_close = 2130837667;
    public static final int login_header = 2130837668;
    public static final int login_input = 2130837669;
    public static final int login_learn_button = 2130837670;
    public static final int login_picker_background = 2130837671;
    public static final int login_tab = 2130837672;
    public static final int login_tab_middle = 2130837673;
    public static final int login_tab_middle_selected = 2130837674;
    public static final int login_tab_selected = 2130837675;
    /**
     * Two blank finals assigned 2130837676 and 2130837677 in the static block, right after
     * login_tab_selected at 2130837675.
     */
    public static final int login_tabs;
    public static final int login_tabs_middle;
    public static final int mainscreen_background = 2130837678;
    public static final int msb_available_bg = 2130837679;
    public static final int msb_mark_bg = 2130837680;
    public static final int msb_normal_bg = 2130837681;
    public static final int msb_progressed_bg = 2130837682;
    public static final int msb_thumb_disabled = 2130837683;
    public static final int msb_thumb_normal = 2130837684;
    public static final int msb_thumb_pressed = 2130837685;
    /**
     * Blank final given 2130837686 in the static block, between msb_thumb_pressed and numpad.
     */
    public static final int new_item_background;
    public static final int numpad = 2130837687;
    public static final int numpad_delete = 2130837688;
    public static final int numpad_focused = 2130837689;
    public static final int numpad_input = 2130837690;
    public static final int numpad_pressed = 2130837691;
    public static final int numpad_unpressed = 2130837692;
    public static final int parental_control_ratings_frame = 2130837693;
    public static final int parental_control_ratings_lock = 2130837694;
    public static final int placeholder_144x44 = 2130837695;
    public static final int placeholder_menu_transparent = 2130837696;
    public static final int placeholder_tile_show = 2130837697;
    /**
     * Three blank finals assigned 2130837698 to 2130837700 in the static block; play_ctrl_stop, an
     * inline constant, follows at 2130837701.
     */
    public static final int play_ctrl_pause;
    public static final int play_ctrl_play;
    public static final int play_ctrl_replay;
    public static final int play_ctrl_stop = 2130837701;
    public static final int play_large = 2130837702;
    public static final int play_locked = 2130837703;
    public static final int play_medium = 2130837704;
    public static final int play_small = 2130837705;
    public static final int player_30sec = 2130837706;
    public static final int player_30sec_on = 2130837707;
    public static final int player_60sec = 2130837708;
    public static final int player_60sec_on = 2130837709;
    public static final int player_button_pause = 2130837710;
    public static final int player_button_play = 2130837711;
    public static final int player_controls_background = 2130837712;
    public static final int player_fullscreen = 2130837713;
    public static final int player_info = 2130837714;
    public static final int player_info_on = 2130837715;
    public static final int player_pause = 2130837716;
    public static final int player_pause_on = 2130837717;
    public static final int player_play_pause_button = 2130837718;
    public static final int player_playbutton = 2130837719;
    public static final int player_playbutton_on = 2130837720;
    public static final int player_previous_icon = 2130837721;
    public static final int player_share = 2130837722;
    public static final int player_volume = 2130837723;
    public static final int player_volume_grey = 2130837724;
    public static final int player_volume_handle = 2130837725;
    public static final int player_volume_red = 2130837726;
    public static final int player_volumerack = 2130837727;
    public static final int player_widescreen = 2130837728;
    public static final int playicon = 2130837729;
    public static final int powered_by_google_dark = 2130837730;
    public static final int powered_by_google_light = 2130837731;
    public static final int radio_leftright_active = 2130837732;
    public static final int radio_leftright_inactive = 2130837733;
    public static final int radio_middle_active = 2130837734;
    public static final int radio_middle_inactive = 2130837735;
    public static final int scrollbar = 2130837736;
    public static final int scrollbar_thumb = 2130837737;
    public static final int scrollbar_thumb_selected = 2130837738;
    public static final int scrollbar_thumb_unselected = 2130837739;
    /**
     * Blank final assigned 2130837741 in the static block. The number 2130837740 is skipped, since
     * scrollbar_thumb_unselected above holds 2130837739.
     */
    public static final int search_dropdown_background;
    public static final int search_item_background = 2130837742;
    public static final int segment_button = 2130837743;
    public static final int segment_grey = 2130837744;
    public static final int segment_grey_focus = 2130837745;
    public static final int segment_grey_press = 2130837746;
    public static final int segment_radio_grey_left = 2130837747;
    public static final int segment_radio_grey_left_focus = 2130837748;
    public static final int segment_radio_grey_left_press = 2130837749;
    public static final int segment_radio_grey_middle = 2130837750;
    public static final int segment_radio_grey_middle_focus = 2130837751;
    public static final int segment_radio_grey_middle_press = 2130837752;
    public static final int segment_radio_grey_right = 2130837753;
    public static final int segment_radio_grey_right_focus = 2130837754;
    public static final int segment_radio_grey_right_press = 2130837755;
    public static final int segment_radio_left = 2130837756;
    public static final int segment_radio_middle = 2130837757;
    public static final int segment_radio_right = 2130837758;
    public static final int segment_radio_white_left = 2130837759;
    public static final int segment_radio_white_left_focus = 2130837760;
    public static final int segment_radio_white_left_press = 2130837761;
    public static final int segment_radio_white_middle = 2130837762;
    public static final int segment_radio_white_middle_focus = 2130837763;
    public static final int segment_radio_white_middle_press = 2130837764;
    public static final int segment_radio_white_right = 2130837765;
    public static final int segment_radio_white_right_focus = 2130837766;
    public static final int segment_radio_white_right_press = 2130837767;
    public static final int segment_radiogroup = 2130837768;
    public static final int segment_white = 2130837769;
    public static final int segment_white_focus = 2130837770;
    public static final int series_gradient_shape = 2130837771;
    public static final int settings_background = 2130837772;
    public static final int shape_rounded_corners = 2130837773;
    public static final int share_menu = 2130837774;
    public static final int share_menu_states = 2130837775;
    public static final int shp_glare = 2130837776;
    /**
     * Blank finals set to 2130837777 and 2130837778 in the static block, between shp_glare and
     * shp_videoplayer_actionbar.
     */
    public static final int shp_placeholder_large;
    public static final int shp_placeholder_small;
    public static final int shp_videoplayer_actionbar = 2130837779;
    public static final int shp_videoplayer_controlbar = 2130837780;
    public static final int shp_videoplayer_play = 2130837781;
    /**
     * Blank finals set to 2130837782 and 2130837783 in the static block, just before tab at
     * 2130837784.
     */
    public static final int switch_off;
    public static final int switch_on;
    public static final int tab = 2130837784;
    public static final int tab_selected = 2130837785;
    public static final int tab_selected_focused_holo = 2130837786;
    public static final int tab_selected_holo = 2130837787;
    public static final int tab_selected_pressed_holo = 2130837788;
    public static final int tab_unselected_focused_holo = 2130837789;
    public static final int tab_unselected_holo = 2130837790;
    public static final int tab_unselected_pressed_holo = 2130837791;
    public static final int tabbar_background = 2130837792;
    public static final int tabbar_divider = 2130837793;
    public static final int thumb_info = 2130837794;
    public static final int tileview_placeholder = 2130837795;
    public static final int video_bg = 2130837796;
    public static final int video_junior_progress = 2130837797;
    public static final int video_progress_grey = 2130837798;
    public static final int video_progress_red = 2130837799;
    public static final int video_volume = 2130837800;
    public static final int volumepanel_background = 2130837801;
    public static final int white_button = 2130837802;
    public static final int white_button_active = 2130837803;
    /**
     * Highest value in declaration order, 2130837804; only
     * com_facebook_picker_default_separator_color, declared earlier, is larger.
     */
    public static final int white_button_on = 2130837804;

    // Assigned here rather than inline, so these are not compile-time constants.
    static
    {
        // Each blank final declared above must be assigned exactly once here, or compilation
        // fails. The 22 assignments run in textual order when the class is initialized, which the
        // first read of any of these fields triggers. Reads of the inline constants from other
        // classes are folded in at compile time and do not trigger it.
        actionbar_logos_dark = 2130837512;
        actionbar_search = 2130837516;
        apptour_episode = 2130837526;
        apptour_home = 2130837527;
        apptour_parental = 2130837528;
        apptour_show = 2130837529;
        apptour_welcome = 2130837530;
        arrow_down = 2130837532;
        arrow_right = 2130837534;
        // The order of assignments here matches the field order above. It has no effect on the
        // results, since each right-hand side is a literal and no assignment reads another field.
        days_remaining_background = 2130837614;
        ic_actionbar_x_blue = 2130837632;
        login_tabs = 2130837676;
        login_tabs_middle = 2130837677;
        new_item_background = 2130837686;
        play_ctrl_pause = 2130837698;
        play_ctrl_play = 2130837699;
        play_ctrl_replay = 2130837700;
        search_dropdown_background = 2130837741;
        shp_placeholder_large = 2130837777;
        shp_placeholder_small = 2130837778;
        switch_off = 2130837782;
        // Last assignment. Once this block finishes, every field holds its value and the class has
        // no other initialization work.
        switch_on = 2130837783;
    }
}
