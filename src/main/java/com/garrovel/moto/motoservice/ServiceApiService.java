/*
 * Declares the service backend's HTTP endpoints as a Retrofit interface. Each method maps to a GET
 * or POST path under /tsp-operate, and its parameters become query-string entries or a request
 * body. Each one returns an RxJava Observable that emits the server's reply wrapped in
 * ResponseBean, so callers unwrap the payload from that bean.
 */
package com.garrovel.moto.motoservice;

import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motoservice.bean.AppPageBean;
import com.garrovel.moto.motoservice.bean.HealthBean;
import com.garrovel.moto.motoservice.bean.ObtainBean;
import com.garrovel.moto.motoservice.bean.OneVinBean;
import com.garrovel.moto.motoservice.bean.OrderBean;
import com.garrovel.moto.motoservice.bean.PaymentTypeBean;
import com.garrovel.moto.motoservice.bean.ProductBean;
import com.garrovel.moto.motoservice.bean.SaveBean;
import com.garrovel.moto.motoservice.body.SaveBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceApiService {

    /**
     * Every path starts with "/", so Retrofit resolves it against the host root of the base URL
     * and drops any path segment the base URL carries.
     */
    @GET("/tsp-operate/operate/config/payment-method")
    Observable<ResponseBean<List<PaymentTypeBean>>> paymentType();

    @GET("/tsp-operate/produce/company/purchasable-products")
    Observable<ResponseBean<List<ProductBean>>> products(@Query("companyId") String companyId);

    @GET("/tsp-operate/moto-sim/one/vin")
    Observable<ResponseBean<OneVinBean>> oneVin(@Query("vin") String vin);

    @GET("/tsp-operate/payment/pay-status")
    Observable<ResponseBean<Integer>> wxPayStatus(@Query("orderNumber") String orderNumber);

    /**
     * status is a boxed Integer, so passing null leaves it out of the query string; current and
     * size are primitives and are always sent.
     */
    @GET("/tsp-operate/orders/page")
    Observable<ResponseBean<OrderBean>> orderPage(@Query("vin") String vin,
                                                                    @Query("buyerId") String buyerId,
                                                                    @Query("status") Integer status,
                                                                    @Query("current") int current,
                                                                    @Query("size") int size);

    /**
     * The SaveBody is written into the request body by whichever converter the Retrofit instance
     * was built with.
     */
    @POST("/tsp-operate/orders/save")
    Observable<ResponseBean<SaveBean>> save(@Body SaveBody body);

    @GET("/tsp-operate/content/info-content/app/page")
    Observable<ResponseBean<AppPageBean>> appPage();

    @GET("/tsp-operate/content/app-service/config/enable/s")
    Observable<ResponseBean<List<ObtainBean>>> getObtain();

    @GET("/tsp-operate/car/carInfo/healthState")
    Observable<ResponseBean<HealthBean>> healthState(@Query("vin") String vin);


    /**
     * The hotline arrives as a plain String inside the wrapper, looked up by company id.
     */
    @GET("/tsp-operate/sim-data-plan-config/service-hot-line")
    Observable<ResponseBean<String>> hotLine(@Query("companyId") String companyId);

}
