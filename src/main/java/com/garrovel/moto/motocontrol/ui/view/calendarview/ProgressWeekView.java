/*
 * Draws each day cell of a week row in the library calendar: a rounded-rectangle fill, a small dot
 * when the day's scheme is "1", and the day number. Selected days get the progress-colored fill
 * and a dot in the selected-text paint. Unselected days with a scheme get the faint fill and a
 * progress-colored dot. Cell size and text baseline come from the WeekView base class, and
 * onPreviewHook derives mRadius from the cell size to place the dot.
 */
package com.garrovel.moto.motocontrol.ui.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ProgressWeekView extends WeekView {
    private Paint mProgressPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    private Paint mRoundPaint = new Paint();

    private Paint mSelectRoundPaint = new Paint();
    private int mRadius;

    public ProgressWeekView(Context context) {
        super(context);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(0xff0bb6f1);
        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.FILL);
        mNoneProgressPaint.setColor(0x0D32374A);
        mRoundPaint.setColor(0x000bb6f1);
        mRoundPaint.setAntiAlias(true);
        mSelectRoundPaint.setColor(0x00000f00);
        mSelectRoundPaint.setStyle(Paint.Style.FILL);
        mSelectRoundPaint.setAntiAlias(true);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply: a 110 by 120 cell gives 110 / 11 = 10, times
        // 5 = 50, so the dot's top sits 25 + 18 = 43 px below the cell's vertical center.
        mRadius = Math.min(mItemWidth,
                mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The rectangle is inset 3 px on each side and starts 16 px from the top; its bottom is
        // capped at the width plus 28, so a 100 wide, 150 tall cell ends at 128.
        RectF arcRect = new RectF(x+3, 16,
                x+mItemWidth-3, Math.min(mItemHeight,mItemWidth+28));

        // A 12 by 12 square centered on cx whose top lies mRadius / 2 + 18 below the cell center;
        // a full 360-degree arc draws the dot as a circle inside it.
        RectF selArcRect = new RectF(cx -6, cy + mRadius /2+ 18, cx + 6, cy + mRadius /2+ 18 + 12);
        canvas.drawRoundRect(arcRect, 24, 24, mProgressPaint);
        // Null is checked before comparing, so a selected day without a scheme gets the fill but
        // no dot.
        if (calendar.getScheme() != null && calendar.getScheme().equals("1")) {
            //绘制完成圆形
            canvas.drawArc(selArcRect, 0, 360, false, mSelectTextPaint);
        }

        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        final int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        RectF selArcRect = new RectF(cx - 6, cy + mRadius /2+ 18, cx + 6, cy + mRadius /2+ 18 + 12);
        RectF arcRect = new RectF(x+3, 16,
                x+mItemWidth-3, Math.min(mItemHeight,mItemWidth+28));
        if (isSelected(calendar)) {
            canvas.drawRoundRect(arcRect, 24, 24, mProgressPaint);
            if (calendar.getScheme().equals("1")) {
                //绘制完成圆形
                canvas.drawArc(selArcRect, 0, 360, false, mSelectTextPaint);
            }
        } else {
            canvas.drawRoundRect(arcRect, 24, 24, mNoneProgressPaint);
            if (calendar.getScheme().equals("1")) {
                //绘制完成圆形
                canvas.drawArc(selArcRect, 0, 360, false, mProgressPaint);
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    mSelectTextPaint);
        } else {
            // Paint precedence is today first, then days of the shown month, then days of adjacent
            // months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }

    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dpVal   dp值
     * @return px值
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 计算要绘制扇形的角度
     *
     * @param progress 进度值
     * @return 角度值
     */
    private static int getAngle(int progress) {
        double degreesPerUnit = 3.6; // 一个进度占3.6度
        // One unit is 3.6 degrees, so 100 maps to a full 360; the cast truncates, so 33 gives 118
        // rather than 118.8.
        return (int) (progress * degreesPerUnit);
    }
}
