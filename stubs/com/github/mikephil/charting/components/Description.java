// Stand-in for MPAndroidChart (renderer, not served): settings of the chart description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
