/*
 * Shows one tab of the order list, filtered by the status given to getInstance, with
 * pull-to-refresh and manual load-more. A refresh sets pageNum to 1 and initData(0) replaces the
 * adapter's list. A load-more increments pageNum and initData(1) appends to it. Each request reads
 * the vin and userId from SPUtils and asks for 10 records. pageNum is the only paging state, so it
 * must move in step with each request's outcome.
 */
package com.garrovel.moto.motoservice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.OrderBean;
import com.garrovel.moto.motoservice.presenter.ServicePresenter;
import com.garrovel.moto.motoservice.ui.adapter.HistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class Order1Fragment extends BaseFragment<ServicePresenter> implements OnRefreshLoadMoreListener {

    /**
     * One-based page number of the latest request; for example, after a refresh and two load-mores
     * it is 3.
     */
    private int pageNum = 1;
    private View mBaseView;
    private SmartRefreshLayout mRefreshLayout;
    private HistoryAdapter mAdapter;

    /**
     * The status goes into the arguments Bundle, where initData reads it back, so instances must
     * be made here rather than with the plain constructor.
     */
    public static Order1Fragment getInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        Order1Fragment orderFragment = new Order1Fragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs here, before onResume, so mRefreshLayout is already set when onResume
        // calls onRefresh.
        mBaseView = inflater.inflate(R.layout.fragment_order_list, container, false);
        initView();
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, replacing the list.
        onRefresh(mRefreshLayout);
    }

    private void initView() {
        mRefreshLayout = mBaseView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mBaseView.findViewById(R.id.recyclerView);
        mAdapter = new HistoryAdapter();
        RecyclerViewUtils.setLinearLayoutManager(getContext(), recyclerView);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新和加载更多
        // With auto load disabled, reaching the end of the list does not by itself start
        // onLoadMore.
        mRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载
    }


    private void initData(int type) {
        int status = getArguments().getInt("status");//订单状态
        mPresenter.orderPage(SPUtils.getInstance().getString("vin"), SPUtils.getInstance().getString("userId"), status, pageNum, 10, new IUIKitCallback<List<OrderBean.Records>>() {
            @Override
            public void onSuccess(List<OrderBean.Records> data) {
                // type 0 comes from onRefresh and replaces the list; any other value comes from
                // onLoadMore and appends, so page 2 adds up to ten rows after page 1's ten.
                if (type == 0) {
                    mAdapter.setList(data);
                } else {
                    mAdapter.addData(data);
                }

                // The same callback ends whichever indicator is active, because one request path
                // serves refresh, load-more and the load started from onResume.
                if (mRefreshLayout.isRefreshing()) {//如果正在刷新
                    mRefreshLayout.finishRefresh();//结束刷新
                }
                if (mRefreshLayout.isLoading()) {//如果正在加载
                    mRefreshLayout.finishLoadMore();//结束加载
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error the list is left as it was and the indicators are stopped; a failed
                // load-more steps pageNum back, so the next pull-up asks for that page again.
                if (type != 0) {
                    pageNum--;
                }
                if (mRefreshLayout.isRefreshing()) {//如果正在刷新
                    mRefreshLayout.finishRefresh();//结束刷新
                }
                if (mRefreshLayout.isLoading()) {//如果正在加载
                    mRefreshLayout.finishLoadMore();//结束加载
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ServicePresenter createPresent() {
        return new ServicePresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is incremented before the request so that initData asks for the next page; the
        // error path in initData undoes the step.
        pageNum++;
        initData(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        initData(0);
    }
}
