// Stand-in for MPAndroidChart (renderer, not served): the lines of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        // Throws on an index out of range; MPAndroidChart returns null instead.
        return dataSets.get(index);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean drawValues) {
        for (ILineDataSet dataSet : dataSets) {
            ((LineDataSet) dataSet).setDrawValues(drawValues);
        }
    }

    /**
     * The chart reads the entries each time it draws, so there is nothing to recompute.
     */
    public void notifyDataChanged() {
    }
}
