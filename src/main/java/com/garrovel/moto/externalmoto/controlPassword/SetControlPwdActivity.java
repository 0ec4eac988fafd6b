/*
 * Last step of setting the operation password: the user types it twice. Matching entries go to the
 * presenter as an MD5 hash, together with the codeId and code received in the intent. Success
 * records controlPasswordStatus 1 in preferences and closes the screen; a mismatch shows a toast
 * and clears both fields.
 */
package com.garrovel.moto.externalmoto.controlPassword;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.controlPassword.view.PasswordEditText;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;
import com.hjq.toast.ToastUtils;

/**
 * set up remote control password
 */
public class SetControlPwdActivity extends BaseActivity<LoginPresenter> implements TextView.OnEditorActionListener {
    private  AppCompatTextView tvSubmit;
    private PasswordEditText etPassword1;
    private PasswordEditText etPassword2;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("设置操作密码", ITitleBarLayout.Position.MIDDLE);
        tvSubmit = findViewById(R.id.tvSubmit);
        etPassword1 = findViewById(R.id.etPassword1);
        etPassword2 = findViewById(R.id.etPassword2);

        initEvent();
    }

    private void initEvent() {
        // Returning false from onEditorAction leaves the keyboard action to default handling, so
        // submission happens only through tvSubmit.
        etPassword2.setOnEditorActionListener(this);
        tvSubmit.setOnClickListener(view -> {
            String text1 = etPassword1.getText().toString();
            String text2 = etPassword2.getText().toString();
            if (text1.equals(text2)) {
                // Only the MD5 hash of the first entry is passed; codeId and code are read from
                // the intent on each submit.
                mPresenter.controlPassword(getIntent().getStringExtra("codeId"),getIntent().getStringExtra("code"), MD5Utils.md5(text1), new IUIKitCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The flag is written only after the presenter reports success.
                        SPUtils.getInstance().put("controlPasswordStatus",1);
                        hideDialog();
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Every failure shows the same fixed toast, whatever errMsg says.
                        ToastUtils.show("网络异常");
                        hideDialog();
                    }
                });
            } else {
                ToastUtils.show("两次密码不一致请重新输入!");
                // Both fields are cleared so the user enters the password twice again.
                etPassword1.setText("");
                etPassword2.setText("");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_control_pwd;
    }


    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return false;
    }
}
