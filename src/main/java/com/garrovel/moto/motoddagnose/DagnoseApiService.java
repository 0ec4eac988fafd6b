/*
 * Declares the fault-diagnosis endpoints as a Retrofit interface whose calls return RxJava
 * Observables wrapping a ResponseBean. The list and trigger calls post JSON bodies, and the
 * single-record view is a GET keyed by an id query parameter.
 */
package com.garrovel.moto.motoddagnose;

import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motoddagnose.body.DagnoseSaveBody;
import com.garrovel.moto.motoddagnose.body.QueryDiagnosBody;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DagnoseApiService {

    //分页列表
    @POST("/tsp-operate/car/carControl/faultDiagnosisList")
    Observable<ResponseBean<Object>> getInfoPage(@Body QueryDiagnosBody queryDiagnosBody);

    @POST("/tsp-operate/car/carControl/faultDiagnosis")
    Observable<ResponseBean<DiagnosisBean>> faultDiagnosis(@Body DagnoseSaveBody dagnoseSaveBody);


    @GET("/tsp-operate/car/carControl/faultDiagnosisView")
    Observable<ResponseBean<DiagnosisBean>> faultDiagnosisView(@Query("id") String id);
}
