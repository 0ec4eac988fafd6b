/*
 * Password login screen that also links to code login, forgot-password and registration.
 * Submitting checks that the phone and password are non-empty, shows the progress dialog, clears
 * the stored self info through CoreConfig, and sends the phone with the MD5 of the trimmed
 * password to the presenter. On success it writes the agreement flag, both tokens, the binding
 * status and the vin into SPUtils, then routes by the returned data. A pending audit goes to
 * InAppealActivity, an unbound account to ManualBindingActivity, and anything else to
 * MainActivity, finishing this screen in each case.
 */
package com.garrovel.moto.externalmoto.login;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.bindcar.InAppealActivity;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.component.PhoneEditText;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;
import com.hjq.toast.ToastUtils;

public class PasswordLoginActivity extends BaseActivity<LoginPresenter> {
    private AppCompatTextView tvSubmit;// 提交
    private AppCompatTextView tvForgotPassword, tvRegister;//忘记密码和立即注册
    private PhoneEditText etLoginMobile;//手机号
    private AppCompatEditText etLoginPwd;//密码
    private static int sequence = 1;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Both title-bar icons are hidden, and the right title text becomes the switch to code
        // login that initEvent wires up.
        titleBarLayout.getLeftIcon().setVisibility(View.GONE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.getRightTitle().setText("验证码登录");

        etLoginMobile = findViewById(R.id.etLoginMobile);
        etLoginPwd = findViewById(R.id.etLoginPwd);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvRegister = findViewById(R.id.tvRegister);
        addLineText(tvForgotPassword, "忘记密码?");
        addLineText(tvRegister, "还没有账号?立即注册");

        initEvent();
    }

    /**
     * Underlines the whole string, from index 0 to content.length(), and replaces the view's text
     * with the styled span.
     */
    private void addLineText(AppCompatTextView textView, String content) {
        SpannableString spannableString = new SpannableString(content);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, content.length(), 0);
        textView.setText(spannableString);
    }

    private void initEvent() {
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 验证码登录
                // Opens code login without finishing, so pressing back returns to this screen.
                Intent intent = new Intent(PasswordLoginActivity.this, PhoneLoginOneActivity.class);
                startActivity(intent);
            }
        });

        tvForgotPassword.setOnClickListener(view -> {
            startActivity(new Intent(PasswordLoginActivity.this, ForgotPwdActivity.class));
        });

        tvRegister.setOnClickListener(view -> {
            startActivity(new Intent(PasswordLoginActivity.this, RegisterActivity.class));
        });

        /*
          点击登录
         */
        tvSubmit.setOnClickListener(view -> {
            final String phoneText = etLoginMobile.getPhoneText();
            if (TextUtils.isEmpty(phoneText)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            String passwordText = etLoginPwd.getText().toString();
            if (TextUtils.isEmpty(passwordText)) {
                ToastUtils.show("密码不能为空");
                return;
            }

            showDialog();
            // Previous user info is cleared before the request is sent, so it is gone even if this
            // login then fails.
            CoreConfig.clearSelfInfo();
            // Surrounding spaces are trimmed before hashing, so " abc " and "abc" give the same
            // hash; the empty check above sees the untrimmed text.
            mPresenter.pwdLogin(phoneText, MD5Utils.md5(passwordText.trim()), new IUIKitCallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean data) {
                    // "agreement" is the same key that PhoneLoginOneActivity sets when its
                    // checkbox is ticked.
                    SPUtils.getInstance().put("agreement", true);
                    SPUtils.getInstance().put("Token", data.getAccessToken());
                    SPUtils.getInstance().put("refreshToken", data.getRefreshToken());
                    Integer bindingStatus = data.getBindingStatus();
                    // Stored as a plain int; the same value then chooses the next screen below.
                    SPUtils.getInstance().put("bindingStatus", bindingStatus.intValue());
                    SPUtils.getInstance().put("vin", data.getVin());

                    hideDialog();
                    // The audit check comes first, so an account with an audit goes to
                    // InAppealActivity whatever its binding status.
                    if (data.getIsThereAnAudit() == 1) {
                        InAppealActivity.start(PasswordLoginActivity.this);
                        finish();
                    } else if (bindingStatus == 0) {
                        Intent intent = new Intent(mContext, ManualBindingActivity.class);
                        intent.putExtra("isLogin", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // The dialog is hidden on both paths, before navigation or the toast.
                    hideDialog();
                    ToastUtils.show(errMsg);
                }
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

}
