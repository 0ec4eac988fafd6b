/*
 * Shows the diagnosis home screen for the current vehicle. initView fills in the name, vin and
 * model image once from SPUtils keys. One button opens DagnoseProcessActivity, but only while the
 * stored powerStatus flag is true; another opens DiagnosticHistoryActivity. Bluetooth
 * notifications that arrive through onNotifyEvent rewrite the connection label through the shared
 * finalMsg field.
 */
package com.garrovel.moto.motoddagnose.ui.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.interfaces.ITUINotification;
import com.garrovel.moto.motocore.util.BackgroundTasks;
import com.garrovel.moto.motoddagnose.R;
import com.hjq.toast.ToastUtils;

import java.util.Map;

/**
 * 体检页面
 */
public class DagnoseActivity extends BaseActivity implements ITUINotification {
    private static final String TAG = DagnoseActivity.class.getSimpleName();

    /**
     * 蓝牙权限
     */
    protected static String[] LOCATION_PERMISSIONS_REQUEST = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
    };

    /**
     * 蓝牙地理位置权限
     */
    protected static String[] LOCATION_PERMISSIONS_REQUEST1 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH
    };
    private AppCompatTextView tvBleConnect , tvVin;
    private AppCompatImageView imMoto;
    private AppCompatTextView tvName;
    private AppCompatTextView tvAgainDiagnose;
    private AppCompatTextView tvHistoryDiagnose;


    private byte[] sData;


    /**
     * Opens this page and finishes the calling activity, so pressing back does not return to it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DagnoseActivity.class));
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dagnose;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("故障诊断", ITitleBarLayout.Position.MIDDLE);
        tvBleConnect = findViewById(R.id.tvBleConnect);
        tvVin = findViewById(R.id.tvVin);
        imMoto = findViewById(R.id.imMoto);
        tvName = findViewById(R.id.tvName);
        tvAgainDiagnose = findViewById(R.id.tvAgainDiagnose);
        tvHistoryDiagnose = findViewById(R.id.tvHistoryDiagnose);

        // The name comes from the key carNamenUM as spelled here. This one-argument lookup has no
        // default of its own, so a missing key gives whatever SPUtils returns by default.
        tvName.setText(SPUtils.getInstance().getString("carNamenUM"));
        tvVin.setText("车架号(vin)："+SPUtils.getInstance().getString("vin",""));
        // Whatever string is stored under ModelImage is passed as-is to GlideEngine for imMoto.
        GlideEngine.loadImage(imMoto, SPUtils.getInstance().getString("ModelImage"));

        // Runs after every findViewById above, because initEvent attaches listeners to the button
        // fields and would fail on unset views.
        initEvent();


    }

    /**
     * Picks the label text into finalMsg, then sets it on tvBleConnect through BackgroundTasks on
     * the UI thread; true gives the connected text and false the not-connected text.
     */
    private void updateBleStatus(boolean connect) {
        if (connect){
            finalMsg = "蓝牙已连接";
        }else{
            finalMsg = "蓝牙未连接";
        }
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvBleConnect.setText(finalMsg);
            }
        });
    }
    /**
     * Holds the label last chosen by updateBleStatus. The Runnable reads this field when it runs
     * and does not keep a copy, so a second call made before it runs changes the text shown.
     */
    String finalMsg = "";

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        // key and subKey must be non-null because equals is called on them. For bleMsg,
        // bleConnectionFinish shows connected and state_disconnected shows disconnected; every
        // other key or subKey is ignored.
        if (key.equals("bleMsg")){
            if (subKey.equals("bleConnectionFinish")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateBleStatus(true);
                    }
                });
            }
            if (subKey.equals("state_disconnected")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateBleStatus(false);
                    }
                });

            }

        }
    }

    private void initEvent() {
        tvAgainDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下电
                if(!SPUtils.getInstance().getBoolean("powerStatus")){
                    ToastUtils.show("车辆下电,无法操作");
                    return;
                }
                Intent intent = new Intent(DagnoseActivity.this, DagnoseProcessActivity.class);
                startActivity(intent);
            }
        });
        tvHistoryDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history page opens without the power check used by the diagnose button.
                Intent intent = new Intent(DagnoseActivity.this, DiagnosticHistoryActivity.class);
                startActivity(intent);
            }
        });
        tvBleConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    /**
     * Returns no presenter; this page makes no network calls of its own.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
