/*
 * Fetches one page of message records for a vehicle and reports it through a callback. A non-null
 * MessageBean goes to onSuccess. Null data sends the server's code and msg to onError, and
 * observer errors send code 0 with the message text.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.MessageBean;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

public class MessagePresenter extends BasePresenter {

    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //消息记录获取
    public void msgRecord(String vin, Integer page, Integer pageSize, IUIKitCallback<MessageBean> callback) {
        // page and pageSize are forwarded unchanged, so any range checks are left to the caller
        // and the server.
        addDisposable(apiService.msgRecord(vin,page,pageSize), new BaseObserver<ResponseBean<MessageBean>>() {
            @Override
            public void onSuccess(ResponseBean<MessageBean> json) {
                MessageBean data = json.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, json.getCode(), json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(null, 0, error);
            }
        });
    }
}
