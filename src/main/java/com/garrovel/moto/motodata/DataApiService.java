/*
 * Declares the Retrofit endpoints for vehicle statistics and maintenance. Each call returns an
 * Observable of the shared response envelope, and the request is made when that Observable is
 * subscribed.
 */
package com.garrovel.moto.motodata;

import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motodata.bean.MaintainBean;
import com.garrovel.moto.motodata.bean.MaintainRecordBean;
import com.garrovel.moto.motodata.bean.StageStatBean;
import com.garrovel.moto.motodata.bean.StatisticsBean;
import com.garrovel.moto.motodata.body.MaintainInfoBody;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DataApiService {

    /**
     * Paths start with '/', so Retrofit resolves them against the host of the base URL and drops
     * any path the base URL has.
     */
    @GET("/tsp-operate/car/carInfo/statistics")
    Observable<ResponseBean<StatisticsBean>> getCarInfo(@Query("vin") String vin);

    @GET("/tsp-operate/car/carInfo/stageStatistics")
    Observable<ResponseBean<ArrayList<StageStatBean>>> getStageCarInfo(@Query("vin") String vin, @Query("type") int type);

    @GET("/tsp-operate/car/maintain/reminder")
    Observable<ResponseBean<MaintainBean>> maintainReminder(@Query("vin") String vin);

    /**
     * current selects the page and size its length, and both are sent as query parameters along
     * with vin.
     */
    @GET("/tsp-operate/car/maintain/records")
    Observable<ResponseBean<MaintainRecordBean>> getMaintainRecords(@Query("vin") String vin,
                                                                   @Query("current") int current,
                                                                   @Query("size") int size);

    /**
     * The body is serialized by the converter set on the Retrofit instance; the payload is a
     * Boolean.
     */
    @POST("/tsp-operate/car/maintain/save")
    Observable<ResponseBean<Boolean>> carMaintain(@Body MaintainInfoBody body);
}
