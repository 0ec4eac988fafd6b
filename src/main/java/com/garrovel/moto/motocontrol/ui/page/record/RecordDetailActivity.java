/*
 * Shows one ride's details. It reads a ride timestamp from the launching intent, URL-encodes it
 * and asks the presenter for that record. It then fills the text views with the time span,
 * mileage, duration and speeds. When the route has more than two points, it draws start and end
 * markers and a polyline, and fits the camera to the route. The MapView follows the activity
 * lifecycle through create, onResume, onPause and onDestroy. create uses mapView, which only
 * initView assigns, so initView must already have run.
 */
package com.garrovel.moto.motocontrol.ui.page.record;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.RecordDetailBean;
import com.garrovel.moto.motocontrol.presenter.RecordListPresenter;
import com.garrovel.moto.motocontrol.ui.view.hover_view.HoverView;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.ScreenUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 骑行记录详情
 */
public class RecordDetailActivity extends BaseActivity<RecordListPresenter> {


    /**
     * Raw ride timestamp taken from the "rideDateTime" intent extra; initData URL-encodes it
     * before sending it to the presenter.
     */
    private String rideDateTime;
    private AppCompatTextView tv_riding_durtion_time, tv_riding_distance, tv_riding_time, tv_riding_speed, tv_riding_speed_average;
    private AppCompatImageView imBack;

    HoverView mHv;


    /**
     * 起点
     */
    private Marker mStartMarker;
    /**
     * 终点
     */
    private Marker mEndMarker;
    /**
     * 线
     */
    private Polyline mPolyline;

    @Override
    protected RecordListPresenter createPresent() {
        return new RecordListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    private TextView tvdsa;
    private MapView mapView;

    /**
     * No title bar id is given here; the screen's own imBack button, wired in initView, handles
     * going back.
     */
    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        // Callers must pass the "rideDateTime" extra, because initData hands this value straight
        // to URLEncoder.encode, which does not accept null.
        rideDateTime = getIntent().getStringExtra("rideDateTime");


        tv_riding_durtion_time = findViewById(R.id.tv_riding_durtion_time);
        tv_riding_distance = findViewById(R.id.tv_riding_distance);
        tv_riding_time = findViewById(R.id.tv_riding_time);

        tv_riding_speed = findViewById(R.id.tv_riding_speed);

        tv_riding_speed_average = findViewById(R.id.tv_riding_speed_average);

        mHv = findViewById(R.id.hv);
        mapView = findViewById(R.id.mapView);

        imBack = findViewById(R.id.imBack);

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The request is sent only after every view is bound, since its success callback writes
        // into these fields.
        initData();
    }

    private void initData() {
        String encodedDateTime = null;
        try {
            // URL-encoding makes the timestamp fit in a request, for example a space becomes "+"
            // and ":" becomes "%3A".
            encodedDateTime = URLEncoder.encode(rideDateTime, "UTF-8");
            mPresenter.getRideRecordDetail(encodedDateTime, new IUIKitCallback<RecordDetailBean>() {
                @Override
                public void onSuccess(RecordDetailBean data) {
                    tv_riding_durtion_time.setText(data.getStartTime() + "-" + data.getEndTime());
                    // Concatenating with "" turns each value into a String, so setText takes the
                    // CharSequence overload rather than one that reads a number as a resource id.
                    tv_riding_distance.setText("" + data.getMileage());
                    tv_riding_time.setText("" + data.getDuration());
                    tv_riding_speed.setText("" + data.getMaxSpeed());
                    tv_riding_speed_average.setText("" + data.getAvgSpeed());
                    List<RecordDetailBean.RouteDropList> routeDropList = data.getRouteDropList();
                    // Only routes with three or more points are drawn; with zero, one or two
                    // points the map stays empty while the text fields are still filled.
                    if (routeDropList.size() > 2) {
                        List<LatLng> mList = new ArrayList<>();
                        for (int i = 0; i < routeDropList.size(); i++) {
                            LatLng latLng = new LatLng(routeDropList.get(i).getLat(), routeDropList.get(i).getLng());
                            mList.add(latLng);
                        }
                        // The first and last points become the start and end markers, e.g. with 5
                        // points, indexes 0 and 4, and all points form the line.
                        showPathWay(mList.get(0), mList.get(routeDropList.size() - 1), mList);
                    }
                }

                // Failures are ignored, so the text views keep their layout defaults and nothing
                // is drawn.
                @Override
                public void onError(String module, int errCode, String errorMsg) {

                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no request is sent and the screen keeps its initial content.
            e.printStackTrace();
        }


    }


    @Override
    public void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        // MapView must receive onCreate with the saved state before its map is used; the later
        // lifecycle overrides forward the remaining events in step.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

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


    /**
     * 计算两点间的距离
     *
     * @param startLatLng 起点位置
     * @param endLatLng   终点位置
     * @return 两点间距离
     */
    public static float calculateDistance(LatLng startLatLng, LatLng endLatLng) {
        // Returns the straight-line distance in metres between the two points, built from fresh
        // LatLng copies of their coordinates.
        return AMapUtils.calculateLineDistance(new LatLng(startLatLng.latitude, startLatLng.longitude), new LatLng(endLatLng.latitude, endLatLng.longitude));
    }

    /**
     * 显示轨迹
     *
     * @param startLatLng 起点
     * @param endLatLng   终点
     * @param passedList  经过点集合
     */
    private void showPathWay(LatLng startLatLng, LatLng endLatLng, List<LatLng> passedList) {
        // Markers and line are added first, then the camera is moved so that all of them come into
        // view.
        addMarker(0, startLatLng);
        addMarker(1, endLatLng);
        showPassCrossingPolyline(passedList);
        showLatLngInMap(passedList);
        Log.i("echo", "回显线路");
    }

    /**
     * 轨迹回放-添加起点和终点Marker
     *
     * @param type 0 起点 1 终点
     */
    private void addMarker(int type, LatLng latLng) {
        // 0 selects the start marker and any other value selects the end marker; an existing
        // marker is moved rather than added again, so repeated calls never stack markers.
        if (type == 0) {
            if (mStartMarker == null) {
                MarkerOptions mStartMarkerOptions = new MarkerOptions();
                mStartMarkerOptions.position(latLng);
                mStartMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_cl));
                mStartMarker = mapView.getMap().addMarker(mStartMarkerOptions);
            } else {
                mStartMarker.setPosition(latLng);
            }
        } else {
            if (mEndMarker == null) {
                MarkerOptions mEndMarkerOptions = new MarkerOptions();
                mEndMarkerOptions.position(latLng);
                mEndMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end_cl));
                mEndMarker = mapView.getMap().addMarker(mEndMarkerOptions);
            } else {
                mEndMarker.setPosition(latLng);
            }
        }
    }

    /**
     * 轨迹回放-显示轨迹和经过的道路
     *
     * @param latLngList 点集合
     */
    private void showPassCrossingPolyline(List<LatLng> latLngList) {
        // The previous line is removed first, so only one route is ever on the map.
        if (this.mPolyline != null) {
            mPolyline.remove();
            this.mPolyline = null;
        }
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.addAll(latLngList);
        // Opaque blue in ARGB form; the leading FF is full alpha.
        mPolylineOptions.color(Color.parseColor("#FF0BB6F1"));
        mPolylineOptions.useGradient(true);
        mPolylineOptions.width(18);
        mPolyline = mapView.getMap().addPolyline(mPolylineOptions);
    }

    /**
     * 轨迹回放-显示列表中所有的点
     *
     * @param latLngList 点集合
     */
    private void showLatLngInMap(List<LatLng> latLngList) {
        // Grows a bounding box over every point; the caller always passes more than two points, so
        // the box is never built from an empty list.
        LatLngBounds.Builder mLatLngBoundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            mLatLngBoundsBuilder = mLatLngBoundsBuilder.include(latLng);
        }
        LatLngBounds latLngBounds = mLatLngBoundsBuilder.build();
        // Animates the camera to the box, keeping a 50 dp margin that is converted to pixels for
        // the map.
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, ScreenUtil.dip2px(50)));
    }
}
