// Stand-in for MPAndroidChart's LineChart (renderer, not served): keeps its data and draws plain lines; a tap shows the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float minVisibleRange;
    private float maxVisibleRange;
    private float viewLeftX = -Float.MAX_VALUE;
    private Highlight highlight;
    // The x window and content area of the last drawing, used to place points and read taps.
    private float startX;
    private float rangeX;
    private float minY;
    private float rangeY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * At most maxXRange x units are shown at once, at least minXRange.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        minVisibleRange = minXRange;
        maxVisibleRange = maxXRange;
        invalidate();
    }

    /**
     * Puts x at the left edge, as far as the data reaches.
     */
    public void moveViewToX(float x) {
        viewLeftX = x;
        invalidate();
    }

    private float contentLeft() {
        return getPaddingLeft();
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - extraRightOffset * getResources().getDisplayMetrics().density;
    }

    /**
     * The top margin is a fixed 8 dp, whereas MPAndroidChart computes its offsets from the axis
     * labels and the legend.
     */
    private float contentTop() {
        return getPaddingTop() + getResources().getDisplayMetrics().density * 8;
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - extraBottomOffset * getResources().getDisplayMetrics().density;
    }

    private float pixelX(float x) {
        return contentLeft() + (x - startX) / rangeX * (contentRight() - contentLeft());
    }

    private float pixelY(float y) {
        return contentBottom() - (y - minY) / rangeY * (contentBottom() - contentTop());
    }

    /**
     * Draws only the lines, the point circles and the highlight; MPAndroidChart also draws axes,
     * labels, grid lines, the legend and the description, and none of these appear here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // Of the axis limits only the x minimum and the left-axis minimum are used; axis maxima
        // and the right axis are ignored, so the largest y value lands at the top of the content
        // area.
        if (getXAxis().isAxisMinimumSet()) {
            xMin = getXAxis().getAxisMinimum();
        }
        if (axisLeft.isAxisMinimumSet()) {
            yMin = axisLeft.getAxisMinimum();
        }
        rangeX = Math.max(xMax - xMin, minVisibleRange);
        if (maxVisibleRange > 0) {
            rangeX = Math.min(rangeX, maxVisibleRange);
        }
        if (rangeX <= 0) {
            rangeX = 1;
        }
        startX = Math.max(xMin, Math.min(viewLeftX, xMax - rangeX));
        minY = yMin;
        rangeY = yMax > yMin ? yMax - yMin : 1;

        float density = getResources().getDisplayMetrics().density;
        int saveId = canvas.save();
        canvas.clipRect(contentLeft(), 0, contentRight(), getHeight());
        for (ILineDataSet iSet : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            List<Entry> values = set.getValues();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < values.size(); i++) {
                canvas.drawLine(pixelX(values.get(i - 1).getX()), pixelY(values.get(i - 1).getY()),
                        pixelX(values.get(i).getX()), pixelY(values.get(i).getY()), paint);
            }
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (Entry e : values) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), set.getCircleRadius() * density, paint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), set.getCircleHoleRadius() * density, paint);
                    }
                }
            }
        }
        canvas.restoreToCount(saveId);

        if (highlight != null) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(highlight.getDataSetIndex());
            float px = pixelX(highlight.getX());
            float py = pixelY(highlight.getY());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(set.getHighlightLineWidth() * density);
                canvas.drawLine(px, contentTop(), px, contentBottom(), paint);
            }
            if (marker != null) {
                marker.draw(canvas, px, py);
            }
        }
    }

    /**
     * A tap highlights the nearest value of the first line and hands it to the marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap-up is handled, with no dragging, pinch zoom or fling, and only the first data
        // set is searched, while MPAndroidChart's highlighter looks at every set.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && !data.getDataSets().isEmpty() && rangeX > 0) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            float x = startX + (event.getX() - contentLeft()) / (contentRight() - contentLeft()) * rangeX;
            Entry nearest = null;
            for (Entry e : set.getValues()) {
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                }
            }
            if (nearest != null && set.isHighlightEnabled()) {
                highlight = new Highlight(nearest.getX(), nearest.getY(), 0);
                if (marker != null) {
                    marker.refreshContent(nearest, highlight);
                }
                invalidate();
            }
        }
        return true;
    }
}
