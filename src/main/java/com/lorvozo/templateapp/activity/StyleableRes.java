/*
 * Pairs int arrays of attribute identifiers with int index constants into them: each constant
 * named Array_attr gives the position of that attribute within the array named Array. Every index
 * constant falls inside its array, and each array's positions from zero up to its length minus one
 * are each named exactly once. An index only has meaning against its own array, so the same
 * number, such as 0, picks a different attribute in each group.
 */
package com.lorvozo.templateapp.activity;

/** Per-style R constants. */
public final class StyleableRes {
    /**
     * Three entries, read through AdsAttrs_adSize at 0, AdsAttrs_adSizes at 1 and
     * AdsAttrs_adUnitId at 2; AdsAttrs[AdsAttrs_adUnitId] is 0x7f010014.
     */
    public static final int[] AdsAttrs = { 0x7f010012, 0x7f010013, 0x7f010014 };

    public static final int[] SlideLayout = { 0x7f01004d, 0x7f01004e, 0x7f01004f };

    /**
     * Indexes into WalletFragmentStyle, whose array is declared further down; since these are
     * plain int constants that never read the array, their order of declaration does not matter.
     */
    public static final int WalletFragmentStyle_buyButtonHeight = 0;

    public static final int WalletFragmentStyle_buyButtonAppearance = 3;

    public static final int WalletFragmentStyle_buyButtonText = 2;

    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;

    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;

    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;

    public static final int WalletFragmentStyle_buyButtonWidth = 1;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

    public static final int[] TextViewEx = { 0x7f01003d, 0x7f01003e };

    /**
     * Fourteen entries, matched by MapAttrs_mapType at 0 up to MapAttrs_zOrderOnTop at 13; for
     * example MapAttrs[MapAttrs_cameraZoom] is MapAttrs[5], which is 0x7f01001a.
     */
    public static final int[] MapAttrs = { 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022 };

    public static final int MapAttrs_cameraTargetLng = 3;

    public static final int MapAttrs_useViewLifecycle = 12;

    public static final int MapAttrs_cameraBearing = 1;

    public static final int MapAttrs_zOrderOnTop = 13;

    public static final int MapAttrs_cameraTargetLat = 2;

    public static final int MapAttrs_mapType = 0;

    public static final int MapAttrs_uiZoomGestures = 11;

    public static final int MapAttrs_cameraTilt = 4;

    public static final int MapAttrs_cameraZoom = 5;

    public static final int MapAttrs_uiRotateGestures = 7;

    public static final int MapAttrs_uiScrollGestures = 8;

    public static final int MapAttrs_uiCompass = 6;

    public static final int MapAttrs_uiTiltGestures = 9;

    public static final int MapAttrs_uiZoomControls = 10;

    public static final int[] WalletFragmentOptions = { 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026 };

    /**
     * Twelve entries covered by the HorizontalListView_ indexes 0 to 11, from
     * layout_item_xdistance to effect_magnify_offset.
     */
    public static final int[] HorizontalListView = { 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
            0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c };

    public static final int[] com_facebook_login_view = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f };

    /**
     * Entries need not be consecutive: this array skips 0x7f010036, which instead opens
     * TriangleLayout, so the seven indexes 0 to 6 count array positions, not identifier offsets.
     */
    public static final int[] CustomSlidingDrawer = { 0x7f010035, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
            0x7f01003b, 0x7f01003c };

    /**
     * Inserting an entry here shifts every later index; putting one at position 1 would move
     * TriangleLayout_offset_x from 1 to 2 and TriangleLayout_color from 5 to 6, so the index
     * constants must be renumbered together with the array.
     */
    public static final int[] TriangleLayout = { 0x7f010036, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054 };

    /**
     * Both this and com_facebook_login_view_confirm_logout are 0, yet they address different
     * arrays: com_facebook_friend_picker_fragment and com_facebook_login_view.
     */
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;

    public static final int com_facebook_login_view_confirm_logout = 0;

    public static final int com_facebook_login_view_fetch_user_info = 1;

    public static final int com_facebook_login_view_login_text = 2;

    public static final int com_facebook_login_view_logout_text = 3;

    public static final int HorizontalListView_behave_snaptotoucheditem = 6;

    public static final int HorizontalListView_layout_item_scalefactor = 2;

    public static final int SMWebViewPreference_url = 1;

    public static final int HorizontalListView_effect_3d = 9;

    public static final int HorizontalListView_behave_snapbetweenitems = 5;

    public static final int HorizontalListView_behave_circularbuffer = 4;

    public static final int SlideLayout_progress_panel = 2;

    public static final int HorizontalListView_layout_item_align_top = 3;

    public static final int CustomSlidingDrawer_content = 2;

    public static final int CustomSlidingDrawer_bottomOffset = 3;

    public static final int CustomSlidingDrawer_animateOnClick = 6;

    public static final int SlideLayout_content_panel = 1;

    public static final int CustomSlidingDrawer_handle = 1;

    public static final int CustomSlidingDrawer_allowSingleTap = 5;

    public static final int HorizontalListView_effect_magnify_factor = 10;

    public static final int com_facebook_place_picker_fragment_results_limit = 1;

    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;

    public static final int com_facebook_picker_fragment_title_bar_background = 5;

    public static final int TextViewEx_typeface_asset = 0;

    public static final int CustomSlidingDrawer_topOffset = 4;

    public static final int TextViewEx_galaxy_s3_font_size_name = 1;

    public static final int com_facebook_profile_picture_view_preset_size = 0;

    public static final int CustomSlidingDrawer_orientation = 0;

    public static final int HorizontalListView_layout_item_xdistance = 0;

    public static final int HorizontalListView_behave_center_lock_mode = 7;

    public static final int com_facebook_picker_fragment_extra_fields = 1;

    public static final int WalletFragmentOptions_theme = 0;

    public static final int WalletFragmentOptions_environment = 1;

    /**
     * Eleven entries, matching the WalletFragmentStyle_ indexes 0 to 10 declared near the top,
     * with buyButtonHeight at 0 and maskedWalletDetailsLogoImageType at 10.
     */
    public static final int[] WalletFragmentStyle = { 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
            0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031 };

    public static final int SlideLayout_slide_panel = 0;

    public static final int com_facebook_place_picker_fragment_show_search_box = 3;

    public static final int ImageViewEx_huge_image_src = 1;

    public static final int com_facebook_profile_picture_view_is_cropped = 1;

    public static final int com_facebook_picker_fragment_done_button_text = 4;

    public static final int com_facebook_place_picker_fragment_search_text = 2;

    public static final int TriangleLayout_offset_y = 2;

    /**
     * Seven entries addressed by indexes 0 to 6, from show_pictures to done_button_background.
     */
    public static final int[] com_facebook_picker_fragment = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006 };

    public static final int HorizontalListView_effect_magnify_offset = 11;

    public static final int ImageViewEx_adjustSize_max = 0;

    public static final int SMWebViewPreference_title = 0;

    public static final int HorizontalListView_layout_item_ydistance = 1;

    public static final int TriangleLayout_width = 3;

    public static final int com_facebook_picker_fragment_show_title_bar = 2;

    public static final int TriangleLayout_offset_x = 1;

    public static final int TriangleLayout_height = 4;

    public static final int WalletFragmentOptions_fragmentStyle = 2;

    public static final int WalletFragmentOptions_fragmentMode = 3;

    public static final int com_facebook_picker_fragment_show_pictures = 0;

    public static final int TriangleLayout_direction = 0;

    public static final int HorizontalListView_effect_focal = 8;

    public static final int SMWebViewPreference_key = 2;

    public static final int com_facebook_picker_fragment_title_text = 3;

    /**
     * Four entries: radius_in_meters at 0, results_limit at 1, search_text at 2 and
     * show_search_box at 3.
     */
    public static final int[] com_facebook_place_picker_fragment = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };

    public static final int com_facebook_picker_fragment_done_button_background = 6;

    /**
     * A single entry, so com_facebook_friend_picker_fragment_multi_select, which is 0, is its only
     * valid index.
     */
    public static final int[] com_facebook_friend_picker_fragment = { 0x7f010007 };

    public static final int[] com_facebook_profile_picture_view = { 0x7f010010, 0x7f010011 };

    public static final int TriangleLayout_color = 5;

    /**
     * Index constants can appear in any order; here adUnitId, 2, is declared before adSize, 0, and
     * adSizes, 1.
     */
    public static final int AdsAttrs_adUnitId = 2;

    public static final int AdsAttrs_adSize = 0;

    public static final int AdsAttrs_adSizes = 1;

    /**
     * ImageViewEx_adjustSize_max reads position 0, 0x7f01003f, and ImageViewEx_huge_image_src
     * reads position 1, 0x7f010040.
     */
    public static final int[] ImageViewEx = { 0x7f01003f, 0x7f010040 };

    /**
     * Three entries; SMWebViewPreference_title is 0, _url is 1 and _key is 2, so
     * SMWebViewPreference[SMWebViewPreference_key] is 0x7f010034.
     */
    public static final int[] SMWebViewPreference = { 0x7f010032, 0x7f010033, 0x7f010034 };
}
