// Stand-in for the AMap 3D map SDK (not served): settings of a circle to add.
package com.amap.api.maps.model;

public class CircleOptions {

    private LatLng center;
    private double radius;
    /**
     * Stroke and fill settings are kept but nothing reads them, so a Circle keeps only the centre
     * and radius.
     */
    private int strokeColor;
    private int fillColor;
    private float strokeWidth;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
