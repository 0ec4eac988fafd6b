/*
 * Declares the vehicle-control and account endpoints as a Retrofit interface whose methods each
 * return an RxJava Observable. Most replies are wrapped in ResponseBean with a typed payload.
 * carControlConfig, updateInfo, searchCar, unlock, lock and theftEnable use the raw ResponseBean,
 * and download returns the bare ResponseBody. The interface holds no state; Retrofit builds the
 * proxy, and each subscription sends its request.
 */
package com.garrovel.moto.motocontrol;

import com.garrovel.moto.motocontrol.bean.AdBean;
import com.garrovel.moto.motocontrol.bean.AuthorizeHisBean;
import com.garrovel.moto.motocontrol.bean.BannerInfoBean;
import com.garrovel.moto.motocontrol.bean.BatteryInfo;
import com.garrovel.moto.motocontrol.bean.BindRelationshipBean;
import com.garrovel.moto.motocontrol.bean.CarInfoBean;
import com.garrovel.moto.motocontrol.bean.ChargeInfo;
import com.garrovel.moto.motocontrol.bean.FenceBean;
import com.garrovel.moto.motocontrol.bean.HomeInfoBean;
import com.garrovel.moto.motocontrol.bean.MessageBean;
import com.garrovel.moto.motocontrol.bean.RecordDetailBean;
import com.garrovel.moto.motocontrol.bean.RecordFlagBean;
import com.garrovel.moto.motocontrol.bean.RecordListBean;
import com.garrovel.moto.motocontrol.bean.SetConfigBean;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.bean.VersionBean;
import com.garrovel.moto.motocontrol.body.AuthorizeBody;
import com.garrovel.moto.motocontrol.body.BleSetBody;
import com.garrovel.moto.motocontrol.body.CarControlConfigBody;
import com.garrovel.moto.motocontrol.body.InsertFenceBody;
import com.garrovel.moto.motocontrol.body.RefreshBody;
import com.garrovel.moto.motocontrol.body.SearchCarBody;
import com.garrovel.moto.motocontrol.body.UpdateInfoBody;
import com.garrovel.moto.motocontrol.body.VersionBody;
import com.garrovel.moto.motocore.http.ResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ControlApiService {

    // 信息配置
    @GET("/tsp-operate/operate/config/detail")
    Observable<ResponseBean<SetConfigBean>> getConfig();

    // 获取消息记录
    @GET("/tsp-operate/car/motoMsg/msgRecord")
    Observable<ResponseBean<MessageBean>> msgRecord(@Query("vin") String vin,
                                                    @Query("current") Integer current,
                                                    @Query("size") Integer size);


    /**
     * Logout sends no body or parameters and expects a Boolean payload.
     */
    @POST("/tsp-operate/operate-auth/app/logout")
    Observable<ResponseBean<Boolean>> logout();

    /**
     * The version check posts a VersionBody and gets a Boolean back, while version below queries
     * by a version string with GET.
     */
    @POST("/tsp-operate/mt-versions/check")
    Observable<ResponseBean<Boolean>> checkVersion(@Body VersionBody body);

    /**
     * Token refresh posts a RefreshBody and returns a UserInfoBean, the same payload type the
     * login calls in LoginPresenter receive.
     */
    @POST("/tsp-operate/operate-auth/app/login/refresh")
    Observable<ResponseBean<UserInfoBean>> refreshToken(@Body RefreshBody body);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * Authorization returns an untyped Object payload that callers must interpret themselves.
     */
    @POST("/tsp-operate/car/carControl/authorize")
    Observable<ResponseBean<Object>> authorize(@Body AuthorizeBody body);


    /**
     * bleSet and carControlConfig post to the same config path with different body types; bleSet
     * gets an Object payload, carControlConfig the raw ResponseBean.
     */
    @POST("/tsp-operate/car/carControl/config")
    Observable<ResponseBean<Object>> bleSet(@Body BleSetBody body);


    @POST("/tsp-operate/car/carControl/config")
    Observable<ResponseBean> carControlConfig(@Body CarControlConfigBody body);

    @POST("/tsp-operate/binding-car-info/update/info")
    Observable<ResponseBean> updateInfo(@Body UpdateInfoBody body);

    //首页电池信息
    @GET("/tsp-operate/car-ev/battery")
    Observable<ResponseBean<BatteryInfo>> batteryInfo(@Query("vin") String vin);

    //首页获取充电信息
    @GET("/tsp-operate/car-ev/charge-time")
    Observable<ResponseBean<ChargeInfo>> chargeTime(@Query("vin") String vin);

    //切换绑定
    @POST("/tsp-operate/binding-relationship/switching-bind")
    Observable<ResponseBean<Object>> switchingBind(@Body BleSetBody bleSetBody);

    //寻车
    @POST("/tsp-operate/car/carControl/searchCar")
    Observable<ResponseBean> searchCar(@Body SearchCarBody body);

    //解锁
    @POST("/tsp-operate/car/carControl/unlock")
    Observable<ResponseBean> unlock(@Body SearchCarBody body);

    //上锁
    @POST("/tsp-operate/car/carControl/lock")
    Observable<ResponseBean> lock(@Body SearchCarBody body);

    //广告
    @GET("/tsp-operate/marketing/enable/one")
    Observable<ResponseBean<AdBean>> marketing();

    //授权历史
    @GET("/tsp-operate/car/carControl/getAuthHis")
    Observable<ResponseBean<List<AuthorizeHisBean>>> getAuthHis(@Query("vin") String vin);

    /**
     * Run info and engine info stay untyped Object payloads, unlike homeInfo and carInfo, which
     * map to beans.
     */
    @GET("/tsp-operate/car/carInfo/carInfo")
    Observable<ResponseBean<Object>> getCarRunInfo(@Query("vin") String vin);

    //电机
    @GET("/tsp-operate/car/carInfo/engineInfo")
    Observable<ResponseBean<Object>> getEngineInfo(@Query("vin") String vin);

    //盗车开关
    @POST("/tsp-operate/car/carControl/anti-theft/enable")
    Observable<ResponseBean> theftEnable(@Body SearchCarBody body);

    @GET("/tsp-operate/car/carInfo/homeInfo")
    Observable<ResponseBean<HomeInfoBean>> getHomeInfo(@Query("vin") String vin);

    @GET("/tsp-operate/binding-car-info/car-info")
    Observable<ResponseBean<CarInfoBean>> getCarInfo(@Query("vin") String vin);

    @GET("/tsp-operate/binding-car-info/fence/vin")
    Observable<ResponseBean<FenceBean>> getFence(@Query("vin") String vin);

    /**
     * encoded = true makes Retrofit insert rideDateTime as given without percent-encoding it, so
     * the caller must pass an already encoded value, for example a space written as %20.
     */
    @GET("/tsp-operate/car/carInfo/rideRecordDetails")
    Observable<ResponseBean<RecordDetailBean>> getRideRecordDetail(@Query("vin") String vin,
                                                                   @Query(value = "rideDateTime", encoded = true) String rideDateTime);

    /**
     * Paging uses primitive int, so current and size are always sent; msgRecord uses Integer, and
     * Retrofit leaves a null value out of the query.
     */
    @GET("/tsp-operate/car/carInfo/rideRecord")
    Observable<ResponseBean<RecordListBean>> getRecordList(@Query("vin") String vin,
                                                           @Query("rideDate") String date,
                                                           @Query("current") int current,
                                                           @Query("size") int size);

    /**
     * Takes the date range as two plain strings and returns one ArrayList of RecordFlagBean for
     * the whole range.
     */
    @GET("/tsp-operate/car/carInfo/rideDay")
    Observable<ResponseBean<ArrayList<RecordFlagBean>>> getWeekRecordData(@Query("vin") String vin,
                                                                          @Query("startDate") String startDate,
                                                                          @Query("endDate") String endDate);


    /**
     * Unlike the JSON body posts, fence removal is form-url-encoded and sends the VIN as a single
     * form field.
     */
    @FormUrlEncoded
    @POST("/tsp-operate/binding-car-info/fence/remove")
    Observable<ResponseBean<Object>> fenceRemove(@Field("vin") String vin);

    @POST("/tsp-operate/binding-car-info/fence/insert")
    Observable<ResponseBean<Object>> fenceInsert(@Body InsertFenceBody fenceBody);

    @GET("/tsp-operate/upgrade-manage/app/version")
    Observable<ResponseBean<VersionBean>> version(@Query("version") String version);

    /**
     * The car config payload is a raw Map, so its keys and value types are whatever the JSON
     * converter produced.
     */
    @GET("/tsp-operate/binding-car-info/car/config")
    Observable<ResponseBean<Map>> getcarConfig(@Query("vin") String vin);

    @GET("/tsp-operate/content/banner-info/enable/s")
    Observable<ResponseBean<List<BannerInfoBean>>> getBannerInfo();

    /**
     * Banner info and bind relationships take no parameters and return lists.
     */
    @GET("/tsp-operate/binding-relationship/s")
    Observable<ResponseBean<List<BindRelationshipBean>>> getBindRelationship();

}
