// Stand-in for MPAndroidChart (renderer, not served): a chart view with its components and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;

/**
 * Extends View, while MPAndroidChart's Chart is a generic ViewGroup; the grid background, legend
 * and description settings are kept but never drawn.
 */
public abstract class Chart extends View {

    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected MarkerView marker;
    protected float extraBottomOffset;
    protected float extraRightOffset;
    private boolean drawGridBackground;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * In dp.
     */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /**
     * In dp.
     */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }
}
