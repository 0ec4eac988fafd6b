/*
 * Lets the user draw a polygon electronic fence on an AMap map around the vehicle position passed
 * in the intent, shows any saved fence, and saves or deletes the fence for the vehicle under the
 * stored "vin" key. Map taps add vertices only while the imSetFence control is visible. Vertices
 * live in markerList, and the shared pOption and polygon are rebuilt from that list whenever it
 * holds three or more points. btSet enters edit mode by clearing every vertex, imSetFenceBack
 * undoes the last vertex, and imSetFence checks the fence and uploads it. The MapView lifecycle is
 * forwarded from the activity's own lifecycle callbacks.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.FenceBean;
import com.garrovel.moto.motocontrol.body.InsertFenceBody;
import com.garrovel.moto.motocontrol.presenter.FencePresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ElectronicFenceActivitry extends BaseActivity<FencePresenter> implements View.OnClickListener{
    private LinearLayoutCompat imSetFence,imSetFenceBack;
    private AppCompatButton btDelete,btSet;
    private MapView mapView;
    private MyLocationStyle myLocationStyle;
    private Marker mStartMarker;
    private Marker mEndMarker;
    private Polygon polygon;
    /**
     * Vehicle position from the intent. It is redrawn after every map clear and must lie inside
     * the polygon before a fence can be saved.
     */
    private LatLng curLatLng;
    CoordinateConverter converter  = new CoordinateConverter(this);
    /**
     * Reused options object. Its point list is cleared and refilled from markerList on every
     * rebuild, so old vertices never pile up.
     */
    PolygonOptions pOption = new PolygonOptions();
    /**
     * Fence vertices in tap order, which is the order of the polygon's edges. The last element is
     * the one that undo removes.
     */
    List<Marker> markerList = new ArrayList<Marker>();

    @Override
    protected FencePresenter createPresent() {
        return new FencePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_fence;
    }
    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
    @Override
    protected void initView() {
        titleBarLayout.setTitle(getString(R.string.str_fence), ITitleBarLayout.Position.MIDDLE);
        mapView = findViewById(R.id.map);
        imSetFence = findViewById(R.id.imSetFence);
        imSetFenceBack = findViewById(R.id.imSetFenceBack);
        btDelete = findViewById(R.id.btDelete);
        btSet = findViewById(R.id.btSet);
        imSetFence.setOnClickListener(this);
        imSetFenceBack.setOnClickListener(this);
        btDelete.setOnClickListener(this);
        btSet.setOnClickListener(this);
    }

    @Override
    public void create(Bundle bundle) {
        super.create(bundle);
        mapView.onCreate(bundle);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().addOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Taps add vertices only in edit mode: showPoweSet makes imSetFence visible, and a
                // save hides it again.
                if(imSetFence.getVisibility() == View.VISIBLE){
                    addPlyon(latLng);
                }
            }
        });
        // Missing extras default to 0, which puts the vehicle at latitude 0, longitude 0.
        double lat = getIntent().getDoubleExtra("lat",0);
        double lon = getIntent().getDoubleExtra("lon",0);
        curLatLng = new LatLng(lat,lon);
        updatePos(mapView,curLatLng);
        // Loads the saved fence. A non-empty path shows Reset and Delete, and each vertex is
        // replayed through addPlyon so that markerList and the polygon match the stored copy.
        // Errors are ignored, which leaves an empty map.
        mPresenter.getFence(SPUtils.getInstance().getString("vin"), new IUIKitCallback<FenceBean>() {
            @Override
            public void onSuccess(FenceBean fenceBean) {
                List<FenceBean.Path> pathList = fenceBean.getPath();
                if(pathList != null && pathList.size() >0){
                    btSet.setVisibility(View.VISIBLE);
                    btSet.setText(getString(R.string.Reset_fence));
                    btDelete.setVisibility(View.VISIBLE);

                    for(int i = 0;i<pathList.size();i++){
                        FenceBean.Path path = pathList.get(i);
                        // Coordinates arrive as strings. Double.valueOf throws
                        // NumberFormatException on text that is not a number.
                        addPlyon(new LatLng(Double.valueOf(path.getLat()),Double.valueOf(path.getLng())));
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.imSetFence){
            // At least three vertices are required. With three or more, addPlyon has already built
            // the polygon, so it is non-null for the contains check below.
            if(markerList.size()<3){
                ToastUtils.show(getString(R.string.fence_tip1));
                return;
            }
            // The vehicle must sit inside the drawn fence, otherwise the save is refused.
            if(!polygon.contains(curLatLng)){
                ToastUtils.show(getString(R.string.fence_tip2));
                return;
            }
            // Edit controls are hidden before the upload starts, so later taps stop adding
            // vertices whether or not the upload succeeds.
            btSet.setVisibility(View.VISIBLE);
            btDelete.setVisibility(View.VISIBLE);
            imSetFence.setVisibility(View.INVISIBLE);
            imSetFenceBack.setVisibility(View.INVISIBLE);
            showDialog();
            // Each vertex is sent as string latitude and longitude, made with Java's default
            // double-to-string conversion, in markerList order.
            ArrayList<InsertFenceBody.Path> posList = new ArrayList<>();
            for(int i =0;i<markerList.size();i++){
                LatLng position = markerList.get(i).getPosition();
                InsertFenceBody.Path path = new InsertFenceBody.Path();
                path.setLat(position.latitude+"");
                path.setLng(position.longitude+"");
                posList.add(path);
            }
            InsertFenceBody body = new InsertFenceBody();
            body.setVin(SPUtils.getInstance().getString("vin"));
            body.setPath(posList);
            mPresenter.fenceInsert(body, new IUIKitCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    hideDialog();
                    ToastUtils.show("设置围栏成功");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    hideDialog();
                    ToastUtils.show(errMsg);
                }
            });
        }else if(id == R.id.imSetFenceBack){
            // Undoes the last vertex. When none are left, removePlyon instead switches back to
            // view mode with btSet shown.
            removePlyon();
        }else if(id == R.id.btDelete){
            mPresenter.fenceRemove(SPUtils.getInstance().getString("vin"), new IUIKitCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // The map is cleared first, then every vertex is popped. len is captured
                    // beforehand because removePlyon shrinks the list, so markerList ends empty.
                    resetMapUi();
                    int len = markerList.size();
                    for(int i = 0;i<len;i++){
                        removePlyon();
                    }
                    btDelete.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                }
            });
        }else if (id == R.id.btSet){
            showPoweSet();
        }
    }
    /**
     * Enters edit mode. The loop runs exactly len times, so removePlyon's empty-list branch is
     * never reached and the edit controls stay visible.
     */
    private void showPoweSet(){
        resetMapUi();
        btSet.setVisibility(View.INVISIBLE);
        btDelete.setVisibility(View.INVISIBLE);
        imSetFence.setVisibility(View.VISIBLE);
        imSetFenceBack.setVisibility(View.VISIBLE);
        int len = markerList.size();
        if(len >0){
            for(int i = 0;i<len;i++){
                removePlyon();
            }
        }
    }

    /**
     * clear() removes the markers, the polygon and the vehicle marker. updatePos then re-adds the
     * vehicle marker and recentres the camera.
     */
    private void resetMapUi(){
        mapView.getMap().clear();
        updatePos(mapView,curLatLng);
    }

    private void addFCircle(LatLng latLng,int radius){
        resetMapUi();
        mapView.getMap().addCircle(new CircleOptions().center(latLng)
                .radius(radius*1000).strokeColor(Color.argb(50, 58, 146, 219))
                .fillColor(Color.argb(80, 58, 146, 219)).strokeWidth(5));
    }

    /**
     * 添加顶点
     * @param latLng
     */
    private void addPlyon(LatLng latLng){
        // Trace: the first and second taps only add markers, the third builds a triangle, and the
        // fourth removes the triangle and draws a quadrilateral.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end_cl));
        Marker marker = mapView.getMap().addMarker(markerOptions);
        markerList.add(marker);
        if (markerList.size() > 2) {
            pOption.getPoints().clear();
            for (int i = 0; i < markerList.size(); i++) {
                LatLng p = markerList.get(i).getPosition();
                pOption.add(p);
            }

            if (polygon != null) {
                polygon.remove();
            }
            polygon = mapView.getMap().addPolygon(pOption
                    .strokeWidth(4)
                    .strokeColor(Color.argb(50, 1, 1, 1))
                    .fillColor(Color.argb(50, 1, 1, 1)));
        }
    }

    /**
     * 移除顶点
     */
    private void removePlyon(){
        // With nothing left to undo, the view-mode buttons are restored: Set is shown, and Delete
        // and the edit controls are hidden.
        if(markerList.size() == 0){
            btSet.setVisibility(View.VISIBLE);
            btDelete.setVisibility(View.INVISIBLE);
            imSetFence.setVisibility(View.INVISIBLE);
            imSetFenceBack.setVisibility(View.INVISIBLE);
            return;
        }
        Marker markerRemove =markerList.get(markerList.size()-1);
        markerRemove.remove();
        markerList.remove(markerRemove);
        // Removing a vertex from 4 leaves 3, so the polygon is rebuilt. Removing from 3 leaves 2,
        // so the polygon is only removed.
        if(markerList.size() > 2){
            pOption.getPoints().clear();
            for(int i = 0; i < markerList.size(); i++){
                LatLng p = markerList.get(i).getPosition();
                pOption.add(p);
            }
            if(polygon != null){
                polygon.remove();
            }
            polygon = mapView.getMap().addPolygon(pOption
                    .strokeWidth(4)
                    .strokeColor(Color.argb(50, 1, 1, 1))
                    .fillColor(Color.argb(50, 1, 1, 1)));
        }else {
            if(polygon != null){
                polygon.remove();
            }
        }
    }


    private void updatePos(MapView mapView,LatLng latLng){
        // Zoom 12, tilt 0 and bearing 0, animated over 500 ms. The vehicle marker is anchored at
        // its centre.
        mapView.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12, 0, 0)), 500, null);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_1));
        markerOptions.position(latLng);
        mapView.getMap().addMarker(markerOptions);
    }


    /**
     * AMap's MapView needs the activity's lifecycle events forwarded to it so it can keep its
     * state, pause and release its resources.
     */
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
