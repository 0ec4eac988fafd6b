// Stand-in for the CalendarView library (not served): the vertical container of a calendar and its content.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only stacks its children; the library's layout also expands and collapses the calendar.
        setOrientation(VERTICAL);
    }
}
