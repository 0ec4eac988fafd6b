/*
 * Turns two control API calls, vehicle authorization and the authorization history for a vin, into
 * callback methods. Each request is handed to addDisposable from BasePresenter together with a
 * BaseObserver. The observer's onSuccess gets the parsed ResponseBean, and its onError gets only a
 * message string. A reply counts as success only when its data is non-null. Otherwise the server's
 * code and msg go to the caller's onError, and observer errors arrive with code 0.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.AuthorizeHisBean;
import com.garrovel.moto.motocontrol.body.AuthorizeBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

import java.util.List;

public class AuthorizePresenter extends BasePresenter {
    /**
     * Initialized at construction, so each presenter instance holds its own reference from
     * Api.getApiService.
     */
    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //车辆授权操作
    public void authorize(AuthorizeBody authorizeBody, IUIKitCallback<String> iUIKitCallback){
        addDisposable(apiService.authorize(authorizeBody), new BaseObserver<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> json){
                String bean = json.getData();
                // A reply whose data is null is still reported through onError, even though the
                // request itself came back. In that case only code and msg are forwarded.
                if(bean != null){
                    iUIKitCallback.onSuccess(bean);
                }else {
                    iUIKitCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // Code 0 marks errors that carry no server code, only the message text from the
                // observer.
                iUIKitCallback.onError(null,0,error);
            }
        });
    }
    //查询历史
    public void getAuthHis(String vin, IUIKitCallback<List<AuthorizeHisBean>> iUIKitCallback){
        addDisposable(apiService.getAuthHis(vin), new BaseObserver<ResponseBean<List<AuthorizeHisBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<AuthorizeHisBean>> json){
                List<AuthorizeHisBean> bean = json.getData();
                // An empty list is non-null and so is passed to onSuccess. The caller must handle
                // the case of no history entries.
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
