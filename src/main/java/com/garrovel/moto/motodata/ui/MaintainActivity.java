/*
 * Lists maintenance records page by page, shows the current maintenance reminder for the VIN
 * stored under "vin", and lets the user record a new maintenance entry. initView binds the views,
 * sets up the RecyclerView adapter and the refresh layout, then loads page 1 and wires the button.
 * initData is the single loading path: it always requests one page of records and, for type 0,
 * also reloads the reminder. Refresh, load-more and a successful new entry all go through it, and
 * curPage is the shared page counter they adjust.
 */
package com.garrovel.moto.motodata.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.CheckUtils;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motodata.R;
import com.garrovel.moto.motodata.adapter.MaintainAdapter;
import com.garrovel.moto.motodata.bean.MaintainBean;
import com.garrovel.moto.motodata.bean.MaintainRecordBean;
import com.garrovel.moto.motodata.dialog.MaintainDialog;
import com.garrovel.moto.motodata.presenter.MaintainPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MaintainActivity extends BaseActivity<MaintainPresenter> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private AppCompatTextView tvTotalMileage;
    private AppCompatTextView tvTotalTime;
    private AppCompatTextView tv3;
    private AppCompatButton maintainBtn;

    private SmartRefreshLayout mRefreshLayout;
    private MaintainAdapter mAdapter;

    private MaintainBean maintainBean;
    /**
     * The next page number to load; it starts at 1 and is changed by onLoadMore, onRefresh,
     * carMaintain and failed load-more calls.
     */
    private int curPage = 1;

    /**
     * Opens this screen from the caller's activity with a plain explicit intent and no extras.
     */
    public static void startActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, MaintainActivity.class));
    }

    @Override
    protected MaintainPresenter createPresent() {
        return new MaintainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("保养提醒", ITitleBarLayout.Position.MIDDLE);
        tvTotalMileage = findViewById(R.id.tvTotalMileage);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tv3 = findViewById(R.id.tv3);
        maintainBtn = findViewById(R.id.btn_maintained);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rvMaintain1 = findViewById(R.id.rvMaintain1);
        mAdapter = new MaintainAdapter();
        RecyclerViewUtils.setLinearLayoutManager(mContext, rvMaintain1);
        rvMaintain1.setAdapter(mAdapter);
        // Automatic load-more is off, so onLoadMore fires only when the user pulls up at the end
        // of the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The first load uses type 0, so the list and the reminder are both filled.
        initData(curPage, 0);
        initEvent();
    }

    private void updateMaintainUI(MaintainBean data) {
        if (data == null) {
            return;
        }
        // The reminder fills three views; each value goes through CheckUtils before display.
        tvTotalMileage.setText(CheckUtils.checkFields(data.getServiceCycle()));
        tvTotalTime.setText(CheckUtils.checkFields(data.getNextMaintenanceDay()));
        tv3.setText("上次保养时间：" + CheckUtils.checkFields(data.getLastTimeServiceTime()));
    }

    private void initEvent() {
        // The dialog's positive button passes the entered address to carMaintain.
        maintainBtn.setOnClickListener(v -> new MaintainDialog(mContext).builder()
                .setCancelOutside(true)
                .setTitle("请输入保养地址")
                .setPositiveButton(this::carMaintain)
                .show());
    }

    private void carMaintain(String address) {
        // An empty or null address is rejected with a prompt and no request is sent.
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入保养地址");
            return;
        }
        mPresenter.carMaintain(SPUtils.getInstance().getString("vin"), address, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A false result means the entry was not saved; it gets the same failure toast as
                // onError.
                if (data) {
                    ToastUtils.showShort("信息录入成功");
                    // After a new entry, page 1 is requested with type 0, which replaces the list
                    // and reloads the reminder; curPage is reset with it.
                    initData(curPage = 1, 0);
                } else {
                    ToastUtils.showShort("信息录入失败");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort("信息录入失败");
            }
        });
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and a failed load steps it back, so a retry
        // asks for that page again.
        curPage++;
        initData(curPage, 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets the counter so later load-more requests continue from page 2.
        curPage = 1;
        initData(1, 0);
    }

    // type 0 replaces the record list and reloads the reminder, type 1 appends the next page
    private void initData(int curPage, int type) {
        // The parameter curPage shadows the field, so the error path must use
        // MaintainActivity.this.curPage to step the counter back.
        String vin = SPUtils.getInstance().getString("vin");
        // Pages are requested 10 records at a time.
        mPresenter.getMaintainRecord(vin, curPage, 10, new IUIKitCallback<MaintainRecordBean>() {
            @Override
            public void onSuccess(MaintainRecordBean data) {
                // A null response or null record list leaves the adapter unchanged, but the
                // refresh and load indicators below are still finished.
                if (data != null) {
                    List<MaintainRecordBean.RecordsBean> records = data.getRecords();
                    if (records != null) {
                        if (type == 0) {
                            mAdapter.setList(records);
                        }
                        if (type == 1) {
                            mAdapter.addData(records);
                        }
                    }
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }

                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only a failed append undoes the increment from onLoadMore; a failed type 0 load
                // keeps curPage as it is.
                if (type == 1) {
                    MaintainActivity.this.curPage--;
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }

                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        // The reminder is reloaded only on a full reload, not when another page is appended.
        if (type == 0) {
            mPresenter.maintainReminder(SPUtils.getInstance().getString("vin", ""),
                    new IUIKitCallback<MaintainBean>() {
                        @Override
                        public void onSuccess(MaintainBean data) {
                            updateMaintainUI(data);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
        }
    }
}
