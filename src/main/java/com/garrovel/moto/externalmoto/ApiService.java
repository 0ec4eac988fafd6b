/*
 * Declares the backend HTTP endpoints as a Retrofit interface: user registration, SMS codes,
 * phone, password and one-click login, token refresh, password changes, image upload, and vehicle
 * binding and unbinding. Each method returns an RxJava Observable of ResponseBean wrapping that
 * endpoint's payload type. With the RxJava call adapter, the request is sent only when the
 * Observable is subscribed. Every path starts with "/", so Retrofit resolves it against the host
 * of the configured base URL and drops any path the base URL carries.
 */
package com.garrovel.moto.externalmoto;

import com.garrovel.moto.externalmoto.bean.UploadBean;
import com.garrovel.moto.externalmoto.bindcar.body.BindBody;
import com.garrovel.moto.externalmoto.login.body.ControlPwdBody;
import com.garrovel.moto.externalmoto.login.body.LoginBody;
import com.garrovel.moto.externalmoto.login.body.OneLoginBody;
import com.garrovel.moto.externalmoto.login.body.PwdLoginBody;
import com.garrovel.moto.externalmoto.login.body.RestPwBody;
import com.garrovel.moto.externalmoto.login.body.ValidateBody;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.body.UnbindBody;
import com.garrovel.moto.motocore.http.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * @param phone
     * @param type
     * @return
     *
     * 手机号登录验证码获取
     */
    @GET("/tsp-operate/operate/user/send-validate")
    Observable<ResponseBean<Object>> sendValidate1(@Query("phone") String phone,@Query("type") String type);


    /**
     * @param phoneLoginBody
     * @return
     *
     * 注册接口
     */
    @POST("/tsp-operate/operate/user/register")
    Observable<ResponseBean<Object>> register(@Body RestPwBody phoneLoginBody);

    /**
     * @param validateBody
     * @return
     *
     * 短信验证
     */
    @POST("/tsp-operate/resource/sms/endpoint/validate-message")
    Observable<ResponseBean<Object>> validateMessage(@Body ValidateBody validateBody);

    /**
     * @param validateBody
     * @return
     *
     * 发送短信验证码
     */
    @POST("/tsp-operate/resource/sms/endpoint/send/validate")
    Observable<ResponseBean<Object>> sendValidate(@Body ValidateBody validateBody);

    /**
     * @param loginBody
     * @return
     *
     * 修改密码接口
     */
    @POST("/tsp-operate/operate/user/update/pw")
    Observable<ResponseBean<Object>> restPw(@Body RestPwBody loginBody);

    /**
     * @param loginBody
     * @return
     *
     * 手机号登录
     */
    @POST("/tsp-operate/operate-auth/app/phone")
    Observable<ResponseBean<UserInfoBean>> phone(@Body LoginBody loginBody);

    /**
     * @param bindBody
     * @return
     *
     * 绑车提交接口
     */
    @POST("/tsp-operate/binding-audit-info/save")
    Observable<ResponseBean<JSONObject>> bindSubmit(@Body BindBody bindBody);

    /**
     * @param uploadBeans
     * @return
     *
     * 图片上传接口
     */
    @Multipart
    @POST("/tsp-operate/resource/oss/endpoint/batch/put-file")
    Observable<ResponseBean<List<UploadBean>>> upload(@Part List<MultipartBody.Part> uploadBeans);

    /**
     * @param uploadBean
     * @return
     *
     * 图片上传接口
     */
    @Multipart
    @POST("/tsp-operate/resource/oss/endpoint/put-file")
    Observable<ResponseBean<UploadBean>> uploadOne(@Part MultipartBody.Part uploadBean);

    /**
     * @param refreshToken
     * @return
     *
     * 刷新token
     */
    @FormUrlEncoded
    @POST("/tsp-operate/operate-auth/app/login/refresh")
    Observable<ResponseBean<JSONObject>> refreshToken(@Field("refreshToken") String refreshToken);

    /**
     * @param oneLoginBody
     * @return
     *
     * 一键登录
     */
    @POST("/tsp-operate/operate-auth/app/one-click-login")
    Observable<ResponseBean<UserInfoBean>> oneClickLogin(@Body OneLoginBody oneLoginBody);

    /**
     * @param pwdLoginBody
     * @return
     *
     * 密码登录
     */
    @POST("/tsp-operate/operate-auth/app/account-secret")
    Observable<ResponseBean<UserInfoBean>> pwdLogin(@Body PwdLoginBody pwdLoginBody);

    /**
     * @param controlPwdBody
     * @return
     *
     * 控制密码接口
     */
    @POST("/tsp-operate/binding-relationship/control-password")
    Observable<ResponseBean<Object>> controlPassword(@Body ControlPwdBody controlPwdBody);

    /**
     * @param vin
     * @return
     * 查询车辆绑定状态接口
     */
    @POST("/tsp-operate/binding-relationship/s")
    @FormUrlEncoded
    Observable<ResponseBean<JSONObject>> getBindInfo(@Field("vin") String vin);
    /**
     * Sends the VIN as a single form field named "vin" and ignores any payload in the response,
     * since it is typed Object.
     */
    @FormUrlEncoded
    @POST("/tsp-operate/binding-relationship/save")
    Observable<ResponseBean<Object>> save(@Field("vin") String vin);

    /**
     * Unlike the other binding calls, this one sends a converter-serialized UnbindBody rather than
     * form fields, and it reads the response payload as UserInfoBean.
     */
    @POST("/tsp-operate/binding-relationship/owner/remove-bind/reset")
    Observable<ResponseBean<UserInfoBean>> unbind(@Body UnbindBody unbindBody);


}
