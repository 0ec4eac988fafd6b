// Stand-in for the AMap 3D map SDK map (renderer, not served): keeps the camera and the overlays added.
package com.amap.api.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    /**
     * Overlays are only recorded in this list; nothing is drawn, unlike AMap, which renders every
     * overlay on the map.
     */
    private final List<Object> overlays = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private OnInfoWindowClickListener infoWindowClickListener;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private TextView infoWindow;
    private Marker infoWindowMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The camera jumps at once, while AMap animates; a bounds update only recentres at the current
     * zoom and never changes the zoom to fit the bounds as AMap does.
     */
    public void animateCamera(CameraUpdate update) {
        if (update.position != null) {
            cameraPosition = update.position;
        } else {
            LatLngBounds b = update.bounds;
            cameraPosition = new CameraPosition(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2), cameraPosition.zoom, 0, 0);
        }
    }

    /**
     * The duration is ignored and onFinish runs synchronously before this returns, whereas AMap
     * calls it when the animation ends; onCancel is never called.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        overlays.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        overlays.add(circle);
        return circle;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Called by the overlays' remove().
     */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        if (overlay == infoWindowMarker) {
            hideInfoWindow();
        }
    }

    /**
     * Called by Marker.showInfoWindow(): the marker's title over the map centre; a tap on it reports
     * an info window click.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = new TextView(mapView.getContext());
            infoWindow.setBackgroundColor(Color.WHITE);
            infoWindow.setTextColor(Color.BLACK);
            int padding = (int) (8 * mapView.getResources().getDisplayMetrics().density);
            infoWindow.setPadding(padding, padding, padding, padding);
            infoWindow.setTranslationY(-6 * padding);
            mapView.addView(infoWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        infoWindowMarker = marker;
        infoWindow.setText(marker.getTitle());
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow.setVisibility(View.VISIBLE);
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow.setVisibility(View.GONE);
        }
        infoWindowMarker = null;
    }

    /**
     * A tap at view pixel (x, y), placed around the camera target at the camera zoom (256 px tiles).
     */
    void onTap(float x, float y) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, cameraPosition.zoom)
                * mapView.getResources().getDisplayMetrics().density);
        LatLng target = cameraPosition.target;
        LatLng latLng = new LatLng(
                target.latitude - (y - mapView.getHeight() / 2f) * degreesPerPixel * Math.cos(Math.toRadians(target.latitude)),
                target.longitude + (x - mapView.getWidth() / 2f) * degreesPerPixel);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            listener.onMapClick(latLng);
        }
    }
}
