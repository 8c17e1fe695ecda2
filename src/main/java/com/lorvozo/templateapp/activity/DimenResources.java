/*
 * Declares named int constants for dimension ids, with no behavior. Each is a compile-time
 * constant, so readers in other classes hold an inlined copy and pick up a changed value only when
 * recompiled.
 */
package com.lorvozo.templateapp.activity;

public final class DimenResources
{
    /**
     * Episode and series thumbnail bounds are four separate ids, one height and one width apiece,
     * so changing one axis never changes the other.
     */
    public static final int EpisodeThumbnailMaxHeight = 2131165199;
    public static final int EpisodeThumbnailMaxWidth = 2131165200;
    public static final int SerieThumbnailMaxHeight = 2131165197;
    public static final int SerieThumbnailMaxWidth = 2131165198;
    public static final int activity_horizontal_margin = 2131165214;
    public static final int activity_vertical_margin = 2131165216;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131165192;
    public static final int com_facebook_loginview_padding_bottom = 2131165191;
    public static final int com_facebook_loginview_padding_left = 2131165188;
    public static final int com_facebook_loginview_padding_right = 2131165189;
    public static final int com_facebook_loginview_padding_top = 2131165190;
    public static final int com_facebook_loginview_text_size = 2131165193;
    public static final int com_facebook_picker_divider_width = 2131165185;
    public static final int com_facebook_picker_place_image_size = 2131165184;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131165196;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131165195;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131165194;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131165187;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131165186;
    /**
     * dialog_height and dialog_width are independent ids, and sizing a dialog involves both.
     */
    public static final int dialog_height = 2131165212;
    public static final int dialog_width = 2131165211;
    public static final int error_activity_message_font_size = 2131165207;
    public static final int login_bottom_area_topmargin = 2131165215;
    public static final int padding = 2131165205;
    /**
     * The pin_ group gives separate ids to numpad button height, width and margin, title height,
     * header padding and three font sizes.
     */
    public static final int pin_entry_numpad_button_height = 2131165201;
    public static final int pin_entry_numpad_button_width = 2131165202;
    public static final int pin_entry_numpad_margin = 2131165203;
    public static final int pin_entry_title_height = 2131165204;
    public static final int pin_font_size = 2131165209;
    public static final int pin_header_padding = 2131165213;
    public static final int pin_small_font_size = 2131165210;
    public static final int pin_title_font_size = 2131165208;
    public static final int ratings_row_padding = 2131165206;
    /**
     * The video_junior_controls_ ids keep left and right dragger padding apart from the
     * controller's horizontal and vertical padding, so each can be tuned alone.
     */
    public static final int video_junior_controls_media_controller_dragger_left_padding = 2131165219;
    public static final int video_junior_controls_media_controller_dragger_right_padding = 2131165220;
    public static final int video_junior_controls_media_controller_horizontal_padding = 2131165218;
    public static final int video_junior_controls_media_controller_vertical_padding = 2131165217;
    public static final int video_margin = 2131165221;
    public static final int video_padding = 2131165222;
    /**
     * video_padding2 is a separate id from video_padding, not derived from it.
     */
    public static final int video_padding2 = 2131165223;
}
