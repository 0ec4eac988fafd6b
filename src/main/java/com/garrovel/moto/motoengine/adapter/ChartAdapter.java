/*
 * Shows one line chart per EngineBean in list_item_linechart rows. Each holder's constructor calls
 * initLineChart, which puts a fresh LineData with one styled data set on that chart and styles its
 * axes. convert then writes the name and current value, swaps in a marker for the item's unit and
 * appends the value as the chart's next point. initLineChart also stores the entry list, data set,
 * data and axes in fields, so these always refer to the chart most recently initialized.
 * setMarkerView reads its x-axis formatter from there.
 */
package com.garrovel.moto.motoengine.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motoengine.R;
import com.garrovel.moto.motoengine.ui.view.MultipleLineChartMarkView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<EngineBean, ChartAdapter.MyViewHolder> {

    /**
     * The entry list of the most recently initialized chart; initLineChart gives each chart its
     * own.
     */
    List<Entry>  mEntries1 = new ArrayList<>();

    /**
     * Data set, data and axes of the last chart passed to initLineChart; they are overwritten for
     * every new holder.
     */
    LineDataSet mLineDataSet1;
    LineData mLineData;
    YAxis mRightYAxis;
    YAxis mLeftYAxis;
    XAxis mXAxis;


    public ChartAdapter() {
        super(R.layout.list_item_linechart);
    }

    /**
     * Runs on every bind, so a holder's chart gains one point each time it is bound, whichever
     * item it shows. The marker is rebuilt on each bind with that item's unit.
     */
    @Override
    protected void convert(MyViewHolder helper, EngineBean item) {
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvValue = helper.getView(R.id.tvValue);
        tvName.setText(item.getName()+"("+item.getUnit()+")");
        tvValue.setText("当前"+item.getName()+item.getValue()+item.getUnit());
        LineChart lineChart = helper.getView(R.id.chart);
        setMarkerView(lineChart, item.getUnit());
        updateLineUi(item.getValue(), lineChart);


    }

    /**
     * Appends the value at x equal to the current point count, so points sit at x 0, 1, 2 and so
     * on; with three points already, the new one lands at x 3. notifyDataChanged recomputes the
     * data bounds and notifyDataSetChanged makes the chart recalculate before the visible range is
     * set.
     */
    private void updateLineUi(float item, LineChart lineChart) {
        LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
        set1.addEntry(new Entry(set1.getEntryCount(), item));
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // Between 2 and 20 x units are visible at once; with 30 points only a stretch fits, and
        // moveViewToX scrolls the viewport toward the newest point.
        lineChart.setVisibleXRange(2, 20);
        if (lineChart.getData().getDataSetByIndex(0).getEntryCount() > 0)
            lineChart.moveViewToX(lineChart.getData().getDataSetByIndex(0).getEntryCount());    //移动到位置
    }

    class MyViewHolder extends BaseViewHolder {

        /**
         * Building the chart data here, once per holder, is what lets updateLineUi take data set 0
         * for granted on every bound chart.
         */
        public MyViewHolder(View view) {
            super(view);
            LineChart lineChart = getView(R.id.chart);
            initLineChart(lineChart);

        }
    }
    public void  initLineChart(LineChart lineChart){


        // Each call builds a new list and data set, so two charts never share entries.
        mEntries1 = new ArrayList<>();
        mLineDataSet1 = new LineDataSet(mEntries1, "");


        mXAxis = lineChart.getXAxis();
        mLeftYAxis = lineChart.getAxisLeft();
        mRightYAxis = lineChart.getAxisRight();

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setExtraBottomOffset(5);
        lineChart.setExtraRightOffset(40);
        //XY轴的颜色
        mXAxis.setTextColor(com.garrovel.moto.motocore.R.color.color_979DAD);
        // setXYAxis, called below, sets the x and left axis text color again to white, and that
        // later value is the one that stays.
        mXAxis.setTextSize(12f);
        mLeftYAxis.setTextColor(com.garrovel.moto.motocore.R.color.color_979DAD);


        mLeftYAxis.setTextSize(12f);

        // The chart must own this LineData before createLine runs, because createLine's non-null
        // branch adds the data set through chart.getLineData().
        mLineData = new LineData();

        //设置数据
        lineChart.setData(mLineData);

        //XY轴数据设置
        setXYAxis(mXAxis, mLeftYAxis, mRightYAxis);
        //创建折线
        createLine(mLineDataSet1, mLineData, lineChart, com.garrovel.moto.motocore.R.color.color_ff0bb6f1);

        // The marker unit is km/h until convert sets the bound item's unit.
        setMarkerView(lineChart, "km/h");
    }

    /**
     * Builds a new marker on every call, tied to the given chart and labelled with the unit. Its
     * formatter comes from mXAxis, the x axis of the last initialized chart, which is not
     * necessarily the chart passed in.
     */
    public void setMarkerView(LineChart chart, String unit) {
        MultipleLineChartMarkView mv = new MultipleLineChartMarkView(getContext(), mXAxis.getValueFormatter(), unit);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }
    /**
     * Hides the right axis and starts both remaining axes at 0 with steps of 1, which matches the
     * whole-number x positions updateLineUi assigns. The x axis asks for about five labels, since
     * false leaves the count approximate, and the left axis for about seven.
     */
    void setXYAxis(XAxis xAxis, YAxis leftYAxis, YAxis rightYAxis) {
        //不显示y轴右边数据
        rightYAxis.setEnabled(false);

        //x轴设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        //x轴标签数
        xAxis.setLabelCount(5, false);
        xAxis.setGranularity(1f);
        //设置没有网格线
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ColorUtils.getColor(com.garrovel.moto.motocore.R.color.white));


        //左侧y轴设置
        leftYAxis.setTextColor(ColorUtils.getColor(com.garrovel.moto.motocore.R.color.white));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setLabelCount(7);
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
    }
    /**
     * initLineChart always passes the non-null data already set on the chart, so the else branch
     * adds the set to that same LineData with values hidden; only a null argument would build and
     * attach a new LineData.
     */
    private void createLine(LineDataSet set, LineData data, LineChart chart, int color) {
        initLineDataSet(set, color);

        if (data == null) {
            data = new LineData();
            data.addDataSet(set);


            data.setDrawValues(false);//设置是否显示数据点的值
            chart.setData(data);
        } else {
            chart.getLineData().setDrawValues(false);
            chart.getLineData().addDataSet(set);
        }
        chart.invalidate();
    }

    /**
     * Draws a width 3 line with dots in the given color and white holes, and hides point values
     * and the legend form. On tap it shows only a vertical dashed highlight of width 1, 20 on and
     * 12 off, in the same color.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(Color.GREEN);

        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(ColorUtils.getColor(color));

        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleColor(ColorUtils.getColor(color));

        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleHoleColor(ColorUtils.getColor(com.garrovel.moto.motocore.R.color.white));

        lineDataSet.setCircleHoleRadius(3f);

        lineDataSet.setColor(ColorUtils.getColor(color));
        lineDataSet.setDrawValues(false);

        lineDataSet.setHighlightEnabled(true);
        //点击后的高亮线的显示样式
        lineDataSet.setHighLightColor(ColorUtils.getColor(color));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.enableDashedHighlightLine(20, 12, 0);
        lineDataSet.setHighlightLineWidth(1f);


        lineDataSet.setLineWidth(3f);
        lineDataSet.setFormSize(0f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setCubicIntensity(0.5f);
    }

}
