/*
 * A screen with two tabs, RenewFragment and OrderFragment, held in a ViewPager2 with swiping
 * disabled so only tabClick changes the page. tabClick resets both tab styles, highlights the
 * chosen one, and sets the title and the right group's tag. mLastTab records the selected tab and
 * guards against repeated clicks. The title bar's right icon fetches the hotline through
 * ServicePresenter and opens CallPhoneDialog with the result.
 */
package com.garrovel.moto.motoservice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garrovel.moto.motocore.adapter.FragmentAdapter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.CommonUtil;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.presenter.ServicePresenter;
import com.garrovel.moto.motoservice.ui.view.CallPhoneDialog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RenewActivity extends BaseActivity<ServicePresenter> {

    private View mConversationBtn;
    private View mLastTab;
    private TextView shop, engine;
    private List<Fragment> fragments;
    private RenewFragment renewFragment;
    private OrderFragment orderFragment;
    private ViewPager2 mainViewPager;
    private ImageView tab_engine_icon, tab_shop_icon;

    @Override
    protected ServicePresenter createPresent() {
        return new ServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renew;
    }

    @Override
    protected void initView() {
        // The renewal title is set here as well as in tabClick, because on first start page 0 is
        // shown without tabClick being called.
        titleBarLayout.setTitle("智能服务续费", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
        titleBarLayout.setRightIcon(R.drawable.icon_customer);
        tab_shop_icon = findViewById(R.id.tab_shop_icon);
        shop = findViewById(R.id.shop);

        // The hotline is requested with an empty vin; on error its message is shown, and the
        // dialog opens only on success.
        titleBarLayout.setOnRightClickListener(v -> mPresenter.hotLine("", new IUIKitCallback<String>(){
            @Override
            public void onSuccess(String data) {
                showCallPhone(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
            }
        }));

        tab_engine_icon = findViewById(R.id.tab_engine_icon);
        engine = findViewById(R.id.engine);

        fragments = new ArrayList<>();

        renewFragment = new RenewFragment();
        orderFragment = new OrderFragment();
        fragments.add(renewFragment);
        fragments.add(orderFragment);

        mainViewPager = findViewById(R.id.view_pager);
        // This is motocore's FragmentAdapter, not the one nested in OrderFragment, and it is built
        // on this activity.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this);
        fragmentAdapter.setFragmentList(fragments);
        mainViewPager.setUserInputEnabled(false);
        // A limit of 4 covers both pages, so both stay created and OrderFragment keeps its tab
        // state while the user is on the other page.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(fragmentAdapter);
        mainViewPager.setCurrentItem(0, false);

        // On first start mLastTab is null and takes mConversationBtn's value. The else branch
        // clears mLastTab before calling tabClick, so the same-tab guard does not return early,
        // then restores it.
        if (mLastTab == null) {
            mLastTab = mConversationBtn;
        } else {
            // 恢复上次选中的标签
            View view = mLastTab;
            mLastTab = null;
            tabClick(view);
            mLastTab = view;
        }
    }

    private void showCallPhone(String phone) {

        CallPhoneDialog dialog = new CallPhoneDialog(phone, new CallPhoneDialog.OnPhoneSelect() {
            @Override
            public void setOnPhoneSelect(String phone) {
                CommonUtil.phone(RenewActivity.this, phone);
            }
        });
        dialog.show(getSupportFragmentManager(), "CallPhoneDialog");
    }

    public void tabClick(View view) {
        // A click on the tab already selected, matched by view id, changes nothing; for example,
        // tapping engine_btn_group twice switches page only once.
        if (mLastTab != null && mLastTab.getId() == view.getId()) {
            return;
        }
        mLastTab = view;
        // Both tabs are set to the unselected colour and icon first, so only the branch below
        // leaves one highlighted.
        resetMenuState();
        final int id = view.getId();
        if (id == R.id.car_btn_group) {
            mainViewPager.setCurrentItem(0, false);
            titleBarLayout.setTitle("智能服务续费", ITitleBarLayout.Position.MIDDLE);
            // The right group's tag records the selected tab as "car" or "engine". An id matching
            // neither branch still sets mLastTab but leaves both tabs unselected.
            titleBarLayout.getRightGroup().setTag("car");
            shop.setTextColor(getResources().getColor(com.garrovel.moto.motocore.R.color.color_00BAF7));
            tab_shop_icon.setBackground(getResources().getDrawable(R.drawable.icon_shop_sel));
        } else if (id == R.id.engine_btn_group) {
            mainViewPager.setCurrentItem(1, false);
            titleBarLayout.getRightGroup().setTag("engine");
            titleBarLayout.setTitle("我的订单", ITitleBarLayout.Position.MIDDLE);
            engine.setTextColor(getResources().getColor(com.garrovel.moto.motocore.R.color.color_00BAF7));
            tab_engine_icon.setBackground(getResources().getDrawable(R.drawable.icon_order_sel));
        }
    }

    private void resetMenuState() {
        shop.setTextColor(getResources().getColor(com.garrovel.moto.motocore.R.color.text_color_a7));
        tab_shop_icon.setBackground(getResources().getDrawable(R.drawable.icon_shop_nor));
        engine.setTextColor(getResources().getColor(com.garrovel.moto.motocore.R.color.text_color_a7));
        tab_engine_icon.setBackground(getResources().getDrawable(R.drawable.icon_order_nor));
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
