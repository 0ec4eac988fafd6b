package com.garrovel.moto.motocontrol.ui.view.decoration;

/**
 * A divider filled with one ARGB colour.
 */
public class DividerColor extends DividerStyle {
    /**
     * Packed ARGB, so 0xFF000000 is opaque black.
     */
    private int color;

    public DividerColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
