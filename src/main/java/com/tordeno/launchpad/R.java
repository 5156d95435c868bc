package com.tordeno.launchpad;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class font {
        public static int poppins = 2131296256;
        public static int poppins_bold = 2131296257;
        public static int poppins_semibold = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int app_icon = 2131427420;
        public static int app_item = 2131427421;
        public static int app_name = 2131427422;
        public static int checkBox = 2131427476;
        public static int main = 2131427708;
        public static int main_browse_fragment = 2131427710;
        public static int package_name = 2131427824;
        public static int recycler_view = 2131427854;
        public static int search_box = 2131427879;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131623964;
        public static int activity_search = 2131623965;
        public static int activity_splash_screen = 2131623966;
        public static int item_app = 2131623985;

        private layout() {
        }
    }

    public static final class color {
        public static int accent_green_dark = 2131099673;
        public static int accent_green_light = 2131099674;
        public static int accent_orange = 2131099677;
        public static int accent_red_dark = 2131099678;
        public static int accent_red_light = 2131099679;
        public static int accent_warning_orange = 2131099680;
        public static int accent_yellow_dark = 2131099681;
        public static int background_color_100_dark = 2131099684;
        public static int background_color_600_light = 2131099685;
        public static int background_color_60_dark = 2131099686;
        public static int background_color_700_light = 2131099687;
        public static int background_color_80_dark = 2131099688;
        public static int background_color_900_light = 2131099689;
        public static int black = 2131099694;
        public static int button_primary = 2131099703;
        public static int gray = 2131099756;
        public static int grey = 2131099757;
        public static int ic_launcher_background = 2131099760;
        public static int on_primary_fixed = 2131100471;
        public static int on_secondary_fixed = 2131100472;
        public static int on_tertiary_fixed = 2131100473;
        public static int powdered_blue = 2131100474;
        public static int primary_10 = 2131100475;
        public static int primary_100 = 2131100476;
        public static int primary_20 = 2131100477;
        public static int primary_40 = 2131100478;
        public static int primary_60 = 2131100479;
        public static int primary_80 = 2131100480;
        public static int primary_fixed = 2131100483;
        public static int secondary_10 = 2131100492;
        public static int secondary_100 = 2131100493;
        public static int secondary_20 = 2131100494;
        public static int secondary_40 = 2131100495;
        public static int secondary_60 = 2131100496;
        public static int secondary_80 = 2131100497;
        public static int secondary_fixed = 2131100498;
        public static int tertiary_10 = 2131100509;
        public static int tertiary_100 = 2131100510;
        public static int tertiary_20 = 2131100511;
        public static int tertiary_40 = 2131100512;
        public static int tertiary_60 = 2131100513;
        public static int tertiary_80 = 2131100514;
        public static int tertiary_fixed = 2131100515;
        public static int transparent = 2131100518;
        public static int typography_10 = 2131100519;
        public static int typography_100 = 2131100520;
        public static int typography_20 = 2131100521;
        public static int typography_40 = 2131100522;
        public static int typography_60 = 2131100523;
        public static int typography_700_light = 2131100524;
        public static int typography_80 = 2131100525;
        public static int typography_900_light = 2131100526;
        public static int white = 2131100527;

        private color() {
        }
    }

    public static final class drawable {
        public static int lp_app_icon = 2131230926;
        public static int lp_splash_logo = 2131230927;
        public static int rounded_search_bg = 2131231000;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_icon = 2131951644;
        public static int app_name = 2131951645;
        public static int change_auto_start_app = 2131951660;
        public static int click_here_to_select_auto_start_app = 2131951665;
        public static int com_example_app = 2131951666;
        public static int currently_auto_start_app = 2131951667;
        public static int no_auto_start_app_selected = 2131951814;
        public static int search = 2131951821;
        public static int search_apps = 2131951822;
        public static int select_auto_start_app = 2131951827;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AutoStart = 2132017733;

        private style() {
        }
    }
}
