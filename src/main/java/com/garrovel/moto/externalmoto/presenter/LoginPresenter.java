/*
 * Sends the account requests of the login flow through ApiService and reports each outcome to an
 * IUIKitCallback: verification codes, login by code, password or one-click token, registration,
 * password reset, control password and unbinding. Every method fills a request body or parameters,
 * then hands the call and a BaseObserver to addDisposable. The observer sends usable data to
 * onSuccess and otherwise calls onError with the response's code and message. Failures reported
 * through the observer's onError(String) reach the callback with a null first argument and code 0.
 * The methods share only the apiService field.
 */
package com.garrovel.moto.externalmoto.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.ApiService;
import com.garrovel.moto.externalmoto.login.body.ControlPwdBody;
import com.garrovel.moto.externalmoto.login.body.LoginBody;
import com.garrovel.moto.externalmoto.login.body.OneLoginBody;
import com.garrovel.moto.externalmoto.login.body.PwdLoginBody;
import com.garrovel.moto.externalmoto.login.body.RestPwBody;
import com.garrovel.moto.externalmoto.login.body.ValidateBody;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.body.UnbindBody;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motocore.util.AESUtil;

public class LoginPresenter extends BasePresenter {
    /**
     * One service proxy per presenter, created when the instance is built and used by every
     * method.
     */
    ApiService apiService = Api.getApiService(ApiService.class);


    /**
     * Unbinding sends the VIN, phone and a verification code pair; a non-null UserInfoBean is the
     * only success case.
     */
    public void unbind(String phone, String token, String code, String vin, final IUIKitCallback<UserInfoBean> callback) {
        UnbindBody body = new UnbindBody();
        body.setVin(vin);
        body.setPhone(phone);
        // The token argument travels as the code id and code as the code value.
        body.setCodeId(token);
        body.setCodeValue(code);
        addDisposable(apiService.unbind(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> o) {
                UserInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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

    public void sendValidate(String phone, final IUIKitCallback<String> callback) {
        try {
            ValidateBody body = new ValidateBody();
            // Only this request encrypts the phone with AESUtil before sending; validateMessage
            // and sendValidate1 send the phone as given.
            body.setPhone(AESUtil.encrypt(phone, "AES_KEY_16_CHARS"));
            addDisposable(apiService.sendValidate(body), new BaseObserver<ResponseBean<Object>>() {
                @Override
                public void onSuccess(ResponseBean<Object> o) {
                    String data = (String) o.getData();
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(null, o.getCode(), o.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    callback.onError(null, 0, msg);
                }
            });
        } catch (Exception e) {
            // An exception thrown while encrypting or building the request is printed here and
            // neither callback method is invoked, so the caller receives no result.
            e.printStackTrace();
        }

    }

    public void sendValidate1(String phone, String code, final IUIKitCallback<String> callback) {
        // Phone and code go as two separate service arguments rather than in a body.
        addDisposable(apiService.sendValidate1(phone, code), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                String data = (String) o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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

    public void controlPassword(String id, String code, String password, final IUIKitCallback<Boolean> callback) {
        ControlPwdBody body = new ControlPwdBody();
        // The vehicle id comes from the default SPUtils store under key "vin", not from the
        // caller.
        body.setVin(SPUtils.getInstance().getString("vin"));
        body.setCodeValue(code);
        body.setCodeId(id);
        body.setControlPassword(password);
        // The same password fills both the new and the confirmation field.
        body.setConfirmControlPassword(password);
        addDisposable(apiService.controlPassword(body), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> o) {
                Boolean data = o.getData();
                // Success needs the payload to be Boolean TRUE: a null or false payload both go to
                // onError with the response's code and message.
                if (data != null && data) {
                    callback.onSuccess(data);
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

    public void validateMessage(String phone, String codeId, String codeValue, final IUIKitCallback<Boolean> callback) {
        ValidateBody body = new ValidateBody();
        body.setPhone(phone);
        body.setId(codeId);
        body.setValue(codeValue);
        addDisposable(apiService.validateMessage(body), new BaseObserver<ResponseBean<Boolean>>() {
            @Override
            public void onSuccess(ResponseBean<Boolean> o) {
                Boolean data = o.getData();
                if (data != null && data) {
                    callback.onSuccess(data);
                } else {
                    // A false or null check result keeps the response's code but replaces its
                    // message with a fixed one saying the verification code is wrong.
                    callback.onError(null, o.getCode(), "验证码错误");
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(null, 0, msg);
            }
        });
    }

    public void restPw(String username, String password, String codeId, String codeValue, final IUIKitCallback<Boolean> callback) {
        RestPwBody body = new RestPwBody();
        body.setPhone(username);
        body.setPassword(password);
        body.setCodeId(codeId);
        body.setCodeValue(codeValue);
        addDisposable(apiService.restPw(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                // The untyped payload is cast to Boolean, and as in controlPassword only TRUE
                // counts as success.
                Boolean data = (Boolean) o.getData();
                if (data != null && data) {
                    callback.onSuccess(data);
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

    public void register(String username, String password, String id, String code, final IUIKitCallback<Object> callback) {
        // Registration reuses RestPwBody with the same four fields as restPw but calls a different
        // endpoint, and it accepts any non-null payload as success.
        RestPwBody body = new RestPwBody();
        body.setPhone(username);
        body.setPassword(password);
        body.setCodeId(id);
        body.setCodeValue(code);
        addDisposable(apiService.register(body), new BaseObserver<ResponseBean<Object>>() {
            @Override
            public void onSuccess(ResponseBean<Object> o) {
                Object data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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

    public void login(String phone, String id, String code, final IUIKitCallback<UserInfoBean> callback) {
        LoginBody body = new LoginBody();
        body.setPhone(phone);
        body.setCodeId(id);
        body.setCodeValue(code);
        // Code login goes through the service method named phone.
        addDisposable(apiService.phone(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> o) {
                UserInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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

    public void oneClickLogin(String token, String threeCarrier, final IUIKitCallback<UserInfoBean> callback) {
        OneLoginBody body = new OneLoginBody();
        body.setToken(token);
        // The threeCarrier argument is stored as the body's user id, and the client type is always
        // the literal android.
        body.setUserId(threeCarrier);
        body.setClientType("android");
        addDisposable(apiService.oneClickLogin(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> o) {
                UserInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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

    public void pwdLogin(String username, String password, final IUIKitCallback<UserInfoBean> callback) {
        PwdLoginBody body = new PwdLoginBody();
        body.setUsername(username);
        body.setPassword(password);

        // Password login needs no verification code; a non-null UserInfoBean is the only success
        // case.
        addDisposable(apiService.pwdLogin(body), new BaseObserver<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> o) {
                UserInfoBean data = o.getData();
                if (data != null) {
                    callback.onSuccess(data);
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
