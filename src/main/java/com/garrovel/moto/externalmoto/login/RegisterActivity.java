/*
 * First registration step: the user enters a phone number, asks for a verification code of type
 * "register", then submits the code. A send is made only when the number passes an exact
 * mobile-number check, and the returned id is stored in codeId and starts a 60-second resend
 * countdown. Submit checks the code through the presenter with that id, then passes phone, codeId
 * and code to RegisterTwoActivity and closes this screen.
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

public class RegisterActivity extends BaseActivity<LoginPresenter> {
    private CountDownTimer countDownTimer;
    private AppCompatTextView tvSubmit;
    private AppCompatTextView tvSending;
    private PhoneEditText etLoginMobile;
    private AppCompatEditText etLoginPwd;
    /**
     * Stays null until a send succeeds; submit does not check it and passes whatever is stored.
     */
    private String codeId;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        tvSending = findViewById(R.id.tvSending);
        tvSubmit = findViewById(R.id.tvSubmit);
        etLoginMobile = findViewById(R.id.etLoginMobile);
        etLoginPwd = findViewById(R.id.etLoginPwd);
        // Same 60-second countdown as the login screen, but it starts only after a successful
        // send, not when the screen opens.
        countDownTimer = new CountDownTimer(60000, 1000) {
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
        tvSending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etLoginMobile.getPhoneText();
                // A number failing RegexUtils' exact mobile pattern shows a toast and sends no
                // request.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show("请输入正的确手机号");
                    return;
                }
                mPresenter.sendValidate1(phone,"register", new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeId = data;
                        // The timer starts only on success, so after a failed send the label stays
                        // clickable and the user can retry at once.
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }
                });
            }
        });

        tvSubmit.setOnClickListener(v -> {
            String phoneNum = etLoginMobile.getPhoneText();
            String code = etLoginPwd.getText().toString();
            // Submit only checks for empty fields; the number's format is checked only when
            // sending a code.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空");
                return;
            }
            showDialog();
            // The code is checked against the id from the last successful send; the next screen
            // opens only if this passes.
            mPresenter.validateMessage(phoneNum, codeId, code, new IUIKitCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    hideDialog();
                    // RegisterTwoActivity reads these three extras under the same keys; finishing
                    // here means Back skips this step.
                    Intent intent = new Intent(RegisterActivity.this, RegisterTwoActivity.class);
                    intent.putExtra("codeId", codeId);
                    intent.putExtra("phone", phoneNum);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    hideDialog();
                    // The server's errMsg is ignored; every failure shows the same wrong-code
                    // message.
                    ToastUtils.show("验证码错误");
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
