package com.garrovel.moto.motoddagnose;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060022;
        public static final int black_font_color = 0x7f060023;
        public static final int btn_positive = 0x7f06002b;
        public static final int btn_positive_hover = 0x7f06002c;
        public static final int color_69C0FF = 0x7f060043;
        public static final int conversation_time_color = 0x7f060057;
        public static final int conversation_top_color = 0x7f060058;
        public static final int custom_transparent = 0x7f06006c;
        public static final int dialog_line_bg = 0x7f060093;
        public static final int font_blue = 0x7f06009a;
        public static final int green = 0x7f06009d;
        public static final int line = 0x7f0600ad;
        public static final int list_bottom_text_bg = 0x7f0600af;
        public static final int navigation_bar_color = 0x7f060282;
        public static final int read_dot_bg = 0x7f0602bd;
        public static final int search_bar_bg = 0x7f0602c8;
        public static final int search_tip_text_color = 0x7f0602c9;
        public static final int split_lint_color = 0x7f0602d5;
        public static final int text_color_gray = 0x7f0602ed;
        public static final int text_gray1 = 0x7f0602ef;
        public static final int text_tips_color = 0x7f0602f2;
        public static final int white = 0x7f0602fe;

        private color() {
        }
    }

    public static final class dimen {
        public static final int btn_margin_bottom = 0x7f070053;
        public static final int btn_margin_left = 0x7f070054;
        public static final int btn_margin_middle = 0x7f070055;
        public static final int btn_margin_right = 0x7f070056;
        public static final int btn_margin_top = 0x7f070057;
        public static final int btn_padding_left = 0x7f070058;
        public static final int btn_padding_right = 0x7f070059;
        public static final int item_height = 0x7f0700cb;
        public static final int item_width = 0x7f0700cf;
        public static final int page_margin = 0x7f070276;
        public static final int page_title_height = 0x7f070277;
        public static final int search_avatar_height = 0x7f070278;
        public static final int search_avatar_width = 0x7f070279;
        public static final int search_bar_height = 0x7f07027a;
        public static final int search_bar_margin = 0x7f07027b;
        public static final int search_bar_width = 0x7f07027c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_diagnostic_history_nor = 0x7f08006c;
        public static final int ic_arrow_up = 0x7f0800ac;
        public static final int ic_diagnosis_error = 0x7f0800c3;
        public static final int ic_diagnosis_ok = 0x7f0800c4;
        public static final int ic_under_status = 0x7f0800f5;
        public static final int my_cursor = 0x7f08014a;
        public static final int shape_search = 0x7f0801c3;

        private drawable() {
        }
    }

    public static final class id {
        public static final int errorInfo = 0x7f09014b;
        public static final int expand = 0x7f090158;
        public static final int expand1 = 0x7f090159;
        public static final int expand2 = 0x7f09015a;
        public static final int expand3 = 0x7f09015b;
        public static final int imError1 = 0x7f0901a2;
        public static final int imError2 = 0x7f0901a3;
        public static final int imError3 = 0x7f0901a4;
        public static final int imError4 = 0x7f0901a5;
        public static final int imMore = 0x7f0901a9;
        public static final int imMore1 = 0x7f0901aa;
        public static final int imMore2 = 0x7f0901ab;
        public static final int imMore3 = 0x7f0901ac;
        public static final int imMoto = 0x7f0901ad;
        public static final int imUnder = 0x7f0901b8;
        public static final int layout_common_title_bar = 0x7f090207;
        public static final int ll1 = 0x7f09021a;
        public static final int ll2 = 0x7f09021b;
        public static final int ll3 = 0x7f09021c;
        public static final int ll4 = 0x7f09021d;
        public static final int llBMSRoot = 0x7f090225;
        public static final int llCanRoot = 0x7f090227;
        public static final int llECMRoot = 0x7f090229;
        public static final int llTboxRoot = 0x7f090231;
        public static final int name1 = 0x7f09028a;
        public static final int name2 = 0x7f09028b;
        public static final int name3 = 0x7f09028c;
        public static final int name4 = 0x7f09028d;
        public static final int nl = 0x7f090299;
        public static final int refreshLayout = 0x7f090314;
        public static final int rl = 0x7f090323;
        public static final int rvAlarm = 0x7f09033b;
        public static final int tv1 = 0x7f0903f1;
        public static final int tvAgainDiagnose = 0x7f0903fe;
        public static final int tvBackHome = 0x7f090402;
        public static final int tvBleConnect = 0x7f09040c;
        public static final int tvCheckStaus = 0x7f090414;
        public static final int tvCheckTime = 0x7f090415;
        public static final int tvHistoryDiagnose = 0x7f090437;
        public static final int tvName = 0x7f090452;
        public static final int tvScore = 0x7f090465;
        public static final int tvVin = 0x7f09048f;
        public static final int tv_1 = 0x7f090490;
        public static final int tv_bms_error = 0x7f090494;
        public static final int tv_can_error = 0x7f090495;
        public static final int tv_ecm_error = 0x7f09049e;
        public static final int tv_info = 0x7f0904a0;
        public static final int tv_tbox_error = 0x7f0904b8;
        public static final int tv_time = 0x7f0904b9;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_dagnose = 0x7f0c0024;
        public static final int activity_dagnose_detail = 0x7f0c0025;
        public static final int activity_dagnose_process = 0x7f0c0026;
        public static final int activity_diagnostic_history = 0x7f0c0027;
        public static final int erro_info_layout = 0x7f0c0067;
        public static final int item_diagnostic_history = 0x7f0c0077;

        private layout() {
        }
    }

    public static final class string {
        public static final int contact_subtitle = 0x7f11015d;

        private string() {
        }
    }
}
