/*
 * Shows a vehicle's battery readings and polls them every four seconds on a dedicated background
 * thread. initView binds the text views, starts a HandlerThread and posts the first GETDATA
 * message at once. Each GETDATA fetch through the presenter then schedules the next one, so the
 * polls form a single chain. Results come back through the presenter callback, and updateUI and
 * getStatues turn numbers into text with units and status codes into labels. onDestroy posts
 * RELEASE, which stops the thread's looper and ends the chain.
 */
package com.garrovel.moto.motocontrol.ui.page.info;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BatteryInfo;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

public class BatteryInfoActivity extends BaseActivity<MotoInfoPresenter> {
    /**
     * Message codes for the polling handler: GETDATA fetches and reschedules, RELEASE quits the
     * looper; the values only need to differ from each other.
     */
    private static final int GETDATA = 1;
    private static final int RELEASE = 11;
    /**
     * Also used as the name of the polling HandlerThread.
     */
    private static final String TAG = BatteryInfoActivity.class.getSimpleName();
    /**
     * Bound to the HandlerThread's looper, so handleMessage runs off the main thread; null until
     * initView creates it.
     */
    private Handler handler;
    private AppCompatTextView tvBasisInfo1, tvBasisInfo2, tvBasisInfo3, tvBasisInfo4, tvBasisInfo5, tvBasisInfo6, tvBasisInfo7, tvBasisInfo8;
    private AppCompatTextView tvMaxInfo1, tvMaxInfo2, tvMaxInfo3, tvMaxInfo4, tvMaxInfo5, tvMaxInfo6;
    private AppCompatTextView tvStatusInfo1, tvStatusInfo2, tvStatusInfo3, tvStatusInfo4, tvStatusInfo5, tvStatusInfo6, tvStatusInfo7, tvStatusInfo8, tvStatusInfo9;
    private AppCompatTextView tvStatusInfoCharge, tvStatusInfoKeyInfo;

    @Override
    protected MotoInfoPresenter createPresent() {
        return new MotoInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle(getString(R.string.battery_information), ITitleBarLayout.Position.MIDDLE);
        tvBasisInfo1 = findViewById(R.id.tvBasisInfo1);
        tvBasisInfo2 = findViewById(R.id.tvBasisInfo2);
        tvBasisInfo3 = findViewById(R.id.tvBasisInfo3);
        tvBasisInfo4 = findViewById(R.id.tvBasisInfo4);
        tvBasisInfo5 = findViewById(R.id.tvBasisInfo5);
        tvBasisInfo6 = findViewById(R.id.tvBasisInfo6);
        tvBasisInfo7 = findViewById(R.id.tvBasisInfo7);
        tvBasisInfo8 = findViewById(R.id.tvBasisInfo8);
        tvMaxInfo1 = findViewById(R.id.tvMaxInfo1);
        tvMaxInfo2 = findViewById(R.id.tvMaxInfo2);
        tvMaxInfo3 = findViewById(R.id.tvMaxInfo3);
        tvMaxInfo4 = findViewById(R.id.tvMaxInfo4);
        tvMaxInfo5 = findViewById(R.id.tvMaxInfo5);
        tvMaxInfo6 = findViewById(R.id.tvMaxInfo6);
        tvStatusInfo1 = findViewById(R.id.tvStatusInfo1);
        tvStatusInfo2 = findViewById(R.id.tvStatusInfo2);
        tvStatusInfo3 = findViewById(R.id.tvStatusInfo3);
        tvStatusInfo4 = findViewById(R.id.tvStatusInfo4);
        tvStatusInfo5 = findViewById(R.id.tvStatusInfo5);
        tvStatusInfo6 = findViewById(R.id.tvStatusInfo6);
        tvStatusInfo7 = findViewById(R.id.tvStatusInfo7);
        tvStatusInfo8 = findViewById(R.id.tvStatusInfo8);
        tvStatusInfo9 = findViewById(R.id.tvStatusInfo9);
        tvStatusInfoCharge = findViewById(R.id.tvStatusInfoCharge);
        tvStatusInfoKeyInfo = findViewById(R.id.tvStatusInfoKeyInfo);
        // The thread is started before getLooper is called, because a HandlerThread has no looper
        // until it runs.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case GETDATA: {
                        // 请求电池信息，每次请求后再进行下一次定时请求
                        initData();
                        // The next request is queued only after initData returns, so requests are
                        // spaced 4000 ms apart from this point and never pile up in the queue.
                        runInHandlerThread(GETDATA, 4000);
                        break;
                    }
                    case RELEASE:
                        // Quitting the looper drops any GETDATA still waiting in the queue, which
                        // breaks the polling chain and lets the thread finish.
                        getLooper().quit();
                        break;
                }
            }
        };
        // A delay of 0 fetches once right away; every later fetch is scheduled by the GETDATA case
        // itself.
        runInHandlerThread(GETDATA, 0);
    }

    /**
     * Posts a bare message with the given code after delayMillis; does nothing while handler is
     * still null.
     */
    private void runInHandlerThread(int code, long delayMillis) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = code;
            handler.sendMessageDelayed(message, delayMillis);

        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    /**
     * The id stored under "vin" is read again on every poll, so a changed value is picked up on
     * the next tick. A failed request only shows a toast when its message is non-empty, and
     * polling goes on either way because rescheduling does not depend on this callback.
     */
    private void initData() {
        String vin = SPUtils.getInstance().getString("vin");
        mPresenter.batteryInfo(vin, new IUIKitCallback<BatteryInfo>() {
            @Override
            public void onSuccess(BatteryInfo batteryInfo) {
                updateUI(batteryInfo);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.show(errMsg);
                }
            }
        });
    }

    /**
     * A null result leaves every view with its previous text. Numeric fields show the raw getter
     * value with a unit appended, for example a total voltage of 52.3 becomes "52.3V". Counts such
     * as cycles and cell numbers get no unit.
     */
    private void updateUI(BatteryInfo batteryInfo) {
        if (batteryInfo != null) {
            tvBasisInfo1.setText(batteryInfo.getTotalVoltage() + "V");
            tvBasisInfo2.setText(batteryInfo.getSoc() + "%");
            tvBasisInfo3.setText(batteryInfo.getRemainingCapacity() + "mAh");
            tvBasisInfo4.setText(batteryInfo.getMaxAllowChargeCurrent() + "A");
            tvBasisInfo5.setText(batteryInfo.getTotalCurrent() + "A");
            tvBasisInfo6.setText(batteryInfo.getMosTemp() + "℃");
            tvBasisInfo7.setText(batteryInfo.getCyclesNumber() + "");
            tvBasisInfo8.setText(batteryInfo.getMaxAllowDischargeCurrent() + "A");
            tvMaxInfo1.setText(batteryInfo.getMaxSingleVoltage() + "V");
            tvMaxInfo2.setText(batteryInfo.getMaxSingleVoltageCellNum() + "");
            tvMaxInfo3.setText(batteryInfo.getMaxCellTemp() + "℃");
            tvMaxInfo4.setText(batteryInfo.getMinSingleVoltage() + "V");
            tvMaxInfo5.setText(batteryInfo.getMinSingleVoltageCellNum() + "");
            tvMaxInfo6.setText(batteryInfo.getMinCellTemp() + "℃");
            // Switch-like flags go through getStatues, so any value other than "0" or "1" shows as
            // "--".
            tvStatusInfo1.setText(getStatues(batteryInfo.getChargeMosStatus()));
            tvStatusInfo2.setText(getStatues(batteryInfo.getDischargeMosStatus()));
            tvStatusInfo3.setText(getStatues(batteryInfo.getPreDischargeMosStatus()));
            tvStatusInfo4.setText(getStatues(batteryInfo.getChargeBlockMos()));
            tvStatusInfo5.setText(getStatues(batteryInfo.getDischargeBlockMos()));
            tvStatusInfo6.setText(getStatues(batteryInfo.getHeater()));
            tvStatusInfoCharge.setText(getStatues(batteryInfo.getChargerAccessSignal()));
            tvStatusInfoKeyInfo.setText(getStatues(batteryInfo.getKeySignal()));
            // The two charge views always show opposite labels: status "3" gives unopened and
            // open, and any other value, null included, gives open and unopened.
            if (TextUtils.equals(batteryInfo.getChargeStatus(), "3")) {
                tvStatusInfo7.setText(getString(R.string.unopened));
                tvStatusInfo8.setText(getString(R.string.open));
            } else {
                tvStatusInfo7.setText(getString(R.string.open));
                tvStatusInfo8.setText(getString(R.string.unopened));
            }
            // Energy feedback maps "0" to prohibit, "1" to allow, and anything else, null
            // included, to "--".
            if (TextUtils.equals(batteryInfo.getEnergyFeedbackSwitch(), "0")) {
                tvStatusInfo9.setText(getString(R.string.prohibit));
            } else if (TextUtils.equals(batteryInfo.getEnergyFeedbackSwitch(), "1")) {
                tvStatusInfo9.setText(getString(R.string.allow));
            } else {
                tvStatusInfo9.setText("--");
            }
        }
    }

    /**
     * Maps a flag string to a label: "0" to breakStatus, "1" to closeStatus, and null or any other
     * text to "--". The null check comes first because a switch on a null String throws.
     */
    private String getStatues(String statue) {
        if (statue == null) {
            return "--";
        }
        switch (statue) {
            case "0":
                return getString(R.string.breakStatus);
            case "1":
                return getString(R.string.closeStatus);
            default:
                return "--";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With zero delay, RELEASE runs before the next delayed GETDATA, so its quit stops any
        // further polls.
        runInHandlerThread(RELEASE, 0);
    }
}
