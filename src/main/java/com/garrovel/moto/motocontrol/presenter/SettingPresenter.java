/*
 * Wraps three account-level calls: reading the app configuration, logging out, and checking
 * version information for the installed app version. Each method hands the request to
 * addDisposable with a BaseObserver. Non-null data goes to the caller's onSuccess. A reply with
 * null data sends the server's code and msg to onError, and observer failures send code 0 with the
 * message text. None of the calls takes a vin.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.SetConfigBean;
import com.garrovel.moto.motocontrol.bean.VersionBean;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

public class SettingPresenter extends BasePresenter {
    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //获取配置
    public void getConfig(IUIKitCallback<SetConfigBean> iUIKitCallback) {
        addDisposable(apiService.getConfig(), new BaseObserver<ResponseBean<SetConfigBean>>() {
            @Override
            public void onSuccess(ResponseBean<SetConfigBean> json) {
                SetConfigBean bean = json.getData();
                // A null SetConfigBean is reported as an error with the server's code and msg. The
                // caller's config stays unchanged in that case.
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

    //退出登录
    public void logout(IUIKitCallback<Boolean> iUIKitCallback) {
        addDisposable(apiService.logout(), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> json) {
                Boolean bean = json.getData();
                // Only null counts as failure, so a Boolean false from logout reaches onSuccess.
                // The caller must check the value before clearing any local session.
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

    //版本信息
    public void version(IUIKitCallback<VersionBean> iUIKitCallback) {
        // The version name of the installed app is sent with the request. The server's VersionBean
        // is then passed on as is, without any comparison here.
        addDisposable(apiService.version(AppUtils.getAppVersionName()), new BaseObserver<ResponseBean<VersionBean>>() {
            @Override
            public void onSuccess(ResponseBean<VersionBean> json) {
                VersionBean bean = json.getData();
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
