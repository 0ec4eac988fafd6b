/*
 * Loads ride records for the vehicle whose vin is saved in SPUtils under the key vin: a page of
 * rides for a date, the detail of one ride, and flags for a date range. Unlike the other
 * presenters, it subscribes with plain RxJava DisposableObserver instances. onNext receives the
 * response, onError receives a Throwable whose toString becomes the message sent with code 0, and
 * onComplete does nothing. Results go to the caller's IUIKitCallback.
 */
package com.garrovel.moto.motocontrol.presenter;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.ControlApiService;
import com.garrovel.moto.motocontrol.bean.RecordDetailBean;
import com.garrovel.moto.motocontrol.bean.RecordFlagBean;
import com.garrovel.moto.motocontrol.bean.RecordListBean;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class RecordListPresenter extends BasePresenter {

    ControlApiService apiService = Api.getApiService(ControlApiService.class);


    //获取行程列表
    public void get(String queryDate, int page, IUIKitCallback<RecordListBean> callback) {
        // The page size is fixed at 1000. For example, page 1 asks for up to 1000 rides for
        // queryDate, so callers normally get a day's rides in one page.
        addDisposable(apiService.getRecordList(SPUtils.getInstance().getString("vin"), queryDate, page, 1000), new DisposableObserver<ResponseBean<RecordListBean>>() {
            @Override
            public void onNext(ResponseBean<RecordListBean> bean) {
                RecordListBean data = bean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The whole Throwable text, including its class name, is passed as the message
                // with code 0.
                callback.onError(null, 0, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //请求获取ride详情
    public void getRideRecordDetail(String rideDateTime, IUIKitCallback<RecordDetailBean> callback) {
        // The ride is identified only by the saved vin and the rideDateTime string. The string's
        // format must match what the server expects.
        addDisposable(apiService.getRideRecordDetail(SPUtils.getInstance().getString("vin"), rideDateTime), new DisposableObserver<ResponseBean<RecordDetailBean>>() {
            @Override
            public void onNext(ResponseBean<RecordDetailBean> bean) {
                RecordDetailBean data = bean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(null, 0, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取周骑行记录
    public void getWeekData(String startDate, String endDate,IUIKitCallback<ArrayList<RecordFlagBean>> callback) {

     // Fetches one RecordFlagBean per entry for the range startDate to endDate for the saved vin.
     addDisposable(apiService.getWeekRecordData(SPUtils.getInstance().getString("vin"),startDate,endDate), new DisposableObserver<ResponseBean<ArrayList<RecordFlagBean>>>() {
         @Override
         public void onNext(ResponseBean<ArrayList<RecordFlagBean>> bean) {
             // Logs the whole response object under the tag TAG each time one arrives.
             Log.d("TAG", "onNext: 获取周骑行记录->"+bean);
             // This checks the response itself rather than its data, so a response whose data is
             // null still reaches onSuccess, and the callback must accept a null list.
             if (bean != null) {
                 callback.onSuccess(bean.getData());
             } else {
                 callback.onError(null, bean.getCode(), bean.getMsg());
             }
         }

         @Override
         public void onError(Throwable e) {
             callback.onError(null, 0, e.toString());
         }

         @Override
         public void onComplete() {

         }
     });

    }
}
