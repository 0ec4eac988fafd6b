/*
 * Abstract holder of the pixel geometry shared by divider kinds, which subclasses extend with a
 * fill such as a colour or a drawable. Horizontal dividers use left and right padding and a
 * height; vertical ones use top and bottom padding and a width. Both thicknesses start at 1 and
 * gravity at Center. Only the two horizontal paddings have setters here.
 */
package com.garrovel.moto.motocontrol.ui.view.decoration;

/**
 * Size, padding and placement of a divider, in pixels.
 */
public abstract class DividerStyle {
    private int horizontalLeftPadding;
    private int horizontalRightPadding;
    private int horizontalHeight = 1;
    private int verticalTopPadding;
    private int verticalBottomPadding;
    private int verticalWidth = 1;
    private Gravity gravity = Gravity.Center;

    public int getHorizontalLeftPadding() {
        return horizontalLeftPadding;
    }

    public void setHorizontalLeftPadding(int horizontalLeftPadding) {
        this.horizontalLeftPadding = horizontalLeftPadding;
    }

    public int getHorizontalRightPadding() {
        return horizontalRightPadding;
    }

    public void setHorizontalRightPadding(int horizontalRightPadding) {
        this.horizontalRightPadding = horizontalRightPadding;
    }

    public int getHorizontalHeight() {
        return horizontalHeight;
    }

    public int getVerticalTopPadding() {
        return verticalTopPadding;
    }

    public int getVerticalBottomPadding() {
        return verticalBottomPadding;
    }

    public int getVerticalWidth() {
        return verticalWidth;
    }

    public Gravity getGravity() {
        return gravity;
    }
}
