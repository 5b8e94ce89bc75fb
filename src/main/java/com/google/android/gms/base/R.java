package com.google.android.gms.base;

public final class R {

    public static final class string {

        static {
            common_google_play_services_enable_button = 2131558439;
            common_google_play_services_enable_text = 2131558440;
            common_google_play_services_enable_title = 2131558441;
            common_google_play_services_install_button = 2131558442;
            common_google_play_services_install_text = 2131558443;
            common_google_play_services_install_title = 2131558444;
            common_google_play_services_notification_channel_name = 2131558445;
            common_google_play_services_notification_ticker = 2131558446;
            common_google_play_services_unsupported_text = 2131558448;
            common_google_play_services_update_button = 2131558449;
            common_google_play_services_update_text = 2131558450;
            common_google_play_services_update_title = 2131558451;
            common_google_play_services_updating_text = 2131558452;
            common_google_play_services_wear_update_text = 2131558453;
            common_open_on_phone = 2131558454;
        }

        public static final int common_google_play_services_enable_button;

        public static final int common_google_play_services_enable_text;

        public static final int common_google_play_services_enable_title;

        public static final int common_google_play_services_install_button;

        public static final int common_google_play_services_install_text;

        public static final int common_google_play_services_install_title;

        public static final int common_google_play_services_notification_channel_name;

        public static final int common_google_play_services_notification_ticker;

        public static final int common_google_play_services_unsupported_text;

        public static final int common_google_play_services_update_button;

        public static final int common_google_play_services_update_text;

        public static final int common_google_play_services_update_title;

        public static final int common_google_play_services_updating_text;

        public static final int common_google_play_services_wear_update_text;

        public static final int common_open_on_phone;

        public static final int common_signin_button_text = 2131558455;

        public static final int common_signin_button_text_long = 2131558456;
    }

    public static final class drawable {

        static {
            common_full_open_on_phone = 2131165268;
        }

        public static final int common_full_open_on_phone;

        public static final int common_google_signin_btn_icon_dark = 2131165269;

        public static final int common_google_signin_btn_icon_dark_focused = 2131165270;

        public static final int common_google_signin_btn_icon_dark_normal = 2131165271;

        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165272;

        public static final int common_google_signin_btn_icon_disabled = 2131165273;

        public static final int common_google_signin_btn_icon_light = 2131165274;

        public static final int common_google_signin_btn_icon_light_focused = 2131165275;

        public static final int common_google_signin_btn_icon_light_normal = 2131165276;

        public static final int common_google_signin_btn_icon_light_normal_background = 2131165277;

        public static final int common_google_signin_btn_text_dark = 2131165278;

        public static final int common_google_signin_btn_text_dark_focused = 2131165279;

        public static final int common_google_signin_btn_text_dark_normal = 2131165280;

        public static final int common_google_signin_btn_text_dark_normal_background = 2131165281;

        public static final int common_google_signin_btn_text_disabled = 2131165282;

        public static final int common_google_signin_btn_text_light = 2131165283;

        public static final int common_google_signin_btn_text_light_focused = 2131165284;

        public static final int common_google_signin_btn_text_light_normal = 2131165285;

        public static final int common_google_signin_btn_text_light_normal_background = 2131165286;

        public static final int googleg_disabled_color_18 = 2131165289;

        public static final int googleg_standard_color_18 = 2131165290;
    }
}
