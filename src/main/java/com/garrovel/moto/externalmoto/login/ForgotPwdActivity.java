/*
 * First step of a password reset. The user enters a phone number, requests a code, then submits
 * the code; on success the phone, code and code id move on to ForgotTwoActivity and this screen
 * closes. The send button's success callback stores the id returned by the presenter in codeId and
 * starts a 60-second countdown. The submit handler reads that same field, so a code has to be sent
 * before submitting. The timer is cancelled when the activity is destroyed.
 */
package com.garrovel.moto.externalmoto.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.RegexUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.PhoneEditText;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

/**
 * 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity<LoginPresenter> {
    private AppCompatTextView tvSending;
    private AppCompatTextView tvSubmit;// 提交
    private PhoneEditText etLoginMobile;//手机号
    private AppCompatEditText etLoginPwd;//验证码

    /**
     * Id returned by the last successful send; each resend overwrites it, and it is passed
     * unchanged to validation and to the next screen.
     */
    private String codeId;
    private CountDownTimer countDownTimer;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        tvSending = findViewById(R.id.tvSending);
        tvSubmit = findViewById(R.id.tvSubmit);
        etLoginMobile = findViewById(R.id.etLoginMobile);
        etLoginPwd = findViewById(R.id.etLoginPwd);

        // Runs for 60 s with a tick every second. onTick shows the whole seconds left, e.g. 45300
        // ms left gives 45300 / 1000 = 45, and keeps the send button unclickable until onFinish
        // makes it clickable again.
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
        };

        initEvent();
    }

    private void initEvent() {
        /*
          发送验证码
         */
        tvSending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = etLoginMobile.getPhoneText();
                // Only a number matching RegexUtils' exact mobile pattern reaches the presenter;
                // anything else shows a toast and stops.
                if (!RegexUtils.isMobileExact(phoneNum)) {
                    ToastUtils.show("请输入正的确手机号");
                    return;
                }
                // The literal "reset" goes to the presenter with the phone number. The countdown
                // starts only in onSuccess, so a failed send leaves the button clickable.
                mPresenter.sendValidate1(phoneNum, "reset", new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeId = data;
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }
                });
            }
        });

        tvSubmit.setOnClickListener(view -> {
            final String phoneNum = etLoginMobile.getPhoneText();//手机号
            final String code = etLoginPwd.getText().toString();//验证码
            // Only emptiness is checked here, unlike the format check in the send handler.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空");
                return;
            }

            // The code is validated against codeId before leaving, so ForgotTwoActivity only opens
            // after this call has succeeded.
            mPresenter.validateMessage(phoneNum, codeId, code, new IUIKitCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    hideDialog();
                    Intent intent = new Intent(ForgotPwdActivity.this, ForgotTwoActivity.class);
                    intent.putExtra("codeId", codeId);
                    intent.putExtra("phone", phoneNum);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    // Finishing here keeps this screen out of the back stack once the second step
                    // opens.
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    hideDialog();
                    ToastUtils.show("验证码错误");
                }
            });

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so onTick and onFinish no longer touch the views after destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
