package com.garrovel.moto.motocore;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int layout_fall_down = 2130771997;
    public static final int layout_fall_down_item = 2130771998;
    public static final int layout_from_bottom = 2130771999;
    public static final int layout_from_bottom_item = 2130772000;
    public static final int layout_from_right = 2130772001;
    public static final int layout_from_right_item = 2130772002;
    public static final int window_bottom_in = 2130772022;
    public static final int window_bottom_out = 2130772023;
    public static final int window_ios_in = 2130772024;
    public static final int window_ios_out = 2130772025;
    public static final int window_left_in = 2130772026;
    public static final int window_left_out = 2130772027;
    public static final int window_right_in = 2130772028;
    public static final int window_right_out = 2130772029;
    public static final int window_scale_in = 2130772030;
    public static final int window_scale_out = 2130772031;
    public static final int window_top_in = 2130772032;
    public static final int window_top_out = 2130772033;

    private anim() {
    }
  }

  public static final class attr {
    public static final int canNav = 2130968715;
    public static final int core_btn_disable_color = 2130968867;
    public static final int core_btn_normal_color = 2130968868;
    public static final int core_btn_pressed_color = 2130968869;
    public static final int core_header_end_color = 2130968870;
    public static final int core_header_start_color = 2130968871;
    public static final int core_light_bg_title_text_color = 2130968872;
    public static final int core_selected_icon = 2130968873;
    public static final int core_title_bar_back_icon = 2130968874;
    public static final int core_title_bar_bg = 2130968875;
    public static final int cornerColor = 2130968876;
    public static final int cornerRectHeight = 2130968883;
    public static final int cornerRectWidth = 2130968884;
    public static final int default_image = 2130968921;
    public static final int frameColor = 2130969058;
    public static final int frameGravity = 2130969059;
    public static final int frameHeight = 2130969060;
    public static final int frameLineWidth = 2130969061;
    public static final int framePaddingBottom = 2130969062;
    public static final int framePaddingLeft = 2130969063;
    public static final int framePaddingRight = 2130969064;
    public static final int framePaddingTop = 2130969065;
    public static final int frameRatio = 2130969067;
    public static final int frameWidth = 2130969068;
    public static final int gridColumn = 2130969073;
    public static final int gridHeight = 2130969074;
    public static final int image_radius = 2130969113;
    public static final int indexBarPressBackground = 2130969116;
    public static final int indexBarTextSize = 2130969117;
    public static final int isBottom = 2130969126;
    public static final int isSwitch = 2130969130;
    public static final int isTop = 2130969131;
    public static final int labelText = 2130969181;
    public static final int labelTextColor = 2130969182;
    public static final int labelTextLocation = 2130969183;
    public static final int labelTextPadding = 2130969184;
    public static final int labelTextSize = 2130969185;
    public static final int labelTextWidth = 2130969186;
    public static final int laserColor = 2130969188;
    public static final int laserStyle = 2130969189;
    public static final int maskColor = 2130969314;
    public static final int name = 2130969427;
    public static final int qrcv_animTime = 2130969494;
    public static final int qrcv_barCodeTipText = 2130969495;
    public static final int qrcv_barcodeRectHeight = 2130969496;
    public static final int qrcv_borderColor = 2130969497;
    public static final int qrcv_borderSize = 2130969498;
    public static final int qrcv_cornerColor = 2130969499;
    public static final int qrcv_cornerLength = 2130969500;
    public static final int qrcv_cornerSize = 2130969501;
    public static final int qrcv_customGridScanLineDrawable = 2130969502;
    public static final int qrcv_customScanLineDrawable = 2130969503;
    public static final int qrcv_isBarcode = 2130969504;
    public static final int qrcv_isCenterVertical = 2130969505;
    public static final int qrcv_isOnlyDecodeScanBoxArea = 2130969506;
    public static final int qrcv_isScanLineReverse = 2130969507;
    public static final int qrcv_isShowDefaultGridScanLineDrawable = 2130969508;
    public static final int qrcv_isShowDefaultScanLineDrawable = 2130969509;
    public static final int qrcv_isShowTipBackground = 2130969510;
    public static final int qrcv_isShowTipTextAsSingleLine = 2130969511;
    public static final int qrcv_isTipTextBelowRect = 2130969512;
    public static final int qrcv_maskColor = 2130969513;
    public static final int qrcv_qrCodeTipText = 2130969514;
    public static final int qrcv_rectWidth = 2130969515;
    public static final int qrcv_scanLineColor = 2130969516;
    public static final int qrcv_scanLineMargin = 2130969517;
    public static final int qrcv_scanLineSize = 2130969518;
    public static final int qrcv_tipBackgroundColor = 2130969519;
    public static final int qrcv_tipTextColor = 2130969520;
    public static final int qrcv_tipTextMargin = 2130969521;
    public static final int qrcv_tipTextSize = 2130969522;
    public static final int qrcv_toolbarHeight = 2130969523;
    public static final int qrcv_topOffset = 2130969524;
    public static final int scannerAnimationDelay = 2130969583;
    public static final int scannerLineHeight = 2130969584;
    public static final int scannerLineMoveDistance = 2130969585;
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
    public static final int subject = 2130969736;
    public static final int synthesized_default_image = 2130969751;
    public static final int synthesized_image_bg = 2130969752;
    public static final int synthesized_image_gap = 2130969753;
    public static final int synthesized_image_size = 2130969754;

    private attr() {
    }
  }

  public static final class color {
    public static final int black = 2131099682;
    public static final int black_font_color = 2131099683;
    public static final int color_00BAF7;
    public static final int color_00CD8F = 2131099701;
    public static final int color_0d32374a = 2131099704;
    public static final int color_101219 = 2131099705;
    public static final int color_10131f = 2131099706;
    public static final int color_1432374A;
    public static final int color_222222;
    public static final int color_32374a = 2131099711;
    public static final int color_3ccdff = 2131099713;
    public static final int color_686f82 = 2131099714;
    public static final int color_787E8F = 2131099716;
    public static final int color_818797 = 2131099717;
    public static final int color_979DAD;
    public static final int color_9910131F = 2131099720;
    public static final int color_E94545;
    public static final int color_FF5959 = 2131099724;
    public static final int color_d3d7e0 = 2131099727;
    public static final int color_f5f6f7;
    public static final int color_ff0bb6f1;
    public static final int color_ff3ccdff = 2131099730;
    public static final int color_ff87f8d6 = 2131099731;
    public static final int color_fff5f6f7 = 2131099732;
    public static final int color_fff86e6e = 2131099733;
    public static final int core_btn_disable_color_brand = 2131099737;
    public static final int core_btn_disable_color_neutral = 2131099738;
    public static final int core_btn_normal_color_brand = 2131099739;
    public static final int core_btn_normal_color_neutral = 2131099740;
    public static final int core_btn_pressed_color_brand = 2131099741;
    public static final int core_btn_pressed_color_neutral = 2131099742;
    public static final int core_btn_text_color_neutral = 2131099743;
    public static final int core_header_end_color_light = 2131099744;
    public static final int core_header_end_color_lively = 2131099745;
    public static final int core_header_start_color_light = 2131099746;
    public static final int core_header_start_color_lively = 2131099747;
    public static final int core_light_bg_title_text_color_light = 2131099748;
    public static final int core_light_bg_title_text_color_lively = 2131099749;
    public static final int core_line_controller_content_color = 2131099750;
    public static final int core_line_controller_title_color = 2131099751;
    public static final int core_popup_card_bg = 2131099752;
    public static final int core_popup_card_line_bg = 2131099753;
    public static final int core_popup_card_positive_normal_bg = 2131099754;
    public static final int core_popup_card_positive_pressed_bg = 2131099755;
    public static final int dialog_line_bg = 2131099795;
    public static final int font_blue = 2131099802;
    public static final int line = 2131099821;
    public static final int line_color = 2131099822;
    public static final int navigation_bar_color = 2131100290;
    public static final int read_dot_bg;
    public static final int second_btn_disable_color_brand = 2131100362;
    public static final int second_btn_disable_color_neutral = 2131100363;
    public static final int second_btn_normal_color_brand = 2131100364;
    public static final int second_btn_normal_color_neutral = 2131100365;
    public static final int second_btn_pressed_color_brand = 2131100366;
    public static final int second_btn_pressed_color_neutral = 2131100367;
    public static final int second_btn_text_color_neutral = 2131100368;
    public static final int status_bar_color = 2131100374;
    public static final int text_color_a7;
    public static final int text_color_gray = 2131100397;
    public static final int text_gray1 = 2131100399;
    public static final int text_select_color = 2131100401;
    public static final int toast_bg_color = 2131100404;
    public static final int transparent = 2131100407;
    public static final int viewfinder_corner;
    public static final int viewfinder_frame;
    public static final int viewfinder_laser;
    public static final int viewfinder_mask;
    public static final int viewfinder_text_color;
    public static final int white;

    static {
      color_00BAF7 = 2131099700;
      color_1432374A = 2131099707;
      color_222222 = 2131099709;
      color_979DAD = 2131099719;
      color_E94545 = 2131099722;
      color_f5f6f7 = 2131099728;
      color_ff0bb6f1 = 2131099729;
      read_dot_bg = 2131100349;
      text_color_a7 = 2131100390;
      viewfinder_corner = 2131100409;
      viewfinder_frame = 2131100410;
      viewfinder_laser = 2131100411;
      viewfinder_mask = 2131100412;
      viewfinder_text_color = 2131100413;
      white = 2131100414;
    }

    private color() {
    }
  }

  public static final class dimen {
    public static final int core_line_controller_margin_left = 2131165286;
    public static final int core_line_controller_text_size = 2131165287;
    public static final int core_page_title_height = 2131165288;
    public static final int core_pop_menu_icon_size;
    public static final int core_pop_menu_indicator_height;
    public static final int core_pop_menu_item_height;
    public static final int core_pop_menu_item_space_height = 2131165292;
    public static final int core_pop_menu_item_width;
    public static final int core_pop_menu_padding_bottom = 2131165294;
    public static final int core_pop_menu_padding_top = 2131165295;
    public static final int core_popup_card_btn_height = 2131165296;
    public static final int core_popup_card_btn_margin_bottom = 2131165297;
    public static final int core_popup_card_btn_margin_left_right = 2131165298;
    public static final int core_popup_card_btn_margin_top = 2131165299;
    public static final int core_popup_card_btn_text_size = 2131165300;
    public static final int core_popup_card_desc_margin_top = 2131165301;
    public static final int core_popup_card_desc_text_size = 2131165302;
    public static final int core_popup_card_edit_height = 2131165303;
    public static final int core_popup_card_edit_padding_left_right = 2131165304;
    public static final int core_popup_card_edit_text_size = 2131165305;
    public static final int core_popup_card_line_height = 2131165306;
    public static final int core_popup_card_line_margin = 2131165307;
    public static final int core_popup_card_line_margin_left_right = 2131165308;
    public static final int core_popup_card_padding = 2131165309;
    public static final int core_popup_card_title_size = 2131165310;
    public static final int core_title_text_size = 2131165311;
    public static final int page_margin = 2131165814;
    public static final int switch_mini_width = 2131165828;
    public static final int switch_thumb_height = 2131165829;
    public static final int switch_thumb_padding = 2131165830;
    public static final int switch_thumb_radius = 2131165831;
    public static final int switch_thumb_width = 2131165832;

    static {
      core_pop_menu_icon_size = 2131165289;
      core_pop_menu_indicator_height = 2131165290;
      core_pop_menu_item_height = 2131165291;
      core_pop_menu_item_width = 2131165293;
    }

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_area_code = 2131230820;
    public static final int bg_button_cancel = 2131230821;
    public static final int bg_button_confirm = 2131230822;
    public static final int button_border_neutral = 2131230855;
    public static final int button_border_neutral_second = 2131230856;
    public static final int check_box_selected = 2131230858;
    public static final int check_box_unselected = 2131230859;
    public static final int checkbox_selector = 2131230860;
    public static final int core_default_group_icon_light = 2131230861;
    public static final int core_delete_icon = 2131230862;
    public static final int core_edit_cursor;
    public static final int core_edit_text_bg = 2131230864;
    public static final int core_list_divider = 2131230865;
    public static final int core_permission_dialog_bg = 2131230866;
    public static final int core_positive_btn_bg = 2131230867;
    public static final int core_positive_btn_normal_bg = 2131230868;
    public static final int core_positive_btn_pressed_bg = 2131230869;
    public static final int core_search_icon = 2131230870;
    public static final int core_selected_icon_light = 2131230871;
    public static final int core_title_bar_back_light;
    public static final int core_title_bar_back_lively = 2131230873;
    public static final int core_title_bar_bg_light = 2131230875;
    public static final int core_title_bar_bg_lively = 2131230876;
    public static final int dialog_bg = 2131230886;
    public static final int ic_arrow_down = 2131230890;
    public static final int ic_arrow_right = 2131230891;
    public static final int ic_thumb_power_off = 2131230962;
    public static final int ic_thumb_power_on = 2131230963;
    public static final int icon_ok;
    public static final int moto = 2131231039;
    public static final int popup_card_bg = 2131231067;
    public static final int qrcode_default_grid_scan_line;
    public static final int qrcode_default_scan_line;
    public static final int shape_common_card_bg = 2131231157;
    public static final int shape_common_card_bg_2 = 2131231158;
    public static final int shape_common_card_bg_blue = 2131231159;
    public static final int shape_common_card_bg_blue_2 = 2131231160;
    public static final int shape_common_card_bg_grey = 2131231161;
    public static final int shape_common_selector = 2131231162;
    public static final int shape_reg_1 = 2131231170;
    public static final int switch_thumb = 2131231176;
    public static final int switch_thumb_blue = 2131231177;
    public static final int switch_thumb_gray = 2131231178;
    public static final int switch_track = 2131231179;
    public static final int switch_track_blue = 2131231180;
    public static final int switch_track_gray = 2131231183;
    public static final int trans_bg = 2131231190;
    public static final int white_16r_bg = 2131231192;

    static {
      core_edit_cursor = 2131230863;
      core_title_bar_back_light = 2131230872;
      icon_ok = 2131230980;
      qrcode_default_grid_scan_line = 2131231129;
      qrcode_default_scan_line = 2131231130;
    }

    private drawable() {
    }
  }

  public static final class id {
    public static final int bottom = 2131296427;
    public static final int bottomLine;
    public static final int box = 2131296437;
    public static final int btnSwitch;
    public static final int btn_neg;
    public static final int btn_pos;
    public static final int center = 2131296469;
    public static final int cipher_text = 2131296487;
    public static final int content;
    public static final int contentText;
    public static final int edit_content_et = 2131296575;
    public static final int edit_title_bar = 2131296577;
    public static final int grid = 2131296639;
    public static final int img_line;
    public static final int keyboardParent = 2131296768;
    public static final int left = 2131296778;
    public static final int line = 2131296782;
    public static final int ll_alert;
    public static final int ll_background;
    public static final int menu_pop_list;
    public static final int name;
    public static final int negative_btn = 2131296917;
    public static final int none = 2131296924;
    public static final int notice_content;
    public static final int notice_content_extra;
    public static final int page_title;
    public static final int page_title_layout;
    public static final int page_title_left_group;
    public static final int page_title_left_icon;
    public static final int page_title_left_text;
    public static final int page_title_right_group;
    public static final int page_title_right_icon;
    public static final int page_title_right_icon_1;
    public static final int page_title_right_text;
    public static final int plain_text = 2131296966;
    public static final int pop_dialog_text;
    public static final int pop_menu_icon;
    public static final int pop_menu_label;
    public static final int popup_card_description;
    public static final int popup_card_edit;
    public static final int popup_card_positive_btn;
    public static final int popup_card_positive_btn_1;
    public static final int popup_card_title;
    public static final int positive_btn = 2131296978;
    public static final int profile_icon = 2131296982;
    public static final int profile_icon_group = 2131296983;
    public static final int right = 2131297052;
    public static final int rightArrow;
    public static final int select_list = 2131297131;
    public static final int selected_icon = 2131297133;
    public static final int tips = 2131297243;
    public static final int top = 2131297252;
    public static final int top_line;
    public static final int tvContent;
    public static final int tv_title;
    public static final int tv_wait_message;

    static {
      bottomLine = 2131296429;
      btnSwitch = 2131296447;
      btn_neg = 2131296452;
      btn_pos = 2131296455;
      content = 2131296512;
      contentText = 2131296514;
      img_line = 2131296708;
      ll_alert = 2131296820;
      ll_background = 2131296821;
      menu_pop_list = 2131296862;
      name = 2131296905;
      notice_content = 2131296928;
      notice_content_extra = 2131296929;
      page_title = 2131296946;
      page_title_layout = 2131296947;
      page_title_left_group = 2131296948;
      page_title_left_icon = 2131296949;
      page_title_left_text = 2131296950;
      page_title_right_group = 2131296951;
      page_title_right_icon = 2131296952;
      page_title_right_icon_1 = 2131296953;
      page_title_right_text = 2131296954;
      pop_dialog_text = 2131296969;
      pop_menu_icon = 2131296970;
      pop_menu_label = 2131296971;
      popup_card_description = 2131296972;
      popup_card_edit = 2131296973;
      popup_card_positive_btn = 2131296974;
      popup_card_positive_btn_1 = 2131296975;
      popup_card_title = 2131296976;
      rightArrow = 2131297053;
      top_line = 2131297254;
      tvContent = 2131297305;
      tv_title = 2131297466;
      tv_wait_message = 2131297469;
    }

    private id() {
    }
  }

  public static final class integer {
    public static final int window_anim_duration = 2131361838;

    private integer() {
    }
  }

  public static final class layout {
    public static final int core_pop_menu;
    public static final int core_select_item_layout = 2131492939;
    public static final int dialog_wait;
    public static final int layout_popup_agreement_card;
    public static final int layout_popup_card;
    public static final int line_controller_view;
    public static final int notice_layout;
    public static final int permission_tip_layout = 2131493084;
    public static final int pop_dialog_adapter;
    public static final int pop_menu_adapter;
    public static final int profile_icon_view = 2131493088;
    public static final int title_bar_layout;
    public static final int tuicore_selection_activity = 2131493146;
    public static final int view_dialog;

    static {
      core_pop_menu = 2131492938;
      dialog_wait = 2131492966;
      layout_popup_agreement_card = 2131493009;
      layout_popup_card = 2131493010;
      line_controller_view = 2131493017;
      notice_layout = 2131493068;
      pop_dialog_adapter = 2131493086;
      pop_menu_adapter = 2131493087;
      title_bar_layout = 2131493145;
      view_dialog = 2131493151;
    }

    private layout() {
    }
  }

  public static final class raw {
    public static final int progress = 2131755008;

    private raw() {
    }
  }

  public static final class string {
    public static final int TUIKirErrorSVRFriendAccountNotFoundEx = 2131820549;
    public static final int TUIKitERRORSDKNetResetByPeer = 2131820550;
    public static final int TUIKitErrorAutoLoginNeedUserSig = 2131820551;
    public static final int TUIKitErrorBindFaildIsBinding = 2131820552;
    public static final int TUIKitErrorBindFaildRegTimeout = 2131820553;
    public static final int TUIKitErrorCrossThread = 2131820554;
    public static final int TUIKitErrorDatabaseOperateFailed = 2131820555;
    public static final int TUIKitErrorEmptyFile = 2131820556;
    public static final int TUIKitErrorExpiredSessionNode = 2131820557;
    public static final int TUIKitErrorFileNotFound = 2131820558;
    public static final int TUIKitErrorFileOpenFailed = 2131820559;
    public static final int TUIKitErrorFileTooLarge = 2131820560;
    public static final int TUIKitErrorFileTransAuthFailed = 2131820561;
    public static final int TUIKitErrorFileTransDownloadFailed = 2131820562;
    public static final int TUIKitErrorFileTransNoServer = 2131820563;
    public static final int TUIKitErrorFileTransUploadFailed = 2131820564;
    public static final int TUIKitErrorFileTransUploadFailedNotImage = 2131820565;
    public static final int TUIKitErrorFriendshipProxyLocalCheckErr = 2131820566;
    public static final int TUIKitErrorFriendshipProxySyncedFail = 2131820567;
    public static final int TUIKitErrorFriendshipProxySyncing = 2131820568;
    public static final int TUIKitErrorGroupInvalidField = 2131820569;
    public static final int TUIKitErrorGroupStoreageDisabled = 2131820570;
    public static final int TUIKitErrorHTTPRequestFailed = 2131820571;
    public static final int TUIKitErrorIOOperateFaild = 2131820572;
    public static final int TUIKitErrorInProcess = 2131820573;
    public static final int TUIKitErrorInvalidConveration = 2131820574;
    public static final int TUIKitErrorInvalidIdentifier = 2131820575;
    public static final int TUIKitErrorInvalidJson = 2131820576;
    public static final int TUIKitErrorInvalidMsgElem = 2131820577;
    public static final int TUIKitErrorInvalidParameters = 2131820578;
    public static final int TUIKitErrorInvalidSDKObject = 2131820579;
    public static final int TUIKitErrorLackUGExt = 2131820580;
    public static final int TUIKitErrorLoadGrpInfoFailed = 2131820581;
    public static final int TUIKitErrorLoadMsgFailed = 2131820582;
    public static final int TUIKitErrorLoggedOutBeforeLoginFinished = 2131820583;
    public static final int TUIKitErrorLoginAuthFailed = 2131820584;
    public static final int TUIKitErrorLoginKickedOffByOther = 2131820585;
    public static final int TUIKitErrorLoginOpenMsgRspParseFailed = 2131820586;
    public static final int TUIKitErrorLoginOpenMsgTimeout = 2131820587;
    public static final int TUIKitErrorLoginSigExpire = 2131820588;
    public static final int TUIKitErrorLoginTlsRspParseFailed = 2131820589;
    public static final int TUIKitErrorLoginTslDecryptFailed = 2131820590;
    public static final int TUIKitErrorNeverConnectAfterLaunch = 2131820591;
    public static final int TUIKitErrorNoPreviousLogin = 2131820592;
    public static final int TUIKitErrorNotLogin = 2131820593;
    public static final int TUIKitErrorOpenBDHBase = 2131820594;
    public static final int TUIKitErrorOutOfMemory = 2131820595;
    public static final int TUIKitErrorPacketFailReqNoAuth = 2131820596;
    public static final int TUIKitErrorPacketFailReqNoNet = 2131820597;
    public static final int TUIKitErrorPacketFailRespNoNet = 2131820598;
    public static final int TUIKitErrorPacketFailRespTimeout = 2131820599;
    public static final int TUIKitErrorPacketFailSSOErr = 2131820600;
    public static final int TUIKitErrorPacketFailUnknown = 2131820601;
    public static final int TUIKitErrorParseResponseFaild = 2131820602;
    public static final int TUIKitErrorQALNoShortConneAvailable = 2131820603;
    public static final int TUIKitErrorReqContentAttach = 2131820604;
    public static final int TUIKitErrorReqFailed = 2131820605;
    public static final int TUIKitErrorReqInvaidReq = 2131820606;
    public static final int TUIKitErrorReqInvalidCookie = 2131820607;
    public static final int TUIKitErrorReqInvalidSign = 2131820608;
    public static final int TUIKitErrorReqKickOff = 2131820609;
    public static final int TUIKitErrorReqNoNetOnReq = 2131820610;
    public static final int TUIKitErrorReqNoNetOnResp = 2131820611;
    public static final int TUIKitErrorReqOnverLoaded = 2131820612;
    public static final int TUIKitErrorReqServiceSuspend = 2131820613;
    public static final int TUIKitErrorRequestNoNetOnReq = 2131820614;
    public static final int TUIKitErrorRequestNoNetOnRsp = 2131820615;
    public static final int TUIKitErrorRequestOnverLoaded = 2131820616;
    public static final int TUIKitErrorSDKFriendShipInvalidProfileKey = 2131820617;
    public static final int TUIKitErrorSDKFriendshipFriendGroupEmpty = 2131820618;
    public static final int TUIKitErrorSDKFriendshipInvalidAddRemark = 2131820619;
    public static final int TUIKitErrorSDKFriendshipInvalidAddSource = 2131820620;
    public static final int TUIKitErrorSDKFriendshipInvalidAddWording = 2131820621;
    public static final int TUIKitErrorSDKGroupInvalidFaceURL = 2131820622;
    public static final int TUIKitErrorSDKGroupInvalidID = 2131820623;
    public static final int TUIKitErrorSDKGroupInvalidIntroduction = 2131820624;
    public static final int TUIKitErrorSDKGroupInvalidName = 2131820625;
    public static final int TUIKitErrorSDKGroupInvalidNameCard = 2131820626;
    public static final int TUIKitErrorSDKGroupInvalidNotification = 2131820627;
    public static final int TUIKitErrorSDKGroupInviteNoMember = 2131820628;
    public static final int TUIKitErrorSDKGroupInviteSuperDeny = 2131820629;
    public static final int TUIKitErrorSDKGroupJoinPrivateGroupDeny = 2131820630;
    public static final int TUIKitErrorSDKGroupMemberCountLimit = 2131820631;
    public static final int TUIKitErrorSDKHadInit = 2131820632;
    public static final int TUIKitErrorSDKMsgKeyReqDifferRsp = 2131820633;
    public static final int TUIKitErrorSDKNetAllreadyConn = 2131820634;
    public static final int TUIKitErrorSDKNetAuthInvalid = 2131820635;
    public static final int TUIKitErrorSDKNetCompressFailed = 2131820636;
    public static final int TUIKitErrorSDKNetConnRefuse = 2131820637;
    public static final int TUIKitErrorSDKNetConnTimeout = 2131820638;
    public static final int TUIKitErrorSDKNetConnectReset = 2131820639;
    public static final int TUIKitErrorSDKNetDecodeFailed = 2131820640;
    public static final int TUIKitErrorSDKNetDisconnect = 2131820641;
    public static final int TUIKitErrorSDKNetEncodeFailed = 2131820642;
    public static final int TUIKitErrorSDKNetFreqLimit = 2131820643;
    public static final int TUIKitErrorSDKNetHostGetAddressFailed = 2131820644;
    public static final int TUIKitErrorSDKNetNetUnreach = 2131820645;
    public static final int TUIKitErrorSDKNetSOcketInvalid = 2131820646;
    public static final int TUIKitErrorSDKNetSocketNoBuff = 2131820647;
    public static final int TUIKitErrorSDKNetUncompressFaile = 2131820648;
    public static final int TUIKitErrorSDKNetWaitAckTimeut = 2131820649;
    public static final int TUIKitErrorSDKNetWaitInQueueTimeout = 2131820650;
    public static final int TUIKitErrorSDKNetWaitSendTimeout = 2131820651;
    public static final int TUIKitErrorSDKNotInit = 2131820652;
    public static final int TUIKitErrorSDKSVRSSOConnectLimit = 2131820653;
    public static final int TUIKitErrorSDKSVRSSOVCode = 2131820654;
    public static final int TUIKitErrorSDKnetReqCountLimit = 2131820655;
    public static final int TUIKitErrorSVRA2DownInvalid = 2131820656;
    public static final int TUIKitErrorSVRA2UpInvalid = 2131820657;
    public static final int TUIKitErrorSVRAccountAdminRequired = 2131820658;
    public static final int TUIKitErrorSVRAccountBlackList = 2131820659;
    public static final int TUIKitErrorSVRAccountCountLimit = 2131820660;
    public static final int TUIKitErrorSVRAccountFreqLimit = 2131820661;
    public static final int TUIKitErrorSVRAccountInternalError = 2131820662;
    public static final int TUIKitErrorSVRAccountInternalTimeout = 2131820663;
    public static final int TUIKitErrorSVRAccountInvalidCount = 2131820664;
    public static final int TUIKitErrorSVRAccountInvalidUserSig = 2131820665;
    public static final int TUIKitErrorSVRAccountNotFound = 2131820666;
    public static final int TUIKitErrorSVRAccountSecRstr = 2131820667;
    public static final int TUIKitErrorSVRAccountUserSigCheckFailed = 2131820668;
    public static final int TUIKitErrorSVRAccountUserSigEmpty = 2131820669;
    public static final int TUIKitErrorSVRAccountUserSigExpired = 2131820670;
    public static final int TUIKitErrorSVRAccountUserSigMismatchId = 2131820671;
    public static final int TUIKitErrorSVRAccountUserSigMismatchPublicKey = 2131820672;
    public static final int TUIKitErrorSVRAccountUserSigMismatchSdkAppid = 2131820673;
    public static final int TUIKitErrorSVRAccountUserSigPublicKeyNotFound = 2131820674;
    public static final int TUIKitErrorSVRAccountUserSigSdkAppidNotFount = 2131820675;
    public static final int TUIKitErrorSVRCommomReqJsonParseFailed = 2131820676;
    public static final int TUIKitErrorSVRCommonBodySizeLimit = 2131820677;
    public static final int TUIKitErrorSVRCommonExchangeAccountTimeout = 2131820678;
    public static final int TUIKitErrorSVRCommonIDNotAdmin = 2131820679;
    public static final int TUIKitErrorSVRCommonInvalidAccount = 2131820680;
    public static final int TUIKitErrorSVRCommonInvalidHttpUrl = 2131820681;
    public static final int TUIKitErrorSVRCommonInvalidIdFormat = 2131820682;
    public static final int TUIKitErrorSVRCommonInvalidRes = 2131820683;
    public static final int TUIKitErrorSVRCommonInvalidSdkappid = 2131820684;
    public static final int TUIKitErrorSVRCommonInvalidService = 2131820685;
    public static final int TUIKitErrorSVRCommonReqForbidden = 2131820686;
    public static final int TUIKitErrorSVRCommonReqFreqLimit = 2131820687;
    public static final int TUIKitErrorSVRCommonRequestTimeout = 2131820688;
    public static final int TUIKitErrorSVRCommonRestFreqLimit = 2131820689;
    public static final int TUIKitErrorSVRCommonRspJsonParseFailed = 2131820690;
    public static final int TUIKitErrorSVRCommonSDkappidForbidden = 2131820691;
    public static final int TUIKitErrorSVRCommonSdkappidFreqLimit = 2131820692;
    public static final int TUIKitErrorSVRCommonSdkappidMiss = 2131820693;
    public static final int TUIKitErrorSVRCommonSensitiveText = 2131820694;
    public static final int TUIKitErrorSVRFriendshipAccountNotFound = 2131820695;
    public static final int TUIKitErrorSVRFriendshipAddFriendDeny = 2131820696;
    public static final int TUIKitErrorSVRFriendshipAddFriendSecRstr = 2131820697;
    public static final int TUIKitErrorSVRFriendshipAdminRequired = 2131820698;
    public static final int TUIKitErrorSVRFriendshipAllowTypeDenyAny = 2131820699;
    public static final int TUIKitErrorSVRFriendshipAllowTypeNeedConfirm = 2131820700;
    public static final int TUIKitErrorSVRFriendshipBlacklistLimit = 2131820701;
    public static final int TUIKitErrorSVRFriendshipDelFriendSecRstr = 2131820702;
    public static final int TUIKitErrorSVRFriendshipGroupCountLimit = 2131820703;
    public static final int TUIKitErrorSVRFriendshipInPeerBlackList = 2131820704;
    public static final int TUIKitErrorSVRFriendshipInSelfBlacklist = 2131820705;
    public static final int TUIKitErrorSVRFriendshipInvalidParameters = 2131820706;
    public static final int TUIKitErrorSVRFriendshipInvalidSdkAppid = 2131820707;
    public static final int TUIKitErrorSVRFriendshipNetTimeout = 2131820708;
    public static final int TUIKitErrorSVRFriendshipPeerFriendLimit = 2131820709;
    public static final int TUIKitErrorSVRFriendshipPendencyLimit = 2131820710;
    public static final int TUIKitErrorSVRFriendshipPendencyNotFound = 2131820711;
    public static final int TUIKitErrorSVRFriendshipSensitiveText = 2131820712;
    public static final int TUIKitErrorSVRFriendshipWriteConflict = 2131820713;
    public static final int TUIKitErrorSVRGroupAccountCountLimit = 2131820714;
    public static final int TUIKitErrorSVRGroupAccountNotFound = 2131820715;
    public static final int TUIKitErrorSVRGroupAllreadyMember = 2131820716;
    public static final int TUIKitErrorSVRGroupApiNameError = 2131820717;
    public static final int TUIKitErrorSVRGroupAvchatRoomCountLimit = 2131820718;
    public static final int TUIKitErrorSVRGroupCountLimit = 2131820719;
    public static final int TUIKitErrorSVRGroupFullMemberCount = 2131820720;
    public static final int TUIKitErrorSVRGroupGroupIdInUse = 2131820721;
    public static final int TUIKitErrorSVRGroupGroupIdUserdForSuper = 2131820722;
    public static final int TUIKitErrorSVRGroupInvalidGroupId = 2131820723;
    public static final int TUIKitErrorSVRGroupInvalidId = 2131820724;
    public static final int TUIKitErrorSVRGroupInvalidReq = 2131820725;
    public static final int TUIKitErrorSVRGroupJsonParseFailed = 2131820726;
    public static final int TUIKitErrorSVRGroupMemberCountLimit = 2131820727;
    public static final int TUIKitErrorSVRGroupNotAllowRemoveMsg = 2131820728;
    public static final int TUIKitErrorSVRGroupNotAllowRevokeMsg = 2131820729;
    public static final int TUIKitErrorSVRGroupNotFound = 2131820730;
    public static final int TUIKitErrorSVRGroupPermissionDeny = 2131820731;
    public static final int TUIKitErrorSVRGroupRejectFromThirdParty = 2131820732;
    public static final int TUIKitErrorSVRGroupRemoveMsgDeny = 2131820733;
    public static final int TUIKitErrorSVRGroupReqAllreadyBeenProcessed = 2131820734;
    public static final int TUIKitErrorSVRGroupRevokeMsgDeny = 2131820735;
    public static final int TUIKitErrorSVRGroupRevokeMsgNotFound = 2131820736;
    public static final int TUIKitErrorSVRGroupRevokeMsgTimeLimit = 2131820737;
    public static final int TUIKitErrorSVRGroupRspSizeLimit = 2131820738;
    public static final int TUIKitErrorSVRGroupSDkAppidDeny = 2131820739;
    public static final int TUIKitErrorSVRGroupSendMsgFreqLimit = 2131820740;
    public static final int TUIKitErrorSVRGroupShutDeny = 2131820741;
    public static final int TUIKitErrorSVRGroupSuperNotAllowQuit = 2131820742;
    public static final int TUIKitErrorSVRInitCoreFail = 2131820743;
    public static final int TUIKitErrorSVRMsgBodyNotArray = 2131820744;
    public static final int TUIKitErrorSVRMsgBodySizeLimit = 2131820745;
    public static final int TUIKitErrorSVRMsgBothNotFriend = 2131820746;
    public static final int TUIKitErrorSVRMsgDelRambleInternalError = 2131820747;
    public static final int TUIKitErrorSVRMsgInPeerBlackList = 2131820748;
    public static final int TUIKitErrorSVRMsgInternalAuthFailed = 2131820749;
    public static final int TUIKitErrorSVRMsgInvalidId = 2131820750;
    public static final int TUIKitErrorSVRMsgInvalidJsonBodyFormat = 2131820751;
    public static final int TUIKitErrorSVRMsgInvalidJsonFormat = 2131820752;
    public static final int TUIKitErrorSVRMsgInvalidRand = 2131820753;
    public static final int TUIKitErrorSVRMsgInvalidSyncOtherMachine = 2131820754;
    public static final int TUIKitErrorSVRMsgInvalidTimestamp = 2131820755;
    public static final int TUIKitErrorSVRMsgInvalidToAccount = 2131820756;
    public static final int TUIKitErrorSVRMsgJsonParseFailed = 2131820757;
    public static final int TUIKitErrorSVRMsgNetError = 2131820758;
    public static final int TUIKitErrorSVRMsgNotPeerFriend = 2131820759;
    public static final int TUIKitErrorSVRMsgPkgParseFailed = 2131820760;
    public static final int TUIKitErrorSVRMsgPushDeny = 2131820761;
    public static final int TUIKitErrorSVRMsgRevokeTimeLimit = 2131820762;
    public static final int TUIKitErrorSVRMsgShutupDeny = 2131820763;
    public static final int TUIKitErrorSVRMsgTimeLimit = 2131820764;
    public static final int TUIKitErrorSVRMsgToAccountCountLimit = 2131820765;
    public static final int TUIKitErrorSVRMsgToAccountNotFound = 2131820766;
    public static final int TUIKitErrorSVRNoSuccessResult = 2131820767;
    public static final int TUIKitErrorSVRProfileAccountMiss = 2131820768;
    public static final int TUIKitErrorSVRProfileAccountNotFound = 2131820769;
    public static final int TUIKitErrorSVRProfileAdminRequired = 2131820770;
    public static final int TUIKitErrorSVRProfileInternalError = 2131820771;
    public static final int TUIKitErrorSVRProfileInvalidParameters = 2131820772;
    public static final int TUIKitErrorSVRProfileInvalidValueFormat = 2131820773;
    public static final int TUIKitErrorSVRProfileReadWritePermissionRequired = 2131820774;
    public static final int TUIKitErrorSVRProfileSensitiveText = 2131820775;
    public static final int TUIKitErrorSVRProfileSizeLimit = 2131820776;
    public static final int TUIKitErrorSVRProfileTagNotFound = 2131820777;
    public static final int TUIKitErrorSVRProfileValueError = 2131820778;
    public static final int TUIKitErrorSVRRequestTimeout = 2131820779;
    public static final int TUIKitErrorSVRResAccessDeny = 2131820780;
    public static final int TUIKitErrorSVRResInvalidFileMd5 = 2131820781;
    public static final int TUIKitErrorSVRResInvalidParameters = 2131820782;
    public static final int TUIKitErrorSVRResInvalidPartMd5 = 2131820783;
    public static final int TUIKitErrorSVRResNotFound = 2131820784;
    public static final int TUIKitErrorSVRResReadFailed = 2131820785;
    public static final int TUIKitErrorSVRResSendCancel = 2131820786;
    public static final int TUIKitErrorSVRResSizeLimit = 2131820787;
    public static final int TUIKitErrorSVRResTransferTimeout = 2131820788;
    public static final int TUIKitErrorSVRSSOAppidBlackList = 2131820789;
    public static final int TUIKitErrorSVRSSOAppidWithoutUsing = 2131820790;
    public static final int TUIKitErrorSVRSSOClientClose = 2131820791;
    public static final int TUIKitErrorSVRSSOCmdBlackList = 2131820792;
    public static final int TUIKitErrorSVRSSOCookieInvalid = 2131820793;
    public static final int TUIKitErrorSVRSSOD2Expired = 2131820794;
    public static final int TUIKitErrorSVRSSOD2KeyWrong = 2131820795;
    public static final int TUIKitErrorSVRSSODisconnect = 2131820796;
    public static final int TUIKitErrorSVRSSODownTips = 2131820797;
    public static final int TUIKitErrorSVRSSOEmpeyKey = 2131820798;
    public static final int TUIKitErrorSVRSSOFreqLimit = 2131820799;
    public static final int TUIKitErrorSVRSSOIdentifierInvalid = 2131820800;
    public static final int TUIKitErrorSVRSSOMSFSDKQuit = 2131820801;
    public static final int TUIKitErrorSVRSSONoImeiAndA2 = 2131820802;
    public static final int TUIKitErrorSVRSSOOverload = 2131820803;
    public static final int TUIKitErrorSVRSSOPacketWrong = 2131820804;
    public static final int TUIKitErrorSVRSSOPrepaidArrears = 2131820805;
    public static final int TUIKitErrorSVRSSOUinInvalid = 2131820806;
    public static final int TUIKitErrorSVRSSOUnsupport = 2131820807;
    public static final int TUIKitErrorSVRSSOVCodeTimeout = 2131820808;
    public static final int TUIKitErrorSVRToUserInvalid = 2131820809;
    public static final int TUIKitErrorSVRmsgLongPollingCountLimit = 2131820810;
    public static final int TUIKitErrorSerializeReqFaild = 2131820811;
    public static final int TUIKitErrorServiceNotReady = 2131820812;
    public static final int TUIKitErrorTLSDecrypt = 2131820813;
    public static final int TUIKitErrorTLSSDKInit = 2131820814;
    public static final int TUIKitErrorTLSSDKNotInitialized = 2131820815;
    public static final int TUIKitErrorTLSSDKRequest = 2131820816;
    public static final int TUIKitErrorTLSSDKRequestTimeout = 2131820817;
    public static final int TUIKitErrorTLSSDKTRANSPackageFormat = 2131820818;
    public static final int TUIKitErrorTLSSDKUninit = 2131820819;
    public static final int TUIKitErrorTLSSDKUserNotFound = 2131820820;
    public static final int TUIKitErrorTinyIdEmpty = 2131820821;
    public static final int TUIKitErrorUserCanceled = 2131820822;
    public static final int TUIKitErrorUserSigExpired = 2131820823;
    public static final int TUIKitErrorWifiNeedAuth = 2131820824;
    public static final int TUIKitSDKMsgBodySizeLimit = 2131820825;
    public static final int TUIkitErrorRevokeTimeLimitExceed = 2131820826;
    public static final int TUIkitErrorSVRAccountINvalidParameters = 2131820827;
    public static final int TUIkitErrorSVRFriendshipCountLimit = 2131820828;
    public static final int TUIkitErrorSVRGroupFreqLimit = 2131820829;
    public static final int TUIkitErrorSVRMsgInvalidMsgLifeTime = 2131820830;
    public static final int TUIkitErrorSVRMsgNotSelfFriend = 2131820831;
    public static final int cancel;
    public static final int core_permission_dialog_positive_setting_text = 2131820894;
    public static final int core_permission_dialog_positive_text = 2131820895;
    public static final int date_day_short;
    public static final int date_hour_short;
    public static final int date_minute_short;
    public static final int date_month_short = 2131820901;
    public static final int date_second_short;
    public static final int date_year_short = 2131820903;
    public static final int date_yesterday;
    public static final int group_apply_click_handle = 2131820920;
    public static final int open_file_tips;
    public static final int sure;

    static {
      cancel = 2131820882;
      date_day_short = 2131820898;
      date_hour_short = 2131820899;
      date_minute_short = 2131820900;
      date_second_short = 2131820902;
      date_yesterday = 2131820904;
      open_file_tips = 2131821029;
      sure = 2131821155;
    }

    private string() {
    }
  }

  public static final class style {
    public static final int BaseDialogTheme;
    public static final int BottomAnimStyle;
    public static final int CoreActivityTranslucent = 2131886361;
    public static final int IOSAnimStyle;
    public static final int IputDialogStyle;
    public static final int LeftAnimStyle;
    public static final int MotoBaseBrandTheme;
    public static final int MotoBaseNeutralTheme;
    public static final int NCLine = 2131886391;
    public static final int RightAnimStyle;
    public static final int ScaleAnimStyle;
    public static final int SheetStyle = 2131886465;
    public static final int TUIKit_AlertDialogStyle;
    public static final int TopAnimStyle;
    public static final int TransparentBottomSheetStyle;

    static {
      BaseDialogTheme = 2131886356;
      BottomAnimStyle = 2131886357;
      IOSAnimStyle = 2131886363;
      IputDialogStyle = 2131886364;
      LeftAnimStyle = 2131886366;
      MotoBaseBrandTheme = 2131886386;
      MotoBaseNeutralTheme = 2131886387;
      RightAnimStyle = 2131886413;
      ScaleAnimStyle = 2131886431;
      TUIKit_AlertDialogStyle = 2131886469;
      TopAnimStyle = 2131886787;
      TransparentBottomSheetStyle = 2131886788;
    }

    private style() {
    }
  }

  public static final class styleable {
    public static final int IndexBar_indexBarPressBackground = 0;
    public static final int IndexBar_indexBarTextSize = 1;
    public static final int LineControllerView_canNav = 0;
    public static final int LineControllerView_isBottom = 1;
    public static final int LineControllerView_isSwitch = 2;
    public static final int LineControllerView_isTop = 3;
    public static final int LineControllerView_name = 4;
    public static final int LineControllerView_subject = 5;
    public static final int QRCodeView_qrcv_animTime = 0;
    public static final int QRCodeView_qrcv_barCodeTipText = 1;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
    public static final int QRCodeView_qrcv_borderColor = 3;
    public static final int QRCodeView_qrcv_borderSize = 4;
    public static final int QRCodeView_qrcv_cornerColor = 5;
    public static final int QRCodeView_qrcv_cornerLength = 6;
    public static final int QRCodeView_qrcv_cornerSize = 7;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 8;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 9;
    public static final int QRCodeView_qrcv_isBarcode = 10;
    public static final int QRCodeView_qrcv_isCenterVertical = 11;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 12;
    public static final int QRCodeView_qrcv_isScanLineReverse = 13;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 14;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 15;
    public static final int QRCodeView_qrcv_isShowTipBackground = 16;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 17;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 18;
    public static final int QRCodeView_qrcv_maskColor = 19;
    public static final int QRCodeView_qrcv_qrCodeTipText = 20;
    public static final int QRCodeView_qrcv_rectWidth = 21;
    public static final int QRCodeView_qrcv_scanLineColor = 22;
    public static final int QRCodeView_qrcv_scanLineMargin = 23;
    public static final int QRCodeView_qrcv_scanLineSize = 24;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 25;
    public static final int QRCodeView_qrcv_tipTextColor = 26;
    public static final int QRCodeView_qrcv_tipTextMargin = 27;
    public static final int QRCodeView_qrcv_tipTextSize = 28;
    public static final int QRCodeView_qrcv_toolbarHeight = 29;
    public static final int QRCodeView_qrcv_topOffset = 30;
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
    public static final int SynthesizedImageView_synthesized_default_image = 0;
    public static final int SynthesizedImageView_synthesized_image_bg = 1;
    public static final int SynthesizedImageView_synthesized_image_gap = 2;
    public static final int SynthesizedImageView_synthesized_image_size = 3;
    public static final int UserIconView_default_image = 0;
    public static final int UserIconView_image_radius = 1;
    public static final int ViewfinderView_cornerColor = 0;
    public static final int ViewfinderView_cornerRectHeight = 1;
    public static final int ViewfinderView_cornerRectWidth = 2;
    public static final int ViewfinderView_frameColor = 3;
    public static final int ViewfinderView_frameGravity = 4;
    public static final int ViewfinderView_frameHeight = 5;
    public static final int ViewfinderView_frameLineWidth = 6;
    public static final int ViewfinderView_framePaddingBottom = 7;
    public static final int ViewfinderView_framePaddingLeft = 8;
    public static final int ViewfinderView_framePaddingRight = 9;
    public static final int ViewfinderView_framePaddingTop = 10;
    public static final int ViewfinderView_frameRatio = 11;
    public static final int ViewfinderView_frameWidth = 12;
    public static final int ViewfinderView_gridColumn = 13;
    public static final int ViewfinderView_gridHeight = 14;
    public static final int ViewfinderView_labelText = 15;
    public static final int ViewfinderView_labelTextColor = 16;
    public static final int ViewfinderView_labelTextLocation = 17;
    public static final int ViewfinderView_labelTextPadding = 18;
    public static final int ViewfinderView_labelTextSize = 19;
    public static final int ViewfinderView_labelTextWidth = 20;
    public static final int ViewfinderView_laserColor = 21;
    public static final int ViewfinderView_laserStyle = 22;
    public static final int ViewfinderView_maskColor = 23;
    public static final int ViewfinderView_scankit_cornerColor = 24;
    public static final int ViewfinderView_scankit_frameColor = 25;
    public static final int ViewfinderView_scankit_frameHeight = 26;
    public static final int ViewfinderView_scankit_frameWidth = 27;
    public static final int ViewfinderView_scankit_gridColumn = 28;
    public static final int ViewfinderView_scankit_gridHeight = 29;
    public static final int ViewfinderView_scankit_labelText = 30;
    public static final int ViewfinderView_scankit_labelTextColor = 31;
    public static final int ViewfinderView_scankit_labelTextLocation = 32;
    public static final int ViewfinderView_scankit_labelTextPadding = 33;
    public static final int ViewfinderView_scankit_labelTextSize = 34;
    public static final int ViewfinderView_scankit_laserColor = 35;
    public static final int ViewfinderView_scankit_laserStyle = 36;
    public static final int ViewfinderView_scankit_line_anim = 37;
    public static final int ViewfinderView_scankit_maskColor = 38;
    public static final int ViewfinderView_scankit_resultPointColor = 39;
    public static final int ViewfinderView_scankit_showResultPoint = 40;
    public static final int ViewfinderView_scankit_titleColor = 41;
    public static final int ViewfinderView_scankit_titleSize = 42;
    public static final int ViewfinderView_scannerAnimationDelay = 43;
    public static final int ViewfinderView_scannerLineHeight = 44;
    public static final int ViewfinderView_scannerLineMoveDistance = 45;
    public static final int[] IndexBar;
    public static final int[] LineControllerView;
    public static final int[] QRCodeView;
    public static final int[] SplitEditText;
    public static final int[] SynthesizedImageView;
    public static final int[] UserIconView;
    public static final int[] ViewfinderView;

    static {
      IndexBar = new int[] {
          2130969116, 2130969117
      };
      LineControllerView = new int[] {
          2130968715, 2130969126, 2130969130, 2130969131, 2130969427, 2130969736
      };
      QRCodeView = new int[] {
          2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524
      };
      SplitEditText = new int[] {
          2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617
      };
      SynthesizedImageView = new int[] {
          2130969751, 2130969752, 2130969753, 2130969754
      };
      UserIconView = new int[] {
          2130968921, 2130969113
      };
      ViewfinderView = new int[] {
          2130968876, 2130968883, 2130968884, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969073, 2130969074, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189, 2130969314, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585
      };
    }

    private styleable() {
    }
  }

  public static final class xml {
    public static final int file_paths_public = 2132017155;

    private xml() {
    }
  }
}
