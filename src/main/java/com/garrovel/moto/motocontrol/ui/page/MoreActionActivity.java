/*
 * Lists the vehicle's extra control buttons, passed in through the "control" intent extra, and
 * lets the user trigger them. Button definitions come from the intent, while their current states
 * come from the presenter's getcarConfig. After each command sent through carControlConfig the
 * states are reloaded, whether the command succeeded or failed, so the list shows the vehicle's
 * latest configuration.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.MoreActionPresenter;
import com.garrovel.moto.motocontrol.ui.adapter.MoreActionAdapter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class MoreActionActivity extends BaseActivity<MoreActionPresenter> {
    private ArrayList<UserInfoBean.Control_buttons> controlButtons;
    private MoreActionAdapter adapter;

    @Override
    protected MoreActionPresenter createPresent() {
        return new MoreActionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_action;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("更多功能", ITitleBarLayout.Position.MIDDLE);
        // Unchecked cast of the serialized extra. It is null when the extra is absent.
        controlButtons = (ArrayList<UserInfoBean.Control_buttons>) getIntent().getSerializableExtra("control");
        TextView tvNoData =  findViewById(R.id.tvNoData);
        RecyclerView rvAlarm = findViewById(R.id.rvAlarm);

        // A missing or empty button list shows the no-data text instead of the list.
        if(controlButtons != null && controlButtons.size()>0){
            tvNoData.setVisibility(View.GONE);
            rvAlarm.setVisibility(View.VISIBLE);
        }else {
            tvNoData.setVisibility(View.VISIBLE);
            rvAlarm.setVisibility(View.GONE);
        }
        adapter = new MoreActionAdapter();
        // The adapter reports the action and cmd for the tapped item, and both are passed straight
        // to the presenter.
        adapter.setOnActionLinListener((action,cmd) -> {
            mPresenter.carControlConfig(action,cmd, new IUIKitCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    initData();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Reloads on failure as well, so any item the adapter changed optimistically
                    // snaps back to the real state.
                    initData();
                    ToastUtils.show(errMsg);
                }
            });
        });
        // Vertical list with 16 dp spacing, converted to pixels.
        RecyclerViewUtils.setVerticalLinearLayoutManager(mContext,rvAlarm,ScreenUtil.dip2px(16));
        rvAlarm.setAdapter(adapter);
        initData();
    }

    private void initData(){
        mPresenter.getcarConfig(new IUIKitCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // Button states are applied before setList so that items bind with the current
                // states. Without button definitions nothing is shown.
                if(controlButtons != null){
                    adapter.updateBtnData(data);
                    adapter.setList(controlButtons);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
            }
        });
    }
}
