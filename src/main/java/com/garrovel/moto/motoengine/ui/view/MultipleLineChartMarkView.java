/*
 * Supplies the popup marker for a line chart. When a point is highlighted, refreshContent reads
 * the first data set's y value at that point's index and writes it, followed by the unit, into one
 * text view. The chart then asks getOffsetForDrawingAtPoint where to place the marker. It goes
 * below the point when there is no room above, and is shifted left once the point lies past half
 * the marker's width.
 */
package com.garrovel.moto.motoengine.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motoengine.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class MultipleLineChartMarkView extends MarkerView {
    public static final int ARROW_SIZE = 10;
    private static final float STOKE_WIDTH = 15.0f;
    private DecimalFormat df = new DecimalFormat("0.00");
    private String unit;
    private ValueFormatter xAxisValueFormatter;
    private AppCompatTextView tvMileag;

    public MultipleLineChartMarkView(Context context, ValueFormatter xAxisValueFormatter, String unit) {
        super(context, R.layout.layout_line_chart_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.unit = unit;
        this.tvMileag = findViewById(R.id.tvMileag);
    }

    public void refreshContent(Entry entry, Highlight highlight) {
        if (getChartView() instanceof LineChart) {
            List<ILineDataSet> iLineDataSets = ((LineChart) getChartView()).getLineData().getDataSets();
            for (int i = 0; i < iLineDataSets.size(); i++) {
                // The entry's x, truncated to int, is used as a list index into every data set, so
                // x values must match list positions; an x at or past a data set's size throws.
                float y = ((LineDataSet) iLineDataSets.get(i)).getValues().get((int) entry.getX()).getY();
                // Only index 0 has a case, so values from later data sets are read but never
                // shown.
                switch (i) {
                    case 0:
                        // The float and String concatenate, e.g. 12.5f and "km" give "12.5km".
                        tvMileag.setText(String.valueOf(y + unit));
                        break;
                }
            }
        }
        super.refreshContent(entry, highlight);
    }

    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        // Example: height 80 and posY 60 give 60 <= 90, so offset.y = 10 and the marker sits below
        // the point; posY 200 gives -80 - 10 - 15 = -105, placing it above.
        if (posY <= height + ARROW_SIZE) {
            offset.y = ARROW_SIZE;
        } else {
            offset.y = -height - ARROW_SIZE;
            offset.y -= STOKE_WIDTH;
        }
        offset.x = 0f;
        // Example: width 100 and posX 30 keep x at 0; posX 70 gives x = -50, centring the marker
        // on the point.
        if (posX > width / 2.0f) {
            offset.x = -(width / 2.0f);
        }
        return offset;
    }
}
