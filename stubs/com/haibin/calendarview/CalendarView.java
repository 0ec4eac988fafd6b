// Stand-in for the CalendarView library (not served): a one-week calendar starting on Sunday, with the week bar and week view classes named by the layout.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a single week that always starts on Sunday, with no month or year view and no date range,
 * so onCalendarOutOfRange is never called; the library's CalendarView lets the week start and a
 * range be set.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final WeekView weekView;
    private final List<Calendar> week = new ArrayList<>();
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnWeekChangeListener weekChangeListener;

    /**
     * Layout attributes (app namespace): week_view, the WeekView subclass to draw the days (required);
     * week_bar_view, the WeekBar subclass for the weekday names (default WeekBar).
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBarClass = attributeValue(attrs, "week_bar_view");
        View weekBar = weekBarClass == null ? new WeekBar(context) : (View) newInstance(weekBarClass, context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView = (WeekView) newInstance(attributeValue(attrs, "week_view"), context);
        weekView.mCalendarView = this;
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (56 * context.getResources().getDisplayMetrics().density)));
        showWeek(LocalDate.now());
    }

    private static String attributeValue(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static Object newInstance(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    /**
     * Shows the week holding the given day and selects that day.
     */
    private void showWeek(LocalDate day) {
        LocalDate today = LocalDate.now();
        LocalDate sunday = day.minusDays(day.getDayOfWeek().getValue() % 7);
        week.clear();
        for (int i = 0; i < 7; i++) {
            LocalDate date = sunday.plusDays(i);
            Calendar calendar = new Calendar();
            calendar.year = date.getYear();
            calendar.month = date.getMonthValue();
            calendar.day = date.getDayOfMonth();
            calendar.currentDay = date.equals(today);
            calendar.currentMonth = date.getYear() == day.getYear() && date.getMonthValue() == day.getMonthValue();
            Calendar scheme = schemeDates.get(calendar.toString());
            calendar.setScheme(scheme == null ? null : scheme.getScheme());
            week.add(calendar);
            if (date.equals(day)) {
                selected = calendar;
            }
        }
        weekView.invalidate();
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return new ArrayList<>(week);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    void select(Calendar calendar) {
        selected = calendar;
        weekView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /**
     * Marks the shown days whose "yyyy-MM-dd" key is in the map with that entry's scheme; the others
     * lose theirs.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
        for (Calendar calendar : week) {
            Calendar scheme = schemeDates.get(calendar.toString());
            calendar.setScheme(scheme == null ? null : scheme.getScheme());
        }
        weekView.invalidate();
    }

    public void clearSchemeDate() {
        setSchemeDate(new HashMap<>());
    }

    /**
     * smoothScroll is ignored and the week changes at once, whereas the library animates the move
     * when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveWeek(-7);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveWeek(7);
    }

    /**
     * The selection moves with the week to the same weekday.
     */
    private void moveWeek(int days) {
        showWeek(LocalDate.of(selected.year, selected.month, selected.day).plusDays(days));
        if (weekChangeListener != null) {
            weekChangeListener.onWeekChange(getCurrentWeekCalendars());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }
}
