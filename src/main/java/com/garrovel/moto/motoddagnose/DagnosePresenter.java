/*
 * Wraps DagnoseApiService for the diagnosis screens. Each public method builds a request,
 * subscribes through BasePresenter.addDisposable and turns the ResponseBean into one
 * IUIKitCallback call. Non-null data goes to onSuccess, null data passes the server's code and
 * message to onError, and a stream failure reports code 0. All three methods share the apiService
 * instance created from Api when the presenter is built.
 */
package com.garrovel.moto.motoddagnose;

import com.blankj.utilcode.util.GsonUtils;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motoddagnose.body.DagnoseSaveBody;
import com.garrovel.moto.motoddagnose.body.QueryDiagnosBody;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisBean;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisDetailBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class DagnosePresenter extends BasePresenter{
    DagnoseApiService apiService = Api.getApiService(DagnoseApiService.class);

    /**
     * Starts a new diagnosis for the given vin; the DagnoseSaveBody carries only the vin.
     */
    public void faultDiagnosis(String vin, IUIKitCallback<DiagnosisBean> callback) {
        DagnoseSaveBody dagnoseSaveBody = new DagnoseSaveBody();
        dagnoseSaveBody.setVin(vin);
        addDisposable(apiService.faultDiagnosis(dagnoseSaveBody), new DisposableObserver<ResponseBean<DiagnosisBean>>() {
            @Override
            public void onNext(ResponseBean<DiagnosisBean> responseBean) {
                DiagnosisBean info = responseBean.getData();
                if (info != null) {
                    callback.onSuccess(info);
                }else{
                    callback.onError(null, responseBean.getCode(), responseBean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                // Every stream failure, whatever its cause, reaches the callback with code 0 and
                // this fixed timeout text rather than the exception's message.
                callback.onError(null, 0, "请求超时");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of past diagnoses for a vin; pageNum is sent as the body's current field
     * and pageSize as its size field.
     */
    public void getInfoPage(String vin,int pageNum,int pageSize, IUIKitCallback<List<DiagnosisDetailBean.Records>> callback) {
        QueryDiagnosBody queryDiagnosBody = new QueryDiagnosBody();
        queryDiagnosBody.setCurrent(pageNum);
        queryDiagnosBody.setSize(pageSize);
        queryDiagnosBody.setVin(vin);
        addDisposable(apiService.getInfoPage(queryDiagnosBody), new DisposableObserver<ResponseBean<Object>>() {
            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                // The untyped data is written back to JSON with Gson and parsed again as
                // DiagnosisDetailBean, so a map the server sent becomes the typed page object.
                DiagnosisDetailBean info = GsonUtils.fromJson(GsonUtils.toJson(responseBean.getData()), DiagnosisDetailBean.class);
                // If the parse yields null (no data), the server's code and message go to onError.
                if (info != null) {
                    List<DiagnosisDetailBean.Records> recordsList = info.getRecords();
                    // Only the records list is handed on; no other field of the page object
                    // reaches the caller.
                    callback.onSuccess(recordsList);
                }else{
                    callback.onError(null, responseBean.getCode(), responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Code 0 is paired with the exception's toString text, which starts with the
                // exception class name.
                callback.onError(null, 0, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one stored diagnosis by its id. The success and null-data handling match
     * faultDiagnosis, but a stream failure reports the exception text.
     */
    public void faultDiagnosisView(String id, IUIKitCallback<DiagnosisBean> callback) {
        addDisposable(apiService.faultDiagnosisView(id), new DisposableObserver<ResponseBean<DiagnosisBean>>() {
            @Override
            public void onNext(ResponseBean<DiagnosisBean> responseBean) {
                DiagnosisBean info = responseBean.getData();
                if (info != null) {
                    callback.onSuccess(info);
                }else{
                    callback.onError(null, responseBean.getCode(), responseBean.getMsg());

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
