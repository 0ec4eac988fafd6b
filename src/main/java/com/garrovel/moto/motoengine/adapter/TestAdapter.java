/*
 * A RecyclerView adapter that gives each EngineBean a row with a name, a current-value line and a
 * live line chart. While mData is empty, setList fills it and lets RecyclerView bind the rows.
 * onBindViewHolder then records each holder, resets its chart with the item's unit and plots the
 * first point. Later setList calls replace the data and append one point directly to each recorded
 * holder's chart. clearData empties both lists, so the next setList starts over.
 */
package com.garrovel.moto.motoengine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motoengine.R;
import com.garrovel.moto.motoengine.ui.view.MultipleLineChartMarkView;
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

/**
 * Keeps each bound holder at the position it shows so that later lists can update the charts in
 * place instead of rebinding them.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    /**
     * Current items, in display order.
     */
    private List<EngineBean> mData = new ArrayList<>();
    /**
     * Index i holds the holder last bound at position i, or null where no holder has been bound.
     */
    private List<ViewHolder> holders = new ArrayList<>();
    /**
     * Used only to build marker views.
     */
    private Context mContext;
    public TestAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each call after the first adds exactly one point per recorded row. A row bound once and then
     * updated by two calls shows three points, at x 0, 1 and 2. An empty list leaves mData empty,
     * so the next call takes the first branch again.
     */
    public void setList(List<EngineBean> list){

        if(mData.size()==0){
            mData.addAll(list);
            notifyDataSetChanged();
        }else {
            // No notify call follows in this branch, so rows change only through the loop below.
            mData.clear();
            mData.addAll(list);
            // Holder i shows item i; a row with no holder yet gets its item when it is bound.
            for (int i=0;i<mData.size();i++){
                ViewHolder holder = i < holders.size() ? holders.get(i) : null;
                if (holder == null) {
                    continue;
                }
                EngineBean item = mData.get(i);
                AppCompatTextView tvName = holder.tvName;
                AppCompatTextView tvValue = holder.tvValue;
                tvName.setText(item.getName()+"("+item.getUnit()+")");
                tvValue.setText("当前"+item.getName()+item.getValue()+item.getUnit());
                LineChart lineChart = holder.lineChart;
                updateLineUi(item.getValue(),lineChart);

            }

        }


    }
    /**
     * Clearing holders as well stops a later setList from writing into views of rows that are
     * gone. With mData empty, the next setList takes the rebind path.
     */
    public void clearData(){
        mData.clear();
        holders.clear();
        notifyDataSetChanged();

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_linechart, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // A non-recyclable holder is not handed to another position, so the chart in
        // holders.get(i) keeps showing the history of row i.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recorded at the position they show, which is how setList matches them to
        // items; a holder created for a row scrolled back into view replaces the old one.
        while (holders.size() <= position) {
            holders.add(null);
        }
        // With holders at size 1 and position 3, the loop above grows the list to size 4 with
        // nulls at 1 to 3, and index 3 is then set here.
        holders.set(position, holder);
        EngineBean item = mData.get(position);
        AppCompatTextView tvName = holder.tvName;
        AppCompatTextView tvValue = holder.tvValue;
        tvName.setText(item.getName()+"("+item.getUnit()+")");
        tvValue.setText("当前"+item.getName()+item.getValue()+item.getUnit());
        LineChart lineChart = holder.lineChart;
        // Rebinding resets the chart, so the row's line starts again from a single point at x 0.
        initLineChart(lineChart,item.getUnit());
        updateLineUi(item.getValue(),lineChart);



    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public  AppCompatTextView tvName;
        public AppCompatTextView tvValue;
        public LineChart lineChart;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
            lineChart = itemView.findViewById(R.id.chart);

        }
    }

    /**
     * x is the point count before adding, so a fourth value goes at x 3. The chart is told its
     * data changed before the 2 to 20 unit visible range is applied and the view is scrolled
     * toward the newest point.
     */
    private void updateLineUi(float item, LineChart lineChart) {
        LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
        set1.addEntry(new Entry(set1.getEntryCount(), item));
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.setVisibleXRange(2, 20);
        if (lineChart.getData().getDataSetByIndex(0).getEntryCount() > 0)
            lineChart.moveViewToX(lineChart.getData().getDataSetByIndex(0).getEntryCount());    //移动到位置
    }

    /**
     * Discards earlier data by setting a fresh LineData with one new styled data set, so each call
     * leaves the chart with zero points. All the chart state here is local, and the marker takes
     * its formatter from this chart's own x axis.
     */
    public void  initLineChart(LineChart lineChart,String unit){

        ArrayList<Entry> cache = new ArrayList<>();
        LineDataSet  mLineDataSet1 = new LineDataSet(cache, "");


        XAxis mXAxis = lineChart.getXAxis();
        YAxis mLeftYAxis = lineChart.getAxisLeft();
        YAxis mRightYAxis = lineChart.getAxisRight();

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setExtraBottomOffset(5);
        lineChart.setExtraRightOffset(40);
        //XY轴的颜色
        mXAxis.setTextColor(com.garrovel.moto.motocore.R.color.color_979DAD);
        // setXYAxis below sets both axis text colors again to white, and that value is the one
        // that stays.
        mXAxis.setTextSize(12f);
        mLeftYAxis.setTextColor(com.garrovel.moto.motocore.R.color.color_979DAD);


        mLeftYAxis.setTextSize(12f);

        // setData must run before createLine, whose non-null branch adds the data set through
        // chart.getLineData().
        LineData mLineData = new LineData();

        //设置数据
        lineChart.setData(mLineData);

        //XY轴数据设置
        setXYAxis(mXAxis, mLeftYAxis, mRightYAxis);
        //创建折线
        createLine(mLineDataSet1, mLineData, lineChart, com.garrovel.moto.motocore.R.color.color_ff0bb6f1);

        // The marker labels values with the given unit.
        setMarkerView(lineChart, mXAxis,unit);
    }

    /**
     * A new marker is built on every call and replaces the chart's previous one.
     */
    public void setMarkerView(LineChart chart, XAxis mXAxis,String unit) {
        MultipleLineChartMarkView mv = new MultipleLineChartMarkView(mContext, mXAxis.getValueFormatter(),unit);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }
    /**
     * Hides the right axis and starts both remaining axes at 0 with steps of 1, matching the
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
     * With the non-null data that initLineChart passes, the set goes into the chart's current
     * LineData with values hidden; only a null argument would build and attach a new LineData.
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
     * Styles one line: width 3, dots in the given color with white holes, no point values and no
     * legend form. On tap it shows only a vertical dashed highlight of width 1, 20 on and 12 off,
     * in the same color.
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
