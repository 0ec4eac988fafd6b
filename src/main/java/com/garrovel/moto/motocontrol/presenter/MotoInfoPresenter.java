/*
 * Groups the vehicle information calls: live running data, engine data, the list of bound
 * vehicles, switching the bound vehicle, token refresh and battery info. Each method hands an API
 * request to addDisposable with a BaseObserver and reports through an IUIKitCallback. Non-null
 * results go to onSuccess. Otherwise the server's code and msg go to onError, and observer
 * failures send code 0 with the error text. The two live-data methods also re-map the reply by
 * serializing it with Gson and parsing it with fastjson before the null check.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.BatteryInfo;
import com.garrovel.moto.motocontrol.bean.BindRelationshipBean;
import com.garrovel.moto.motocontrol.bean.CarRunInfoBean;
import com.garrovel.moto.motocontrol.bean.EngineInfoBean;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.body.BleSetBody;
import com.garrovel.moto.motocontrol.body.RefreshBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

import java.util.List;

/**
 * 车的绑定业务模块接口封装
 */
public class MotoInfoPresenter extends BasePresenter {

    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //获取车辆实时信息
    public void getCarRunInfo(String vin, IUIKitCallback<CarRunInfoBean> carRunInfoCallback) {
        // The observer is typed to ResponseBean<Object>, so the data arrives without a fixed Java
        // type and has to be converted below.
        addDisposable(apiService.getCarRunInfo(vin), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> response) {
                // The loosely typed data is written to JSON with Gson, then parsed by fastjson
                // into CarRunInfoBean. The null check that follows tests this parsed result, not
                // the raw data.
                CarRunInfoBean bean = JSON.parseObject(GsonUtils.toJson(response.getData()), CarRunInfoBean.class);
                if (bean != null) {
                    carRunInfoCallback.onSuccess(bean);
                } else {
                    carRunInfoCallback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                carRunInfoCallback.onError(null, 0, error);
            }
        });
    }

    //查询引擎实时数据
    public void getEngineInfo(String vin, IUIKitCallback<EngineInfoBean> engineCallback) {
        addDisposable(apiService.getEngineInfo(vin), new BaseObserver<ResponseBean<EngineInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<EngineInfoBean> response) {
                // The data is already typed as EngineInfoBean, yet it still goes through the same
                // Gson-to-fastjson round trip. As a result, the bean passed to the callback is the
                // one fastjson builds from that JSON.
                EngineInfoBean bean = JSON.parseObject(GsonUtils.toJson(response.getData()), EngineInfoBean.class);
                if (bean != null) {
                    engineCallback.onSuccess(bean);
                } else {
                    engineCallback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                engineCallback.onError(null, 0, error);
            }
        });
    }

    //绑定车辆信息查询
    public void getBindRelationship(IUIKitCallback<List<BindRelationshipBean>> iUIKitCallback) {
        addDisposable(apiService.getBindRelationship(), new BaseObserver<ResponseBean<List<BindRelationshipBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<BindRelationshipBean>> json) {
                // No vin is sent for this call. An empty list is non-null and is therefore passed
                // to onSuccess.
                List<BindRelationshipBean> bean = json.getData();
                if (bean != null) {
                    iUIKitCallback.onSuccess(bean);
                } else {
                    iUIKitCallback.onError(null, json.getCode(), json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null, 0, error);
            }
        });
    }

    //切换车辆
    public void switchingBind(String vin, IUIKitCallback iUIKitCallback) {
        // BleSetBody is used only as a carrier for the vin. Its other fields are left unset.
        BleSetBody bleSetBody = new BleSetBody();
        bleSetBody.setVin(vin);
        addDisposable(apiService.switchingBind(bleSetBody), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> json) {
                Object bean = json.getData();
                if (bean != null) {
                    iUIKitCallback.onSuccess(bean);
                } else {
                    iUIKitCallback.onError(null, json.getCode(), json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null, 0, error);
            }
        });
    }

    //刷新token
    public void refreshToken(String refreshToken, IUIKitCallback<UserInfoBean> iUIKitCallback) {
        // The refresh token is wrapped in a RefreshBody. A reply with non-null data yields a
        // UserInfoBean for the caller.
        RefreshBody body = new RefreshBody();
        body.setRefreshToken(refreshToken);
        addDisposable(apiService.refreshToken(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> json) {
                UserInfoBean bean = json.getData();

                if (bean != null) {
                    iUIKitCallback.onSuccess(bean);
                } else {
                    iUIKitCallback.onError(null, json.getCode(), json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null, 0, error);
            }
        });
    }

    //电池信息
    public void batteryInfo(String vin, IUIKitCallback<BatteryInfo> iUIKitCallback) {
        addDisposable(apiService.batteryInfo(vin), new BaseObserver<ResponseBean<BatteryInfo>>() {
            @Override
            public void onSuccess(ResponseBean<BatteryInfo> json) {
                // Battery data is delivered as is from the typed response, with no re-mapping like
                // the live-data methods use.
                BatteryInfo bean = json.getData();
                if (bean != null) {
                    iUIKitCallback.onSuccess(bean);
                } else {
                    iUIKitCallback.onError(null, json.getCode(), json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                iUIKitCallback.onError(null, 0, error);
            }
        });
    }
}
