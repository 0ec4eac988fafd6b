/*
 * Scans a QR or Data Matrix code with the HMS Scan Kit RemoteView and binds the vehicle whose VIN
 * is the code's raw text. initView sets up the dark full-screen title bar and the appeal link.
 * create then builds the RemoteView, limits decoding to a centred square and adds the view to
 * rim1, so rim1 must already have been found by then. A decoded value goes to BindPresenter.save,
 * and success stores the VIN and binding status before opening MainActivity, mirroring manual
 * binding.
 */
package com.garrovel.moto.externalmoto.bindcar;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.externalmoto.presenter.BindPresenter;
import com.garrovel.moto.motocore.R;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.component.scan.ScanBoxView;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

public class QRCodeScanningActivity extends BaseActivity<BindPresenter> {
    private ScanBoxView zxingview;
    private AppCompatTextView tvQrcodeException;
    private AppCompatTextView tvAppeal;
    //华为
    private RemoteView remoteView;
    private Handler handler = new Handler(Looper.getMainLooper());
    private String camaraResult;
    private FrameLayout rim1;

    @Override
    protected BindPresenter createPresent() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This file imports motocore's R, so this screen's own layout, ids and drawables are
        // referenced through the fully qualified externalmoto R. Only the bar colour below comes
        // from motocore.
        return com.garrovel.moto.externalmoto.R.layout.activity_zxing_qrcode;
    }

    @Override
    protected int getTitleBar() {
        return com.garrovel.moto.externalmoto.R.id.layout_common_title_bar;
    }


    @Override
    protected void initView() {
        mImmersionBar.barColor(R.color.color_101219)
                .fullScreen(true)
                .statusBarDarkFont(false)
                .init();
        titleBarLayout.getMiddleTitle().setTextColor(getColor(com.garrovel.moto.externalmoto.R.color.white));
        titleBarLayout.setTitle("扫一扫", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setLeftIcon(com.garrovel.moto.externalmoto.R.drawable.core_title_bar_back_white);
        rim1 = findViewById(com.garrovel.moto.externalmoto.R.id.rim1);
        zxingview = findViewById(com.garrovel.moto.externalmoto.R.id.zxingview);
        tvAppeal = findViewById(com.garrovel.moto.externalmoto.R.id.tvAppeal);
        tvQrcodeException = findViewById(com.garrovel.moto.externalmoto.R.id.tvQrcodeException);
        initEvent();
    }

    private void initEvent() {
        tvAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a user whose code will not bind go straight to the appeal form. This screen
                // finishes as the form opens.
                AppealActivity.start(QRCodeScanningActivity.this);
            }
        });

    }

    @Override
    public void create(Bundle savedInstanceState) {
        // The saved state is passed on to RemoteView.onCreate inside initScanView.
        initScanView(savedInstanceState);

    }

    private final void initScanView(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int mScreenWidth = dm.widthPixels;//屏幕宽
        int mScreenHeight = dm.heightPixels;//屏幕高
        //设置扫描框，如果设置了此矩形框，则只有出现在矩形框内的码流才可以被扫描出来。
        Rect rect = new Rect();
        // The box is a 300 dp square centred on the screen. For example, a 1080×2340 screen at
        // density 3 has a half-side of 450 px, giving left 90, right 990, top 720 and bottom 1620.
        // Width and height are halved with integer division before the float offset is applied.
        // The builder that follows enables single-shot rather than continuous scanning, and
        // decodes only QR and Data Matrix codes.
        rect.left = (int) (mScreenWidth / 2 - density * 300 / 2.0f);
        rect.right = (int) (mScreenWidth / 2 + density * 300 / 2.0f);
        rect.top = (int) (mScreenHeight / 2 - density * 300 / 2.0f);
        rect.bottom = (int) (mScreenHeight / 2 + density * 300 / 2.0f);
        // Set the parameters for image decoding type and scanning box.
        remoteView = new RemoteView.Builder()
                .setContext(QRCodeScanningActivity.this)
                .setContinuouslyScan(false)
                .setBoundingBox(rect)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                .build();
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {

            }
        });
        if (remoteView != null) {
            // The result is used only if the array, its first entry and that entry's raw text are
            // all present. Only the first decoded code is used, and its text is sent as the VIN
            // with no length or format check.
            remoteView.setOnResultCallback(result -> {
                //获取扫描结果
                if (result != null && result.length != 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String vin = result[0].getOriginalValue();
                    // This follows the same success path as manual binding: the VIN and
                    // bindingStatus 1 are saved, MainActivity opens and the scanner finishes. An
                    // error shows only the server message, and the user stays on the scanner.
                    mPresenter.save(vin, new IUIKitCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            SPUtils.getInstance().put("vin", vin);
                            SPUtils.getInstance().put("bindingStatus", 1);
                            startActivity(new Intent(QRCodeScanningActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtils.show(errMsg);
                        }
                    });

                }
            });
        }
        //加载自定义view
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // The scanner view is added to fill rim1 in both directions.
        rim1.addView(remoteView, params);
    }

    /**
     * RemoteView must receive each lifecycle event of its host, so every override here calls the
     * matching RemoteView method after super. Each override relies on create having already built
     * remoteView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }


}
