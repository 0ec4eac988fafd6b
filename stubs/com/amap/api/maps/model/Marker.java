// Stand-in for the AMap 3D map SDK (not served): a marker on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final String title;
    private LatLng position;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.getTitle();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only stores the coordinate; nothing moves on screen, since this stub draws no marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
