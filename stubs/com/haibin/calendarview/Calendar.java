// Stand-in for the CalendarView library (not served): one day of the calendar.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {

    int year;
    int month;
    int day;
    boolean currentDay;
    boolean currentMonth;
    private String scheme;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /**
     * True for days in the month of the day selected when the week was shown.
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * The day as "yyyy-MM-dd".
     */
    @Override
    public String toString() {
        // The CalendarView library writes the day without dashes, as yyyyMMdd.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }
}
