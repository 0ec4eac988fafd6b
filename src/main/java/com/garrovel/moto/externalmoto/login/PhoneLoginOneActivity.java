/*
 * First step of code login. Ticking the agreement checkbox stores the agreement flag and
 * initializes JPush. The submit button is enabled only while the phone field reports a phone
 * number, and a click still needs the checkbox ticked and the number to pass RegexUtils' exact
 * mobile check. A successful send hands the returned code id and the phone number to
 * PhoneLoginTwoActivity while this screen stays open. The two agreement links open
 * BannerInfoActivity with a url and a title, and the title bar's right action opens password
 * login.
 */
package com.garrovel.moto.externalmoto.login;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocore.component.PhoneEditText;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

public class PhoneLoginOneActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {
    private String TAG = "PhoneLoginOneActivity";
    private PhoneEditText etLoginMobile;//手机号码输入view
    private AppCompatTextView tvSubmit;// 提交
    private AppCompatCheckBox agreement_check_box;// 协议
    private AppCompatTextView tv_agreement, tv_agreement1;// 协议

    private int currentThemeId;

    private String token;
    /**
     * Set on each successful send and forwarded at once to the next screen.
     */
    private String codeId;
    private static int sequence = 1;

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        titleBarLayout.setLeftIcon(R.drawable.core_title_bar_close);
        titleBarLayout.getLeftIcon().setVisibility(View.GONE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.getRightTitle().setText("密码登录");

        etLoginMobile = findViewById(R.id.etLoginMobile);
        agreement_check_box = findViewById(R.id.agreement_check_box);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement1 = findViewById(R.id.tv_agreement1);
        tvSubmit = findViewById(R.id.tvSubmit);

        initEvent();
    }

    private void initEvent() {
        agreement_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only a change to checked does anything: unchecking leaves the stored flag and
                // JPush as they are, and each new check runs JPush init again.
                if (isChecked) {
                    SPUtils.getInstance().put("agreement", true);
                    JPushInterface.setDebugMode(false);// 关闭调试日志
                    JPushInterface.init(mContext);// 初始化 JPush
                }
            }
        });

        // These three views share the activity's onClick, which switches on the view id.
        tvSubmit.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_agreement1.setOnClickListener(this);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*
          密码登录
         */
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password login opens on top of this screen without finishing it.
                Intent intent = new Intent(PhoneLoginOneActivity.this, PasswordLoginActivity.class);
                startActivity(intent);
            }
        });

        etLoginMobile.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isPhone) {
                // The submit button's enabled state follows the field's isPhone flag on every text
                // change.
                if (isPhone) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Both links open the same BannerInfoActivity and differ only in the url and
                // mainTitle extras.
                Intent intent = new Intent(this, BannerInfoActivity.class);
                intent.putExtra("url", "http://h5.vendor.example/Agreement.html");
                intent.putExtra("mainTitle", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_agreement1:
                Intent intent1 = new Intent(this, BannerInfoActivity.class);
                intent1.putExtra("url", "http://h5.vendor.example/");
                intent1.putExtra("mainTitle", "隐私政策");
                startActivity(intent1);
                break;
            case R.id.tvSubmit:
                // The agreement check comes before the phone check, so an unticked box shows its
                // toast even for a valid number.
                if (!agreement_check_box.isChecked()) {
                    ToastUtils.show("请先阅读并同意协议");
                    return;
                }

                final String phoneNum = etLoginMobile.getPhoneText();
                // The number is checked again with RegexUtils, separately from the field's own
                // isPhone flag that enables the button.
                if (!RegexUtils.isMobileExact(phoneNum)) {
                    ToastUtils.show("请输入正的确手机号");
                    return;
                }

                mPresenter.sendValidate(phoneNum, new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeId = data;
                        Intent intent = new Intent(PhoneLoginOneActivity.this, PhoneLoginTwoActivity.class);
                        intent.putExtra("codeId", codeId);
                        intent.putExtra("phone", phoneNum);
                        // There is no finish() here, so back from the second step returns to this
                        // screen, and a new send overwrites codeId.
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }
                });

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_login;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
