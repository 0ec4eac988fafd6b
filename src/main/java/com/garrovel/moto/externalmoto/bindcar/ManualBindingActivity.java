/*
 * Lets the user bind a vehicle by typing its VIN or by switching to the QR scanner. The VIN field
 * reports whether the input is complete, and that enables or disables submit. Submit calls
 * BindPresenter.save; on success it stores the VIN and a bindingStatus of 1 in SPUtils, then opens
 * MainActivity. A failed save shows a dialog leading to AppealActivity. The isLogin intent extra
 * decides whether the title-bar back button returns to phone login.
 */
package com.garrovel.moto.externalmoto.bindcar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.externalmoto.bindcar.view.VinEditText;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.externalmoto.presenter.BindPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * @describe 手动绑定车辆
 */
public class ManualBindingActivity extends BaseActivity<BindPresenter>
        implements View.OnClickListener {

    private VinEditText vinEditText;
    private AppCompatImageView imQrcode;
    private AppCompatButton btSubmit;
    /**
     * Read from the "isLogin" extra and false when that extra is absent. When true, leaving
     * through the title-bar back button reopens PhoneLoginOneActivity first.
     */
    private boolean isLogin;

    @Override
    protected BindPresenter createPresent() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_binding;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {

        vinEditText = findViewById(R.id.etInput);
        imQrcode = findViewById(R.id.imQrcode);
        btSubmit = findViewById(R.id.btSubmit);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        initEvent();
    }

    private void initEvent() {
        // Only the title-bar back button is handled here. When isLogin is set,
        // PhoneLoginOneActivity is started before this screen finishes.
        titleBarLayout.setOnLeftClickListener(v -> {
            if (isLogin) {
                startActivity(new Intent(ManualBindingActivity.this, PhoneLoginOneActivity.class));
            }
            finish();
        });
        // Submit is enabled only while VinEditText reports its input as complete, so a typed VIN
        // cannot be sent until the view's own completeness rule passes.
        vinEditText.setOnPhoneEditTextChangeListener(
                new VinEditText.OnPhoneEditTextChangeListener() {

                    @Override
                    public void onTextChange(String text, boolean isComplete) {
                        if (isComplete) {
                            btSubmit.setEnabled(true);
                        } else {
                            btSubmit.setEnabled(false);
                        }
                    }
                });

        imQrcode.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imQrcode:
                // With camera permission already granted, the scanner opens directly. Otherwise an
                // explanation dialog comes first. Confirming requests the permission and opens the
                // scanner only if it is granted; a denial or a cancel leaves the user on this
                // screen with no message.
                if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                    startActivity(new Intent(ManualBindingActivity.this, QRCodeScanningActivity.class));
                } else {
                    new CommonDialog(mContext).builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle("我们需要申请您设备的相机权限,\n通过扫码快速识别车辆VIN,并绑定")
                            .setDialogWidth(0.85f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.permission(PermissionConstants.CAMERA)
                                            .callback(new PermissionUtils.FullCallback() {
                                                @Override
                                                public void onGranted(List<String> permissionsGranted) {
                                                    Intent intent = new Intent(ManualBindingActivity.this, QRCodeScanningActivity.class);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                                }
                                            })
                                            .request();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.btSubmit:
                String vin = vinEditText.getPhoneText().toString();
                // An empty value is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(vin)) {
                    ToastUtils.show("请输入有效的车架号");
                    return;
                }
                mPresenter.save(vin, new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Both keys are saved before leaving, so later screens can read the bound
                        // VIN and a bindingStatus of 1. The scanner screen writes the same two
                        // keys on its own success.
                        SPUtils.getInstance().put("vin", vin);
                        SPUtils.getInstance().put("bindingStatus", 1);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Every error shows the same appeal dialog, whatever errCode or errMsg
                        // contain. The server message is not displayed.
                        showLogout("绑定失败,请检查VIN");
                    }
                });
                break;
        }

    }

    /**
     * Shows a two-button dialog. The appeal button opens AppealActivity, which also finishes this
     * screen. The return button runs no code of its own.
     */
    private void showLogout(String s) {
        new CommonDialog(mContext).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(s)
                .setDialogWidth(0.85f)
                .setPositiveButton("去申诉", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppealActivity.start(ManualBindingActivity.this);
                    }
                })
                .setNegativeButton("返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }
}
