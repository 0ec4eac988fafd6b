/*
 * Sends and reads vehicle control settings and Bluetooth settings for the vehicle whose vin is
 * saved in SPUtils under the key vin. The two setters build a request body from that vin plus a
 * type and a value. The reader passes the vin directly. All three hand the request to
 * addDisposable with a BaseObserver. Non-null data goes to onSuccess. A reply with null data sends
 * code and msg to onError, and observer failures send code 0. Because the vin is read at call
 * time, a vin must already be saved before any method here is used.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.body.BleSetBody;
import com.garrovel.moto.motocontrol.body.CarControlConfigBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

import java.util.Map;

/**
 * 应用业务模块接口封装
 */
public class MoreActionPresenter extends BasePresenter {
    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //管控下发指令设置
    public void carControlConfig(int type , int status, IUIKitCallback<Object> iUIKitCallback){
        CarControlConfigBody carControlConfigBody = new CarControlConfigBody();
        // The vin is read from shared preferences on every call, so switching the saved vin
        // changes which vehicle later requests target.
        carControlConfigBody.setVin(SPUtils.getInstance().getString("vin"));
        // Both parameters are primitive ints, so setValue and type are never null in this body.
        carControlConfigBody.setSetValue(status);
        carControlConfigBody.setType(type);

        addDisposable(apiService.carControlConfig(carControlConfigBody), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> json){
                Object bean = json.getData();
                if(bean != null){
                    // The data is typed as Object, so whatever the server returns, even a Boolean
                    // false, counts as success as long as it is non-null.
                    iUIKitCallback.onSuccess(bean);
                }else {
                    iUIKitCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null,0,error);
            }
        });
    }
    //查询管控指令设置
    public void getcarConfig(IUIKitCallback<Map> iUIKitCallback){
        // The raw Map is passed to the caller as is. Key and value types depend entirely on the
        // server's JSON.
        addDisposable(apiService.getcarConfig(SPUtils.getInstance().getString("vin")), new BaseObserver<ResponseBean<Map>>() {
            @Override
            public void onSuccess(ResponseBean<Map> json){
                Map bean = json.getData();
                if(bean != null){
                    iUIKitCallback.onSuccess(bean);
                }else {
                    iUIKitCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null,0,error);
            }
        });
    }
    //蓝牙设置
    public void bleSet(Integer value, Integer type, IUIKitCallback<Object> iUIKitCallback){
        // BleSetBody is reused here with the same vin, setValue and type shape. Unlike
        // carControlConfig, value and type are boxed Integers, so a null can be sent.
        BleSetBody bleSetBody = new BleSetBody();
        bleSetBody.setVin(SPUtils.getInstance().getString("vin"));
        bleSetBody.setSetValue(value);
        bleSetBody.setType(type);
        addDisposable(apiService.bleSet(bleSetBody), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> json){
                Object bean = json.getData();
                if(bean != null){
                    iUIKitCallback.onSuccess(bean);
                }else {
                    iUIKitCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null,0,error);
            }
        });
    }

}
