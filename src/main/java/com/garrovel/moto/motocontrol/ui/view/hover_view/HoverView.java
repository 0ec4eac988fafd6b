package com.garrovel.moto.motocontrol.ui.view.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel that floats over the ride map and holds the ride figures.
 */
public class HoverView extends FrameLayout {

    /**
     * Only the constructor that XML inflation uses is defined.
     */
    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
