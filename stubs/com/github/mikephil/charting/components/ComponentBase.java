// Stand-in for MPAndroidChart (renderer, not served): settings shared by chart components.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        // Stored as given; MPAndroidChart clamps the size to 6 to 24 dp and converts it to pixels.
        this.textSize = textSize;
    }
}
