package com.garneren.lib.base.platform;

/**
 * Nested resource holders, which re-export drawable and dimension identifiers
 * from the auth interface resources.
 */
public final class R {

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
}
