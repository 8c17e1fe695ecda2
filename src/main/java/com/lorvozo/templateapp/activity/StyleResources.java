/*
 * Holds sixty style identifiers as public static final int constants, each named after a style and
 * read by name rather than by value.
 */
package com.lorvozo.templateapp.activity;

/** R constants related to styling. */
public final class StyleResources {
    /**
     * Being compile-time constants, these values are copied into each class that reads them, so
     * changing one means rebuilding every class that refers to it.
     */
    public static final int dialog_border = 2131361815;

    public static final int PubOverlay = 2131361836;

    public static final int Text_bold_withoutFont = 2131361821;

    /**
     * No two constants here share a value: the sixty of them fill 2131361792 to 2131361851 with no
     * gaps, so any one can serve as a distinct switch case or map key.
     */
    public static final int AppBaseTheme = 2131361799;

    public static final int AppTheme = 2131361800;

    /**
     * The five dialog styles take consecutive values, 2131361812 for dialog_title through
     * 2131361816 for dialog_button, though they are declared out of that order.
     */
    public static final int dialog_title_border = 2131361814;

    public static final int SettingsTheme = 2131361802;

    public static final int Button_grey = 2131361825;

    public static final int Theme_IAPTheme = 2131361794;

    /**
     * Text, Text_withoutFont, Text_bold and Text_bold_withoutFont run from 2131361818 to
     * 2131361821 in that order.
     */
    public static final int Text = 2131361818;

    public static final int dialog_message = 2131361813;

    public static final int MvpdTextAppearanceSpinnerItem = 2131361845;

    public static final int error_dialog_layout = 2131361817;

    public static final int activity_splash_LayoutSplash = 2131361804;

    public static final int PinButtonStyle = 2131361826;

    public static final int com_facebook_loginview_default_style = 2131361792;

    public static final int MvpdListItemName = 2131361842;

    public static final int MvpdSpinnerItem = 2131361844;

    public static final int WalletFragmentDefaultButtonTextAppearance = 2131361797;

    public static final int BrowseContentTheme = 2131361801;

    public static final int Text_bold = 2131361820;

    public static final int DialogSpinner = 2131361843;

    public static final int com_facebook_loginview_silver_style = 2131361793;

    public static final int dialog_button = 2131361816;

    public static final int WalletFragmentDefaultStyle = 2131361798;

    public static final int ResizableDialog = 2131361803;

    public static final int BufferingSpinner = 2131361835;

    /**
     * The four button styles follow at 2131361822 to 2131361825: Button, Button_blue, Button_white
     * and Button_grey.
     */
    public static final int Button = 2131361822;

    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131361796;

    public static final int MvpdListItemIcon = 2131361840;

    public static final int AboutDialogStyle = 2131361827;

    public static final int PubOverlayIcon = 2131361837;

    public static final int activity_error_Layout = 2131361806;

    public static final int activity_splash_ImageViewSplash = 2131361805;

    public static final int ActivityPlayer = 2131361829;

    public static final int MvpdListItemContainer = 2131361839;

    public static final int MvpdPickerBackground = 2131361841;

    public static final int PlayerAdInfo = 2131361832;

    public static final int Button_blue = 2131361823;

    public static final int PlayerQos = 2131361834;

    public static final int Text_withoutFont = 2131361819;

    public static final int activity_login_registernow = 2131361809;

    public static final int PlayerControlBar_Text_Grey = 2131361848;

    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131361795;

    public static final int Button_white = 2131361824;

    public static final int activity_login_forgotpassword = 2131361808;

    public static final int dialog_title = 2131361812;

    public static final int activity_search_Layout = 2131361811;

    /**
     * The six PlayerControlBar entries close the range at 2131361846 through 2131361851, ending
     * with PlayerControlBarSeekBar.
     */
    public static final int PlayerControlBar = 2131361846;

    public static final int activity_login_layout = 2131361807;

    public static final int PlayerFrame = 2131361830;

    public static final int activity_login_findaccountnumber = 2131361810;

    public static final int ParentalControlsDialogStyle = 2131361828;

    public static final int PlayerControlBarButton = 2131361850;

    public static final int PlayerControlBarFragment = 2131361831;

    public static final int PlayerControlBarSeekBar = 2131361851;

    public static final int PlayerControlBar_ClosedCaptions = 2131361849;

    public static final int PlayerControlBar_Text = 2131361847;

    public static final int PlayerControlsFragment = 2131361833;

    /**
     * PubOverlayText, 2131361838, follows PubOverlay at 2131361836 and PubOverlayIcon at
     * 2131361837.
     */
    public static final int PubOverlayText = 2131361838;
}
