package com.garrovel.moto.motocontrol.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovel.moto.motocontrol.R;

/**
 * Alarm box shown over the current screen when a push reports that the vehicle was moved. Call
 * init(Activity) before Show.
 */
public class MoveAlarmBOx {

    private Dialog dialog;

    public void init(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.move_alarm_box, null);
        // The lambda reads the dialog field at click time, so it can be wired before the dialog
        // exists.
        view.findViewById(R.id.btn).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(activity, R.style.IputDialogStyle);
        dialog.setContentView(view);
        // Fills the screen rather than wrapping the layout's size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * type 1 is the move alarm, the only one the push sends.
     */
    public void Show(int type) {
        dialog.show();
    }
}
