package com.garrovel.moto.motocontrol;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int double_click_zoom = 2130968938;

    public static final int mTopFill = 2130969311;

    public static final int mTopHover = 2130969312;

    public static final int max_zoom = 2130969366;

    public static final int min_zoom = 2130969380;

    public static final int sbl_animation = 2130969553;

    public static final int sbl_default_color = 2130969554;

    public static final int sbl_distance = 2130969555;

    public static final int sbl_distanceType = 2130969556;

    public static final int sbl_indicatorType = 2130969557;

    public static final int sbl_length = 2130969558;

    public static final int sbl_num = 2130969559;

    public static final int sbl_radius = 2130969560;

    public static final int sbl_radius_selected = 2130969561;

    public static final int sbl_selected_color = 2130969562;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099682;

    public static final int black_font_color = 2131099683;

    public static final int btn_positive = 2131099691;

    public static final int btn_positive_hover = 2131099692;

    public static final int color_101219 = 2131099705;

    public static final int color_17191C = 2131099708;

    public static final int color_32374A = 2131099710;

    public static final int color_3E3A39 = 2131099712;

    public static final int color_69C0FF = 2131099715;

    public static final int color_9FA0A0 = 2131099721;

    public static final int color_EEF4FD = 2131099723;

    public static final int color_bcc1cc = 2131099726;

    public static final int color_ff0bb6f1 = 2131099729;

    public static final int conversation_time_color = 2131099735;

    public static final int conversation_top_color = 2131099736;

    public static final int custom_transparent = 2131099756;

    public static final int dialog_line_bg = 2131099795;

    public static final int font_blue = 2131099802;

    public static final int green = 2131099805;

    public static final int line = 2131099821;

    public static final int list_bottom_text_bg = 2131099823;

    public static final int navigation_bar_color = 2131100290;

    public static final int read_dot_bg = 2131100349;

    public static final int search_bar_bg = 2131100360;

    public static final int search_tip_text_color = 2131100361;

    public static final int split_lint_color = 2131100373;

    public static final int text_color_gray = 2131100397;

    public static final int text_gray1 = 2131100399;

    public static final int text_tips_color = 2131100402;

    public static final int transparent = 2131100407;

    public static final int white = 2131100414;
  }

  public static final class dimen {
    private dimen() {}

    public static final int btn_margin_bottom = 2131165267;

    public static final int btn_margin_left = 2131165268;

    public static final int btn_margin_middle = 2131165269;

    public static final int btn_margin_right = 2131165270;

    public static final int btn_margin_top = 2131165271;

    public static final int btn_padding_left = 2131165272;

    public static final int btn_padding_right = 2131165273;

    public static final int dp_6 = 2131165368;

    public static final int item_height = 2131165387;

    public static final int item_width = 2131165391;

    public static final int page_margin = 2131165814;

    public static final int page_title_height = 2131165815;

    public static final int search_avatar_height = 2131165816;

    public static final int search_avatar_width = 2131165817;

    public static final int search_bar_height = 2131165818;

    public static final int search_bar_margin = 2131165819;

    public static final int search_bar_width = 2131165820;

    public static final int sp_17 = 2131165822;

    public static final int sp_32 = 2131165823;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_button_cancel = 2131230821;

    public static final int bg_button_confirm = 2131230822;

    public static final int bg_button_tipl = 2131230823;

    public static final int bg_chart_marker = 2131230824;

    public static final int bg_conrol_moto = 2131230827;

    public static final int bg_fence_set = 2131230829;

    public static final int bg_input = 2131230830;

    public static final int bg_input_2 = 2131230831;

    public static final int bg_item_360 = 2131230832;

    public static final int bg_menu_msg_num = 2131230833;

    public static final int bg_moto_dis = 2131230834;

    public static final int bg_moto_status = 2131230835;

    public static final int bg_moto_warn_status = 2131230836;

    public static final int bg_radius_top_white = 2131230837;

    public static final int bg_round_btn = 2131230838;

    public static final int bg_title_back = 2131230840;

    public static final int button_border_blue = 2131230852;

    public static final int button_border_red = 2131230857;

    public static final int ic_arrow_up = 2131230892;

    public static final int ic_back = 2131230893;

    public static final int ic_ble_1 = 2131230895;

    public static final int ic_ble_11 = 2131230896;

    public static final int ic_ble_ble = 2131230897;

    public static final int ic_ble_ble_dis = 2131230898;

    public static final int ic_ble_ble_er = 2131230899;

    public static final int ic_ble_ble_error = 2131230900;

    public static final int ic_ble_con = 2131230901;

    public static final int ic_ble_con_ing = 2131230902;

    public static final int ic_ble_discontect = 2131230903;

    public static final int ic_burglar_alarm = 2131230904;

    public static final int ic_charging = 2131230906;

    public static final int ic_close = 2131230908;

    public static final int ic_control_lock_close_select = 2131230909;

    public static final int ic_control_lock_close_unselect = 2131230910;

    public static final int ic_control_lock_open_select = 2131230911;

    public static final int ic_control_lock_open_unselect = 2131230912;

    public static final int ic_delete = 2131230913;

    public static final int ic_diagnosis = 2131230914;

    public static final int ic_disconnected_tip = 2131230917;

    public static final int ic_find_car = 2131230919;

    public static final int ic_find_moto = 2131230920;

    public static final int ic_front_tire_pressure = 2131230921;

    public static final int ic_key = 2131230922;

    public static final int ic_launcher_m1 = 2131230926;

    public static final int ic_left_ble = 2131230927;

    public static final int ic_loc = 2131230928;

    public static final int ic_m_mode = 2131230933;

    public static final int ic_marker_1 = 2131230934;

    public static final int ic_menu_change_car = 2131230935;

    public static final int ic_menu_msg = 2131230936;

    public static final int ic_menu_pwd = 2131230937;

    public static final int ic_menu_setting_plates = 2131230938;

    public static final int ic_more = 2131230939;

    public static final int ic_more_action = 2131230940;

    public static final int ic_more_function = 2131230941;

    public static final int ic_moto_ble = 2131230942;

    public static final int ic_moto_ble_dis = 2131230943;

    public static final int ic_moto_dis = 2131230944;

    public static final int ic_moto_pople = 2131230945;

    public static final int ic_move_alarm = 2131230946;

    public static final int ic_open_seat = 2131230951;

    public static final int ic_rear_tire_pressure = 2131230953;

    public static final int ic_right_ble = 2131230955;

    public static final int ic_senseless_close = 2131230956;

    public static final int ic_senseless_open = 2131230957;

    public static final int ic_setting = 2131230958;

    public static final int ic_submit = 2131230959;

    public static final int ic_tag_1 = 2131230960;

    public static final int ic_tank = 2131230961;

    public static final int ic_time = 2131230964;

    public static final int ic_unlock_ok = 2131230966;

    public static final int ic_voltage = 2131230968;

    public static final int ic_warn = 2131230971;

    public static final int ic_water_tank_temperature = 2131230972;

    public static final int icon_arrow_left = 2131230973;

    public static final int icon_arrow_right = 2131230974;

    public static final int icon_fence_warn = 2131230976;

    public static final int icon_menu_show = 2131230978;

    public static final int icon_move_warn = 2131230979;

    public static final int icon_pwd_hide = 2131230983;

    public static final int icon_pwd_show = 2131230984;

    public static final int icon_quantity_warn = 2131230986;

    public static final int image_no_data = 2131230990;

    public static final int map_end_cl = 2131231027;

    public static final int map_start_cl = 2131231028;

    public static final int my_cursor = 2131231050;

    public static final int selector_switch_thumb = 2131231150;

    public static final int selector_switch_track = 2131231151;

    public static final int shape_btn_corner_bg_2 = 2131231154;

    public static final int shape_btn_corner_bg_3 = 2131231155;

    public static final int shape_btn_corner_bg_4 = 2131231156;

    public static final int shape_moto_dis_bg = 2131231165;

    public static final int shape_move_alarm_bg = 2131231166;

    public static final int shape_progressbar_electricity = 2131231167;

    public static final int shape_progressbar_electricity_low = 2131231168;

    public static final int shape_search_bg = 2131231172;

    public static final int shape_verify_pwd_bg = 2131231174;

    public static final int switch_track_close = 2131231181;

    public static final int switch_track_close_1 = 2131231182;

    public static final int switch_track_open = 2131231184;

    public static final int switch_track_open_1 = 2131231185;

    public static final int white_16r_bg = 2131231192;
  }

  public static final class id {
    private id() {}

    public static final int BEZIER = 2131296257;

    public static final int BY_DISTANCE = 2131296263;

    public static final int BY_LAYOUT = 2131296264;

    public static final int BY_RADIUS = 2131296265;

    public static final int BasisInfo1 = 2131296270;

    public static final int BasisInfo2 = 2131296271;

    public static final int BasisInfo3 = 2131296272;

    public static final int BasisInfo4 = 2131296273;

    public static final int BasisInfo5 = 2131296274;

    public static final int BasisInfo6 = 2131296275;

    public static final int BasisInfo7 = 2131296276;

    public static final int BasisInfo8 = 2131296277;

    public static final int CIRCLE = 2131296278;

    public static final int CIRCLE_LINE = 2131296279;

    public static final int LINE = 2131296285;

    public static final int MaxInfo1 = 2131296288;

    public static final int MaxInfo2 = 2131296289;

    public static final int MaxInfo3 = 2131296290;

    public static final int MaxInfo4 = 2131296291;

    public static final int MaxInfo5 = 2131296292;

    public static final int MaxInfo6 = 2131296293;

    public static final int PROGRESS = 2131296297;

    public static final int SPRING = 2131296304;

    public static final int StatusInfo1 = 2131296307;

    public static final int StatusInfo2 = 2131296308;

    public static final int StatusInfo3 = 2131296309;

    public static final int StatusInfo4 = 2131296310;

    public static final int StatusInfo5 = 2131296311;

    public static final int StatusInfo6 = 2131296312;

    public static final int StatusInfo7 = 2131296313;

    public static final int StatusInfo8 = 2131296314;

    public static final int StatusInfo9 = 2131296315;

    public static final int StatusInfoCharge = 2131296316;

    public static final int StatusInfoKeyInfo = 2131296317;

    public static final int SwAc = 2131296318;

    public static final int SwLock = 2131296319;

    public static final int agreement_check_box1 = 2131296385;

    public static final int agreement_check_box2 = 2131296386;

    public static final int b_start_stop = 2131296405;

    public static final int bgView = 2131296423;

    public static final int btAddMoto = 2131296438;

    public static final int btChangeMoto = 2131296439;

    public static final int btDelete = 2131296440;

    public static final int btSet = 2131296441;

    public static final int btUnbindMoto = 2131296443;

    public static final int btn = 2131296444;

    public static final int btn_neg = 2131296452;

    public static final int btn_pos = 2131296455;

    public static final int calendarLayout = 2131296459;

    public static final int calendarView = 2131296460;

    public static final int cardView = 2131296466;

    public static final int chart1 = 2131296476;

    public static final int chart2 = 2131296477;

    public static final int cl = 2131296489;

    public static final int cl1 = 2131296490;

    public static final int cl2 = 2131296491;

    public static final int clAbout = 2131296492;

    public static final int clAppInfo = 2131296493;

    public static final int clBleCon = 2131296494;

    public static final int clBleDisCon = 2131296495;

    public static final int clClear = 2131296496;

    public static final int clEditPwd = 2131296497;

    public static final int clLogOff = 2131296498;

    public static final int clMobile = 2131296499;

    public static final int clPermissionManager = 2131296500;

    public static final int clRoot = 2131296501;

    public static final int errorInfo = 2131296587;

    public static final int etConfirmPwd = 2131296589;

    public static final int etPwd = 2131296596;

    public static final int etRemark = 2131296597;

    public static final int expandStatus = 2131296604;

    public static final int fwkOilRank = 2131296629;

    public static final int gd_mile = 2131296632;

    public static final int group_no_data = 2131296641;

    public static final int hv = 2131296653;

    public static final int imAction1 = 2131296659;

    public static final int imAction2 = 2131296660;

    public static final int imAction3 = 2131296661;

    public static final int imAction4 = 2131296662;

    public static final int imBack = 2131296663;

    public static final int imBanner = 2131296664;

    public static final int imBg1 = 2131296666;

    public static final int imBle = 2131296667;

    public static final int imBle1 = 2131296668;

    public static final int imCharging = 2131296669;

    public static final int imClose = 2131296671;

    public static final int imCncle = 2131296672;

    public static final int imDelete = 2131296673;

    public static final int imFindCar = 2131296678;

    public static final int imInfoIc = 2131296680;

    public static final int imMoto = 2131296685;

    public static final int imPeople = 2131296686;

    public static final int imPic = 2131296687;

    public static final int imSetFence = 2131296692;

    public static final int imSetFenceBack = 2131296693;

    public static final int imType = 2131296695;

    public static final int imUseStatus = 2131296697;

    public static final int image_no_data = 2131296701;

    public static final int img_line = 2131296708;

    public static final int indicatorBanner = 2131296715;

    public static final int indicator_view = 2131296716;

    public static final int indicator_view1 = 2131296717;

    public static final int ivArrow = 2131296727;

    public static final int ivArrowClearCache = 2131296728;

    public static final int ivArrowMobile = 2131296729;

    public static final int ivArrowWXBind = 2131296730;

    public static final int ivBleBle = 2131296731;

    public static final int ivBleBle1 = 2131296732;

    public static final int ivConfirmPwdShow = 2131296733;

    public static final int ivLogo = 2131296738;

    public static final int ivMotoBle = 2131296739;

    public static final int ivMotoBle1 = 2131296740;

    public static final int ivPwdShow = 2131296743;

    public static final int keyboardParent = 2131296768;

    public static final int layer = 2131296773;

    public static final int layout_common_title_bar = 2131296775;

    public static final int left_imageview = 2131296780;

    public static final int line = 2131296782;

    public static final int line1 = 2131296783;

    public static final int line2 = 2131296784;

    public static final int lineConfirmPwd = 2131296786;

    public static final int linePwd = 2131296789;

    public static final int ll = 2131296793;

    public static final int ll1 = 2131296794;

    public static final int ll2 = 2131296795;

    public static final int ll3 = 2131296796;

    public static final int ll4 = 2131296797;

    public static final int ll5 = 2131296798;

    public static final int ll6 = 2131296799;

    public static final int llAction = 2131296800;

    public static final int llAction1 = 2131296801;

    public static final int llAction2 = 2131296802;

    public static final int llAction3 = 2131296803;

    public static final int llAction4 = 2131296804;

    public static final int llDrivingRecords = 2131296808;

    public static final int llMap = 2131296811;

    public static final int llMotoPos = 2131296812;

    public static final int llStatus1 = 2131296814;

    public static final int llStatus2 = 2131296815;

    public static final int llStatusRoot = 2131296816;

    public static final int llWarn = 2131296819;

    public static final int ll_alert = 2131296820;

    public static final int ll_background = 2131296821;

    public static final int map = 2131296835;

    public static final int mapView = 2131296836;

    public static final int mtDis = 2131296878;

    public static final int prElectricity = 2131296980;

    public static final int qdWeb = 2131297036;

    public static final int recyclerView = 2131297043;

    public static final int refreshLayout = 2131297044;

    public static final int right_imageview = 2131297056;

    public static final int rlCon = 2131297060;

    public static final int rlDiscon = 2131297061;

    public static final int rlLock = 2131297065;

    public static final int rlPower = 2131297066;

    public static final int rlRoot = 2131297068;

    public static final int rl_riding_distance = 2131297069;

    public static final int rl_riding_electricity_average = 2131297070;

    public static final int rl_riding_electricity_total = 2131297071;

    public static final int rl_riding_speed_average = 2131297072;

    public static final int rl_riding_speed_high = 2131297073;

    public static final int rl_riding_time = 2131297074;

    public static final int root = 2131297076;

    public static final int rvAlarm = 2131297083;

    public static final int rvMessage = 2131297087;

    public static final int rvPermission = 2131297088;

    public static final int sdTotalMileage = 2131297117;

    public static final int slidingTab = 2131297150;

    public static final int sp = 2131297157;

    public static final int splitEditText2 = 2131297161;

    public static final int surfaceView = 2131297192;

    public static final int switch_check = 2131297196;

    public static final int text_no_data = 2131297232;

    public static final int tv1 = 2131297265;

    public static final int tv2 = 2131297266;

    public static final int tv3 = 2131297267;

    public static final int tvAcName = 2131297271;

    public static final int tvAccountManagement = 2131297273;

    public static final int tvAction1 = 2131297274;

    public static final int tvAction2 = 2131297275;

    public static final int tvAction3 = 2131297276;

    public static final int tvAction4 = 2131297277;

    public static final int tvAgreement = 2131297279;

    public static final int tvAuthorize = 2131297281;

    public static final int tvBasisInfo1 = 2131297283;

    public static final int tvBasisInfo2 = 2131297284;

    public static final int tvBasisInfo3 = 2131297285;

    public static final int tvBasisInfo4 = 2131297286;

    public static final int tvBasisInfo5 = 2131297287;

    public static final int tvBasisInfo6 = 2131297288;

    public static final int tvBasisInfo7 = 2131297289;

    public static final int tvBasisInfo8 = 2131297290;

    public static final int tvBasisTitle = 2131297291;

    public static final int tvCancle = 2131297294;

    public static final int tvChargeTip = 2131297295;

    public static final int tvChartTile = 2131297296;

    public static final int tvCheckStaus = 2131297300;

    public static final int tvCheckTime = 2131297301;

    public static final int tvChrage = 2131297302;

    public static final int tvClearCache = 2131297303;

    public static final int tvCode = 2131297304;

    public static final int tvDate = 2131297307;

    public static final int tvDateStr = 2131297308;

    public static final int tvDays = 2131297309;

    public static final int tvDesc = 2131297311;

    public static final int tvDescribe = 2131297312;

    public static final int tvDescribe1 = 2131297313;

    public static final int tvElectricity = 2131297316;

    public static final int tvEnergy1 = 2131297318;

    public static final int tvEnergy2 = 2131297319;

    public static final int tvEnergy3 = 2131297320;

    public static final int tvEnergy4 = 2131297321;

    public static final int tvEngineNo = 2131297322;

    public static final int tvFuelConsumptionTile = 2131297325;

    public static final int tvFwkWhEc = 2131297326;

    public static final int tvFwkWhEcTitle = 2131297327;

    public static final int tvMaintain1 = 2131297339;

    public static final int tvMaintain2 = 2131297340;

    public static final int tvMapBd = 2131297341;

    public static final int tvMapGd = 2131297342;

    public static final int tvMapGg = 2131297343;

    public static final int tvMaxInfo1 = 2131297345;

    public static final int tvMaxInfo2 = 2131297346;

    public static final int tvMaxInfo3 = 2131297347;

    public static final int tvMaxInfo4 = 2131297348;

    public static final int tvMaxInfo5 = 2131297349;

    public static final int tvMaxInfo6 = 2131297350;

    public static final int tvMaxTitle = 2131297354;

    public static final int tvMileag = 2131297355;

    public static final int tvMileageRank = 2131297356;

    public static final int tvMobile = 2131297358;

    public static final int tvModel = 2131297359;

    public static final int tvMotoPos = 2131297360;

    public static final int tvName = 2131297362;

    public static final int tvNname = 2131297363;

    public static final int tvNoData = 2131297364;

    public static final int tvPermissionName = 2131297367;

    public static final int tvPlate = 2131297369;

    public static final int tvPower1 = 2131297370;

    public static final int tvPower2 = 2131297371;

    public static final int tvRemark = 2131297378;

    public static final int tvRequest = 2131297379;

    public static final int tvSpeed = 2131297383;

    public static final int tvState = 2131297384;

    public static final int tvStatusInfo1 = 2131297386;

    public static final int tvStatusInfo2 = 2131297387;

    public static final int tvStatusInfo3 = 2131297388;

    public static final int tvStatusInfo4 = 2131297389;

    public static final int tvStatusInfo5 = 2131297390;

    public static final int tvStatusInfo6 = 2131297391;

    public static final int tvStatusInfo7 = 2131297392;

    public static final int tvStatusInfo8 = 2131297393;

    public static final int tvStatusInfo9 = 2131297394;

    public static final int tvStatusInfoCharge = 2131297395;

    public static final int tvStatusInfoKeyInfo = 2131297396;

    public static final int tvStatusTitle = 2131297397;

    public static final int tvTerm = 2131297399;

    public static final int tvTime = 2131297401;

    public static final int tvTip = 2131297402;

    public static final int tvTitle = 2131297404;

    public static final int tvTodayMileage = 2131297409;

    public static final int tvTodayRecord = 2131297410;

    public static final int tvValue = 2131297421;

    public static final int tvVersion = 2131297422;

    public static final int tvVin = 2131297423;

    public static final int tv_1 = 2131297424;

    public static final int tv_content = 2131297430;

    public static final int tv_date = 2131297434;

    public static final int tv_date_empty = 2131297435;

    public static final int tv_des = 2131297436;

    public static final int tv_info = 2131297440;

    public static final int tv_riding_distance = 2131297443;

    public static final int tv_riding_distance_name = 2131297444;

    public static final int tv_riding_durtion_time = 2131297445;

    public static final int tv_riding_electricity_average = 2131297446;

    public static final int tv_riding_electricity_average_name = 2131297447;

    public static final int tv_riding_electricity_total = 2131297448;

    public static final int tv_riding_electricity_total_name = 2131297449;

    public static final int tv_riding_speed = 2131297450;

    public static final int tv_riding_speed_average = 2131297451;

    public static final int tv_riding_speed_average_name = 2131297452;

    public static final int tv_riding_speed_name = 2131297453;

    public static final int tv_riding_time = 2131297454;

    public static final int tv_riding_time_name = 2131297455;

    public static final int tv_rinding_electricity_average_unit = 2131297456;

    public static final int tv_rinding_electricity_total_unit = 2131297457;

    public static final int tv_rinding_speed_average_unit = 2131297458;

    public static final int tv_rinding_speed_unit = 2131297459;

    public static final int tv_rinding_time_unit = 2131297460;

    public static final int tv_rinding_unit = 2131297461;

    public static final int tv_time = 2131297465;

    public static final int tv_title = 2131297466;

    public static final int tv_unit = 2131297468;

    public static final int vCardBg = 2131297482;

    public static final int v_line_one = 2131297483;

    public static final int v_line_three = 2131297484;

    public static final int v_line_two = 2131297485;

    public static final int viewPager = 2131297491;

    public static final int viewPager1 = 2131297492;

    public static final int viewPager2 = 2131297493;

    public static final int viewPagerBanner = 2131297494;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 2131492892;

    public static final int activity_account_management = 2131492893;

    public static final int activity_authorize = 2131492895;

    public static final int activity_banner_info = 2131492896;

    public static final int activity_battery = 2131492897;

    public static final int activity_ble_setting = 2131492898;

    public static final int activity_electronic_fence = 2131492904;

    public static final int activity_engine_info = 2131492905;

    public static final int activity_message = 2131492912;

    public static final int activity_more_action = 2131492913;

    public static final int activity_moto_info = 2131492914;

    public static final int activity_moto_position = 2131492915;

    public static final int activity_permission_manager = 2131492918;

    public static final int activity_player = 2131492920;

    public static final int activity_record360_list = 2131492921;

    public static final int activity_record_detail = 2131492922;

    public static final int activity_records_list = 2131492924;

    public static final int activity_set_control_pwd = 2131492928;

    public static final int activity_setting = 2131492929;

    public static final int activity_vehicle_control = 2131492931;

    public static final int activity_vehicle_managerment = 2131492932;

    public static final int adapter = 2131492934;

    public static final int authorize_tip_dialog = 2131492935;

    public static final int dialog_ad = 2131492958;

    public static final int dialog_fence_type = 2131492960;

    public static final int dialog_map_selection = 2131492962;

    public static final int dialog_permission_manager_request = 2131492964;

    public static final int fragment_360 = 2131492968;

    public static final int fragment_3601 = 2131492969;

    public static final int fragment_adapter = 2131492970;

    public static final int gd_mile_item = 2131492980;

    public static final int input_moto_num_dialog = 2131492981;

    public static final int item_banner = 2131492982;

    public static final int item_engine_info = 2131492985;

    public static final int item_history = 2131492987;

    public static final int item_message = 2131492990;

    public static final int item_more_action = 2131492991;

    public static final int item_moto_action = 2131492992;

    public static final int item_moto_info = 2131492993;

    public static final int item_moto_status_layout = 2131492994;

    public static final int item_record_list = 2131492996;

    public static final int item_settings_permission = 2131492999;

    public static final int layout_input_moto_num = 2131493007;

    public static final int layout_line_chart_marker_view = 2131493008;

    public static final int moto_dis_layout = 2131493037;

    public static final int move_alarm_box = 2131493038;

    public static final int ulock_fail_tip_dialog = 2131493147;

    public static final int ulock_moto_dialog = 2131493148;

    public static final int verify_pwd_dialog = 2131493150;
  }

  public static final class string {
    private string() {}

    public static final int Delete_fence = 2131820544;

    public static final int One_fence = 2131820545;

    public static final int Precision_fence = 2131820546;

    public static final int Reset_fence = 2131820547;

    public static final int Setting_fence = 2131820548;

    public static final int allow = 2131820859;

    public static final int basic_information = 2131820872;

    public static final int battery_information = 2131820873;

    public static final int breakStatus = 2131820876;

    public static final int charBlockMos = 2131820883;

    public static final int chargeMos = 2131820887;

    public static final int chargeStatus = 2131820888;

    public static final int charge_information = 2131820889;

    public static final int closeStatus = 2131820892;

    public static final int contact_subtitle = 2131820893;

    public static final int cycleTimes = 2131820897;

    public static final int discharBlockMos = 2131820905;

    public static final int dischargeMos = 2131820906;

    public static final int dischargeStatus = 2131820907;

    public static final int done = 2131820908;

    public static final int electricity = 2131820909;

    public static final int feelback = 2131820914;

    public static final int fence_tip1 = 2131820915;

    public static final int fence_tip2 = 2131820916;

    public static final int fence_tip3 = 2131820917;

    public static final int fencing_alarm_reminder = 2131820918;

    public static final int heater = 2131820921;

    public static final int key_information = 2131820929;

    public static final int maxTemp = 2131820981;

    public static final int maxValNo = 2131820982;

    public static final int max_information = 2131820983;

    public static final int minTemp = 2131820984;

    public static final int minValNo = 2131820985;

    public static final int minVoltage = 2131820986;

    public static final int mos = 2131820988;

    public static final int mostCharge = 2131820989;

    public static final int mostDisCharge = 2131820990;

    public static final int mostVoltage = 2131820991;

    public static final int open = 2131821028;

    public static final int preDischargeMos = 2131821035;

    public static final int prohibit = 2131821036;

    public static final int remainCapacity = 2131821113;

    public static final int revoke = 2131821114;

    public static final int sattery_working_status = 2131821116;

    public static final int set_fence_type = 2131821130;

    public static final int soc = 2131821131;

    public static final int srl_header_loading = 2131821143;

    public static final int status_information = 2131821150;

    public static final int str_fence = 2131821152;

    public static final int str_record_no_data = 2131821153;

    public static final int switch_signal_status = 2131821156;

    public static final int unopened = 2131821159;

    public static final int voltage = 2131821160;
  }

  public static final class style {
    private style() {}

    public static final int IputDialogStyle = 2131886364;

    public static final int StyleProgressBarMini = 2131886468;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] HoverView = {
      2130969311, 2130969312
    };

    public static final int HoverView_mTopFill = 0;

    public static final int HoverView_mTopHover = 1;

    public static final int[] ViewPagerIndicator = {
      2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562
    };

    public static final int ViewPagerIndicator_sbl_animation = 0;

    public static final int ViewPagerIndicator_sbl_default_color = 1;

    public static final int ViewPagerIndicator_sbl_distance = 2;

    public static final int ViewPagerIndicator_sbl_distanceType = 3;

    public static final int ViewPagerIndicator_sbl_indicatorType = 4;

    public static final int ViewPagerIndicator_sbl_length = 5;

    public static final int ViewPagerIndicator_sbl_num = 6;

    public static final int ViewPagerIndicator_sbl_radius = 7;

    public static final int ViewPagerIndicator_sbl_radius_selected = 8;

    public static final int ViewPagerIndicator_sbl_selected_color = 9;

    public static final int[] ZoomLayout = {
      2130968938, 2130969366, 2130969380
    };

    public static final int ZoomLayout_double_click_zoom = 0;

    public static final int ZoomLayout_max_zoom = 1;

    public static final int ZoomLayout_min_zoom = 2;
  }
}
