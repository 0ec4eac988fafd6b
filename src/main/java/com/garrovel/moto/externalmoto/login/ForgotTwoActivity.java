/*
 * Second step of the password reset. It takes the code id, phone and code handed over by
 * ForgotPwdActivity, checks the new password's length, and sends the password's MD5 hash with them
 * to the presenter. On success the screen simply closes; on failure the server's message is shown
 * as a toast.
 */
package com.garrovel.moto.externalmoto.login;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;
import com.hjq.toast.ToastUtils;

/**
 * 忘记密码2
 */
public class ForgotTwoActivity extends BaseActivity<LoginPresenter> {
    private AppCompatEditText etLoginPwd;//密码
    private AppCompatTextView tvSubmit;// 提交

    private String codeId;
    private String phone;
    private String code;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Reads the extras keyed "codeId", "phone" and "code", which match the keys
        // ForgotPwdActivity puts in its intent.
        codeId = getIntent().getStringExtra("codeId");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        etLoginPwd = findViewById(R.id.etLoginPwd);
        tvSubmit = findViewById(R.id.tvSubmit);

        initEvent();
    }

    private void initEvent() {
        tvSubmit.setOnClickListener(view -> {
            String pwd = etLoginPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // The length in chars must be 8 to 16 inclusive: 7 is rejected, 8 and 16 are accepted,
            // 17 is rejected.
            if (pwd.length() < 8 || pwd.length() > 16) {
                ToastUtils.show("请输入8-16位有效密码");
                return;
            }

            // Only the MD5 of the password is passed on, together with the code id and code
            // received from the first step.
            mPresenter.restPw(phone, MD5Utils.md5(pwd), codeId, code, new IUIKitCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                }
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_two;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
