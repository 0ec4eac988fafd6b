/*
 * Shows the Bluetooth key settings page. It hides one of two panels, depending on whether
 * BleConnectUtil reports a connection. Two switches mirror the boolean preferences ble_set and
 * auto_close. Each switch starts from its stored value, on when nothing is stored. Every change is
 * written straight back under the same key, so the settings persist without a save step.
 */
package com.garrovel.moto.motocontrol.ui.page.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.presenter.MoreActionPresenter;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;

/**
 * 蓝牙钥匙设置
 */
public class BleSettingActivity extends BaseActivity<MoreActionPresenter> {


    /**
     * Switches bound to the ble_set and auto_close preference keys.
     */
    private SwitchCompat SwAc, SwLock;

    @Override
    protected MoreActionPresenter createPresent() {
        return new MoreActionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_setting;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("蓝牙钥匙设置", ITitleBarLayout.Position.MIDDLE);

        ConstraintLayout clBleDisCon = findViewById(R.id.clBleDisCon);
        ConstraintLayout clBleCon = findViewById(R.id.clBleCon);

        BleConnectUtil bleConnectUtil = BleConnectUtil.getInstance(this);

        // Only the panel for the current state stays visible. INVISIBLE keeps the hidden panel's
        // space in the layout. The connection state is read once here, so a change while the page
        // is open does not swap the panels.
        if (bleConnectUtil.isConnected()) {

            clBleDisCon.setVisibility(View.INVISIBLE);

        } else {

            clBleCon.setVisibility(View.INVISIBLE);

        }

        SwAc = findViewById(R.id.SwAc);
        SwLock = findViewById(R.id.SwLock);

        // The checked states are restored before the listeners are attached, so restoring them
        // does not write back to preferences.
        SwAc.setChecked(SPUtils.getInstance().getBoolean("ble_set",true));
        SwLock.setChecked(SPUtils.getInstance().getBoolean("auto_close",true));

        SwAc.setOnCheckedChangeListener((buttonView, isChecked) -> {

            SPUtils.getInstance().put("ble_set",isChecked);

        });

        SwLock.setOnCheckedChangeListener((buttonView, isChecked) -> {

            SPUtils.getInstance().put("auto_close",isChecked);

        });

        initdata();

    }

    private void initdata() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
