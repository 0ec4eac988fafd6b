package com.garrovel.moto.motocore.http;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;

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
        // Only ResponseBean results are checked; results of any other type always reach onSuccess.
        if (t instanceof ResponseBean && ((ResponseBean) t).getCode() != SUCCESS_CODE) {
            onError(((ResponseBean) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connection and timeout failures are IOExceptions. Anything else, such as a parse error,
        // shows its own message.
        onError(e instanceof IOException ? "网络异常，请检查网络连接" : "请求失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
