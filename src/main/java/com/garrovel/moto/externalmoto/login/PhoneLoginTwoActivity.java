/*
 * Second step of phone login: it takes the phone number and code id from the launching intent,
 * runs a 60-second resend countdown and waits for a six-digit code typed into the split input. A
 * complete code triggers the presenter's login call with phone, the current code id and the typed
 * code. On success the tokens, binding status and VIN are saved to SharedPreferences and the user
 * is routed to the appeal, manual-binding or main screen. The countdown timer and codeId are
 * shared between initView, the resend handler, login and onDestroy.
 */
package com.garrovel.moto.externalmoto.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.bindcar.InAppealActivity;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.motocore.component.SplitEditText;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.ActivityManager;
import com.hjq.toast.ToastUtils;

public class PhoneLoginTwoActivity extends BaseActivity<LoginPresenter> {
    private SplitEditText etCode;
    private AppCompatTextView tvSending;
    private AppCompatTextView tvDescribe_1;
    /**
     * Id of the sent code; it is overwritten on each successful resend, so login always pairs the
     * typed code with the newest id.
     */
    private String codeId;
    private String phone;
    private CountDownTimer countDownTimer;
    private int sequence;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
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
    protected void initView() {
        tvDescribe_1 = findViewById(R.id.tvDescribe_1);
        etCode = findViewById(R.id.etCode);
        tvSending = findViewById(R.id.tvSending);
        // 60000 ms total with a tick every 1000 ms; onTick shows whole seconds by integer
        // division, e.g. 59500 ms shows 59, and keeps the label unclickable until onFinish
        // re-enables it.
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
        // The countdown starts as soon as the screen opens, so resending is blocked for the first
        // 60 seconds.
        countDownTimer.start();
        codeId = getIntent().getStringExtra("codeId");
        phone = getIntent().getStringExtra("phone");

        tvDescribe_1.setText("已发送至手机号 " + phone);
        initEvent();
    }

    private void initEvent() {
        tvSending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendValidate(phone, new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeId = data;
                        // start() restarts the timer from the full 60 seconds, so the label
                        // becomes unclickable again only after the new code id is stored.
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
            public void onTextInputChanged(String content, int position) {
            }

            @Override
            public void onTextInputCompleted(String content) {
                // Only input of exactly six characters logs in; any other length on completion is
                // ignored.
                if (content.length() == 6) {
                    login(content);
                }
            }
        });
    }

    private void login(String code) {
        showDialog();
        // Cached info about the signed-in user is cleared before the request, so nothing from an
        // earlier account survives whatever the login result.
        CoreConfig.clearSelfInfo();
        mPresenter.login(phone, codeId, code, new IUIKitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                hideDialog();
                // Other code must read these values under the same key names: "Token",
                // "refreshToken", "bindingStatus" and "vin".
                SPUtils.getInstance().put("Token", data.getAccessToken());
                SPUtils.getInstance().put("refreshToken", data.getRefreshToken());
                Integer bindingStatus = data.getBindingStatus();

                SPUtils.getInstance().put("bindingStatus", bindingStatus.intValue());
                SPUtils.getInstance().put("vin", data.getVin());
                // The audit flag takes priority: 1 goes to the appeal screen whatever the binding
                // status; otherwise 0 opens manual binding and any other status opens the main
                // screen.
                if (data.getIsThereAnAudit() == 1) {
                    InAppealActivity.start(PhoneLoginTwoActivity.this);
                    finish();
                }else {
                    if (bindingStatus == 0) {
                        Intent intent = new Intent(mContext, ManualBindingActivity.class);
                        // The isLogin extra tells the binding screen it was reached from login.
                        intent.putExtra("isLogin" , true);
                        startActivity(intent);
                        finish();
                    } else {
                        // Every tracked activity is finished before MainActivity starts, so Back
                        // cannot return to the login screens.
                        ActivityManager.getInstance().finishAllActivities();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
                // The progress dialog is hidden on failure so the user can edit the code and try
                // again.
                hideDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the label of an activity that is being destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
