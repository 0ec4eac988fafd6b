package com.garrovel.moto.motoservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_check_status = 2131230825;
    public static final int bg_check_status_error = 2131230826;
    public static final int ic_error = 2131230918;
    public static final int ic_pay = 2131230952;
    public static final int ic_refresh = 2131230954;
    public static final int ic_setting = 2131230958;
    public static final int ic_vx_pay_1 = 2131230969;
    public static final int ic_vx_pay_2 = 2131230970;
    public static final int icon_customer = 2131230975;
    public static final int icon_order_nor = 2131230981;
    public static final int icon_order_sel = 2131230982;
    public static final int icon_qr_pay = 2131230985;
    public static final int icon_shop_nor = 2131230987;
    public static final int icon_shop_sel = 2131230988;
    public static final int icon_zfb_pay = 2131230989;
    public static final int shape_meal_1 = 2131231163;
    public static final int shape_meal_2 = 2131231164;
    public static final int shape_vx_pay = 2131231175;
    private drawable() {}
  }
  public static final class id {
    public static final int bottomBar = 2131296428;
    public static final int btSet = 2131296441;
    public static final int car_btn_group = 2131296465;
    public static final int engine = 2131296582;
    public static final int engine_btn_group = 2131296583;
    public static final int etNumber = 2131296593;
    public static final int imBg = 2131296665;
    public static final int imCheckSatus = 2131296670;
    public static final int imIcon = 2131296679;
    public static final int imPic = 2131296687;
    public static final int imPicStatus = 2131296688;
    public static final int imPicStatus1 = 2131296689;
    public static final int imRefresh = 2131296691;
    public static final int imStatusBg = 2131296694;
    public static final int imValue = 2131296698;
    public static final int layout_common_title_bar = 2131296775;
    public static final int ll = 2131296793;
    public static final int llRoot = 2131296813;
    public static final int llTip = 2131296818;
    public static final int recyclerView = 2131297043;
    public static final int refreshLayout = 2131297044;
    public static final int rlFunctionCard = 2131297062;
    public static final int rlFunctionCard1 = 2131297063;
    public static final int rlHelase = 2131297064;
    public static final int rlRoot = 2131297068;
    public static final int root = 2131297076;
    public static final int sdTotalMileage = 2131297117;
    public static final int shop = 2131297139;
    public static final int slidingTab = 2131297150;
    public static final int tab_engine_icon = 2131297200;
    public static final int tab_shop_icon = 2131297202;
    public static final int tv1 = 2131297265;
    public static final int tv2 = 2131297266;
    public static final int tv3 = 2131297267;
    public static final int tv4 = 2131297268;
    public static final int tv5 = 2131297269;
    public static final int tv6 = 2131297270;
    public static final int tvCancle = 2131297294;
    public static final int tvCheckSatus = 2131297298;
    public static final int tvCheckSatusTip = 2131297299;
    public static final int tvCreateTime = 2131297306;
    public static final int tvDays = 2131297309;
    public static final int tvDescription = 2131297315;
    public static final int tvEndDate = 2131297317;
    public static final int tvExpirationDate = 2131297323;
    public static final int tvKey = 2131297336;
    public static final int tvMapBd = 2131297341;
    public static final int tvMapGd = 2131297342;
    public static final int tvMileageRank = 2131297356;
    public static final int tvName = 2131297362;
    public static final int tvOrdersAmount = 2131297365;
    public static final int tvPower4 = 2131297372;
    public static final int tvPrice = 2131297373;
    public static final int tvProduceName = 2131297374;
    public static final int tvReaminTime = 2131297376;
    public static final int tvStatus = 2131297385;
    public static final int tvText = 2131297400;
    public static final int tvTip = 2131297402;
    public static final int tvTip1 = 2131297403;
    public static final int tvVin = 2131297423;
    public static final int tv_title = 2131297466;
    public static final int viewPager = 2131297491;
    public static final int view_pager = 2131297496;
    private id() {}
  }
  public static final class layout {
    public static final int activity_renew = 2131492927;
    public static final int dialog_call_phone = 2131492959;
    public static final int dialog_pay_selection = 2131492963;
    public static final int dialog_qrcode = 2131492965;
    public static final int fragment_order = 2131492976;
    public static final int fragment_order_list = 2131492977;
    public static final int fragment_renew = 2131492978;
    public static final int fragment_service = 2131492979;
    public static final int item_health_state = 2131492986;
    public static final int item_meal = 2131492989;
    public static final int item_order_his = 2131492995;
    public static final int item_service = 2131492997;
    public static final int item_service_1 = 2131492998;
    private layout() {}
  }
}
