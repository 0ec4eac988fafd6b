// Stand-in for the CalendarView library (not served): draws the seven days of a week through its subclass's hooks; a tap selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Draws days through the same hooks as the library's WeekView, but handles no long press and
 * checks no range, so any tap selects the day under it.
 */
public abstract class WeekView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    CalendarView mCalendarView;

    public WeekView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        initPaint(mSelectTextPaint, Color.WHITE, textSize);
        initPaint(mCurDayTextPaint, Color.rgb(0x0B, 0xB6, 0xF1), textSize);
        initPaint(mCurMonthTextPaint, Color.rgb(0x10, 0x12, 0x19), textSize);
        initPaint(mOtherMonthTextPaint, Color.rgb(0xAF, 0xB2, 0xB6), textSize);
    }

    private static void initPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /**
     * Called before each drawing, once the item size is known.
     */
    protected void onPreviewHook() {
    }

    /**
     * Draws the selected day's background; returning true lets onDrawScheme draw its scheme too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    protected boolean isSelected(Calendar calendar) {
        return calendar.toString().equals(mCalendarView.getSelectedCalendar().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        List<Calendar> week = mCalendarView.getCurrentWeekCalendars();
        for (int i = 0; i < week.size(); i++) {
            Calendar calendar = week.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = calendar.getScheme() != null && !calendar.getScheme().isEmpty();
            boolean isSelected = isSelected(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = Math.min(6, (int) (event.getX() / mItemWidth));
            mCalendarView.select(mCalendarView.getCurrentWeekCalendars().get(index));
        }
        return true;
    }
}
