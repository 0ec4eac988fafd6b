// Stand-in for MPAndroidChart (renderer, not served): a line's data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {

    int getEntryCount();
}
