// Stand-in for MPAndroidChart (renderer, not served): settings of the legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
