// Stand-in for MPAndroidChart (renderer, not served): formats axis values (the stand-in draws no labels).
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
}
