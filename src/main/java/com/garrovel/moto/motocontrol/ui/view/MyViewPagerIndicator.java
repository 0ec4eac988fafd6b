/*
 * Draws one filled circle per page, spaced evenly and centred horizontally, with the view's height
 * setting the dot diameter. setViewPager registers a page-change callback that stores the selected
 * index in current, redraws, and passes the raw pager position to the optional listener. In loop
 * mode the stored index is the position modulo num, so num should be set first, by setNum or the
 * int overload. With num 0 the raw position is kept and no dot is drawn.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Row of dots under a ViewPager2, one per page, the current page's dot highlighted.
 */
public class MyViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int num;
    private int current;
    private boolean loop;
    private OnPageSelectedListener pageSelectedListener;

    public MyViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loop: the pager's positions run past the page count and are taken modulo it.
     */
    public void setViewPager(ViewPager2 viewPager, boolean loop) {
        this.loop = loop;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Example: num 3, loop on, position 7 gives current 1. The num > 0 check avoids
                // dividing by zero before a count is set.
                current = MyViewPagerIndicator.this.loop && num > 0 ? position % num : position;
                invalidate();
                if (pageSelectedListener != null) {
                    // The listener gets the unreduced pager position, not the dot index.
                    pageSelectedListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * num: the page count until setNum changes it.
     */
    public void setViewPager(ViewPager2 viewPager, int num) {
        setNum(num);
        setViewPager(viewPager, false);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    public void setPageSelectedListener(OnPageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        // Each dot is 2r wide with a 2r gap, so the row spans (4·num − 2)·r. Example: height 10,
        // width 100, num 3 gives r 5, span 50, start 25 and centres at 30, 50 and 70.
        float start = (getWidth() - (num * 4 - 2) * radius) / 2f;
        for (int i = 0; i < num; i++) {
            paint.setColor(i == current ? Color.parseColor("#00BAF7") : Color.parseColor("#AFB2B6"));
            canvas.drawCircle(start + radius + i * 4 * radius, radius, radius, paint);
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
