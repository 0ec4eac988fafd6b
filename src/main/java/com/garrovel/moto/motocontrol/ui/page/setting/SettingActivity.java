/*
 * Runs the main settings page. initView binds the rows, then asks the presenter for config that
 * decides whether the account-closing row is shown. It also computes the cache size on a worker
 * thread and posts the text back to the UI thread. The rows open account management, permission
 * management, the about page and, through MotoCore by name, the password page. Clearing the cache
 * and closing the account both go through a CommonDialog confirmation.
 */
package com.garrovel.moto.motocontrol.ui.page.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jpush.android.api.JPushInterface;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.SetConfigBean;
import com.garrovel.moto.motocontrol.presenter.SettingPresenter;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.ActivityManager;
import com.garrovel.moto.motocore.util.FileUtils;
import com.garrovel.moto.motocore.util.ThreadHelper;
import com.hjq.toast.ToastUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> {

    /**
     * Clickable rows looked up in initView. initEvent dereferences them, so they must be assigned
     * before it runs.
     */
    private View tvAccountManagement,clClear,clEditPwd,clAbout,clLogOff,clPermissionManager;

    private AppCompatTextView tvClearCache;

    @Override
    protected SettingPresenter createPresent() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        titleBarLayout.setTitle("设置", ITitleBarLayout.Position.MIDDLE);

        tvAccountManagement = findViewById(R.id.tvAccountManagement);
        clClear = findViewById(R.id.clClear);
        clEditPwd = findViewById(R.id.clEditPwd);
        clAbout = findViewById(R.id.clAbout);
        clLogOff = findViewById(R.id.clLogOff);
        clPermissionManager = findViewById(R.id.clPermissionManager);
        tvClearCache = findViewById(R.id.tvClearCache);

        // initEvent runs only after every findViewById above, because its listeners use these
        // fields.
        initEvent();

        mPresenter.getConfig(new IUIKitCallback<SetConfigBean>() {
            @Override
            public void onSuccess(SetConfigBean data) {

                // Only a logoutStatus of 1 shows the account-closing row. Any other value hides it
                // with INVISIBLE, which keeps its space. Until this reply arrives, and when the
                // request fails, the row keeps the visibility set in the layout.
                if (data.getLogoutStatus()==1) {
                    clLogOff.setVisibility(View.VISIBLE);
                }else {
                    clLogOff.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

        // The cache size is computed on ThreadHelper's executor. The text is set through
        // runOnUiThread because views may only be changed on the main thread.
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {

                String cacheSize = FileUtils.formatFileSize(FileUtils.getAppCacheSize(SettingActivity.this.getApplicationContext()));

                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvClearCache.setText(cacheSize);
                    }
                });

            }
        });

    }

    private void initEvent() {

        tvAccountManagement.setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, AccountManagementActivity.class));
        });

        clClear.setOnClickListener(v -> {

            new CommonDialog(mContext).builder().setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("确定要清除本地数据缓存?")
                    .setDialogWidth(0.85f)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cache is cleared within the click, and the label is set to 0KB
                            // directly instead of being measured again.
                            FileUtils.clearAppCache(SettingActivity.this.getApplicationContext());
                            ToastUtils.show("清理成功");
                            tvClearCache.setText("0KB");
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();

        });

        clPermissionManager.setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, PermissionManagerActivity.class));
        });

        clAbout.setOnClickListener(v -> {

            startActivity(new Intent(SettingActivity.this, AboutActivity.class));

        });

        clEditPwd.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            // The bundle carries control_type 2 to the activity that MotoCore starts by the name
            // ControlPasswordActivity.
            bundle.putInt("control_type", 2);

            MotoCore.startActivity("ControlPasswordActivity", bundle);

        });

        clLogOff.setOnClickListener(v -> {
            new CommonDialog(mContext).builder().setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("确定要注销账号吗?注销后将清空用户信息")
                    .setDialogWidth(0.85f)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Nothing local is cleared until the presenter's logout reports
                            // success. On error the user stays on this page.
                            mPresenter.logout(new IUIKitCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    // The push alias is removed before local user info is cleared.
                                    // After that, all activities are closed and the app restarts
                                    // at login. A failed logout shows its message.
                                    JPushInterface.deleteAlias(SettingActivity.this, 1);

                                    CoreConfig.clearSelfInfo();
                                    ActivityManager.getInstance().finishAllActivities();
                                    MotoCore.startActivity("PhoneLoginOneActivity", new Bundle());
                                    finish();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    ToastUtils.show(errMsg);
                                }
                            });

                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        });

    }

    /**
     * Names the included common title bar layout as this page's title bar.
     */
    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
