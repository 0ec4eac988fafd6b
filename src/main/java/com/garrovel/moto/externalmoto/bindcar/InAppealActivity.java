/*
 * Shows the appeal-under-review screen, which has no presenter. Its single button logs the user
 * out: it clears the stored self info, finishes every activity through the app's ActivityManager,
 * and launches the phone login screen by name through MotoCore.
 */
package com.garrovel.moto.externalmoto.bindcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.util.ActivityManager;

/**
 * @describe 申诉中
 */
public class InAppealActivity extends BaseActivity {

    /**
     * Finishes the caller, so back does not return to the appeal form.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InAppealActivity.class));
        activity.finish();
    }

    @Override
    protected BasePresenter createPresent() {
        // This screen makes no requests, so no presenter is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_appeal;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("车辆申诉", ITitleBarLayout.Position.MIDDLE);
        AppCompatTextView tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(v -> {
            CoreConfig.clearSelfInfo();
            ActivityManager.getInstance().finishAllActivities();
            MotoCore.startActivity("PhoneLoginOneActivity", new Bundle());
            finish();
        });
    }
}
