package com.garrovel.moto.motocontrol.ui.view.decoration;

import android.graphics.drawable.Drawable;

/**
 * A divider drawn with a drawable stretched over its bounds.
 */
public class DividerDrawable extends DividerStyle {
    private Drawable drawable;

    /**
     * Returned as held; no bounds are set here.
     */
    public Drawable getDrawable() {
        return drawable;
    }
}
