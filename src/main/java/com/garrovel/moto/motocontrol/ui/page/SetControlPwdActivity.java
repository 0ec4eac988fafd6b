/*
 * Lets the user enter an operation password and a confirmation, each with an eye icon that toggles
 * whether its text is masked. initView colours the bars, finds the views and then calls initEvent
 * to wire the listeners. Each field has its own visibility flag. A text watcher shows the field's
 * eye icon only while the field holds text. Tapping the icon runs pwdEye or pwdConfimEye, which
 * swaps the transformation method, flips the flag and changes the icon.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.presenter.SetControlPwdpresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;

public class SetControlPwdActivity extends BaseActivity<SetControlPwdpresenter> {

    private AppCompatEditText etPwd;
    private AppCompatImageView ivPwdShow;
    private AppCompatEditText etConfirmPwd;
    private AppCompatImageView ivConfirmPwdShow;

    /**
     * Both start false, which matches fields that begin masked. Each flag must change together
     * with its field's transformation method and icon.
     */
    private boolean isPwdShow = false;
    private boolean isConfirmPwdShow = false;

    @Override
    protected SetControlPwdpresenter createPresent() {
        return new SetControlPwdpresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_control_pwd;
    }

    @Override
    protected void initView() {
        // The colour comes from the core module's resources, which is why its R is fully qualified
        // here.
        mImmersionBar.barColor(com.garrovel.moto.motocore.R.color.color_f5f6f7).init();
        titleBarLayout.setTitle("设置操作密码", ITitleBarLayout.Position.MIDDLE);
        etPwd = findViewById(R.id.etPwd);
        ivPwdShow = findViewById(R.id.ivPwdShow);
        etConfirmPwd = findViewById(R.id.etConfirmPwd);
        ivConfirmPwdShow = findViewById(R.id.ivConfirmPwdShow);

        // Must run after the findViewById calls above, because every listener it adds uses these
        // fields.
        initEvent();
    }

    private void initEvent() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit. Clearing the field hides the icon with INVISIBLE,
                // which keeps its space so the layout does not shift; typing one character shows
                // it again.
                if (s.toString().length() == 0){
                    ivPwdShow.setVisibility(View.INVISIBLE);
                }else {
                    ivPwdShow.setVisibility(View.VISIBLE);
                }
            }
        });

        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as for the first field, applied to the confirmation field and its own
                // icon.
                if (s.toString().length() == 0){
                    ivConfirmPwdShow.setVisibility(View.INVISIBLE);
                }else {
                    ivConfirmPwdShow.setVisibility(View.VISIBLE);
                }
            }
        });

        ivPwdShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdEye();
            }
        });

        ivConfirmPwdShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdConfimEye();
            }
        });
    }

    /**
     * Toggles the first field between masked and plain text. When isPwdShow is true, plain text is
     * shown with the show icon. A tap from that state restores PasswordTransformationMethod and
     * the hide icon, and a tap from false does the reverse.
     */
    public void pwdEye() {
        if (isPwdShow) {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isPwdShow = false;
            ivPwdShow.setImageResource(R.drawable.icon_pwd_hide);
        } else {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isPwdShow = true;
            ivPwdShow.setImageResource(R.drawable.icon_pwd_show);
        }
        // Puts the cursor after the last character so typing continues at the end after the swap.
        // For example, with 6 characters the selection is set to 6.
        etPwd.setSelection(etPwd.getText().length());
    }

    /**
     * Same toggle for the confirmation field, driven by isConfirmPwdShow so the two fields are
     * shown or masked separately.
     */
    public void pwdConfimEye() {
        if (isConfirmPwdShow) {
            etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isConfirmPwdShow = false;
            ivConfirmPwdShow.setImageResource(R.drawable.icon_pwd_hide);
        } else {
            etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isConfirmPwdShow = true;
            ivConfirmPwdShow.setImageResource(R.drawable.icon_pwd_show);
        }
        etConfirmPwd.setSelection(etConfirmPwd.getText().length());
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
