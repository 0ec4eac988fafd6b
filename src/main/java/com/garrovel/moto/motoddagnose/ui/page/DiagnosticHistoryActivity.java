/*
 * Shows the vehicle's past diagnoses as a paged list, 20 records per page, for the VIN stored
 * under "vin". initView sets up the list and the refresh layout, then loads page 1.
 * Pull-to-refresh resets the page and replaces the list, while load-more moves to the next page
 * and appends to it. Tapping a record opens DagnoseDetailActivity with that record's id.
 */
package com.garrovel.moto.motoddagnose.ui.page;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motoddagnose.DagnosePresenter;
import com.garrovel.moto.motoddagnose.R;
import com.garrovel.moto.motoddagnose.ui.page.adapter.DiagnosticHistoryAdapter;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DiagnosticHistoryActivity extends BaseActivity<DagnosePresenter> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private DiagnosticHistoryAdapter historyAdapter;
    /**
     * Page number sent to the server, starting at 1. It is reset by refresh and increased by
     * load-more, which steps it back when it fails.
     */
    private int num = 1;

    @Override
    protected DagnosePresenter createPresent() {
        return new DagnosePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnostic_history;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("诊断历史", ITitleBarLayout.Position.MIDDLE);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rvAlarm = findViewById(R.id.rvAlarm);
        historyAdapter = new DiagnosticHistoryAdapter();
        RecyclerViewUtils.setLinearLayoutManager(mContext, rvAlarm);
        rvAlarm.setAdapter(historyAdapter);
        // The item is cast from the adapter's data at the tapped position, and its id is passed
        // under the "id" extra.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiagnosisDetailBean.Records item = (DiagnosisDetailBean.Records) adapter.getData().get(position);
            Intent intent = new Intent(this, DagnoseDetailActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the next page is fetched only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        initData(0);
    }

    /**
     * A type of 0 replaces the adapter's list and any other value appends to it. The page sent is
     * whatever num holds when the call is made, so callers set num first.
     */
    private void initData(int type) {
        String vin = SPUtils.getInstance().getString("vin");
        mPresenter.getInfoPage(vin, num, 20, new IUIKitCallback<List<DiagnosisDetailBean.Records>>() {
            @Override
            public void onSuccess(List<DiagnosisDetailBean.Records> records) {
                if (type == 0) {
                    historyAdapter.setList(records);
                } else {
                    historyAdapter.addData(records);
                }
                // Finishing is guarded by the layout's state, so the first load from initView,
                // which is neither refreshing nor loading, ends no animation.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }

            // On failure the list is left unchanged, and a failed load-more steps num back, so the
            // next load-more asks for that page again.
            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (type != 0) {
                    num--;
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1. Because a failed refresh does not change num, it
        // stays 1.
        num = 1;
        initData(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // num is raised before the request. For example, with pages 1 to 3 shown, num goes to 4;
        // if that request fails, onError sets it back to 3 and the next load-more asks for page 4
        // again.
        num++;
        initData(1);
    }
}
