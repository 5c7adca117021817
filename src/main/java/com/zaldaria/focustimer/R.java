package com.zaldaria.focustimer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int edt_hint_light = 2131034201;
        public static int ic_launcher_background = 2131034208;
        public static int light_gray = 2131034209;
        public static int light_gray2 = 2131034210;
        public static int purple_200 = 2131034694;
        public static int purple_500 = 2131034695;
        public static int purple_700 = 2131034696;
        public static int red_200 = 2131034698;
        public static int teal_200 = 2131034711;
        public static int teal_700 = 2131034712;
        public static int transparent = 2131034718;
        public static int white = 2131034719;

        private color() {
        }
    }

    public static final class dimen {
        public static int _27dp = 2131099648;
        public static int _3fdp = 2131099649;
        public static int _5fdp = 2131099650;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_down = 2131165270;
        public static int arrow_down_filled = 2131165271;
        public static int arrow_up = 2131165272;
        public static int baseline_check_24 = 2131165275;
        public static int bg_outlined_item = 2131165276;
        public static int bg_solid_item = 2131165277;
        public static int bg_timer2 = 2131165278;
        public static int bg_widget = 2131165279;
        public static int blur_view = 2131165280;
        public static int blur_view1 = 2131165281;
        public static int blur_view2 = 2131165282;
        public static int border2 = 2131165283;
        public static int bottom_nav_selector = 2131165284;
        public static int circle_progress = 2131165293;
        public static int circle_progress2 = 2131165294;
        public static int dot_selected = 2131165300;
        public static int ic_launcher_background = 2131165303;
        public static int ic_launcher_foreground = 2131165304;
        public static int ic_logo = 2131165305;
        public static int ic_next = 2131165313;
        public static int ic_play_circle = 2131165314;
        public static int ic_reset = 2131165315;
        public static int ic_settings = 2131165316;
        public static int ic_stop_circle = 2131165317;
        public static int img10 = 2131165318;
        public static int img11 = 2131165319;
        public static int img12 = 2131165320;
        public static int img13 = 2131165321;
        public static int img2 = 2131165322;
        public static int img3 = 2131165323;
        public static int img4 = 2131165324;
        public static int img5 = 2131165325;
        public static int img6 = 2131165326;
        public static int img7 = 2131165327;
        public static int img8 = 2131165328;
        public static int img9 = 2131165329;
        public static int tab_selector = 2131165371;
        public static int trophy = 2131165376;

        private drawable() {
        }
    }

    public static final class font {
        public static int bebasneue_regular = 2131230720;
        public static int metropolis_medium = 2131230721;
        public static int metropolis_regular = 2131230722;
        public static int metropolis_semibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int alarmSoundHiddenLayout = 2131296327;
        public static int alarmSoundsLayout = 2131296328;
        public static int alarmSoundsRecycler = 2131296329;
        public static int appearance = 2131296340;
        public static int asArrowDown = 2131296342;
        public static int asArrowUp = 2131296343;
        public static int autoStartBreak = 2131296350;
        public static int autoStartPomodoro = 2131296351;
        public static int bgImage = 2131296357;
        public static int bgSelector = 2131296358;
        public static int bgView = 2131296359;
        public static int blurView = 2131296361;
        public static int blurView2 = 2131296362;
        public static int bottomNav = 2131296364;
        public static int btnBack = 2131296369;
        public static int btnNext = 2131296370;
        public static int btnNo = 2131296371;
        public static int btnReset = 2131296372;
        public static int btnStart = 2131296373;
        public static int btnStop = 2131296374;
        public static int btnYes = 2131296375;
        public static int cdAlarmSound = 2131296381;
        public static int cdContactUs = 2131296382;
        public static int cdLong = 2131296383;
        public static int cdPomodoro = 2131296384;
        public static int cdPrivacyPolicy = 2131296385;
        public static int cdShort = 2131296386;
        public static int dotsRecycler = 2131296445;
        public static int enableNotifications = 2131296465;
        public static int fragmentContainer = 2131296487;
        public static int header = 2131296500;
        public static int iconNext = 2131296509;
        public static int iconPause = 2131296510;
        public static int iconPlay = 2131296511;
        public static int iconRefresh = 2131296512;
        public static int iconSettings = 2131296513;
        public static int img7 = 2131296519;
        public static int img8 = 2131296520;
        public static int imgBack = 2131296521;
        public static int imgColor = 2131296522;
        public static int imgFtDown = 2131296523;
        public static int imgFtUp = 2131296524;
        public static int imgLbDown = 2131296525;
        public static int imgLbUp = 2131296526;
        public static int imgLong = 2131296527;
        public static int imgLongOutlined = 2131296528;
        public static int imgPomodoro = 2131296529;
        public static int imgPomodoroOutlined = 2131296530;
        public static int imgSbDown = 2131296531;
        public static int imgSbUp = 2131296532;
        public static int imgShort = 2131296533;
        public static int imgShortOutlined = 2131296534;
        public static int imgTiDown = 2131296535;
        public static int imgTiUp = 2131296536;
        public static int nIcon = 2131296615;
        public static int nMessage = 2131296616;
        public static int nTime = 2131296617;
        public static int nTimeTotal = 2131296618;
        public static int nTitle = 2131296619;
        public static int name = 2131296620;
        public static int navCard = 2131296621;
        public static int nav_graph = 2131296623;
        public static int navigation_home = 2131296632;
        public static int pRed = 2131296650;
        public static int parent = 2131296653;
        public static int progressBarCircle = 2131296665;
        public static int relativeLayout = 2131296671;
        public static int root = 2131296677;
        public static int rootImg = 2131296678;
        public static int rootView = 2131296679;
        public static int selector = 2131296706;
        public static int tLayout = 2131296747;
        public static int themesRecycler = 2131296782;
        public static int timeSeekbar = 2131296784;
        public static int txt1 = 2131296800;
        public static int txt10 = 2131296801;
        public static int txt12 = 2131296802;
        public static int txt13 = 2131296803;
        public static int txt14 = 2131296804;
        public static int txt15 = 2131296805;
        public static int txt16 = 2131296806;
        public static int txt17 = 2131296807;
        public static int txt18 = 2131296808;
        public static int txt2 = 2131296809;
        public static int txt3 = 2131296810;
        public static int txt4 = 2131296811;
        public static int txt5 = 2131296812;
        public static int txt6 = 2131296813;
        public static int txt7 = 2131296814;
        public static int txt8 = 2131296815;
        public static int txt9 = 2131296816;
        public static int txtAlarmSound = 2131296817;
        public static int txtFocusTime = 2131296818;
        public static int txtFullscreen = 2131296819;
        public static int txtHm = 2131296820;
        public static int txtLong = 2131296821;
        public static int txtLongBreak = 2131296822;
        public static int txtMessage = 2131296823;
        public static int txtN = 2131296824;
        public static int txtPomodoro = 2131296825;
        public static int txtSeconds = 2131296826;
        public static int txtSessions = 2131296827;
        public static int txtShort = 2131296828;
        public static int txtShortBreak = 2131296829;
        public static int txtTotalIntervals = 2131296830;
        public static int view2 = 2131296838;
        public static int view6 = 2131296839;
        public static int view7 = 2131296840;
        public static int view8 = 2131296841;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_customize_timer = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_splash = 2131492894;
        public static int activity_time_completion = 2131492895;
        public static int dialog_confirmnext = 2131492912;
        public static int focustimer_widget = 2131492913;
        public static int fragment_home = 2131492914;
        public static int item_color = 2131492915;
        public static int item_indicator = 2131492916;
        public static int item_sound_selector = 2131492917;
        public static int notification_timer = 2131492972;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_bottomnav = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static int announce = 2131820544;
        public static int beep = 2131820545;
        public static int bell = 2131820546;
        public static int correct = 2131820547;
        public static int doorbell = 2131820548;
        public static int emergency = 2131820549;
        public static int guitar = 2131820550;
        public static int hailing = 2131820551;
        public static int magic = 2131820552;
        public static int sillence = 2131820553;
        public static int success = 2131820554;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int change_theme_confirmation = 2131886112;
        public static int complete_task = 2131886118;
        public static int complete_task_confirmation = 2131886119;
        public static int contact_us_url = 2131886120;
        public static int delete_task_confirmation = 2131886121;
        public static int finish_round_confirmation = 2131886128;
        public static int home = 2131886130;
        public static int pref_key_transition_time = 2131886212;
        public static int privacy_policy_url = 2131886213;
        public static int see_all = 2131886215;
        public static int settings = 2131886216;
        public static int statistics = 2131886217;
        public static int tasks = 2131886219;
        public static int widget_desc = 2131886220;

        private string() {
        }
    }

    public static final class style {
        public static int MineCustomTabText = 2131951908;
        public static int SpinnerStyle = 2131951990;
        public static int Theme_FocusTimer = 2131952150;
        public static int Theme_Splash = 2131952224;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int focustimer_widget_info = 2132082690;

        private xml() {
        }
    }
}
