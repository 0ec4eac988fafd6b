/*
 * Final registration step: it reads the phone, code id and code that RegisterActivity passed as
 * extras and asks for a password. After length checks it sends the phone, the MD5 hash of the
 * password, the code id and the code to the presenter's register call, and closes the screen on
 * success.
 */
package com.garrovel.moto.externalmoto.login;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;
import com.hjq.toast.ToastUtils;

public class RegisterTwoActivity extends BaseActivity<LoginPresenter> {
    private AppCompatEditText etLoginPwd;
    private String code;
    private String codeId;
    private String phone;
    private AppCompatTextView tvSubmit;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        // These keys must match the putExtra calls in RegisterActivity; a missing extra leaves the
        // field null.
        codeId = getIntent().getStringExtra("codeId");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        etLoginPwd = findViewById(R.id.etLoginPwd);
        tvSubmit = findViewById(R.id.tvSubmit);
        initEvent();
    }

    private void initEvent() {
        tvSubmit.setOnClickListener(v -> {
            String pwd = etLoginPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // Lengths 6 to 16 inclusive are accepted: 5 and 17 are rejected, 6 and 16 pass.
            if (pwd.length() < 6 || pwd.length() > 16) {
                ToastUtils.show("请输入8-16位有效密码");
                return;
            }
            // The password is hashed with MD5Utils.md5 before the call, so the plain password is
            // not passed to the presenter.
            mPresenter.register(phone, MD5Utils.md5(pwd),codeId , code, new IUIKitCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtils.show("注册成功");
                    // Success only shows a toast and closes the screen without logging in; on
                    // error the server message is shown and the screen stays open.
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                }
            });
        });
    }
}
