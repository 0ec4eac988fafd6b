// Stand-in for the AMap 3D map SDK (not served): a polygon on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polygon {

    private final AMap map;
    private final List<LatLng> points;

    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    /**
     * Ray casting on the plain latitude/longitude plane.
     */
    public boolean contains(LatLng latLng) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > latLng.latitude) != (b.latitude > latLng.latitude)
                    && latLng.longitude < (b.longitude - a.longitude) * (latLng.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
