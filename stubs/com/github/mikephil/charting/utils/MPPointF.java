// Stand-in for MPAndroidChart (renderer, not served): a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;
}
