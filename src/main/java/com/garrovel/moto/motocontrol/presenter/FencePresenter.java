/*
 * Wraps three fence operations of the control API: adding a fence from an InsertFenceBody, and
 * removing or fetching the fence for a vin. Every method hands the request to addDisposable with a
 * BaseObserver and reports through the caller's IUIKitCallback. Non-null data goes to onSuccess. A
 * reply with null data sends the server's code and msg to onError, and observer failures send code
 * 0 with the error text.
 */
package com.garrovel.moto.motocontrol.presenter;

import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.FenceBean;
import com.garrovel.moto.motocontrol.body.InsertFenceBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

public class FencePresenter extends BasePresenter {

    ControlApiService apiService = Api.getApiService(ControlApiService.class);

    //添加围栏
    public void fenceInsert(InsertFenceBody insertFenceBody, IUIKitCallback<Boolean> fenceCallback){
        addDisposable(apiService.fenceInsert(insertFenceBody), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> json){
                Boolean bean = json.getData();
                // Only null data counts as failure, so a Boolean false from the server still
                // reaches onSuccess. The caller has to inspect the value to tell an accepted
                // insert from a rejected one.
                if(bean != null){
                    fenceCallback.onSuccess(bean);
                }else {
                    fenceCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                fenceCallback.onError(null,0,error);
            }
        });
    }
    //删除围栏
    public void fenceRemove(String vin, IUIKitCallback<Boolean> fenceCallback){
        addDisposable(apiService.fenceRemove(vin), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> json){
                Boolean bean = json.getData();
                // Same rule as insert: the Boolean value itself is not checked here, so false is
                // delivered as success.
                if(bean != null){
                    fenceCallback.onSuccess(bean);
                }else {
                    fenceCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                fenceCallback.onError(null,0,error);
            }
        });
    }
    //查询围栏
    public void getFence(String vin,IUIKitCallback<FenceBean> fenceCallback){
        addDisposable(apiService.getFence(vin), new BaseObserver<ResponseBean<FenceBean>>() {
            @Override
            public void onSuccess(ResponseBean<FenceBean> json){
                FenceBean bean = json.getData();
                // When the server has no fence for this vin and returns null data, the caller sees
                // onError with the server's code and msg rather than onSuccess.
                if(bean != null){
                    fenceCallback.onSuccess(bean);
                }else {
                    fenceCallback.onError(null,json.getCode(),json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                fenceCallback.onError(null,0,error);
            }
        });
    }

}
