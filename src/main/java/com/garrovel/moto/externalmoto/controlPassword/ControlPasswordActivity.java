/*
 * First screen of the operation-password and unbind flows: it shows the stored phone number
 * read-only and sets its title from the control type in the intent. Submitting checks the number
 * and asks the presenter to send a verification code. On success it hands the returned codeId,
 * phone, type and vin to ControlPasswordTwoActivity and closes.
 */
package com.garrovel.moto.externalmoto.controlPassword;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.PhoneEditText;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

/**
 *  控车密码
 */
public class ControlPasswordActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {
    private PhoneEditText etLoginMobile;
    private AppCompatTextView tvDescribe;
    private  AppCompatTextView tvSubmit;
    private int controlType;
    private String vin;
    private String codeId;
    /**
     * Intent extra key carrying one of the TYPE_ values below; the type sets the title here and,
     * on the next screen, decides whether the code leads to unbinding.
     */
    public static final String CONTROL_TYPE = "control_type";
    public static final int  TYPE_FIRST = 0;     //首次控车密码设置
    public static final int  TYPE_SET = 1;       //设置控车密码
    public static final int  TYPE_CHANGE = 2;    //修改控车密码
    public static final int  TYPE_UNBIND = 3;   //解绑

    private String TAG = "ControlPasswordActivity";

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {

        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        //手机号输入框
        etLoginMobile = findViewById(R.id.etLoginMobile);
        //标题
        tvDescribe = findViewById(R.id.tvDescribe);
        //点击触发事件
        tvSubmit = findViewById(R.id.tvSubmit);

        // The number comes from stored preferences and the field is disabled, so the user cannot
        // send the code to another number.
        String phone = SPUtils.getInstance().getString("phone");
        etLoginMobile.setText(phone);
        etLoginMobile.setEnabled(false);
        // A missing extra gives -1, which matches no type below and leaves the layout's own text
        // in tvDescribe.
        controlType = getIntent().getIntExtra(CONTROL_TYPE, -1);

        vin = getIntent().getStringExtra("vin");

        if (controlType == TYPE_FIRST) {
            tvDescribe.setText("首次控车设置操作密码");
        }
        if (controlType == TYPE_SET) {
            tvDescribe.setText("设置操作密码");
        }
        if (controlType == TYPE_CHANGE) {
            tvDescribe.setText("修改操作密码");
        }
        if (controlType == TYPE_UNBIND) {
            tvDescribe.setText("发送验证码");
        }

        initEvent();
    }

    private void initEvent() {

        tvSubmit.setOnClickListener(this);
        // The listener does nothing; validation happens only on submit.
        etLoginMobile.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String currentPhoneText, boolean 是否是完整的手机号) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            final String phoneNum = etLoginMobile.getPhoneText();
             // The stripped number must be an exact mobile number; otherwise a toast shows and no
             // request is sent.
             if (!RegexUtils.isMobileExact(phoneNum)) {
                ToastUtils.show("请输入正的确手机号");
                return;
            }
            mPresenter.sendValidate(phoneNum, new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // The value returned by sendValidate is kept as codeId and forwarded together
                    // with phone, type and vin.
                    codeId =  data;
                    Intent intent = new Intent(ControlPasswordActivity.this, ControlPasswordTwoActivity.class);
                    intent.putExtra("codeId",codeId);
                    intent.putExtra("phone",phoneNum);
                    intent.putExtra(CONTROL_TYPE,controlType);
                    intent.putExtra("vin",vin);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // code screen skips it.
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A failure only shows the message, and the user can submit again.
                    ToastUtils.show(errMsg);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_password;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
