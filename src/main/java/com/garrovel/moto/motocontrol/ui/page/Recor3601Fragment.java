package com.garrovel.moto.motocontrol.ui.page;

import android.os.Bundle;

/**
 * The emergency-video tab; Recor360Fragment already shows "暂无紧急视频" for a type other than 1.
 */
public class Recor3601Fragment extends Recor360Fragment {

    /**
     * type is put in the arguments Bundle, so it survives recreation of the fragment; read it from
     * getArguments.
     */
    public static Recor3601Fragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Recor3601Fragment fragment = new Recor3601Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
