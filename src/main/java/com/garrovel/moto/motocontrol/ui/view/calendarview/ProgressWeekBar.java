/*
 * Week header bar that adds nothing to the library WeekBar; its one constructor only passes the
 * context up.
 */
package com.garrovel.moto.motocontrol.ui.view.calendarview;

import android.content.Context;

import com.haibin.calendarview.WeekBar;

public class ProgressWeekBar extends  WeekBar {

    public ProgressWeekBar(Context context) {
        super(context);
    }
}
