package com.garrovel.moto.motocore.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * A response with the success code goes to onSuccess; any other code, and any failure of the
 * request, goes to onError with a message for the user.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public static final int SUCCESS_CODE = 200;

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);

    @Override
    public void onNext(T t) {
        if (t instanceof ResponseBean && ((ResponseBean) t).getCode() != SUCCESS_CODE) {
            onError(((ResponseBean) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = null;
        if (e instanceof HttpException) {
            try {
                ResponseBean bean = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ResponseBean.class);
                msg = bean.getMsg();
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "服务器异常(" + ((HttpException) e).code() + ")";
            }
        } else if (e instanceof JsonParseException) {
            msg = "数据解析异常";
        } else if (e instanceof IOException) {
            msg = "网络异常，请检查网络连接";
        } else {
            msg = "请求失败：" + e.getMessage();
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
    }
}
