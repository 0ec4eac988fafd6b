/*
 * Second step: the user enters the verification code sent to phone, with a 60-second wait before
 * it can be resent. A six-character code goes to the presenter, either to unbind the vehicle
 * (TYPE_UNBIND) or to verify the code. After verification, codeId and code go on to
 * SetControlPwdActivity. codeId starts from the intent and is replaced on each successful resend,
 * so checks use the latest request.
 */
package com.garrovel.moto.externalmoto.controlPassword;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.bindcar.InAppealActivity;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.motocore.component.SplitEditText;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

/**
 验证码确定验证码输入
 */
public class ControlPasswordTwoActivity extends BaseActivity<LoginPresenter> {
    private SplitEditText etCode;
    private  AppCompatTextView tvDescribe;
    private  AppCompatTextView tvSending;

    private String phone;
    private String codeId;
    private CountDownTimer countDownTimer;
    private int controlType;
    private int sequence;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // The default -1 is not TYPE_UNBIND, so a missing type takes the verification path.
        controlType = getIntent().getIntExtra(ControlPasswordActivity.CONTROL_TYPE, -1);

        tvDescribe = findViewById(R.id.tvDescribe_1);
        //verification code input
        etCode = findViewById(R.id.etCode);
        //re-sending
        tvSending = findViewById(R.id.tvSending);

        // Started at once because the previous screen has just sent a code. Each one-second tick
        // shows the seconds left and keeps the resend label unclickable until onFinish re-enables
        // it; at 42500 ms left the label reads 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSending.setText("重新发送（" + millisUntilFinished / 1000 + "）");
                tvSending.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvSending.setText("重新发送");
                tvSending.setClickable(true);
            }
        }.start();
        codeId = getIntent().getStringExtra("codeId");
        phone = getIntent().getStringExtra("phone");
        tvDescribe.setText("已发送至手机号 "+phone);


        initEvent();
    }

    private void initEvent() {
        tvSending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone comes from the intent and is checked again before resending.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show("请输入正的确手机号");
                    return;
                }
                mPresenter.sendValidate(phone, new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The new codeId replaces the old one and the countdown restarts,
                        // disabling resend for another 60 seconds.
                        codeId =  data;
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }
                });
            }
        });
        etCode.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String content, int lengths) {

            }

            @Override
            public void onTextInputCompleted(String content) {
                // Only a full six-character code triggers a request; the unbind type unbinds and
                // every other type goes to code verification.
                if(content.length() == 6){
                    if(controlType == ControlPasswordActivity.TYPE_UNBIND){
                        unBind(content);
                    }else {
                        login(content);
                    }
                }
            }
        });
    }

    private void unBind(String code) {

        showDialog();
        // vin is read from this screen's intent, as forwarded by ControlPasswordActivity.
        mPresenter.unbind(phone, codeId, code,getIntent().getStringExtra("vin"), new IUIKitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                hideDialog();
                // On success the returned tokens, binding status and vin are saved to preferences
                // before the next screen is chosen.
                SPUtils.getInstance().put("Token",data.getAccessToken());
                SPUtils.getInstance().put("refreshToken",data.getRefreshToken());
                Intent intent = null;
                Integer bindingStatus = data.getBindingStatus();
                SPUtils.getInstance().put("bindingStatus",bindingStatus.intValue());
                SPUtils.getInstance().put("vin", data.getVin());

                // An audit flag of 1 takes priority: the appeal screen opens and the binding
                // status is not checked.
                if(data.getIsThereAnAudit() == 1) {
                    InAppealActivity.start(ControlPasswordTwoActivity.this);
                    finish();
                    return;
                }
                // Status 0 opens manual binding with isLogin true; any other status just closes
                // this screen.
                if(bindingStatus == 0 ){
                    intent = new Intent(mContext, ManualBindingActivity.class);
                    intent.putExtra("isLogin",true);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }


            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Errors show the message and dismiss the progress dialog, leaving the code screen
                // open for another try.
                ToastUtils.show(errMsg);
                hideDialog();
            }
        });
    }

    private void login(String code) {

        showDialog();
        mPresenter.validateMessage(phone,codeId,  code, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideDialog();
                // Only codeId and code are forwarded; the control type is not passed on.
                Intent intent = new Intent(ControlPasswordTwoActivity.this, SetControlPwdActivity.class);
                intent.putExtra("codeId",codeId);
                intent.putExtra("code",code);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
                hideDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login_two;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the resend label after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
