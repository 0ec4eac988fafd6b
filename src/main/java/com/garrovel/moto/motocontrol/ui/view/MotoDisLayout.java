package com.garrovel.moto.motocontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrovel.moto.motocontrol.R;

/**
 * Shows how far the phone is from the vehicle over BLE: the person stands pos tenths of the way
 * from the vehicle; while disconnected a tip replaces the scale.
 */
public class MotoDisLayout extends FrameLayout {
    private View rlCon, rlDiscon, imPeople;

    public MotoDisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.moto_dis_layout, this);
        rlCon = findViewById(R.id.rlCon);
        rlDiscon = findViewById(R.id.rlDiscon);
        imPeople = findViewById(R.id.imPeople);
    }

    /**
     * visibility: of the disconnected tip; the scale takes the other state.
     */
    public void changeConStatusUi(int visibility) {
        rlDiscon.setVisibility(visibility);
        rlCon.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * pos runs from 0 to 10. With rlCon 1000 pixels wide, the icon 100 and pos 4, the shift is 360
     * pixels. Before layout both widths are 0, so the shift is 0.
     */
    public void updatePos(int pos) {
        imPeople.setTranslationX((rlCon.getWidth() - imPeople.getWidth()) * pos / 10f);
    }
}
