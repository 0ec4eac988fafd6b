// Stand-in for the CalendarView library (not served): the row of weekday names, Sunday first.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The labels are fixed and Sunday comes first, whereas the library's WeekBar follows the
 * week-start setting.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.rgb(0x97, 0x9D, 0xAD));
            textView.setPadding(0, padding, 0, padding);
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
