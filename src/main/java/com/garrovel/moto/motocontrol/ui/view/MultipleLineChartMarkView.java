/*
 * Displays, for an MPAndroidChart line chart, a marker whose text is the first data set's y value
 * at the highlighted position followed by a unit string, and places that marker above the touched
 * point. refreshContent uses the highlighted entry's x value as an index into the data sets' entry
 * lists, then hands over to the base marker. getOffsetForDrawingAtPoint raises the marker by its
 * height plus a fixed gap, and shifts it left by half its width once the touch lies past half the
 * marker's own width.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocontrol.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class MultipleLineChartMarkView extends MarkerView {
    private DecimalFormat df = new DecimalFormat("0.00");

    private ValueFormatter xAxisValueFormatter;

    private AppCompatTextView tvMileag;
    private String unit;


    /**
     * Added to STOKE_WIDTH to give the vertical gap, 25 pixels in total, between the touched point
     * and the marker's bottom edge.
     */
    public static final int ARROW_SIZE = 10;

    private static final float STOKE_WIDTH = 15;

    public MultipleLineChartMarkView(Context context, ValueFormatter xAxisValueFormatter, String unit) {
        super(context, R.layout.layout_line_chart_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.unit = unit;
        tvMileag = findViewById(R.id.tvMileag);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;
            LineData lineData = lineChart.getLineData();
            List<ILineDataSet> dataSets = lineData.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                List<Entry> entries = dataSet.getValues();
                // The x value is truncated to an int and used as a list index, so x values must be
                // 0-based positions and every data set needs an entry there; an x of 3.0 reads
                // entries.get(3).
                float y = entries.get((int) e.getX()).getY();
                if (i == 0) {
                    // Only data set 0 reaches the text: a y of 12.5 with unit "km" shows "12.5km".
                    tvMileag.setText(y + unit);
                }
            }
        }
        // Runs after the text is set so the base marker re-measures and lays out the view with the
        // new content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = getOffset();
        Chart chartView = getChartView();
        float width = getWidth();
        int height = getHeight();
        // With a marker 80 pixels high the offset is -80 - 10 - 15 = -105, leaving a 25-pixel gap
        // above the point.
        offset.y = -height - (float) ARROW_SIZE - STOKE_WIDTH;
        offset.x = 0;

        // The test compares the touch x with half the marker's own width, not the chart's: for a
        // 200-pixel marker, a touch at 150 gets offset -100 and is centred, while a touch at 50 is
        // drawn starting at the point.
        if (posX > width / 2.0f) {
            offset.x = -(width / 2.0f);
        }

        return offset;
    }
}
