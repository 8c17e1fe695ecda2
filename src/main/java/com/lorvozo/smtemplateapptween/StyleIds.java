/*
 * Holds int identifiers for the app's styles and themes as public static final fields. All but
 * four are compile-time constants that reading classes copy in at compile time. AppTheme,
 * TitleHeaderStyle, SearchResultsTitleStyle and TransparentResizableDialog are assigned in static
 * blocks instead, so reads of them reach this class at run time and the first one initializes it.
 */
package com.lorvozo.smtemplateapptween;

public final class StyleIds {
	/**
	 * AppBaseTheme and AppTheme hold adjacent values, 0x7f0a0007 and 0x7f0a0008, yet only
	 * AppBaseTheme is inlined into callers.
	 */
	public static final int AppBaseTheme = 0x7f0a0007;
	public static final int AppTheme;
	static {
		AppTheme = 0x7f0a0008;
	}
	public static final int BrowseContentTheme = 0x7f0a0009;
	public static final int SettingsTheme = 0x7f0a000a;
	public static final int ResizableDialog = 0x7f0a000b;
	public static final int activity_splash_LayoutSplash = 0x7f0a000c;
	public static final int activity_splash_ImageViewSplash = 0x7f0a000d;
	public static final int activity_error_Layout = 0x7f0a000e;
	public static final int activity_login_layout = 0x7f0a000f;
	public static final int activity_login_forgotpassword = 0x7f0a0010;
	public static final int activity_login_registernow = 0x7f0a0011;
	public static final int activity_login_findaccountnumber = 0x7f0a0012;
	public static final int activity_search_Layout = 0x7f0a0013;
	public static final int dialog_title = 0x7f0a0014;
	public static final int dialog_message = 0x7f0a0015;
	public static final int dialog_title_border = 0x7f0a0016;
	public static final int dialog_border = 0x7f0a0017;
	public static final int dialog_button = 0x7f0a0018;
	public static final int error_dialog_layout = 0x7f0a0019;
	public static final int Text = 0x7f0a001a;
	public static final int Text_withoutFont = 0x7f0a001b;
	public static final int Text_bold = 0x7f0a001c;
	public static final int Text_bold_withoutFont = 0x7f0a001d;
	public static final int Button = 0x7f0a001e;
	public static final int Button_blue = 0x7f0a001f;
	public static final int Button_white = 0x7f0a0020;
	public static final int Button_grey = 0x7f0a0021;
	public static final int PinButtonStyle = 0x7f0a0022;
	public static final int AboutDialogStyle = 0x7f0a0023;
	public static final int ParentalControlsDialogStyle = 0x7f0a0024;
	/**
	 * PlayerFrame at 0x7f0a0026 follows ParentalControlsDialogStyle at 0x7f0a0024; the value
	 * between them belongs to ActivityPlayer, which is declared much further down.
	 */
	public static final int PlayerFrame = 0x7f0a0026;
	public static final int PlayerControlBarFragment = 0x7f0a0027;
	public static final int PlayerAdInfo = 0x7f0a0028;
	public static final int PlayerControlsFragment = 0x7f0a0029;
	public static final int PlayerQos = 0x7f0a002a;
	public static final int BufferingSpinner = 0x7f0a002b;
	public static final int PubOverlay = 0x7f0a002c;
	public static final int PubOverlayIcon = 0x7f0a002d;
	public static final int PubOverlayText = 0x7f0a002e;
	public static final int MvpdListItemContainer = 0x7f0a002f;
	public static final int MvpdListItemIcon = 0x7f0a0030;
	/**
	 * MvpdListItemName and MvpdPickerBackground are declared in reverse value order, 0x7f0a0032
	 * before 0x7f0a0031.
	 */
	public static final int MvpdListItemName = 0x7f0a0032;
	public static final int MvpdPickerBackground = 0x7f0a0031;
	public static final int DialogSpinner = 0x7f0a0033;
	public static final int MvpdSpinnerItem = 0x7f0a0034;
	public static final int MvpdTextAppearanceSpinnerItem = 0x7f0a0035;
	public static final int PlayerControlBar = 0x7f0a0036;
	public static final int PlayerControlBar_Text = 0x7f0a0037;
	public static final int PlayerControlBar_Text_Grey = 0x7f0a0038;
	public static final int PlayerControlBar_ClosedCaptions = 0x7f0a0039;
	public static final int PlayerControlBarButton = 0x7f0a003a;
	public static final int PlayerControlBarSeekBar = 0x7f0a003b;
	public static final int ShawTheme = 0x7f0a003c;
	public static final int FeaturedItemHeaderStyle = 0x7f0a003d;
	public static final int FeaturedItemHeaderStyle2 = 0x7f0a003e;
	public static final int FeaturedLargeItemHeaderStyle = 0x7f0a003f;
	public static final int FeaturedLargeItemHeaderStyle2 = 0x7f0a0040;
	public static final int ItemHeaderStyle = 0x7f0a0041;
	public static final int ItemHeaderStyle2 = 0x7f0a0042;
	/**
	 * Because TitleHeaderStyle is set in a static block, it cannot be a switch case label, and
	 * neither can SearchResultsTitleStyle below; the ItemHeaderStyle fields above can.
	 */
	public static final int TitleHeaderStyle;
	static {
		TitleHeaderStyle = 0x7f0a0043;
	}
	public static final int SearchResultsTitleStyle;
	static {
		SearchResultsTitleStyle = 0x7f0a0044;
	}
	public static final int DescriptionStyle = 0x7f0a0045;
	public static final int EpisodeSeeAllStyle = 0x7f0a0046;
	public static final int ListHeaderStyle = 0x7f0a0047;
	public static final int activity_browse_content_history_title = 0x7f0a0048;
	public static final int activity_browse_content_series_listview_item_title = 0x7f0a0049;
	/**
	 * Of the three transparent styles, TransparentResizableDialog has the lowest value,
	 * 0x7f0a004a, though it is declared last, and it alone is set in a static block.
	 */
	public static final int Transparent = 0x7f0a004b;
	public static final int TransparentDialog = 0x7f0a004c;
	public static final int TransparentResizableDialog;
	static {
		TransparentResizableDialog = 0x7f0a004a;
	}
	/**
	 * CustomActionBarTheme, at 0x7f0a004e, is declared after CustomActionBar through
	 * ActionBarTabStyle, whose values 0x7f0a004f to 0x7f0a0052 are higher.
	 */
	public static final int CustomActionBar = 0x7f0a004f;
	public static final int CustomActionBarText = 0x7f0a0050;
	public static final int ActionButtonOverflow = 0x7f0a0051;
	public static final int ActionBarTabStyle = 0x7f0a0052;
	public static final int CustomActionBarTheme = 0x7f0a004e;
	public static final int PlayerTheme = 0x7f0a0053;
	public static final int PlayerActionBar = 0x7f0a0054;
	/**
	 * Theme_IAPTheme and the four Wallet fields hold 0x7f0a0002 to 0x7f0a0006, all below
	 * AppBaseTheme, yet they are declared near the end.
	 */
	public static final int Theme_IAPTheme = 0x7f0a0002;
	public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0a0003;
	public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0a0004;
	public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0a0005;
	public static final int WalletFragmentDefaultStyle = 0x7f0a0006;
	/**
	 * A field with the same name in LayoutIds holds 0x7f030011; the two are independent, and which
	 * one is read depends only on the class name used.
	 */
	public static final int app_tour_popup = 0x7f0a004d;
	public static final int ActivityPlayer = 0x7f0a0025;
	public static final int login_background = 0x7f0a0055;
	public static final int SearchViewMoreStyle = 0x7f0a0056;
	public static final int AboutDialogBackgroundStyle = 0x7f0a0057;
	public static final int DialogBackgroundStyle = 0x7f0a0058;
	public static final int EpisodeTitleFont = 0x7f0a0059;
	public static final int TabBarBackground = 0x7f0a005a;
	public static final int SeriesBackground = 0x7f0a005b;
	public static final int EpisodeBackground = 0x7f0a005c;
	public static final int BadgeTextStyle = 0x7f0a005d;
	/**
	 * These two end the list and hold the smallest values in the class, 0x7f0a0001 and 0x7f0a0000.
	 */
	public static final int com_facebook_loginview_silver_style = 0x7f0a0001;
	public static final int com_facebook_loginview_default_style = 0x7f0a0000;
}
