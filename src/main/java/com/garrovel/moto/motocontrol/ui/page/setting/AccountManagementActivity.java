/*
 * Shows the account management page: it sets the title and fills the mobile field with the string
 * stored under the "phone" key in SPUtils' default store.
 */
package com.garrovel.moto.motocontrol.ui.page.setting;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;

/**
 * 账号管理
 */
public class AccountManagementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("账号管理", ITitleBarLayout.Position.MIDDLE);

        AppCompatTextView textView = findViewById(R.id.tvMobile);
        textView.setText(SPUtils.getInstance().getString("phone"));

    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    /**
     * This page creates no presenter, so any use of mPresenter here would meet null.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
