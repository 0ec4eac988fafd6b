/*
 * Shows the about page with its title, the installed version name, a row that opens the privacy
 * policy page and a row that checks for updates. The update row asks the presenter for version
 * data. A non-empty file URL leads to a storage permission request, and a null or empty one shows
 * an up-to-date toast. Only when both storage permissions are granted does showUpdateDialog offer
 * the download. That dialog is a local that its own download callbacks capture, so they close the
 * same instance.
 */
package com.garrovel.moto.motocontrol.ui.page.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.AppUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.VersionBean;
import com.garrovel.moto.motocontrol.presenter.SettingPresenter;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;

import java.io.File;
import java.util.List;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity<SettingPresenter> {

    /**
     * Supplies the SettingPresenter that the update row calls through mPresenter.
     */
    @Override
    protected SettingPresenter createPresent() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

        titleBarLayout.setTitle("关于App", ITitleBarLayout.Position.MIDDLE);


        // The privacy row passes the page address and its title as the url and mainTitle extras of
        // the intent for BannerInfoActivity.
        findViewById(R.id.cl).setOnClickListener(v -> {

            Intent intent = new Intent(this, BannerInfoActivity.class);
            intent.putExtra("url","http://h5-page.example/");
            intent.putExtra("mainTitle","隐私政策");
            startActivity(intent);

        });

        findViewById(R.id.cl2).setOnClickListener(v -> {

            // TextUtils.isEmpty treats both null and "" as no update. onError has an empty body,
            // so a failed request leaves the page unchanged and shows no message.
            mPresenter.version(new IUIKitCallback<VersionBean>() {
                @Override
                public void onSuccess(VersionBean data) {
                    if (!TextUtils.isEmpty(data.getFileUrl())) {

                        XXPermissions.with(mContext)
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {

                                        // The dialog appears only when both READ and WRITE
                                        // external storage were granted in this request.
                                        if (allGranted) {
                                            showUpdateDialog(data.getFileUrl());
                                        }

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                        // The interface's default onDenied runs first, then a
                                        // toast points the user to the app's settings to grant the
                                        // permission.
                                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                        ToastUtils.show("更新失败，用户拒绝下载权限，请到设置-应用中授予权限设置");

                                    }
                                });

                    } else {
                        ToastUtils.show("当前已是最新版本");
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });



        });

        // The version label comes from the installed package's version name and does not depend on
        // the version request.
        AppCompatTextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("当前版本: " + AppUtils.getAppVersionName());

    }

    /**
     * Builds a cancellable confirmation dialog whose width factor is 0.85. Confirming builds an
     * AppUpdater for fileUrl with mContext and starts the download. The cancel handler has an
     * empty body.
     */
    private void showUpdateDialog(String fileUrl) {

        CommonDialog commonDialog = new CommonDialog(AboutActivity.this);
        commonDialog.builder().setCancelable(true)
                .setCancelOutside(true)
                .setTitle("升级到最新版本!")
                .setDialogWidth(0.85f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUpdater appUpdater = new AppUpdater.Builder()
                                .setUrl(fileUrl)
                                .build(mContext);
                        appUpdater.setUpdateCallback(new AppUpdateCallback() {
                            @Override
                            public void onProgress(long progress, long total, boolean isDone) {

                                // Only completed progress reports are checked. With progress 99
                                // and total 100, percent is 99.0 and the dialog closes; with 100 of
                                // 100, percent rounds to 100 and it stays open until onFinish.
                                if (isDone) {

                                    float downloaded = progress;
                                    float size = total;
                                    // For 50 of 200, percent is 0.25 * 100 = 25.0. Math.round
                                    // means 98.6 also counts as 99. If total is 0, the division
                                    // gives NaN or infinity, which never rounds to 99.
                                    float percent = downloaded * 1.0f / size * 100;

                                    if (Math.round(percent) == 99 && commonDialog != null) {
                                        commonDialog.dismiss();
                                    }
                                }

                            }

                            @Override
                            public void onFinish(File file) {

                                // onFinish closes the same dialog that onProgress may already have
                                // closed, then reports the finished download with a toast.
                                if (commonDialog != null) {
                                    commonDialog.dismiss();
                                }

                                ToastUtils.show("下载完成");

                            }
                        }).start();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

    }

    /**
     * Names the included common title bar layout as this page's title bar.
     */
    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
