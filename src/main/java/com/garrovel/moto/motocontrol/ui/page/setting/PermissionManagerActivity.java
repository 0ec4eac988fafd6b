/*
 * Lists two entries, notification permission and the privacy agreement, in a RecyclerView and
 * handles taps on them. Tapping the privacy entry shows a PermissionRequestDialog. Its button
 * either refreshes the list when the stored "agreement" flag is true, or clears the user's info,
 * finishes all activities and starts the login page. Tapping the other entry opens the
 * XXPermissions settings page when that permission is permanently denied. Otherwise it opens a
 * system settings screen chosen by Android version.
 */
package com.garrovel.moto.motocontrol.ui.page.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.ui.adapter.PermissionAdapter;
import com.garrovel.moto.motocontrol.ui.view.PermissionRequestDialog;
import com.garrovel.moto.motocontrol.ui.view.decoration.DividerColor;
import com.garrovel.moto.motocontrol.ui.view.decoration.LinearItemDecoration;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.util.ActivityManager;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理页面
 */
public class PermissionManagerActivity extends BaseActivity {
    /**
     * 权限列表
     */
    private RecyclerView rvPermission;
    /**
     * 权限实体类
     */
    private List<PermissionItem> permissionItems = new ArrayList<>();

    /**
     * Adapter that holds permissionItems. The privacy dialog's button refreshes it when the
     * agreement flag is set.
     */
    private PermissionAdapter permissionAdapter;
    /**
     * 权限申请弹窗tag
     */
    private static final String DialogTag = "PermissionRequestDialog";
    /**
     * 权限控制类型
     */
    private static final String[] PRIVACY  = {"PRIVACY"};

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("权限管理", ITitleBarLayout.Position.MIDDLE);
        rvPermission = findViewById(R.id.rvPermission);
        // createData runs first so that initRv hands the adapter a list that is already filled.
        createData();
        initRv();
    }

    public void createData() {
        // The privacy entry carries the PRIVACY marker array rather than an Android permission.
        // The click handler tells it apart by its name, "隐私协议", not by that array.
        permissionItems.add(new PermissionItem("通知授权", "通知", "通知权限用户为您提供通知、咨询、活动等推送消息", new String[]{"android.permission.NOTIFICATION_SERVICE"}));
        permissionItems.add(new PermissionItem("隐私协议", "隐私协议", "没有文案", PRIVACY));
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    private void initRv() {
        permissionAdapter = new PermissionAdapter();
        RecyclerViewUtils.setLinearLayoutManager(this, rvPermission);
        rvPermission.setAdapter(permissionAdapter);
        // Each item gets a bottom border of height 2 in light grey, inset by 16dp on both sides,
        // converted to pixels by ScreenUtil.dip2px.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(0, 0);
        linearItemDecoration.setBottomBorderHeight(2);
        DividerColor dividerColor = new DividerColor(0xfff1f1f1);
        dividerColor.setHorizontalLeftPadding(ScreenUtil.dip2px(16));
        dividerColor.setHorizontalRightPadding(ScreenUtil.dip2px(16));
        linearItemDecoration.setDividerColor(dividerColor);
        // Adding the decoration only when the list has none keeps a repeated initRv from stacking
        // dividers.
        if (rvPermission.getItemDecorationCount() == 0) {
            rvPermission.addItemDecoration(linearItemDecoration);
        }
        permissionAdapter.setNewInstance(permissionItems);
        permissionAdapter.setOnItemClickListener((adapter, view, position) -> {
            PermissionItem permissionItem = permissionAdapter.getItem(position);
            // The name check comes first so that the PRIVACY marker is never passed to
            // XXPermissions as if it were a permission.
            if (permissionItem.getPermissionName().equals("隐私协议")) {
                requestPermission(permissionItem);
            } else if (XXPermissions.isPermanentDenied(this, permissionItem.getPermission())) {
                XXPermissions.startPermissionActivity(this, permissionItem.getPermission());
            } else {
                Intent intent = new Intent();
                try {
                    // From Android 8.0 (API 26) the app details screen is opened with a package
                    // URI. Below that, the notification settings action is opened with the
                    // app_package and app_uid extras. An exception from startActivity is caught
                    // and dropped, so the tap then has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 处理权限申请
     */
    private void requestPermission(PermissionItem permissionItem) {
        // A dialog still attached under DialogTag is removed synchronously with commitNow before
        // the new one is shown under the same tag. This keeps repeated taps from leaving more than
        // one copy attached.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DialogTag);
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        PermissionRequestDialog dialog = new PermissionRequestDialog(permissionItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBoolean without a default returns false when the flag was never stored, and
                // false takes the sign-out path.
                if (SPUtils.getInstance().getBoolean("agreement")) {
                    permissionAdapter.notifyDataSetChanged();
                } else {
                    CoreConfig.clearSelfInfo();
                    ActivityManager.getInstance().finishAllActivities();
                    MotoCore.startActivity("PhoneLoginOneActivity", new Bundle());
                    finish();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), DialogTag);
    }
}
