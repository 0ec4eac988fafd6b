package com.garrovel.moto.motocontrol.ui.page;

import android.os.Bundle;

/**
 * The emergency-video tab; Recor360Fragment already shows "暂无紧急视频" for a type other than 1.
 */
public class Recor3601Fragment extends Recor360Fragment {

    public static Recor3601Fragment getInstance(int inttype) {
        Bundle beda = new Bundle();
        beda.putInt("type", inttype);
        Recor3601Fragment fragment = new Recor3601Fragment();
        fragment.setArguments(beda);
        return fragment;
    }
}
