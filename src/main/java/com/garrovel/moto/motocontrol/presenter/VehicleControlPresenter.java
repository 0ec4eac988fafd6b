/*
 * Presenter that turns vehicle app actions into server requests and one Bluetooth write. Each
 * network method builds a request body where needed, sends it through ControlApiService via
 * addDisposable, and maps the reply onto an IUIKitCallback. Non-null data goes to onSuccess. A
 * null data field goes to onError with the server's code and message, and a failure reported by
 * the observer goes to onError with code 0. The four vehicle commands share the stored VIN and a
 * hashed operation password, while reverse geocoding needs initSearch before getAddress and
 * reports through the listener given to initSearch.
 */
package com.garrovel.moto.motocontrol.presenter;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.AdBean;
import com.garrovel.moto.motocontrol.bean.BannerInfoBean;
import com.garrovel.moto.motocontrol.bean.CarInfoBean;
import com.garrovel.moto.motocontrol.bean.ChargeInfo;
import com.garrovel.moto.motocontrol.bean.HomeInfoBean;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.body.RefreshBody;
import com.garrovel.moto.motocontrol.body.SearchCarBody;
import com.garrovel.moto.motocontrol.body.UpdateInfoBody;
import com.garrovel.moto.motocontrol.body.VersionBody;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motocore.util.CheckUtils;
import com.garrovel.moto.motocore.util.MD5Utils;

import java.util.List;

public class VehicleControlPresenter extends BasePresenter{

    /**
     * Built once per presenter from Api; every request method below goes through this one service
     * instance.
     */
    ControlApiService apiService= Api.getApiService(ControlApiService.class);

    /**
     * Last non-empty value passed to sendDataByBle, kept as text before conversion.
     */
    String currentSendOrder;
    /**
     * Bytes of that same value, as written to the shared characteristic.
     */
    private byte[] sData;

    /**
     * Null until initSearch succeeds; getAddress needs it set, so initSearch must come first.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * 刷新
     *
     * @param callback
     */
    public void refreshToken(String refreshToken, final IUIKitCallback<UserInfoBean> callback) {
        // Only the refresh token is sent; the reply's UserInfoBean is passed back to the caller.
        RefreshBody body=new RefreshBody();
        body.setRefreshToken(refreshToken);
        addDisposable(apiService.refreshToken(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> o) {
                UserInfoBean data = o.getData();
                // A reply that arrives but carries no data is treated as failure, with the
                // server's code and message forwarded; every request method here follows the same
                // rule.
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // BaseObserver failures carry only a message, so code 0 is passed with it.
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 广告
     *
     * @param callback
     */
    public void marketing( final IUIKitCallback<AdBean> callback) {
        // Takes no parameters; the ad reply follows the same data-or-error rule as refreshToken.
        addDisposable(apiService.marketing(), new BaseObserver<ResponseBean<AdBean>>() {
            @Override
            public void onSuccess(ResponseBean<AdBean> o) {
                AdBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * banner
     *
     * @param callback
     */
    public void getBannerInfo( final IUIKitCallback<List<BannerInfoBean>> callback) {
        // An empty list still counts as success; only a null list becomes an error.
        addDisposable(apiService.getBannerInfo(), new BaseObserver<ResponseBean<List<BannerInfoBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<BannerInfoBean>> o) {
                List<BannerInfoBean> data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 充电
     *
     * @param vin
     * @param callback
     */
    public void chargeTime(String vin, final IUIKitCallback<ChargeInfo> callback) {
        // The VIN is passed straight to the service call, and charge info comes back through
        // callback.
        addDisposable(apiService.chargeTime(vin), new BaseObserver<ResponseBean<ChargeInfo>>() {
            @Override
            public void onSuccess(ResponseBean<ChargeInfo> o) {
                ChargeInfo data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 车信息
     *
     * @param vin
     * @param callback
     */
    public void getCarInfo(String vin, final IUIKitCallback<CarInfoBean> callback) {
        addDisposable(apiService.getCarInfo(vin), new BaseObserver<ResponseBean<CarInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<CarInfoBean> o) {
                CarInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 首页信息
     *
     * @param vin
     * @param callback
     */
    public void getHomeInfo(String vin, final IUIKitCallback<HomeInfoBean> callback) {
        addDisposable(apiService.getHomeInfo(vin), new BaseObserver<ResponseBean<HomeInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<HomeInfoBean> o) {
                HomeInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 地理位置
     *
     */
    public void initSearch(Context context, GeocodeSearch.OnGeocodeSearchListener listener){
        try {
            // Creating GeocodeSearch can throw AMapException. The exception is only printed, so
            // geocoderSearch keeps its previous value (null on the first call) and no error
            // reaches the caller.
            geocoderSearch = new GeocodeSearch(context);
            // getFromLocationAsyn returns nothing, so this listener is the only place getAddress
            // results arrive.
            geocoderSearch.setOnGeocodeSearchListener(listener);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fires an asynchronous reverse-geocode request and returns at once; the address is delivered
     * later to the listener set in initSearch.
     */
    public void getAddress(LatLonPoint latLonPoint){
        //逆编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // 设置异步逆地理编码请求
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 修改信息
     *
     * @param id
     * @param carNum
     * @param callback
     */
    public void updateInfo(String id, String carNum,String imageUrl, final IUIKitCallback<Object> callback) {
        // All three values are copied into the body as given, so a null carNum or imageUrl is
        // passed along unchanged.
        UpdateInfoBody body=new UpdateInfoBody();
        body.setId(id);
        body.setCarNum(carNum);
        body.setModelImage(imageUrl);
        // Uses a raw ResponseBean, so any non-null data object, whatever its type, is handed to
        // callback.
        addDisposable(apiService.updateInfo(body), new BaseObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean o) {
                Object data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 寻车
     *
     * @param pawd
     * @param callback
     */
    public void searchCar(String pawd, final IUIKitCallback<String> callback) {
        SearchCarBody body=new SearchCarBody();
        // The VIN is read from SPUtils under the key "vin" rather than from a parameter, so it
        // must be stored there before any vehicle command runs.
        body.setVin(SPUtils.getInstance().getString("vin"));
        // The password goes out as its MD5Utils.md5 result, not in the form the caller passed.
        body.setOperatePass(MD5Utils.md5(pawd));
        addDisposable(apiService.searchCar(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                // Data is only checked for presence; on success the server message is reported,
                // not the data.
                if (o.getData() != null){
                    callback.onSuccess(o.getMsg());
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 防盗
     *
     * @param pawd
     * @param callback
     */
    public void theftEnable(String pawd, final IUIKitCallback<String> callback) {
        // Same body and reply handling as searchCar, but sent to the theftEnable endpoint.
        SearchCarBody body=new SearchCarBody();
        body.setVin(SPUtils.getInstance().getString("vin"));
        body.setOperatePass(MD5Utils.md5(pawd));
        addDisposable(apiService.theftEnable(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                if (o.getData() != null){
                    callback.onSuccess(o.getMsg());
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 解锁
     *
     * @param pawd
     * @param callback
     */
    public void unlock(String pawd, final IUIKitCallback<String> callback) {
        // Same body and reply handling as searchCar, but sent to the unlock endpoint.
        SearchCarBody body=new SearchCarBody();
        body.setVin(SPUtils.getInstance().getString("vin"));
        body.setOperatePass(MD5Utils.md5(pawd));
        addDisposable(apiService.unlock(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                if (o.getData() != null){
                    callback.onSuccess(o.getMsg());
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 锁车，关闭电源
     *
     * @param pawd
     * @param callback
     */
    public void lock(String pawd, final IUIKitCallback<String> callback) {
        // Same body and reply handling as searchCar, but sent to the lock endpoint.
        SearchCarBody body=new SearchCarBody();
        body.setVin(SPUtils.getInstance().getString("vin"));
        body.setOperatePass(MD5Utils.md5(pawd));
        addDisposable(apiService.lock(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                if (o.getData() != null){
                    callback.onSuccess(o.getMsg());
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 版本更新检测
     * @param callback
     */
    public void checkVersion(final IUIKitCallback<Boolean> callback) {
        VersionBody body = new VersionBody();
        // The type string is sent exactly as written here, alongside the package name and version
        // name read from the running app.
        body.setType("adnroid");
        body.setPackageName(AppUtils.getAppPackageName());
        body.setVersion(AppUtils.getAppVersionName());
        addDisposable(apiService.checkVersion(body), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> o) {
                Boolean data = o.getData();
                // A missing value is reported as an error, not treated as false.
                if (data != null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(null,o.getCode(),o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null,0,msg);
            }
        });
    }

    /**
     * 通過藍牙發送指令
     * @param context
     * @param value
     */
    public void sendDataByBle(Context context,String value) {
        // An empty value sends nothing and leaves currentSendOrder and sData unchanged; a null
        // value throws at length().
        if (value.length() > 0) {
            currentSendOrder = value;
            // Converted with CheckUtils.hex2byte before the write, while the text form stays in
            // currentSendOrder.
            sData = CheckUtils.hex2byte(value);
            // The characteristic is a static field shared through BleConnectUtil, so its value is
            // set immediately before sendData; another write in between would replace it.
            BleConnectUtil.mBluetoothGattCharacteristic.setValue(sData);
            BleConnectUtil.getInstance(context).sendData(BleConnectUtil.mBluetoothGattCharacteristic);
        }
    }



}
