/*
 * Shows engine data for the stored vehicle and polls for it every four seconds, with
 * pull-to-refresh as well. A private HandlerThread processes a self-rescheduling REFRESH_CAR_INFO
 * message: each time it is handled, initData requests data and the next message is queued 4000 ms
 * later. onDestroy posts RELEASE, which quits that looper and stops the polling. Each result
 * updates the upload-time header and the adapter, and ends any running refresh animation.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.EngineInfoBean;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocontrol.ui.adapter.EngineInfoAdapter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MotoEngineInfoActivity extends BaseActivity<MotoInfoPresenter> implements OnRefreshListener {
    private final static String TAG = "MotoEngineInfoActivity";
    private TextView tvCheckTime;
    private EngineInfoAdapter engineInfoAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private Handler handler;
    /**
     * The two message codes only need to differ from each other.
     */
    private static final int REFRESH_CAR_INFO = 1;
    private static final int RELEASE = 11;

    @Override
    protected MotoInfoPresenter createPresent() {
        return new MotoInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engine_info;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        // The thread must be started before getLooper(), which returns the running thread's looper
        // for the handler.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REFRESH_CAR_INFO:
                        initData();
                        // The next poll is queued as soon as the request is sent, not when it
                        // returns, so the 4 s interval runs between requests.
                        runInHandlerThread(REFRESH_CAR_INFO, 4000L);
                        break;
                    case RELEASE:
                        // Quitting the looper drops the pending messages, including the queued
                        // refresh, which ends the polling loop.
                        getLooper().quit();
                        break;
                    default:
                        break;
                }
            }
        };
        titleBarLayout.setTitle("发动机数据", ITitleBarLayout.Position.MIDDLE);
        tvCheckTime = findViewById(R.id.tvCheckTime);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rvAlarm = findViewById(R.id.rvAlarm);
        engineInfoAdapter = new EngineInfoAdapter();
        RecyclerViewUtils.setLinearLayoutManager(mContext, rvAlarm);
        rvAlarm.setAdapter(engineInfoAdapter);
        engineInfoAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The first fetch is queued with no delay, so data loads as soon as the screen opens.
        runInHandlerThread(REFRESH_CAR_INFO, 0);
    }

    private void initData() {
        // An empty vin is sent when none is stored.
        mPresenter.getEngineInfo(SPUtils.getInstance().getString("vin", ""), new IUIKitCallback<EngineInfoBean>() {
            @Override
            public void onSuccess(EngineInfoBean engineInfoBean) {
                List<EngineInfoBean.EngineInfos> engineInfo = engineInfoBean.getEngineInfos();
                tvCheckTime.setText(engineInfoBean.getUploadTime());
                engineInfoAdapter.setList(engineInfo);
                // finishRefresh only runs when a pull-to-refresh is active, because polling calls
                // this method too.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // RELEASE has no delay, so it runs before the refresh that is already queued 4 s ahead.
        runInHandlerThread(RELEASE, 0);
        super.onDestroy();
    }

    private void runInHandlerThread(int msgId, long delayTime) {
        // handler stays null until initView runs, and messages are silently dropped before then.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = msgId;
            handler.sendMessageDelayed(msg, delayTime);
        }
    }
}
