package com.garneren.lib.base.platform;

public final class R {

    public static final class attr {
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

}
