/*
 * Wraps three bind-flow requests from ApiService: saving a VIN, uploading one file and submitting
 * a BindBody. Each method turns the ResponseBean into a call on an IUIKitCallback. It builds its
 * request, hands it with an observer to the base class's addDisposable, and sends a usable payload
 * to onSuccess. Anything else goes to onError with the response's code and message, while failures
 * reported to the observer reach onError with a null first argument and code 0.
 */
package com.garrovel.moto.externalmoto.presenter;

import android.text.TextUtils;

import com.garrovel.moto.externalmoto.ApiService;
import com.garrovel.moto.externalmoto.bean.UploadBean;
import com.garrovel.moto.externalmoto.bindcar.body.BindBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BindPresenter extends BasePresenter {
    /**
     * Service proxy created once per presenter instance when the field initializes; every method
     * below sends through it.
     */
    ApiService apiService = Api.getApiService(ApiService.class);

    public void save(String vin, final IUIKitCallback<String> callback) {
        addDisposable(apiService.save(vin), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                // A null data is an error; any other data is passed on as its text.
                String mngNum = o.getData() == null ? null : o.getData() + "";
                // TextUtils.isEmpty also rejects an empty string, so a payload whose text is ""
                // goes to onError just as null does; a numeric payload of 7 arrives as "7".
                if (!TextUtils.isEmpty(mngNum)) {
                    callback.onSuccess(mngNum);
                } else {
                    callback.onError(null, o.getCode(), o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null, 0, msg);
            }
        });
    }

    public void upLoad(File file, final IUIKitCallback<UploadBean> callback) {
        // The whole file becomes the request body; the part is named "file" and carries the file's
        // own name, such as photo.jpg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Unlike the other calls this uses a plain DisposableObserver, so errors arrive as a
        // Throwable whose toString text becomes the message; onComplete needs no work because
        // onNext has already reported the result.
        addDisposable(apiService.uploadOne(part), new DisposableObserver<ResponseBean<UploadBean>>() {
            @Override
            public void onNext(ResponseBean<UploadBean> o) {
                UploadBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, o.getCode(), o.getMsg());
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

    public void bindSubmit(BindBody body, final IUIKitCallback<String> callback) {
        addDisposable(apiService.bindSubmit(body), new BaseObserver<ResponseBean<JSONObject>>() {
            @Override
            public void onSuccess(ResponseBean<JSONObject> o) {
                JSONObject data = o.getData();
                if (data != null) {
                    // The JSON payload is handed over as its serialized text, not as the object.
                    callback.onSuccess(data.toString());
                } else {
                    callback.onError(null, o.getCode(), o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null, 0, msg);
            }
        });
    }

}
