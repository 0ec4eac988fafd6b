package com.garrovel.moto.motoengine;

/**
 * Auto generated resource identifier wrapper class.
 * This file should NOT be modified by hand and its
 * modifications will be lost when a new version is generated.
 */
public final class R {
  private R() {}

  public static final class drawable {
    public static final int cure_nor_bg=0x7f08009e;

    public static final int cure_sel_bg=0x7f08009f;

    public static final int engine_card_bg=0x7f0800a7;

    public static final int ic_ble=0x7f0800ae;

    public static final int shape_progressbar_speed=0x7f0801c1;

    private drawable() {}
  }

  public static final class id {
    public static final int chart=0x7f0900db;

    public static final int llBleTip=0x7f090226;

    public static final int llGear=0x7f09022a;

    public static final int llRoot=0x7f09022d;

    public static final int map_container=0x7f090245;

    public static final int rvData=0x7f09033c;

    public static final int rvEngine=0x7f09033d;

    public static final int slidingTab=0x7f09037e;

    public static final int tvDate=0x7f09041b;

    public static final int tvGear0=0x7f090430;

    public static final int tvGear1=0x7f090431;

    public static final int tvGear2=0x7f090432;

    public static final int tvGear3=0x7f090433;

    public static final int tvGear4=0x7f090434;

    public static final int tvGear5=0x7f090435;

    public static final int tvGear6=0x7f090436;

    public static final int tvMileag=0x7f09044b;

    public static final int tvName=0x7f090452;

    public static final int tvTitle=0x7f09047c;

    public static final int tvTitle1=0x7f09047d;

    public static final int tvTitle2=0x7f09047e;

    public static final int tvUnit=0x7f090488;

    public static final int tvValue=0x7f09048d;

    public static final int tv_title=0x7f0904ba;

    public static final int txPro=0x7f0904be;

    public static final int viewPager=0x7f0904d3;

    private id() {}
  }

  public static final class layout {
    public static final int ble_tip_dialog=0x7f0c0048;

    public static final int fragment_advance_engine=0x7f0c006b;

    public static final int fragment_curve=0x7f0c006c;

    public static final int fragment_engine=0x7f0c006e;

    public static final int fragment_mileage=0x7f0c006f;

    public static final int item_engine_card=0x7f0c0078;

    public static final int layout_line_chart_marker_view=0x7f0c0090;

    public static final int list_item_linechart=0x7f0c009a;

    private layout() {}
  }
}
