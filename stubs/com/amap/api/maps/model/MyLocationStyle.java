// Stand-in for the AMap 3D map SDK (not served): style of the my-location dot.
package com.amap.api.maps.model;

public class MyLocationStyle {
}
