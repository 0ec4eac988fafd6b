/*
 * Paints the same kind of dot row for the older ViewPager. mPosition holds the highlighted index:
 * setViewPager seeds it, and each onPageSelected from the pager overwrites it, redraws and
 * forwards the position to the optional listener. setNum sets how many dots onDraw paints; a
 * position at or past mNum highlights no dot.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a ViewPager, the selected one highlighted; reports page selections.
 */
public class MyViewPagerIndicator2 extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNum;
    private int mPosition;
    private OnPageSelectedListener mPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public MyViewPagerIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position is the page selected at first; later selections follow the pager.
     */
    public void setViewPager(ViewPager viewPager, int position) {
        // No redraw is requested here, so the seeded index shows on the next draw.
        mPosition = position;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                invalidate();
                if (mPageSelectedListener != null) {
                    mPageSelectedListener.onPageSelected(position);
                }
            }
        });
    }

    public void setNum(int num) {
        mNum = num;
        invalidate();
    }

    public void setPageSelectedListener(OnPageSelectedListener listener) {
        mPageSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        float step = radius * 4;
        // Centres are 4r apart, so the first-to-last span is step·(mNum − 1). Example: height 10,
        // width 100, mNum 3 gives r 5, step 20, start 30 and centres at 30, 50 and 70.
        float start = (getWidth() - step * (mNum - 1)) / 2f;
        for (int i = 0; i < mNum; i++) {
            mPaint.setColor(i == mPosition ? 0xFF00BAF7 : 0xFFAFB2B6);
            canvas.drawCircle(start + step * i, radius, radius, mPaint);
        }
    }
}
