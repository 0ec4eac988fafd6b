/*
 * Issues the maintenance network requests for one vehicle identified by vin: a paged record list,
 * a maintenance submission with an address, and the reminder data. Each method hands the service's
 * observable and a BaseObserver to addDisposable from BasePresenter, and the observer forwards the
 * response's data to the caller's IUIKitCallback. Request failures reach the callback as onError
 * with a null first argument, code 0 and the message string.
 */
package com.garrovel.moto.motodata.presenter;

import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motodata.DataApiService;
import com.garrovel.moto.motodata.bean.MaintainBean;
import com.garrovel.moto.motodata.bean.MaintainRecordBean;
import com.garrovel.moto.motodata.body.MaintainInfoBody;

public class MaintainPresenter extends BasePresenter {
    /**
     * Built once in the constructor from Api.getApiService, and shared by all three requests.
     */
    DataApiService apiService;

    public MaintainPresenter() {
        apiService = Api.getApiService(DataApiService.class);
    }

    /**
     * page and size go to the service unchanged; no range is checked here.
     */
    public void getMaintainRecord(String vin, int page, int size, IUIKitCallback<MaintainRecordBean> callback) {
        addDisposable(apiService.getMaintainRecords(vin, page, size), new BaseObserver<ResponseBean<MaintainRecordBean>>() {
            @Override
            public void onSuccess(ResponseBean<MaintainRecordBean> response) {
                if (response != null) {
                    // Success forwards getData() without looking at the response's code or
                    // message.
                    callback.onSuccess(response.getData());
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    public void carMaintain(String vin, String address, IUIKitCallback<Boolean> callback) {
        // The request body is built fresh per call with just the vin and address.
        MaintainInfoBody infoBody = new MaintainInfoBody();
        infoBody.setVin(vin);
        infoBody.setAddress(address);
        addDisposable(apiService.carMaintain(infoBody), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> response) {
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    public void maintainReminder(String vin, IUIKitCallback<MaintainBean> callback) {
        addDisposable(apiService.maintainReminder(vin), new BaseObserver<ResponseBean<MaintainBean>>() {
            @Override
            public void onSuccess(ResponseBean<MaintainBean> response) {
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }
}
