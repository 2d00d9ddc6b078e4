package com.garneren.lib.base.platform;

/**
 * Nested resource holders, which re-export drawable and dimension identifiers
 * from the auth interface resources.
 */
public final class R {

    public static final class anim {
        public static final int userbase_push_bottom_in = com.pingan.authInterface.R.anim.userbase_push_bottom_in;
        public static final int userbase_push_bottom_out = com.pingan.authInterface.R.anim.userbase_push_bottom_out;
        public static final int pasc_widget_dialog_loading_in = com.pingan.authInterface.R.anim.pasc_widget_dialog_loading_in;
        public static final int pasc_widget_dialog_loading_out = com.pingan.authInterface.R.anim.pasc_widget_dialog_loading_out;
        public static final int pasc_widget_dialog_bottom_in = com.pingan.authInterface.R.anim.pasc_widget_dialog_bottom_in;
        public static final int pasc_widget_dialog_bottom_out = com.pingan.authInterface.R.anim.pasc_widget_dialog_bottom_out;
    }

    public static final class array {
        public static final int tws_calendar_ampm = com.pingan.authInterface.R.array.tws_calendar_ampm;
        public static final int tws_calendar_weekdays = com.pingan.authInterface.R.array.tws_calendar_weekdays;
        public static final int side_bar_entries = com.pingan.authInterface.R.array.side_bar_entries;
        public static final int tws_calendar_type = com.pingan.authInterface.R.array.tws_calendar_type;
        public static final int lunar_animals = com.pingan.authInterface.R.array.lunar_animals;
        public static final int lunar_day_names = com.pingan.authInterface.R.array.lunar_day_names;
        public static final int lunar_month_names = com.pingan.authInterface.R.array.lunar_month_names;
        public static final int lunar_principle_terms = com.pingan.authInterface.R.array.lunar_principle_terms;
        public static final int lunar_sectional_terms = com.pingan.authInterface.R.array.lunar_sectional_terms;
        public static final int lunar_year_part1 = com.pingan.authInterface.R.array.lunar_year_part1;
        public static final int lunar_year_part2 = com.pingan.authInterface.R.array.lunar_year_part2;
    }

    public static final class attr {
        public static final int searchViewBackground = com.pingan.authInterface.R.attr.searchViewBackground;
        public static final int searchViewCancel = com.pingan.authInterface.R.attr.searchViewCancel;
        public static final int searchViewCloseIcon = com.pingan.authInterface.R.attr.searchViewCloseIcon;
        public static final int searchViewCursorDrawable = com.pingan.authInterface.R.attr.searchViewCursorDrawable;
        public static final int searchViewEditQuery = com.pingan.authInterface.R.attr.searchViewEditQuery;
        public static final int searchViewEditQueryBackground = com.pingan.authInterface.R.attr.searchViewEditQueryBackground;
        public static final int searchViewEditorBackground = com.pingan.authInterface.R.attr.searchViewEditorBackground;
        public static final int searchViewGoIcon = com.pingan.authInterface.R.attr.searchViewGoIcon;
        public static final int searchViewSearchIcon = com.pingan.authInterface.R.attr.searchViewSearchIcon;
        public static final int searchViewStyle = com.pingan.authInterface.R.attr.searchViewStyle;
        public static final int searchViewTextColor = com.pingan.authInterface.R.attr.searchViewTextColor;
        public static final int searchViewTextColorHint = com.pingan.authInterface.R.attr.searchViewTextColorHint;
        public static final int searchViewTextField = com.pingan.authInterface.R.attr.searchViewTextField;
        public static final int searchViewTextFieldRight = com.pingan.authInterface.R.attr.searchViewTextFieldRight;
        public static final int searchViewVoiceIcon = com.pingan.authInterface.R.attr.searchViewVoiceIcon;
        public static final int twsEditTextStyle = com.pingan.authInterface.R.attr.twsEditTextStyle;
        public static final int scrollViewStyle = com.pingan.authInterface.R.attr.scrollViewStyle;
        public static final int search_content = com.pingan.authInterface.R.attr.search_content;
        public static final int sub_title = com.pingan.authInterface.R.attr.sub_title;
        public static final int sub_title_text_color = com.pingan.authInterface.R.attr.sub_title_text_color;
        public static final int sub_title_text_size = com.pingan.authInterface.R.attr.sub_title_text_size;
        public static final int searchDialogTheme = com.pingan.authInterface.R.attr.searchDialogTheme;
        public static final int searchDropdownBackground = com.pingan.authInterface.R.attr.searchDropdownBackground;
        public static final int searchResultListItemHeight = com.pingan.authInterface.R.attr.searchResultListItemHeight;
        public static final int searchWidgetCorpusItemBackground = com.pingan.authInterface.R.attr.searchWidgetCorpusItemBackground;
        public static final int searchbar_back_icon = com.pingan.authInterface.R.attr.searchbar_back_icon;
        public static final int searchbar_enable_under_divider = com.pingan.authInterface.R.attr.searchbar_enable_under_divider;
        public static final int searchbar_menu_text_color = com.pingan.authInterface.R.attr.searchbar_menu_text_color;
        public static final int searchbar_menu_text_size = com.pingan.authInterface.R.attr.searchbar_menu_text_size;
        public static final int searchbar_support_translucent_status_bar = com.pingan.authInterface.R.attr.searchbar_support_translucent_status_bar;
        public static final int searchbar_under_divider_color = com.pingan.authInterface.R.attr.searchbar_under_divider_color;
        public static final int searchbar_under_divider_height = com.pingan.authInterface.R.attr.searchbar_under_divider_height;
        public static final int rv_backgroundColor = com.pingan.authInterface.R.attr.rv_backgroundColor;
        public static final int rv_backgroundPressColor = com.pingan.authInterface.R.attr.rv_backgroundPressColor;
        public static final int rv_cornerRadius = com.pingan.authInterface.R.attr.rv_cornerRadius;
        public static final int rv_cornerRadius_BL = com.pingan.authInterface.R.attr.rv_cornerRadius_BL;
        public static final int rv_cornerRadius_BR = com.pingan.authInterface.R.attr.rv_cornerRadius_BR;
        public static final int rv_cornerRadius_TL = com.pingan.authInterface.R.attr.rv_cornerRadius_TL;
        public static final int rv_cornerRadius_TR = com.pingan.authInterface.R.attr.rv_cornerRadius_TR;
        public static final int rv_isRadiusHalfHeight = com.pingan.authInterface.R.attr.rv_isRadiusHalfHeight;
        public static final int rv_isRippleEnable = com.pingan.authInterface.R.attr.rv_isRippleEnable;
        public static final int rv_isWidthHeightEqual = com.pingan.authInterface.R.attr.rv_isWidthHeightEqual;
        public static final int rv_strokeColor = com.pingan.authInterface.R.attr.rv_strokeColor;
        public static final int rv_strokePressColor = com.pingan.authInterface.R.attr.rv_strokePressColor;
        public static final int rv_strokeWidth = com.pingan.authInterface.R.attr.rv_strokeWidth;
        public static final int rv_textPressColor = com.pingan.authInterface.R.attr.rv_textPressColor;
        public static final int selectableItemBackground = com.pingan.authInterface.R.attr.selectableItemBackground;
        public static final int virtualButtonPressedDrawable = com.pingan.authInterface.R.attr.virtualButtonPressedDrawable;
        public static final int seekBarStyle = com.pingan.authInterface.R.attr.seekBarStyle;
        public static final int selectionDivider = com.pingan.authInterface.R.attr.selectionDivider;
        public static final int selectionDividerHeight = com.pingan.authInterface.R.attr.selectionDividerHeight;
        public static final int selectionDividersDistance = com.pingan.authInterface.R.attr.selectionDividersDistance;
        public static final int segmentedButtonStyle = com.pingan.authInterface.R.attr.segmentedButtonStyle;
        public static final int solidColor = com.pingan.authInterface.R.attr.solidColor;
        public static final int progressBarStyle = com.pingan.authInterface.R.attr.progressBarStyle;
        public static final int progressBarStyleHorizontal = com.pingan.authInterface.R.attr.progressBarStyleHorizontal;
        public static final int progressBarStyleInverse = com.pingan.authInterface.R.attr.progressBarStyleInverse;
        public static final int progressBarStyleLarge = com.pingan.authInterface.R.attr.progressBarStyleLarge;
        public static final int progressBarStyleLargeInverse = com.pingan.authInterface.R.attr.progressBarStyleLargeInverse;
        public static final int progressBarStyleSmall = com.pingan.authInterface.R.attr.progressBarStyleSmall;
        public static final int progressBarStyleSmallInverse = com.pingan.authInterface.R.attr.progressBarStyleSmallInverse;
        public static final int progressBarStyleSmallTitle = com.pingan.authInterface.R.attr.progressBarStyleSmallTitle;
        public static final int quickContactBadgeOverlay = com.pingan.authInterface.R.attr.quickContactBadgeOverlay;
        public static final int quickContactBadgeStyleSmallWindowLarge = com.pingan.authInterface.R.attr.quickContactBadgeStyleSmallWindowLarge;
        public static final int quickContactBadgeStyleSmallWindowMedium = com.pingan.authInterface.R.attr.quickContactBadgeStyleSmallWindowMedium;
        public static final int quickContactBadgeStyleSmallWindowSmall = com.pingan.authInterface.R.attr.quickContactBadgeStyleSmallWindowSmall;
        public static final int quickContactBadgeStyleWindowLarge = com.pingan.authInterface.R.attr.quickContactBadgeStyleWindowLarge;
        public static final int quickContactBadgeStyleWindowMedium = com.pingan.authInterface.R.attr.quickContactBadgeStyleWindowMedium;
        public static final int quickContactBadgeStyleWindowSmall = com.pingan.authInterface.R.attr.quickContactBadgeStyleWindowSmall;
        public static final int startYear = com.pingan.authInterface.R.attr.startYear;
        public static final int spinnerDropDownItemStyle = com.pingan.authInterface.R.attr.spinnerDropDownItemStyle;
        public static final int spinnerItemStyle = com.pingan.authInterface.R.attr.spinnerItemStyle;
        public static final int spinnerStyle = com.pingan.authInterface.R.attr.spinnerStyle;
        public static final int spinnersShown = com.pingan.authInterface.R.attr.spinnersShown;
        public static final int switchPreferenceStyle = com.pingan.authInterface.R.attr.switchPreferenceStyle;
        public static final int switchStyle = com.pingan.authInterface.R.attr.switchStyle;
        public static final int textCheckMark = com.pingan.authInterface.R.attr.textCheckMark;
        public static final int textCheckMarkInverse = com.pingan.authInterface.R.attr.textCheckMarkInverse;
        public static final int textUnderlineThickness = com.pingan.authInterface.R.attr.textUnderlineThickness;
        public static final int textAppearance = com.pingan.authInterface.R.attr.textAppearance;
        public static final int textAppearanceInverse = com.pingan.authInterface.R.attr.textAppearanceInverse;
        public static final int textAppearanceLarge = com.pingan.authInterface.R.attr.textAppearanceLarge;
        public static final int textAppearanceLargeInverse = com.pingan.authInterface.R.attr.textAppearanceLargeInverse;
        public static final int textAppearanceListItem = com.pingan.authInterface.R.attr.textAppearanceListItem;
        public static final int textAppearanceListItemSmall = com.pingan.authInterface.R.attr.textAppearanceListItemSmall;
        public static final int textAppearanceMedium = com.pingan.authInterface.R.attr.textAppearanceMedium;
        public static final int textAppearanceMediumInverse = com.pingan.authInterface.R.attr.textAppearanceMediumInverse;
        public static final int textAppearanceSmall = com.pingan.authInterface.R.attr.textAppearanceSmall;
        public static final int textAppearanceSmallInverse = com.pingan.authInterface.R.attr.textAppearanceSmallInverse;
        public static final int textAppearanceButton = com.pingan.authInterface.R.attr.textAppearanceButton;
        public static final int timePickerStyle = com.pingan.authInterface.R.attr.timePickerStyle;
        public static final int windowFullscreen = com.pingan.authInterface.R.attr.windowFullscreen;
        public static final int windowAnimationStyle = com.pingan.authInterface.R.attr.windowAnimationStyle;
        public static final int windowContentOverlay = com.pingan.authInterface.R.attr.windowContentOverlay;
        public static final int windowNoTitle = com.pingan.authInterface.R.attr.windowNoTitle;
        public static final int windowIsFloating = com.pingan.authInterface.R.attr.windowIsFloating;
        public static final int windowIsTranslucent = com.pingan.authInterface.R.attr.windowIsTranslucent;
        public static final int windowShowWallpaper = com.pingan.authInterface.R.attr.windowShowWallpaper;
        public static final int windowTitleBackgroundStyle = com.pingan.authInterface.R.attr.windowTitleBackgroundStyle;
        public static final int windowTitleStyle = com.pingan.authInterface.R.attr.windowTitleStyle;
        public static final int windowTitleSize = com.pingan.authInterface.R.attr.windowTitleSize;
        public static final int windowFrame = com.pingan.authInterface.R.attr.windowFrame;
        public static final int windowCloseOnTouchOutside = com.pingan.authInterface.R.attr.windowCloseOnTouchOutside;
        public static final int windowDisablePreview = com.pingan.authInterface.R.attr.windowDisablePreview;
        public static final int windowNoDisplay = com.pingan.authInterface.R.attr.windowNoDisplay;
        public static final int windowSoftInputMode = com.pingan.authInterface.R.attr.windowSoftInputMode;
        public static final int windowSplitActionBar = com.pingan.authInterface.R.attr.windowSplitActionBar;
        public static final int windowEnableSplitTouch = com.pingan.authInterface.R.attr.windowEnableSplitTouch;
        public static final int windowBackground = com.pingan.authInterface.R.attr.windowBackground;
        public static final int stackViewStyle = com.pingan.authInterface.R.attr.stackViewStyle;
        public static final int starStyle = com.pingan.authInterface.R.attr.starStyle;
        public static final int tabWidgetStyle = com.pingan.authInterface.R.attr.tabWidgetStyle;
        public static final int textViewStyle = com.pingan.authInterface.R.attr.textViewStyle;
        public static final int tp_layout = com.pingan.authInterface.R.attr.tp_layout;
        public static final int toastFrameBackground = com.pingan.authInterface.R.attr.toastFrameBackground;
        public static final int unitShown = com.pingan.authInterface.R.attr.unitShown;
        public static final int under_divider_color = com.pingan.authInterface.R.attr.under_divider_color;
        public static final int under_divider_height = com.pingan.authInterface.R.attr.under_divider_height;
        public static final int textUnderlineColor = com.pingan.authInterface.R.attr.textUnderlineColor;
        public static final int webViewStyle = com.pingan.authInterface.R.attr.webViewStyle;
        public static final int webTextViewStyle = com.pingan.authInterface.R.attr.webTextViewStyle;
        public static final int textSelectHandleLeft = com.pingan.authInterface.R.attr.textSelectHandleLeft;
        public static final int textSelectHandleRight = com.pingan.authInterface.R.attr.textSelectHandleRight;
        public static final int textSelectHandle = com.pingan.authInterface.R.attr.textSelectHandle;
        public static final int textSelectHandleWindowStyle = com.pingan.authInterface.R.attr.textSelectHandleWindowStyle;
        public static final int textEditSuggestionItemLayout = com.pingan.authInterface.R.attr.textEditSuggestionItemLayout;
        public static final int textEditSideNoPasteWindowLayout = com.pingan.authInterface.R.attr.textEditSideNoPasteWindowLayout;
        public static final int textEditSidePasteWindowLayout = com.pingan.authInterface.R.attr.textEditSidePasteWindowLayout;
        public static final int textEditNoPasteWindowLayout = com.pingan.authInterface.R.attr.textEditNoPasteWindowLayout;
        public static final int textEditPasteWindowLayout = com.pingan.authInterface.R.attr.textEditPasteWindowLayout;
        public static final int textSuggestionsWindowStyle = com.pingan.authInterface.R.attr.textSuggestionsWindowStyle;
        public static final int textColorPrimary = com.pingan.authInterface.R.attr.textColorPrimary;
        public static final int textColorPrimaryDisableOnly = com.pingan.authInterface.R.attr.textColorPrimaryDisableOnly;
        public static final int textColorPrimaryInverse = com.pingan.authInterface.R.attr.textColorPrimaryInverse;
        public static final int textColorPrimaryNoDisable = com.pingan.authInterface.R.attr.textColorPrimaryNoDisable;
        public static final int textColorPrimaryInverseNoDisable = com.pingan.authInterface.R.attr.textColorPrimaryInverseNoDisable;
        public static final int textColorPrimaryInverseDisableOnly = com.pingan.authInterface.R.attr.textColorPrimaryInverseDisableOnly;
        public static final int textColorSecondary = com.pingan.authInterface.R.attr.textColorSecondary;
        public static final int textColorSecondaryNoDisable = com.pingan.authInterface.R.attr.textColorSecondaryNoDisable;
        public static final int textColorSecondaryInverse = com.pingan.authInterface.R.attr.textColorSecondaryInverse;
        public static final int textColorSecondaryInverseNoDisable = com.pingan.authInterface.R.attr.textColorSecondaryInverseNoDisable;
        public static final int textColorTertiary = com.pingan.authInterface.R.attr.textColorTertiary;
        public static final int textColorTertiaryInverse = com.pingan.authInterface.R.attr.textColorTertiaryInverse;
        public static final int textColorHintInverse = com.pingan.authInterface.R.attr.textColorHintInverse;
        public static final int textColorHighlightInverse = com.pingan.authInterface.R.attr.textColorHighlightInverse;
        public static final int textAppearanceAutoCorrectionSuggestion = com.pingan.authInterface.R.attr.textAppearanceAutoCorrectionSuggestion;
        public static final int textAppearanceMisspelledSuggestion = com.pingan.authInterface.R.attr.textAppearanceMisspelledSuggestion;
        public static final int textAppearanceEasyCorrectSuggestion = com.pingan.authInterface.R.attr.textAppearanceEasyCorrectSuggestion;
        public static final int textColorAlertDialogListItem = com.pingan.authInterface.R.attr.textColorAlertDialogListItem;
        public static final int textColorLinkInverse = com.pingan.authInterface.R.attr.textColorLinkInverse;
        public static final int textAppearanceLargePopupMenu = com.pingan.authInterface.R.attr.textAppearanceLargePopupMenu;
        public static final int toolbar_backgroundColor = com.pingan.authInterface.R.attr.toolbar_backgroundColor;
        public static final int toolbar_leftIconVisibility = com.pingan.authInterface.R.attr.toolbar_leftIconVisibility;
        public static final int toolbar_leftIcon = com.pingan.authInterface.R.attr.toolbar_leftIcon;
        public static final int toolbar_leftTextVisibility = com.pingan.authInterface.R.attr.toolbar_leftTextVisibility;
        public static final int toolbar_leftText = com.pingan.authInterface.R.attr.toolbar_leftText;
        public static final int toolbar_leftTextSize = com.pingan.authInterface.R.attr.toolbar_leftTextSize;
        public static final int toolbar_leftTextColor = com.pingan.authInterface.R.attr.toolbar_leftTextColor;
        public static final int toolbar_rightIconVisibility = com.pingan.authInterface.R.attr.toolbar_rightIconVisibility;
        public static final int toolbar_rightIcon = com.pingan.authInterface.R.attr.toolbar_rightIcon;
        public static final int toolbar_rightTextVisibility = com.pingan.authInterface.R.attr.toolbar_rightTextVisibility;
        public static final int toolbar_rightText = com.pingan.authInterface.R.attr.toolbar_rightText;
        public static final int toolbar_rightTextSize = com.pingan.authInterface.R.attr.toolbar_rightTextSize;
        public static final int toolbar_rightTextColor = com.pingan.authInterface.R.attr.toolbar_rightTextColor;
        public static final int toolbar_titleDividerVisibility = com.pingan.authInterface.R.attr.toolbar_titleDividerVisibility;
        public static final int toolbar_title = com.pingan.authInterface.R.attr.toolbar_title;
        public static final int toolbar_titleSize = com.pingan.authInterface.R.attr.toolbar_titleSize;
        public static final int toolbar_titleColor = com.pingan.authInterface.R.attr.toolbar_titleColor;
        public static final int toolbar_rightLeftIconVisibility = com.pingan.authInterface.R.attr.toolbar_rightLeftIconVisibility;
        public static final int toolbar_rightLeftIcon = com.pingan.authInterface.R.attr.toolbar_rightLeftIcon;
        public static final int toolbar_titleVisibility = com.pingan.authInterface.R.attr.toolbar_titleVisibility;
        public static final int preferenceScreenStyle = com.pingan.authInterface.R.attr.preferenceScreenStyle;
        public static final int preferenceStyle = com.pingan.authInterface.R.attr.preferenceStyle;
        public static final int preferencePanelStyle = com.pingan.authInterface.R.attr.preferencePanelStyle;
        public static final int ringtonePreferenceStyle = com.pingan.authInterface.R.attr.ringtonePreferenceStyle;
        public static final int preferenceLeftPadding = com.pingan.authInterface.R.attr.preferenceLeftPadding;
        public static final int preferenceRightPadding = com.pingan.authInterface.R.attr.preferenceRightPadding;
        public static final int yesNoPreferenceStyle = com.pingan.authInterface.R.attr.yesNoPreferenceStyle;
        public static final int title = com.pingan.authInterface.R.attr.title;
        public static final int title_text_color = com.pingan.authInterface.R.attr.title_text_color;
        public static final int title_text_size = com.pingan.authInterface.R.attr.title_text_size;
        public static final int ratingBarStyle = com.pingan.authInterface.R.attr.ratingBarStyle;
        public static final int ratingBarStyleIndicator = com.pingan.authInterface.R.attr.ratingBarStyleIndicator;
        public static final int ratingBarStyleSmall = com.pingan.authInterface.R.attr.ratingBarStyleSmall;
        public static final int support_translucent_status_bar = com.pingan.authInterface.R.attr.support_translucent_status_bar;
        public static final int radioButtonStyle = com.pingan.authInterface.R.attr.radioButtonStyle;

        public static final int absListViewStyle = com.pingan.authInterface.R.attr.absListViewStyle;

        public static final int actionBarDivider = com.pingan.authInterface.R.attr.actionBarDivider;

        public static final int actionBarItemBackground = com.pingan.authInterface.R.attr.actionBarItemBackground;

        public static final int actionBarSplitStyle = com.pingan.authInterface.R.attr.actionBarSplitStyle;

        public static final int actionBarStyle = com.pingan.authInterface.R.attr.actionBarStyle;

        public static final int actionBarSubTabStyle = com.pingan.authInterface.R.attr.actionBarSubTabStyle;

        public static final int actionBarSubTabTextStyle = com.pingan.authInterface.R.attr.actionBarSubTabTextStyle;

        public static final int actionBarTabBarStyle = com.pingan.authInterface.R.attr.actionBarTabBarStyle;

        public static final int actionBarTabStyle = com.pingan.authInterface.R.attr.actionBarTabStyle;

        public static final int actionBarTabTextStyle = com.pingan.authInterface.R.attr.actionBarTabTextStyle;

        public static final int actionBarWidgetTheme = com.pingan.authInterface.R.attr.actionBarWidgetTheme;

        public static final int actionButtonStyle = com.pingan.authInterface.R.attr.actionButtonStyle;

        public static final int actionButtonStyle_menuitem = com.pingan.authInterface.R.attr.actionButtonStyle_menuitem;

        public static final int actionDropDownStyle = com.pingan.authInterface.R.attr.actionDropDownStyle;

        public static final int actionModeBackground = com.pingan.authInterface.R.attr.actionModeBackground;

        public static final int actionModeCloseButtonStyle = com.pingan.authInterface.R.attr.actionModeCloseButtonStyle;

        public static final int actionModeCloseDrawable = com.pingan.authInterface.R.attr.actionModeCloseDrawable;

        public static final int actionModeCopyDrawable = com.pingan.authInterface.R.attr.actionModeCopyDrawable;

        public static final int actionModeCutDrawable = com.pingan.authInterface.R.attr.actionModeCutDrawable;

        public static final int actionModeFindDrawable = com.pingan.authInterface.R.attr.actionModeFindDrawable;

        public static final int actionModePasteDrawable = com.pingan.authInterface.R.attr.actionModePasteDrawable;

        public static final int actionModePopupWindowStyle = com.pingan.authInterface.R.attr.actionModePopupWindowStyle;

        public static final int actionModeSelectAllDrawable = com.pingan.authInterface.R.attr.actionModeSelectAllDrawable;

        public static final int actionModeShareDrawable = com.pingan.authInterface.R.attr.actionModeShareDrawable;

        public static final int actionModeSplitBackground = com.pingan.authInterface.R.attr.actionModeSplitBackground;

        public static final int actionModeStyle = com.pingan.authInterface.R.attr.actionModeStyle;

        public static final int actionModeWebSearchDrawable = com.pingan.authInterface.R.attr.actionModeWebSearchDrawable;

        public static final int actionOverflowButtonStyle = com.pingan.authInterface.R.attr.actionOverflowButtonStyle;

        public static final int action_icon = com.pingan.authInterface.R.attr.action_icon;

        public static final int DefaultPageViewStyle = com.pingan.authInterface.R.attr.DefaultPageViewStyle;

        public static final int PaExpandableListViewStyle = com.pingan.authInterface.R.attr.PaExpandableListViewStyle;

        public static final int FeedbackViewStyle = com.pingan.authInterface.R.attr.FeedbackViewStyle;

        public static final int PascButtonStyle = com.pingan.authInterface.R.attr.PascButtonStyle;
    }

    public static final class color {
        public static final int libusb_transparent_half = com.pingan.authInterface.R.color.libusb_transparent_half;
        public static final int libusb_transparent_00000000 = com.pingan.authInterface.R.color.libusb_transparent_00000000;

        public static final int refresh_color = com.pingan.authInterface.R.color.refresh_color;

        public static final int transparent = com.pingan.authInterface.R.color.transparent;

        public static final int transparent_35 = com.pingan.authInterface.R.color.transparent_35;

        public static final int transparent_40 = com.pingan.authInterface.R.color.transparent_40;

        public static final int default_bg = com.pingan.authInterface.R.color.default_bg;

        public static final int transparent_66ffffff = com.pingan.authInterface.R.color.transparent_66ffffff;

        public static final int transparent_80ffffff = com.pingan.authInterface.R.color.transparent_80ffffff;

        public static final int transparent_4cffffff = com.pingan.authInterface.R.color.transparent_4cffffff;

        public static final int transparent_b3ffffff = com.pingan.authInterface.R.color.transparent_b3ffffff;

        public static final int transparent_4c201E1E = com.pingan.authInterface.R.color.transparent_4c201E1E;

        public static final int transparent_ffffffff = com.pingan.authInterface.R.color.transparent_ffffffff;

        public static final int transparent_7fffffff = com.pingan.authInterface.R.color.transparent_7fffffff;

        public static final int transparent_99ffffff = com.pingan.authInterface.R.color.transparent_99ffffff;

        public static final int transparent_87ffffff = com.pingan.authInterface.R.color.transparent_87ffffff;

        public static final int transparent_ff000000 = com.pingan.authInterface.R.color.transparent_ff000000;

        public static final int transparent_af000000 = com.pingan.authInterface.R.color.transparent_af000000;

        public static final int transparent_99000000 = com.pingan.authInterface.R.color.transparent_99000000;

        public static final int transparent_433f3f00 = com.pingan.authInterface.R.color.transparent_433f3f00;

        public static final int transparent_b2 = com.pingan.authInterface.R.color.transparent_b2;

        public static final int transparent_4d27A5F9 = com.pingan.authInterface.R.color.transparent_4d27A5F9;

        public static final int base_primary_color = com.pingan.authInterface.R.color.base_primary_color;

        public static final int base_btn_color = com.pingan.authInterface.R.color.base_btn_color;

        public static final int base_btn_tc = com.pingan.authInterface.R.color.base_btn_tc;

        public static final int transparent_half_b0 = com.pingan.authInterface.R.color.transparent_half_b0;

        public static final int base_hint_color = com.pingan.authInterface.R.color.base_hint_color;

        public static final int user_primary_color = com.pingan.authInterface.R.color.user_primary_color;

        public static final int user_white_fcfcfc = com.pingan.authInterface.R.color.user_white_fcfcfc;

        public static final int user_button_next_bgColor = com.pingan.authInterface.R.color.user_button_next_bgColor;

        public static final int userBase_textColorHint = com.pingan.authInterface.R.color.userBase_textColorHint;

        public static final int user_dialog_cancel_textColor = com.pingan.authInterface.R.color.user_dialog_cancel_textColor;

        public static final int ewallet_dialog_slide_line = com.pingan.authInterface.R.color.ewallet_dialog_slide_line;

        public static final int ewallet_dialog_primary = com.pingan.authInterface.R.color.ewallet_dialog_primary;

        public static final int ewallet_dialog_confirm_text = com.pingan.authInterface.R.color.ewallet_dialog_confirm_text;

        public static final int ewallet_dialog_explain_text = com.pingan.authInterface.R.color.ewallet_dialog_explain_text;

        public static final int ewallet_dialog_cancel_text = com.pingan.authInterface.R.color.ewallet_dialog_cancel_text;

        public static final int white = com.pingan.authInterface.R.color.white;

        public static final int white_ffffff = com.pingan.authInterface.R.color.white_ffffff;

        public static final int temp_white_ffffff = com.pingan.authInterface.R.color.temp_white_ffffff;

        public static final int pasc_primary = com.pingan.authInterface.R.color.pasc_primary;

        public static final int user_certifyFail_tvColor_authAccount = com.pingan.authInterface.R.color.user_certifyFail_tvColor_authAccount;

        public static final int user_certifyFail_tvColor_return_nomore = com.pingan.authInterface.R.color.user_certifyFail_tvColor_return_nomore;

        public static final int user_certifyFail_tvColor_return_more = com.pingan.authInterface.R.color.user_certifyFail_tvColor_return_more;

        public static final int user_certify_dialog_confirm_tvColor = com.pingan.authInterface.R.color.user_certify_dialog_confirm_tvColor;

        public static final int trans_40 = com.pingan.authInterface.R.color.trans_40;

        public static final int title_bar = com.pingan.authInterface.R.color.title_bar;

        public static final int temp_title_bar = com.pingan.authInterface.R.color.temp_title_bar;

        public static final int temp_transparent = com.pingan.authInterface.R.color.temp_transparent;

        public static final int temp_transparent_half = com.pingan.authInterface.R.color.temp_transparent_half;

        public static final int temp_transparent_b2 = com.pingan.authInterface.R.color.temp_transparent_b2;

        public static final int red_d83e51 = com.pingan.authInterface.R.color.red_d83e51;

        public static final int gray_4d4d4d = com.pingan.authInterface.R.color.gray_4d4d4d;

        public static final int yellow_f9efc2 = com.pingan.authInterface.R.color.yellow_f9efc2;

        public static final int yellow_E79640 = com.pingan.authInterface.R.color.yellow_E79640;

        public static final int yellow_FFE9D0 = com.pingan.authInterface.R.color.yellow_FFE9D0;

        public static final int yellow_fbc02d = com.pingan.authInterface.R.color.yellow_fbc02d;

        public static final int yellow_FF8F0E = com.pingan.authInterface.R.color.yellow_FF8F0E;

        public static final int orange_f6690b = com.pingan.authInterface.R.color.orange_f6690b;

        public static final int orange_FE9200 = com.pingan.authInterface.R.color.orange_FE9200;

        public static final int orange_FF6658 = com.pingan.authInterface.R.color.orange_FF6658;

        public static final int orange_FEF2EF = com.pingan.authInterface.R.color.orange_FEF2EF;

        public static final int orange_EE7B64 = com.pingan.authInterface.R.color.orange_EE7B64;

        public static final int red_normal = com.pingan.authInterface.R.color.red_normal;

        public static final int red_ee5f41 = com.pingan.authInterface.R.color.red_ee5f41;

        public static final int red_pressed = com.pingan.authInterface.R.color.red_pressed;

        public static final int gray_949494 = com.pingan.authInterface.R.color.gray_949494;

        public static final int red_ffefe9 = com.pingan.authInterface.R.color.red_ffefe9;

        public static final int red_fa3453 = com.pingan.authInterface.R.color.red_fa3453;

        public static final int red_f14646 = com.pingan.authInterface.R.color.red_f14646;

        public static final int red_f25a4a = com.pingan.authInterface.R.color.red_f25a4a;

        public static final int red_f45A45 = com.pingan.authInterface.R.color.red_f45A45;

        public static final int red_f74675 = com.pingan.authInterface.R.color.red_f74675;

        public static final int red_D05347 = com.pingan.authInterface.R.color.red_D05347;

        public static final int red_theme = com.pingan.authInterface.R.color.red_theme;

        public static final int blue_f8fcfe = com.pingan.authInterface.R.color.blue_f8fcfe;

        public static final int blue_aaddff = com.pingan.authInterface.R.color.blue_aaddff;

        public static final int blue_f5faff = com.pingan.authInterface.R.color.blue_f5faff;

        public static final int blue_e6f7ff = com.pingan.authInterface.R.color.blue_e6f7ff;

        public static final int blue_theme = com.pingan.authInterface.R.color.blue_theme;

        public static final int blue_27adff_10 = com.pingan.authInterface.R.color.blue_27adff_10;

        public static final int blue_theme_40 = com.pingan.authInterface.R.color.blue_theme_40;

        public static final int blue_27a5f9 = com.pingan.authInterface.R.color.blue_27a5f9;

        public static final int blue_4a90e2 = com.pingan.authInterface.R.color.blue_4a90e2;

        public static final int blue_22c5ff = com.pingan.authInterface.R.color.blue_22c5ff;

        public static final int blue_38b0ff = com.pingan.authInterface.R.color.blue_38b0ff;

        public static final int blue_00a7e9 = com.pingan.authInterface.R.color.blue_00a7e9;

        public static final int blue_1cbdf6 = com.pingan.authInterface.R.color.blue_1cbdf6;

        public static final int blue_469cf1 = com.pingan.authInterface.R.color.blue_469cf1;

        public static final int blue_0c2b4b = com.pingan.authInterface.R.color.blue_0c2b4b;

        public static final int blue_27adff = com.pingan.authInterface.R.color.blue_27adff;

        public static final int gray_999999 = com.pingan.authInterface.R.color.gray_999999;

        public static final int blue_34abfa = com.pingan.authInterface.R.color.blue_34abfa;

        public static final int blue_4fa5fa = com.pingan.authInterface.R.color.blue_4fa5fa;

        public static final int blue_229bfa = com.pingan.authInterface.R.color.blue_229bfa;

        public static final int blue_e7f5ff = com.pingan.authInterface.R.color.blue_e7f5ff;

        public static final int blue_1895ff = com.pingan.authInterface.R.color.blue_1895ff;

        public static final int gray_dddddd = com.pingan.authInterface.R.color.gray_dddddd;

        public static final int gray_e8e8e8 = com.pingan.authInterface.R.color.gray_e8e8e8;

        public static final int gray_eeeeee = com.pingan.authInterface.R.color.gray_eeeeee;

        public static final int gray_fafafa = com.pingan.authInterface.R.color.gray_fafafa;

        public static final int gray_f1f1f1 = com.pingan.authInterface.R.color.gray_f1f1f1;

        public static final int gray_edf2f5 = com.pingan.authInterface.R.color.gray_edf2f5;

        public static final int gray_f2f6f8 = com.pingan.authInterface.R.color.gray_f2f6f8;

        public static final int gray_eaf7ff = com.pingan.authInterface.R.color.gray_eaf7ff;

        public static final int gray_ff8d8d8d = com.pingan.authInterface.R.color.gray_ff8d8d8d;

        public static final int gray_5f5f5f = com.pingan.authInterface.R.color.gray_5f5f5f;

        public static final int gray_6a6a6a = com.pingan.authInterface.R.color.gray_6a6a6a;

        public static final int gray_666666 = com.pingan.authInterface.R.color.gray_666666;

        public static final int gray_E3E3E3 = com.pingan.authInterface.R.color.gray_E3E3E3;

        public static final int green_9bd7fc = com.pingan.authInterface.R.color.green_9bd7fc;

        public static final int gray_8d8d8d = com.pingan.authInterface.R.color.gray_8d8d8d;

        public static final int gray_8f8e94 = com.pingan.authInterface.R.color.gray_8f8e94;

        public static final int gray_A4A4A4 = com.pingan.authInterface.R.color.gray_A4A4A4;

        public static final int gray_9C9C9C = com.pingan.authInterface.R.color.gray_9C9C9C;

        public static final int gray_ebe8f1 = com.pingan.authInterface.R.color.gray_ebe8f1;

        public static final int gray_f3f3f3 = com.pingan.authInterface.R.color.gray_f3f3f3;

        public static final int gray_8D8D8D = com.pingan.authInterface.R.color.gray_8D8D8D;

        public static final int gray_c7c7c7 = com.pingan.authInterface.R.color.gray_c7c7c7;

        public static final int green_a9eb52 = com.pingan.authInterface.R.color.green_a9eb52;

        public static final int green_54c985 = com.pingan.authInterface.R.color.green_54c985;

        public static final int green_00D37A = com.pingan.authInterface.R.color.green_00D37A;

        public static final int green_77d342 = com.pingan.authInterface.R.color.green_77d342;

        public static final int green_23C1A4 = com.pingan.authInterface.R.color.green_23C1A4;

        public static final int green_66BB9B = com.pingan.authInterface.R.color.green_66BB9B;

        public static final int green_E7F5EA = com.pingan.authInterface.R.color.green_E7F5EA;

        public static final int green_DFF1F1 = com.pingan.authInterface.R.color.green_DFF1F1;

        public static final int blue_E7E9F5 = com.pingan.authInterface.R.color.blue_E7E9F5;

        public static final int blue_7FA2FF = com.pingan.authInterface.R.color.blue_7FA2FF;

        public static final int blue_53A6F6 = com.pingan.authInterface.R.color.blue_53A6F6;

        public static final int blue_2d8fe7 = com.pingan.authInterface.R.color.blue_2d8fe7;

        public static final int blue_5AAADA = com.pingan.authInterface.R.color.blue_5AAADA;

        public static final int blue_8FD1FC = com.pingan.authInterface.R.color.blue_8FD1FC;

        public static final int blue_58BBFC = com.pingan.authInterface.R.color.blue_58BBFC;

        public static final int blue_268DEB = com.pingan.authInterface.R.color.blue_268DEB;

        public static final int red_ff5555 = com.pingan.authInterface.R.color.red_ff5555;

        public static final int blue_648ee3 = com.pingan.authInterface.R.color.blue_648ee3;

        public static final int blue_1976f2 = com.pingan.authInterface.R.color.blue_1976f2;

        public static final int blue_738ba1 = com.pingan.authInterface.R.color.blue_738ba1;

        public static final int blue_254596 = com.pingan.authInterface.R.color.blue_254596;

        public static final int red_ff4d4f = com.pingan.authInterface.R.color.red_ff4d4f;

        public static final int black_000000 = com.pingan.authInterface.R.color.black_000000;

        public static final int black_333333 = com.pingan.authInterface.R.color.black_333333;

        public static final int black_2b3244 = com.pingan.authInterface.R.color.black_2b3244;

        public static final int white_ffffff_60 = com.pingan.authInterface.R.color.white_ffffff_60;

        public static final int white_ffffff_45 = com.pingan.authInterface.R.color.white_ffffff_45;

        public static final int black_1D354D = com.pingan.authInterface.R.color.black_1D354D;

        public static final int black_999999 = com.pingan.authInterface.R.color.black_999999;

        public static final int black_000000_20 = com.pingan.authInterface.R.color.black_000000_20;

        public static final int black_201e1e = com.pingan.authInterface.R.color.black_201e1e;

        public static final int temp_gray_f4f4f4 = com.pingan.authInterface.R.color.temp_gray_f4f4f4;

        public static final int temp_blue_27a5f9 = com.pingan.authInterface.R.color.temp_blue_27a5f9;

        public static final int temp_blue_469cf1 = com.pingan.authInterface.R.color.temp_blue_469cf1;

        public static final int temp_gray_8d8d8d = com.pingan.authInterface.R.color.temp_gray_8d8d8d;

        public static final int temp_blue_aaddff = com.pingan.authInterface.R.color.temp_blue_aaddff;

        public static final int temp_black_030303 = com.pingan.authInterface.R.color.temp_black_030303;

        public static final int temp_black_2E332F = com.pingan.authInterface.R.color.temp_black_2E332F;

        public static final int temp_default_bg = com.pingan.authInterface.R.color.temp_default_bg;

        public static final int gray_E8EBF1 = com.pingan.authInterface.R.color.gray_E8EBF1;

        public static final int gray_26272a = com.pingan.authInterface.R.color.gray_26272a;

        public static final int black_2E332F = com.pingan.authInterface.R.color.black_2E332F;

        public static final int gray_000000 = com.pingan.authInterface.R.color.gray_000000;

        public static final int gray_f6f6f6 = com.pingan.authInterface.R.color.gray_f6f6f6;

        public static final int gray_d3dee8 = com.pingan.authInterface.R.color.gray_d3dee8;

        public static final int gray_d8d8d8 = com.pingan.authInterface.R.color.gray_d8d8d8;

        public static final int gray_798698 = com.pingan.authInterface.R.color.gray_798698;

        public static final int gray_FBFBFB = com.pingan.authInterface.R.color.gray_FBFBFB;

        public static final int yellow_daaa49 = com.pingan.authInterface.R.color.yellow_daaa49;

        public static final int yellow_fffbe6 = com.pingan.authInterface.R.color.yellow_fffbe6;

        public static final int blue_3e76ad = com.pingan.authInterface.R.color.blue_3e76ad;

        public static final int gray_bbbbbb = com.pingan.authInterface.R.color.gray_bbbbbb;

        public static final int gray_f9f9f9 = com.pingan.authInterface.R.color.gray_f9f9f9;

        public static final int gray_e4e7ec = com.pingan.authInterface.R.color.gray_e4e7ec;

        public static final int black5f5f5f = com.pingan.authInterface.R.color.black5f5f5f;

        public static final int black_001500 = com.pingan.authInterface.R.color.black_001500;

        public static final int black_030303 = com.pingan.authInterface.R.color.black_030303;

        public static final int black_2e332f = com.pingan.authInterface.R.color.black_2e332f;

        public static final int black_666666 = com.pingan.authInterface.R.color.black_666666;

        public static final int black_9b9b9b = com.pingan.authInterface.R.color.black_9b9b9b;

        public static final int black_EEEEEE = com.pingan.authInterface.R.color.black_EEEEEE;

        public static final int blue_19b2ba = com.pingan.authInterface.R.color.blue_19b2ba;

        public static final int gray_201e1e = com.pingan.authInterface.R.color.gray_201e1e;

        public static final int gray_333333 = com.pingan.authInterface.R.color.gray_333333;

        public static final int gray_b3b3b3 = com.pingan.authInterface.R.color.gray_b3b3b3;

        public static final int gray_d5d5d5 = com.pingan.authInterface.R.color.gray_d5d5d5;

        public static final int gray_dbdbdb = com.pingan.authInterface.R.color.gray_dbdbdb;

        public static final int gray_e0e0e0 = com.pingan.authInterface.R.color.gray_e0e0e0;

        public static final int gray_e6e6e6 = com.pingan.authInterface.R.color.gray_e6e6e6;

        public static final int gray_ededed = com.pingan.authInterface.R.color.gray_ededed;

        public static final int gray_efefef = com.pingan.authInterface.R.color.gray_efefef;

        public static final int gray_f4f4f4 = com.pingan.authInterface.R.color.gray_f4f4f4;

        public static final int gray_f5f5f5 = com.pingan.authInterface.R.color.gray_f5f5f5;
    }

    public static final class dimen {
        public static final int dp_0_5=com.pingan.authInterface.R.dimen.dp_0_5;
        public static final int dp_1_0=com.pingan.authInterface.R.dimen.dp_1_0;
        public static final int dp_1_5=com.pingan.authInterface.R.dimen.dp_1_5;
        public static final int dp_2_5=com.pingan.authInterface.R.dimen.dp_2_5;
        public static final int dp_3_5=com.pingan.authInterface.R.dimen.dp_3_5;
        public static final int dp_4_5=com.pingan.authInterface.R.dimen.dp_4_5;

        public static final int dp_2=com.pingan.authInterface.R.dimen.dp_2;
        public static final int dp_3=com.pingan.authInterface.R.dimen.dp_3;
        public static final int dp_4=com.pingan.authInterface.R.dimen.dp_4;
        public static final int dp_5=com.pingan.authInterface.R.dimen.dp_5;
        public static final int dp_6=com.pingan.authInterface.R.dimen.dp_6;
        public static final int dp_7=com.pingan.authInterface.R.dimen.dp_7;
        public static final int dp_8=com.pingan.authInterface.R.dimen.dp_8;
        public static final int dp_9=com.pingan.authInterface.R.dimen.dp_9;
        public static final int dp_10=com.pingan.authInterface.R.dimen.dp_10;
        public static final int dp_11=com.pingan.authInterface.R.dimen.dp_11;
        public static final int dp_12=com.pingan.authInterface.R.dimen.dp_12;
        public static final int dp_13=com.pingan.authInterface.R.dimen.dp_13;
        public static final int dp_14=com.pingan.authInterface.R.dimen.dp_14;
        public static final int dp_15=com.pingan.authInterface.R.dimen.dp_15;
        public static final int dp_16=com.pingan.authInterface.R.dimen.dp_16;
        public static final int dp_17=com.pingan.authInterface.R.dimen.dp_17;
        public static final int dp_18=com.pingan.authInterface.R.dimen.dp_18;
        public static final int dp_19=com.pingan.authInterface.R.dimen.dp_19;
        public static final int dp_20=com.pingan.authInterface.R.dimen.dp_20;
        public static final int dp_21=com.pingan.authInterface.R.dimen.dp_21;
        public static final int dp_22=com.pingan.authInterface.R.dimen.dp_22;
        public static final int dp_23=com.pingan.authInterface.R.dimen.dp_23;
        public static final int dp_24=com.pingan.authInterface.R.dimen.dp_24;
        public static final int dp_25=com.pingan.authInterface.R.dimen.dp_25;
        public static final int dp_26=com.pingan.authInterface.R.dimen.dp_26;
        public static final int dp_27=com.pingan.authInterface.R.dimen.dp_27;
        public static final int dp_28=com.pingan.authInterface.R.dimen.dp_28;
        public static final int dp_29=com.pingan.authInterface.R.dimen.dp_29;
        public static final int dp_30=com.pingan.authInterface.R.dimen.dp_30;
        public static final int dp_31=com.pingan.authInterface.R.dimen.dp_31;
        public static final int dp_32=com.pingan.authInterface.R.dimen.dp_32;
        public static final int dp_33=com.pingan.authInterface.R.dimen.dp_33;
        public static final int dp_34=com.pingan.authInterface.R.dimen.dp_34;
        public static final int dp_35=com.pingan.authInterface.R.dimen.dp_35;
        public static final int dp_36=com.pingan.authInterface.R.dimen.dp_36;
        public static final int dp_37=com.pingan.authInterface.R.dimen.dp_37;
        public static final int dp_38=com.pingan.authInterface.R.dimen.dp_38;
        public static final int dp_39=com.pingan.authInterface.R.dimen.dp_39;
        public static final int dp_40=com.pingan.authInterface.R.dimen.dp_40;
        public static final int dp_41=com.pingan.authInterface.R.dimen.dp_41;
        public static final int dp_42=com.pingan.authInterface.R.dimen.dp_42;
        public static final int dp_43=com.pingan.authInterface.R.dimen.dp_43;
        public static final int dp_44=com.pingan.authInterface.R.dimen.dp_44;
        public static final int dp_45=com.pingan.authInterface.R.dimen.dp_45;
        public static final int dp_46=com.pingan.authInterface.R.dimen.dp_46;
        public static final int dp_47=com.pingan.authInterface.R.dimen.dp_47;
        public static final int dp_48=com.pingan.authInterface.R.dimen.dp_48;
        public static final int dp_49=com.pingan.authInterface.R.dimen.dp_49;
        public static final int dp_50=com.pingan.authInterface.R.dimen.dp_50;
        public static final int dp_51=com.pingan.authInterface.R.dimen.dp_51;
        public static final int dp_52=com.pingan.authInterface.R.dimen.dp_52;
        public static final int dp_53=com.pingan.authInterface.R.dimen.dp_53;
        public static final int dp_54=com.pingan.authInterface.R.dimen.dp_54;
        public static final int dp_55=com.pingan.authInterface.R.dimen.dp_55;
        public static final int dp_56=com.pingan.authInterface.R.dimen.dp_56;
        public static final int dp_57=com.pingan.authInterface.R.dimen.dp_57;
        public static final int dp_58=com.pingan.authInterface.R.dimen.dp_58;
        public static final int dp_59=com.pingan.authInterface.R.dimen.dp_59;
        public static final int dp_60=com.pingan.authInterface.R.dimen.dp_60;
        public static final int dp_61=com.pingan.authInterface.R.dimen.dp_61;
        public static final int dp_62=com.pingan.authInterface.R.dimen.dp_62;
        public static final int dp_63=com.pingan.authInterface.R.dimen.dp_63;
        public static final int dp_64=com.pingan.authInterface.R.dimen.dp_64;
        public static final int dp_65=com.pingan.authInterface.R.dimen.dp_65;
        public static final int dp_66=com.pingan.authInterface.R.dimen.dp_66;
        public static final int dp_67=com.pingan.authInterface.R.dimen.dp_67;
        public static final int dp_68=com.pingan.authInterface.R.dimen.dp_68;
        public static final int dp_69=com.pingan.authInterface.R.dimen.dp_69;
        public static final int dp_70=com.pingan.authInterface.R.dimen.dp_70;
        public static final int dp_71=com.pingan.authInterface.R.dimen.dp_71;
        public static final int dp_72=com.pingan.authInterface.R.dimen.dp_72;
        public static final int dp_73=com.pingan.authInterface.R.dimen.dp_73;
        public static final int dp_74=com.pingan.authInterface.R.dimen.dp_74;
        public static final int dp_75=com.pingan.authInterface.R.dimen.dp_75;
        public static final int dp_76=com.pingan.authInterface.R.dimen.dp_76;
        public static final int dp_77=com.pingan.authInterface.R.dimen.dp_77;
        public static final int dp_78=com.pingan.authInterface.R.dimen.dp_78;
        public static final int dp_79=com.pingan.authInterface.R.dimen.dp_79;
        public static final int dp_80=com.pingan.authInterface.R.dimen.dp_80;
        public static final int dp_81=com.pingan.authInterface.R.dimen.dp_81;
        public static final int dp_82=com.pingan.authInterface.R.dimen.dp_82;
        public static final int dp_83=com.pingan.authInterface.R.dimen.dp_83;
        public static final int dp_84=com.pingan.authInterface.R.dimen.dp_84;
        public static final int dp_85=com.pingan.authInterface.R.dimen.dp_85;
        public static final int dp_86=com.pingan.authInterface.R.dimen.dp_86;
        public static final int dp_87=com.pingan.authInterface.R.dimen.dp_87;
        public static final int dp_88=com.pingan.authInterface.R.dimen.dp_88;
        public static final int dp_89=com.pingan.authInterface.R.dimen.dp_89;
        public static final int dp_90=com.pingan.authInterface.R.dimen.dp_90;
        public static final int dp_91=com.pingan.authInterface.R.dimen.dp_91;
        public static final int dp_92=com.pingan.authInterface.R.dimen.dp_92;
        public static final int dp_93=com.pingan.authInterface.R.dimen.dp_93;
        public static final int dp_94=com.pingan.authInterface.R.dimen.dp_94;
        public static final int dp_95=com.pingan.authInterface.R.dimen.dp_95;
        public static final int dp_96=com.pingan.authInterface.R.dimen.dp_96;
        public static final int dp_97=com.pingan.authInterface.R.dimen.dp_97;
        public static final int dp_98=com.pingan.authInterface.R.dimen.dp_98;
        public static final int dp_99=com.pingan.authInterface.R.dimen.dp_99;
        public static final int dp_100=com.pingan.authInterface.R.dimen.dp_100;
        public static final int dp_115 = com.pingan.authInterface.R.dimen.dp_115;
        public static final int dp_180 = com.pingan.authInterface.R.dimen.dp_180;

        public static final int sp_6=com.pingan.authInterface.R.dimen.sp_6;
        public static final int sp_7=com.pingan.authInterface.R.dimen.sp_7;
        public static final int sp_8=com.pingan.authInterface.R.dimen.sp_8;
        public static final int sp_9=com.pingan.authInterface.R.dimen.sp_9;
        public static final int sp_10=com.pingan.authInterface.R.dimen.sp_10;
        public static final int sp_11=com.pingan.authInterface.R.dimen.sp_11;
        public static final int sp_12=com.pingan.authInterface.R.dimen.sp_12;
        public static final int sp_13=com.pingan.authInterface.R.dimen.sp_13;
        public static final int sp_14=com.pingan.authInterface.R.dimen.sp_14;
        public static final int sp_15=com.pingan.authInterface.R.dimen.sp_15;
        public static final int sp_16=com.pingan.authInterface.R.dimen.sp_16;
        public static final int sp_17=com.pingan.authInterface.R.dimen.sp_17;
        public static final int sp_18=com.pingan.authInterface.R.dimen.sp_18;
        public static final int sp_19=com.pingan.authInterface.R.dimen.sp_19;
        public static final int sp_20=com.pingan.authInterface.R.dimen.sp_20;
        public static final int sp_21=com.pingan.authInterface.R.dimen.sp_21;
        public static final int sp_22=com.pingan.authInterface.R.dimen.sp_22;
        public static final int sp_23=com.pingan.authInterface.R.dimen.sp_23;
        public static final int sp_24=com.pingan.authInterface.R.dimen.sp_24;
        public static final int sp_25=com.pingan.authInterface.R.dimen.sp_25;
        public static final int sp_28=com.pingan.authInterface.R.dimen.sp_28;
        public static final int sp_30=com.pingan.authInterface.R.dimen.sp_30;
        public static final int sp_32=com.pingan.authInterface.R.dimen.sp_32;
        public static final int sp_34=com.pingan.authInterface.R.dimen.sp_34;
        public static final int sp_36=com.pingan.authInterface.R.dimen.sp_36;
        public static final int sp_38=com.pingan.authInterface.R.dimen.sp_38;
        public static final int sp_40=com.pingan.authInterface.R.dimen.sp_40;
        public static final int sp_42=com.pingan.authInterface.R.dimen.sp_42;
        public static final int sp_48=com.pingan.authInterface.R.dimen.sp_48;

        public static final int text_size_10 = com.pingan.authInterface.R.dimen.text_size_10;
        public static final int text_size_12 = com.pingan.authInterface.R.dimen.text_size_12;
        public static final int text_size_13 = com.pingan.authInterface.R.dimen.text_size_13;
        public static final int text_size_14 = com.pingan.authInterface.R.dimen.text_size_14;
        public static final int text_size_15 = com.pingan.authInterface.R.dimen.text_size_15;
        public static final int text_size_16 = com.pingan.authInterface.R.dimen.text_size_16;
        public static final int text_size_17 = com.pingan.authInterface.R.dimen.text_size_17;
        public static final int text_size_18 = com.pingan.authInterface.R.dimen.text_size_18;
        public static final int text_size_20 = com.pingan.authInterface.R.dimen.text_size_20;
        public static final int text_size_22 = com.pingan.authInterface.R.dimen.text_size_22;

        public static final int base_title_bottom = com.pingan.authInterface.R.dimen.base_title_bottom;
        public static final int base_title_top = com.pingan.authInterface.R.dimen.base_title_top;
        public static final int base_btn_height = com.pingan.authInterface.R.dimen.base_btn_height;
        public static final int base_primary_ts = com.pingan.authInterface.R.dimen.base_primary_ts;
        public static final int base_hint_ts = com.pingan.authInterface.R.dimen.base_hint_ts;
        public static final int base_btn_ts = com.pingan.authInterface.R.dimen.base_btn_ts;
        public static final int base_img_size = com.pingan.authInterface.R.dimen.base_img_size;
        public static final int base_hint_bottom = com.pingan.authInterface.R.dimen.base_hint_bottom;
        public static final int base_close_padding = com.pingan.authInterface.R.dimen.base_close_padding;
        public static final int base_dialog_width = com.pingan.authInterface.R.dimen.base_dialog_width;
        public static final int base_dialog_radius = com.pingan.authInterface.R.dimen.base_dialog_radius;

        public static final int picker_toolbar_height = com.pingan.authInterface.R.dimen.picker_toolbar_height;
        public static final int picker_height = com.pingan.authInterface.R.dimen.picker_height;
        public static final int picker_text_size = com.pingan.authInterface.R.dimen.picker_text_size;
        public static final int picker_un_text_size = com.pingan.authInterface.R.dimen.picker_un_text_size;
        public static final int picker_line_width = com.pingan.authInterface.R.dimen.picker_line_width;
        public static final int picker_line_height = com.pingan.authInterface.R.dimen.picker_line_height;
        public static final int picker_line_mar = com.pingan.authInterface.R.dimen.picker_line_mar;
        public static final int picker_dialog_height = com.pingan.authInterface.R.dimen.picker_dialog_height;

        public static final int common_line_width = com.pingan.authInterface.R.dimen.common_line_width;
        public static final int picker_default_text_size = com.pingan.authInterface.R.dimen.picker_default_text_size;
        public static final int textview_default_padding = com.pingan.authInterface.R.dimen.textview_default_padding;

        public static final int per_margin_vertical = com.pingan.authInterface.R.dimen.per_margin_vertical;
        public static final int per_margin_horizontal = com.pingan.authInterface.R.dimen.per_margin_horizontal;
    }

    public static final class drawable {
        public static final int pasc_widget_ic_back_white = com.pingan.authInterface.R.drawable.pasc_widget_ic_back_white;
        public static final int pasc_widget_ic_back_black = com.pingan.authInterface.R.drawable.pasc_widget_ic_back_black;
        public static final int pasc_widget__search_loading = com.pingan.authInterface.R.drawable.pasc_widget__search_loading;

        public static final int pasc_widget_ic_permission_common = com.pingan.authInterface.R.drawable.pasc_widget_ic_permission_common;
        public static final int pasc_widget_ic_permission_storage = com.pingan.authInterface.R.drawable.pasc_widget_ic_permission_storage;
        public static final int pasc_widget_ic_permission_camera = com.pingan.authInterface.R.drawable.pasc_widget_ic_permission_camera;

        public static final int pasc_widget_list_selector_disabled_holo_light = com.pingan.authInterface.R.drawable.pasc_widget_list_selector_disabled_holo_light;
        public static final int pasc_widget_list_selector_disabled_holo_dark = com.pingan.authInterface.R.drawable.pasc_widget_list_selector_disabled_holo_dark;
        public static final int pasc_widget_list_selector_background_transition_holo_light = com.pingan.authInterface.R.drawable.pasc_widget_list_selector_background_transition_holo_light;
        public static final int pasc_widget_list_selector_background_transition_holo_dark = com.pingan.authInterface.R.drawable.pasc_widget_list_selector_background_transition_holo_dark;
        public static final int pasc_widget_list_focused_holo = com.pingan.authInterface.R.drawable.pasc_widget_list_focused_holo;
        public static final int pasc_widget_list_longpressed_holo = com.pingan.authInterface.R.drawable.pasc_widget_list_longpressed_holo;
        public static final int pasc_widget_list_pressed_holo_light = com.pingan.authInterface.R.drawable.pasc_widget_list_pressed_holo_light;
        public static final int pasc_widget_list_pressed_holo_dark = com.pingan.authInterface.R.drawable.pasc_widget_list_pressed_holo_dark;
        public static final int pasc_widget_item_background_holo_light = com.pingan.authInterface.R.drawable.pasc_widget_item_background_holo_light;
        public static final int pasc_widget_item_background_holo_dark = com.pingan.authInterface.R.drawable.pasc_widget_item_background_holo_dark;
        public static final int pasc_widget_container_ic_error = com.pingan.authInterface.R.drawable.pasc_widget_container_ic_error;
        public static final int pasc_widget_container_ic_network_error = com.pingan.authInterface.R.drawable.pasc_widget_container_ic_network_error;
        public static final int pasc_widget_container_ic_online_no_search = com.pingan.authInterface.R.drawable.pasc_widget_container_ic_online_no_search;
        public static final int pasc_widget_dialog_bg = com.pingan.authInterface.R.drawable.pasc_widget_dialog_bg;
        public static final int pasc_widget_dialog_primary_button_bg = com.pingan.authInterface.R.drawable.pasc_widget_dialog_primary_button_bg;
        public static final int pasc_widget_fg_clickable = com.pingan.authInterface.R.drawable.pasc_widget_fg_clickable;
        public static final int pasc_widget_selector_button_common = com.pingan.authInterface.R.drawable.pasc_widget_selector_button_common;

        public static final int pasc_widget_check_select = com.pingan.authInterface.R.drawable.pasc_widget_check_select;
        public static final int pasc_widget_check_selector = com.pingan.authInterface.R.drawable.pasc_widget_check_selector;
        public static final int pasc_widget_single_unselect = com.pingan.authInterface.R.drawable.pasc_widget_single_unselect;

        public static final int pasc_widget_shape_gray_stroke_radius_3=com.pingan.authInterface.R.drawable.pasc_widget_shape_gray_stroke_radius_3;
        public static final int pasc_widget_ic_loading=com.pingan.authInterface.R.drawable.pasc_widget_ic_loading;
        public static final int pasc_widget_bg_dialog_loading = com.pingan.authInterface.R.drawable.pasc_widget_bg_dialog_loading;
        public static final int pasc_widget_bg_list_divider = com.pingan.authInterface.R.drawable.pasc_widget_bg_list_divider;
        public static final int pasc_widget_bg_close = com.pingan.authInterface.R.drawable.pasc_widget_bg_close;
        public static final int e_user_ic_back_blue = com.pingan.authInterface.R.drawable.e_user_ic_back_blue;

        public static final int pasclibbase_ic_call=com.pingan.authInterface.R.drawable.pasclibbase_ic_call;
        public static final int pasclibbase_ic_camera=com.pingan.authInterface.R.drawable.pasclibbase_ic_camera;
        public static final int pasclibbase_ic_close=com.pingan.authInterface.R.drawable.pasclibbase_ic_close;
        public static final int pasclibbase_ic_loc=com.pingan.authInterface.R.drawable.pasclibbase_ic_loc;
        public static final int pasclibbase_ic_storage=com.pingan.authInterface.R.drawable.pasclibbase_ic_storage;
        public static final int pasclibbase_ic_default = com.pingan.authInterface.R.drawable.pasclibbase_ic_default;
        public static final int pasclibbase_common_dialog_loading_bg = com.pingan.authInterface.R.drawable.pasclibbase_common_dialog_loading_bg;
        public static final int pasclibbase_dialog_bg =com.pingan.authInterface.R.drawable.pasclibbase_dialog_bg;
        public static final int pasclibbase_btn_bg =com.pingan.authInterface.R.drawable.pasclibbase_btn_bg;

        public static final int userbase_ic_back =com.pingan.authInterface.R.drawable.userbase_ic_back;
        public static final int userbase_ic_more_black = com.pingan.authInterface.R.drawable.userbase_ic_more_black;
        public static final int userbase_bg_round_dialog = com.pingan.authInterface.R.drawable.userbase_bg_round_dialog;
        public static final int userbase_button_bg = com.pingan.authInterface.R.drawable.userbase_button_bg;
        public static final int userbase_selector_button_common =com.pingan.authInterface.R.drawable.userbase_selector_button_common;
        public static final int userbase_selector_button_toolbar = com.pingan.authInterface.R.drawable.userbase_selector_button_toolbar;
        public static final int userbase_number_keyboard_selector =com.pingan.authInterface.R.drawable.userbase_number_keyboard_selector;
        public static final int userbase_number_keyboard_close = com.pingan.authInterface.R.drawable.userbase_number_keyboard_close;
        public static final int pasc_clear_edit_content = com.pingan.authInterface.R.drawable.pasc_clear_edit_content;
        public static final int userbase_keyboard_delete_img = com.pingan.authInterface.R.drawable.userbase_keyboard_delete_img;
    }

    public static final class id {
        public static final int cancel_tv = com.pingan.authInterface.R.id.cancel_tv;
        public static final int check_id = com.pingan.authInterface.R.id.check_id;
        public static final int close = com.pingan.authInterface.R.id.close;
        public static final int confirm_tv = com.pingan.authInterface.R.id.confirm_tv;
        public static final int desc = com.pingan.authInterface.R.id.desc;
        public static final int img_id = com.pingan.authInterface.R.id.img_id;
        public static final int iv_title_left = com.pingan.authInterface.R.id.iv_title_left;
        public static final int lin_check = com.pingan.authInterface.R.id.lin_check;
        public static final int line_view = com.pingan.authInterface.R.id.line_view;
        public static final int ll_btn = com.pingan.authInterface.R.id.ll_btn;
        public static final int rel_del_img = com.pingan.authInterface.R.id.rel_del_img;
        public static final int title = com.pingan.authInterface.R.id.title;
        public static final int user_ctv_title = com.pingan.authInterface.R.id.user_ctv_title;
        public static final int vertical_line = com.pingan.authInterface.R.id.vertical_line;
    }

    public static final class layout {
        public static final int pasc_widget_confirm_dialog = com.pingan.authInterface.R.layout.pasc_widget_confirm_dialog;
    }

    public static final class style {
        public static final int InsetDialog = com.pingan.authInterface.R.style.InsetDialog;
        public static final int style_dialog_select_item = com.pingan.authInterface.R.style.style_dialog_select_item;
    }
}
