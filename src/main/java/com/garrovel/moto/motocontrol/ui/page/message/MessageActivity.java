/*
 * Lists the vehicle's messages ten per page, with pull-to-refresh and a manual load-more. initView
 * loads page 1. onRefresh resets to page 1 and replaces the list, while onLoadMore moves curPage
 * forward and appends. Both paths share initData: its type argument picks replace (0) or append
 * (1), and its callbacks close whichever refresh or load indicator is active.
 */
package com.garrovel.moto.motocontrol.ui.page.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.MessageBean;
import com.garrovel.moto.motocontrol.presenter.MessagePresenter;
import com.garrovel.moto.motocontrol.ui.adapter.MessageAdapter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private MessageAdapter messageAdapter;
    /**
     * 1-based number of the last page requested; onRefresh and onLoadMore move it, and a failed
     * append rolls it back.
     */
    private int curPage = 1;

    @Override
    protected MessagePresenter createPresent() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("我的消息", ITitleBarLayout.Position.MIDDLE);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rvMessage = findViewById(R.id.rvMessage);
        messageAdapter = new MessageAdapter();
        RecyclerViewUtils.setLinearLayoutManager(mContext, rvMessage);
        rvMessage.setAdapter(messageAdapter);
        // Load-more fires only when the user pulls, not automatically as the list end comes into
        // view.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        initData(curPage, 0);
    }

    /**
     * The curPage parameter shadows the field, which is why onError refers to
     * MessageActivity.this.curPage; every page is requested with a size of 10.
     */
    private void initData(int curPage, int type) {
        String vin = SPUtils.getInstance().getString("vin");
        mPresenter.msgRecord(vin, curPage, 10, new IUIKitCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean messageBean) {
                List<MessageBean.Records> records = messageBean.getRecords();
                // A null record list leaves the adapter untouched, but the indicators below are
                // still finished.
                if (records != null) {
                    if (type == 0) {
                        messageAdapter.setList(records);
                    }
                    if (type == 1) {
                        messageAdapter.addData(records);
                    }
                }
                // Both indicators are checked because one callback serves both refresh and
                // load-more, and only the active one must be finished.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only appends roll back; a failed refresh keeps curPage at 1 and leaves the
                // current list on screen.
                if (type == 1) {
                    MessageActivity.this.curPage--;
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 means the next load-more asks for page 2, however many pages were loaded
        // before.
        curPage = 1;
        initData(curPage, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // curPage is raised before the request and rolled back in onError, so after a failed
        // load the next attempt asks for the same page again.
        curPage++;
        initData(curPage, 1);
    }
}
