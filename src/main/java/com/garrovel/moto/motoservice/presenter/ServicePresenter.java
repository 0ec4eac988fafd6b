/*
 * Wraps the service module's HTTP requests as RxJava streams and reports results through
 * IUIKitCallback. Each method takes an Observable from ServiceApiService and hands it, with an
 * observer, to the inherited addDisposable. Most observers unwrap the ResponseBean envelope.
 * Non-null data goes to onSuccess; null data goes to onError with the server's code and message.
 * Transport failures are reported with code 0, or 101 in getObtain. getObtain is the only method
 * that combines two requests, pairing them with Observable.zip.
 */
package com.garrovel.moto.motoservice.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motoservice.ServiceApiService;
import com.garrovel.moto.motoservice.bean.AppPageBean;
import com.garrovel.moto.motoservice.bean.HealthBean;
import com.garrovel.moto.motoservice.bean.ObtainBean;
import com.garrovel.moto.motoservice.bean.OneVinBean;
import com.garrovel.moto.motoservice.bean.OrderBean;
import com.garrovel.moto.motoservice.bean.PaymentTypeBean;
import com.garrovel.moto.motoservice.bean.ProductBean;
import com.garrovel.moto.motoservice.bean.SaveBean;
import com.garrovel.moto.motoservice.bean.ZipBean;
import com.garrovel.moto.motoservice.body.SaveBody;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ServicePresenter extends BasePresenter {

    /**
     * One API proxy is made per presenter when it is constructed, and every request method below
     * shares it.
     */
    ServiceApiService apiService = Api.getApiService(ServiceApiService.class);

    //获取车辆基本信息和车辆状态信息
    public void getObtain(IUIKitCallback<ZipBean> callback) {
        // Both requests use the vin saved under the "vin" key of the default SPUtils store, as
        // healthState and oneVin below do; orderPage and hotLine take theirs from the caller.
        Observable<ResponseBean<OneVinBean>> oneVin = apiService.oneVin(SPUtils.getInstance().getString("vin"));

        Observable<ResponseBean<List<ObtainBean>>> obtain = apiService.getObtain();

        // zip waits for one response from each request and pairs them into a ZipBean; if either
        // request fails, no pair is built and onError below runs instead. The envelopes are kept
        // whole rather than unwrapped, so a response with null data still reaches onSuccess.
        Observable<ZipBean> zipBeanObservable = Observable.zip(oneVin, obtain, (oneVinBean, obtainBeanList) -> new ZipBean(oneVinBean, obtainBeanList));

        addDisposable(zipBeanObservable, new DisposableObserver<ZipBean>() {
            @Override
            public void onNext(ZipBean zipBean) {
                zipBean.getOneVinBean();

                ResponseBean<List<ObtainBean>> obtainBeanList = zipBean.getObtainBeanList();

                if (zipBean != null) {
                    callback.onSuccess(zipBean);
                } else {
                    callback.onError(null, obtainBeanList.getCode(), obtainBeanList.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failure of either request, or of the zip function, arrives here as a Throwable
                // and is reported with the fixed code 101 and the throwable's toString text.
                callback.onError(null, 101, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void appPage(IUIKitCallback<AppPageBean> callback) {
        // BaseObserver hands over the decoded envelope in onSuccess and only a message string in
        // onError, the same pattern every single-request method below follows.
        addDisposable(apiService.appPage(), new BaseObserver<ResponseBean<AppPageBean>>() {
            @Override
            public void onSuccess(ResponseBean<AppPageBean> appPageBeanResponseBean) {
                AppPageBean data = appPageBeanResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, appPageBeanResponseBean.getCode(), appPageBeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                // BaseObserver failures carry no code, so 0 is passed here and in each
                // single-request method below.
                callback.onError(null, 0, e);
            }
        });
    }

    //故障状态
    public void healthState(IUIKitCallback<HealthBean> callback) {
        addDisposable(apiService.healthState(SPUtils.getInstance().getString("vin")), new BaseObserver<ResponseBean<HealthBean>>() {
            @Override
            public void onSuccess(ResponseBean<HealthBean> healthBeanResponseBean) {
                HealthBean data = healthBeanResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, healthBeanResponseBean.getCode(), healthBeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //查询在售
    public void products(IUIKitCallback<List<ProductBean>> callback) {
        // The one parameter of products is left null for every call made from here.
        addDisposable(apiService.products(null), new BaseObserver<ResponseBean<List<ProductBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<ProductBean>> listResponseBean) {
                List<ProductBean> data = listResponseBean.getData();
                // An empty list is non-null and so counts as success; only a missing list reaches
                // onError, which holds for paymentType too.
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, listResponseBean.getCode(), listResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //查询车辆基本信息
    public void oneVin(IUIKitCallback<OneVinBean> callback) {
        addDisposable(apiService.oneVin(SPUtils.getInstance().getString("vin")), new BaseObserver<ResponseBean<OneVinBean>>() {
            @Override
            public void onSuccess(ResponseBean<OneVinBean> oneVinBeanResponseBean) {
                OneVinBean data = oneVinBeanResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, oneVinBeanResponseBean.getCode(), oneVinBeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //支付方式
    public void paymentType(IUIKitCallback<List<PaymentTypeBean>> callback) {
        addDisposable(apiService.paymentType(), new BaseObserver<ResponseBean<List<PaymentTypeBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<PaymentTypeBean>> listResponseBean) {
                List<PaymentTypeBean> data = listResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, listResponseBean.getCode(), listResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //续费购买
    public void save(SaveBody saveBody, IUIKitCallback<SaveBean> callback) {
        // Every save overwrites the body's app identifier with this fixed value before sending, so
        // any identifier the caller set is replaced and the caller's body object is modified.
        saveBody.setAppIdentifier("sanye");
        addDisposable(apiService.save(saveBody), new BaseObserver<ResponseBean<SaveBean>>() {
            @Override
            public void onSuccess(ResponseBean<SaveBean> saveBeanResponseBean) {
                SaveBean data = saveBeanResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, saveBeanResponseBean.getCode(), saveBeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //我的订单
    public void orderPage(String vin, String userId, Integer status, int pageNum, int pageSize, IUIKitCallback<List<OrderBean.Records>> callback) {
        // Arguments go out as given; status is boxed and may be null, while pageNum and pageSize
        // select the page. Only the records list is passed on, not the rest of OrderBean.
        addDisposable(apiService.orderPage(vin, userId, status, pageNum, pageSize), new BaseObserver<ResponseBean<OrderBean>>() {
            @Override
            public void onSuccess(ResponseBean<OrderBean> orderBeanResponseBean) {
                // A null data object or a null records list reaches onError.
                OrderBean data = orderBeanResponseBean.getData();
                List<OrderBean.Records> records = data == null ? null : data.getRecords();
                if (records != null) {
                    callback.onSuccess(records);
                } else {
                    callback.onError(null, orderBeanResponseBean.getCode(), orderBeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //获取热线
    public void hotLine(String vin, IUIKitCallback<String> callback) {
        // The vin comes from the caller rather than the stored one; RenewActivity passes an empty
        // string.
        addDisposable(apiService.hotLine(vin), new BaseObserver<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> stringResponseBean) {
                String data = stringResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, stringResponseBean.getCode(), stringResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    //返回支付状态
    public void wxPayStatus(String orderId, IUIKitCallback<Integer> callback) {
        // The status arrives as a boxed Integer and only null is treated as failure, so a status
        // of 0 still counts as success.
        addDisposable(apiService.wxPayStatus(orderId), new BaseObserver<ResponseBean<Integer>>() {
            @Override
            public void onSuccess(ResponseBean<Integer> integerResponseBean) {
                Integer data = integerResponseBean.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(null, integerResponseBean.getCode(), integerResponseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

}
