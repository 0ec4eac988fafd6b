// Stand-in for the AMap 3D map SDK (not served): a circle on the map.
package com.amap.api.maps.model;

public class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }
}
