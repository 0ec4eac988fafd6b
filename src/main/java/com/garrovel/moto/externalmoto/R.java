package com.garrovel.moto.externalmoto;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int inputRegex = 2130969124;
        public static final int login_btn_disable_color = 2130969287;
        public static final int login_btn_normal_color = 2130969288;
        public static final int login_btn_pressed_color = 2130969289;
        public static final int regexType = 2130969542;
        public static final int setBorderColor = 2130969606;
        public static final int setBorderCornerRadius = 2130969607;
        public static final int setBorderSpacing = 2130969608;
        public static final int setBorderStyle = 2130969609;
        public static final int setBoxBackgroundColor = 2130969610;
        public static final int setCipherMask = 2130969611;
        public static final int setFakeBoldText = 2130969612;
        public static final int setFocusBorderColor = 2130969613;
        public static final int setInputBorderColor = 2130969614;
        public static final int setMaxLength = 2130969615;
        public static final int setStrokeWidth = 2130969616;
        public static final int setTextStyle = 2130969617;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_color = 2131099681;
        public static final int black = 2131099682;
        public static final int blue_color = 2131099684;
        public static final int color_00BAF7 = 2131099700;
        public static final int color_00D1A1 = 2131099702;
        public static final int color_00D3A3 = 2131099703;
        public static final int color_686f82 = 2131099714;
        public static final int color_69C0FF = 2131099715;
        public static final int color_9193A6 = 2131099718;
        public static final int color_FFB000 = 2131099725;
        public static final int color_bcc1cc = 2131099726;
        public static final int color_ffffffcc = 2131099734;
        public static final int core_light_bg_title_text_color_light = 2131099748;
        public static final int core_light_bg_title_text_color_lively = 2131099749;
        public static final int dialog_line_bg = 2131099795;
        public static final int purple_200 = 2131100345;
        public static final int purple_500 = 2131100346;
        public static final int purple_700 = 2131100347;
        public static final int teal_200 = 2131100381;
        public static final int teal_700 = 2131100382;
        public static final int text_color_0 = 2131100386;
        public static final int text_color_3 = 2131100387;
        public static final int text_color_6 = 2131100388;
        public static final int text_color_9 = 2131100389;
        public static final int text_color_b = 2131100391;
        public static final int text_color_b2 = 2131100392;
        public static final int text_color_c = 2131100393;
        public static final int text_color_e = 2131100394;
        public static final int text_color_f = 2131100395;
        public static final int text_color_f6 = 2131100396;
        public static final int text_color_m = 2131100398;
        public static final int text_lost_focus_color = 2131100400;
        public static final int text_title_color = 2131100403;
        public static final int transparent_color = 2131100408;
        public static final int white = 2131100414;

        private color() {
        }
    }

    public static final class dimen {
        public static final int card_corner_radius_middle = 2131165274;
        public static final int img_size_big = 2131165379;
        public static final int img_size_bottom_bar_big = 2131165380;
        public static final int img_size_bottom_bar_middle = 2131165381;
        public static final int img_size_key_big = 2131165382;
        public static final int img_size_key_middle = 2131165383;
        public static final int img_size_large = 2131165384;
        public static final int img_size_middle = 2131165385;
        public static final int img_size_small = 2131165386;
        public static final int item_height = 2131165387;
        public static final int login_margin_big = 2131165403;
        public static final int login_margin_large = 2131165404;
        public static final int margin_big = 2131165561;
        public static final int margin_large = 2131165562;
        public static final int margin_middle = 2131165563;
        public static final int margin_small = 2131165564;
        public static final int margin_tiny = 2131165565;
        public static final int padding_middle = 2131165813;
        public static final int text_type_coupon_size_small = 2131165846;
        public static final int text_type_size_big = 2131165847;
        public static final int text_type_size_large = 2131165848;
        public static final int text_type_size_middle = 2131165849;
        public static final int text_type_size_small = 2131165850;
        public static final int text_type_size_title = 2131165851;
        public static final int title_type_size_big = 2131165852;
        public static final int title_type_size_small = 2131165853;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_appeal_btn = 2131230818;
        public static final int bg_appeal_upload = 2131230819;
        public static final int bg_round_btn = 2131230838;
        public static final int bg_round_btn_group = 2131230839;
        public static final int button_border = 2131230851;
        public static final int button_border_brand = 2131230853;
        public static final int button_border_brand_second = 2131230854;
        public static final int button_border_neutral = 2131230855;
        public static final int button_border_neutral_second = 2131230856;
        public static final int check_box_selected = 2131230858;
        public static final int check_box_unselected = 2131230859;
        public static final int checkbox_selector = 2131230860;
        public static final int core_title_bar_back_lively = 2131230873;
        public static final int core_title_bar_back_white = 2131230874;
        public static final int core_title_bar_close = 2131230877;
        public static final int ic_appeal = 2131230888;
        public static final int ic_arrow_back_white = 2131230889;
        public static final int ic_car_qrcode = 2131230905;
        public static final int ic_launcher_background = 2131230924;
        public static final int ic_launcher_foreground = 2131230925;
        public static final int ic_login_pwd = 2131230929;
        public static final int ic_upload_logo = 2131230967;
        public static final int logo_ic = 2131231018;
        public static final int onenessconfig_bg = 2131231064;
        public static final int password_off_ic = 2131231065;
        public static final int password_on_ic = 2131231066;
        public static final int shape_btn_corner_bg = 2131231152;
        public static final int shape_btn_corner_bg_1 = 2131231153;
        public static final int shape_btn_corner_bg_2 = 2131231154;
        public static final int shape_toast_bg = 2131231173;

        private drawable() {
        }
    }

    public static final class id {
        public static final int agreement_check_box = 2131296384;
        public static final int box = 2131296437;
        public static final int btSubmit = 2131296442;
        public static final int car = 2131296464;
        public static final int car_btn_group = 2131296465;
        public static final int chinese = 2131296480;
        public static final int cipher_text = 2131296487;
        public static final int control_drawer_layout = 2131296518;
        public static final int count = 2131296521;
        public static final int cr4 = 2131296524;
        public static final int data = 2131296529;
        public static final int data_btn_group = 2131296535;
        public static final int engine = 2131296582;
        public static final int engine_btn_group = 2131296583;
        public static final int english = 2131296584;
        public static final int etCode = 2131296588;
        public static final int etInput = 2131296590;
        public static final int etLoginMobile = 2131296591;
        public static final int etLoginPwd = 2131296592;
        public static final int etPassword1 = 2131296594;
        public static final int etPassword2 = 2131296595;
        public static final int etVin = 2131296598;
        public static final int flash_view = 2131296619;
        public static final int imQrcode = 2131296690;
        public static final int ivLoginMobile = 2131296737;
        public static final int ivLogo = 2131296738;
        public static final int ivUpload1 = 2131296745;
        public static final int ivUpload2 = 2131296746;
        public static final int ivUpload3 = 2131296747;
        public static final int ivUpload4 = 2131296748;
        public static final int ivUploadLogo1 = 2131296749;
        public static final int ivUploadLogo2 = 2131296750;
        public static final int ivUploadLogo3 = 2131296751;
        public static final int ivUploadLogo4 = 2131296752;
        public static final int layout_common_title_bar = 2131296775;
        public static final int line = 2131296782;
        public static final int lineLoginMobile = 2131296787;
        public static final int lineLoginSMS = 2131296788;
        public static final int ll1 = 2131296794;
        public static final int ll2 = 2131296795;
        public static final int ll3 = 2131296796;
        public static final int ll4 = 2131296797;
        public static final int ll5 = 2131296798;
        public static final int ll6 = 2131296799;
        public static final int mobile = 2131296866;
        public static final int name = 2131296905;
        public static final int nonnull = 2131296925;
        public static final int nsv = 2131296933;
        public static final int number = 2131296934;
        public static final int plain_text = 2131296966;
        public static final int qq = 2131297037;
        public static final int relative = 2131297045;
        public static final int rim1 = 2131297058;
        public static final int service = 2131297135;
        public static final int service_btn_group = 2131297136;
        public static final int tab_car_icon = 2131297198;
        public static final int tab_data_icon = 2131297199;
        public static final int tab_engine_icon = 2131297200;
        public static final int tab_service_icon = 2131297201;
        public static final int title = 2131297244;
        public static final int tv1 = 2131297265;
        public static final int tv2 = 2131297266;
        public static final int tvAppeal = 2131297280;
        public static final int tvDescribe = 2131297312;
        public static final int tvDescribe_1 = 2131297314;
        public static final int tvForgotPassword = 2131297324;
        public static final int tvLoclLogin = 2131297337;
        public static final int tvLogout = 2131297338;
        public static final int tvMsgNum = 2131297361;
        public static final int tvName = 2131297362;
        public static final int tvOtherLogin = 2131297366;
        public static final int tvPhoneNum = 2131297368;
        public static final int tvQrcodeException = 2131297375;
        public static final int tvRegister = 2131297377;
        public static final int tvSending = 2131297382;
        public static final int tvSubmit = 2131297398;
        public static final int tvTitle = 2131297404;
        public static final int tvTitle1 = 2131297405;
        public static final int tvTitle2 = 2131297406;
        public static final int tvTitle3 = 2131297407;
        public static final int tvTitle4 = 2131297408;
        public static final int tvUploadReload1 = 2131297417;
        public static final int tvUploadReload2 = 2131297418;
        public static final int tvUploadReload3 = 2131297419;
        public static final int tvUploadReload4 = 2131297420;
        public static final int tv_agreement = 2131297425;
        public static final int tv_agreement1 = 2131297426;
        public static final int view = 2131297488;
        public static final int view1 = 2131297489;
        public static final int view_pager = 2131297496;
        public static final int weibo = 2131297506;
        public static final int weixin = 2131297507;
        public static final int zxingview = 2131297518;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_appeal = 2131492894;
        public static final int activity_control_password = 2131492899;
        public static final int activity_forgot = 2131492906;
        public static final int activity_forgot_two = 2131492907;
        public static final int activity_in_appeal = 2131492908;
        public static final int activity_login_local = 2131492909;
        public static final int activity_manual_binding = 2131492911;
        public static final int activity_other_login = 2131492916;
        public static final int activity_password_login = 2131492917;
        public static final int activity_phone_login_two = 2131492919;
        public static final int activity_record_list = 2131492923;
        public static final int activity_register = 2131492925;
        public static final int activity_register_two = 2131492926;
        public static final int activity_set_control_pwd = 2131492928;
        public static final int activity_splash = 2131492930;
        public static final int activity_zxing_qrcode = 2131492933;
        public static final int main_activity = 2131493022;
        public static final int relative_item_view = 2131493115;
        public static final int view_toast = 2131493152;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_car_card = 2131623936;
        public static final int bg_driving_card = 2131623937;
        public static final int bg_purchase_image = 2131623938;
        public static final int bg_sim_card = 2131623939;
        public static final int ic_ble_set = 2131623940;
        public static final int ic_launcher_m = 2131623941;
        public static final int ic_launcher_m1 = 2131623942;
        public static final int ic_launcher_m_round = 2131623943;
        public static final int ic_launcher_m_round1 = 2131623944;
        public static final int ic_logo_splash = 2131623945;
        public static final int ic_logo_splash_sanye = 2131623946;
        public static final int icon_add = 2131623947;
        public static final int icon_base_view = 2131623948;
        public static final int icon_data_nor = 2131623949;
        public static final int icon_data_sel = 2131623950;
        public static final int icon_engine_nor = 2131623951;
        public static final int icon_engine_sel = 2131623952;
        public static final int icon_my_car_nor = 2131623953;
        public static final int icon_my_car_sel = 2131623954;
        public static final int icon_service_nor = 2131623955;
        public static final int icon_service_sel = 2131623956;
        public static final int icon_view = 2131623957;
        public static final int img = 2131623958;
        public static final int logo_ic = 2131623959;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int MotoBrandTheme = 2131886388;
        public static final int MotoNeutralTheme = 2131886389;
        public static final int SplashTheme = 2131886467;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RegexEditText_inputRegex = 0;
        public static final int RegexEditText_regexType = 1;
        public static final int SplitEditText_setBorderColor = 0;
        public static final int SplitEditText_setBorderCornerRadius = 1;
        public static final int SplitEditText_setBorderSpacing = 2;
        public static final int SplitEditText_setBorderStyle = 3;
        public static final int SplitEditText_setBoxBackgroundColor = 4;
        public static final int SplitEditText_setCipherMask = 5;
        public static final int SplitEditText_setFakeBoldText = 6;
        public static final int SplitEditText_setFocusBorderColor = 7;
        public static final int SplitEditText_setInputBorderColor = 8;
        public static final int SplitEditText_setMaxLength = 9;
        public static final int SplitEditText_setStrokeWidth = 10;
        public static final int SplitEditText_setTextStyle = 11;
        public static final int[] RegexEditText = {R.attr.inputRegex, R.attr.regexType};
        public static final int[] SplitEditText = {R.attr.setBorderColor, R.attr.setBorderCornerRadius, R.attr.setBorderSpacing, R.attr.setBorderStyle, R.attr.setBoxBackgroundColor, R.attr.setCipherMask, R.attr.setFakeBoldText, R.attr.setFocusBorderColor, R.attr.setInputBorderColor, R.attr.setMaxLength, R.attr.setStrokeWidth, R.attr.setTextStyle};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017153;
        public static final int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}
