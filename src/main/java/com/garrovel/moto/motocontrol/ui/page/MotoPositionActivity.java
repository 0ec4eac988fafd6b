/*
 * Shows the vehicle on an AMap map. The GPS coordinates from the intent are converted to the map's
 * coordinate system, the camera animates to them and a centered marker is placed there. The
 * MapView must receive the activity lifecycle, so each lifecycle override calls the matching
 * MapView method after super.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.os.Bundle;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;

/**
 * The vehicle on the map; the extras "lat" and "lon" are GPS coordinates as strings.
 */
public class MotoPositionActivity extends BaseActivity {
    private MapView mapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moto_position;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("车辆位置", ITitleBarLayout.Position.MIDDLE);
        mapView = findViewById(R.id.map);
    }

    @Override
    public void create(Bundle bundle) {
        super.create(bundle);
        // MapView.onCreate runs before getMap is used below.
        mapView.onCreate(bundle);
        // Double.valueOf throws if either extra is missing or not a number, so callers must pass
        // both.
        LatLng sourceLatLng = new LatLng(Double.valueOf(getIntent().getStringExtra("lat")), Double.valueOf(getIntent().getStringExtra("lon")));
        CoordinateConverter converter = new CoordinateConverter(this);
        // Raw GPS fixes are converted before drawing, or the marker would be misplaced on this
        // map; convert() returns the shifted point.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng latLng = converter.convert();
        // Zoom 16 with no tilt or bearing, animated over 500 ms with no callback.
        mapView.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)), 500, null);
        MarkerOptions markerOptions = new MarkerOptions();
        // An anchor of 0.5, 0.5 centers the icon on the point instead of using the default anchor.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_1));
        markerOptions.position(latLng);
        mapView.getMap().addMarker(markerOptions);
    }

    @Override
    protected BasePresenter createPresent() {
        // Null presenter: this screen only draws the position it was given.
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
