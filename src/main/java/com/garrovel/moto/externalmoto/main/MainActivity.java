/*
 * Hosts the app's main screen: a four-page ViewPager2 changed only through the bottom tab buttons,
 * a shared title bar whose right-hand control means something different on each tab, and a side
 * drawer whose rows open other screens, a plate-binding dialog or a logout prompt. During setup it
 * registers for EventBus energy-type events, starts JPush, asks the presenter for a version check
 * and a marketing ad, then builds the pages and wires the listeners. tabClick and the title-bar
 * right-click handler share state through the right group's tag. tabClick sets that tag to "car",
 * "engine" or "", and the click handler reads it to decide what to do.
 */
package com.garrovel.moto.externalmoto.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrovel.moto.externalmoto.R;
import com.garrovel.moto.motocontrol.bean.AdBean;
import com.garrovel.moto.motocontrol.bean.CarInfoBean;
import com.garrovel.moto.motocontrol.presenter.VehicleControlPresenter;
import com.garrovel.moto.motocontrol.ui.page.VehicleControlFragment;
import com.garrovel.moto.motocontrol.ui.page.VehicleManagermentActivity;
import com.garrovel.moto.motocontrol.ui.page.message.MessageActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.BleSettingActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.SettingActivity;
import com.garrovel.moto.motocontrol.ui.view.AdDialog;
import com.garrovel.moto.motocontrol.ui.view.InputMotoNumDialog;
import com.garrovel.moto.motocore.CoreConfig;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.adapter.FragmentAdapter;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.component.ExpandLayout;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.event.EnergyTypeEvent;
import com.garrovel.moto.motocore.util.ActivityManager;
import com.garrovel.moto.motodata.ui.DataFragment;
import com.garrovel.moto.motoengine.ui.page.AdvancedEngineFragment;
import com.garrovel.moto.motoengine.ui.page.EngineFragment;
import com.garrovel.moto.motoservice.ui.ServiceFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.king.keyboard.KingKeyboard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<VehicleControlPresenter> {
    private static final String TAG = MainActivity.class.getSimpleName();

    private View mConversationBtn;
    /**
     * The tab button last passed to tabClick; tabClick compares its id with the new view's id so a
     * repeated tap on the tab already shown is ignored.
     */
    private View mLastTab;
    /**
     * Pages in tab order; index 0 to 3 must match the positions tabClick selects and the "f" +
     * index tags that getCurrentVisibleFragment looks up.
     */
    private List<Fragment> fragments;
    private ViewPager2 mainViewPager;

    /**
     * Supplies the presenter the base class exposes as mPresenter, used here for the version
     * check, the marketing ad and plate binding.
     */
    @Override
    protected VehicleControlPresenter createPresent() {
        return new VehicleControlPresenter();
    }

    private ImageView tab_car_icon;//主页
    private TextView car;//主页

    private ImageView tab_engine_icon;//发动机
    private TextView engine;//发动机

    private ImageView tab_service_icon;//服务
    private TextView service;//服务

    private ImageView tab_data_icon;//数据
    private TextView data;//数据

    /**
     * Drawer menu rows; initEvent gives each of the six its own action, for example ll1 opens
     * messages and ll4 opens the plate-binding dialog.
     */
    private LinearLayoutCompat ll1;
    private LinearLayoutCompat ll2;
    private LinearLayoutCompat ll3;
    private LinearLayoutCompat ll4;
    private LinearLayoutCompat ll5;
    private LinearLayoutCompat ll6;

    private AppCompatTextView tvName;
    /**
     * Handed to the first page, which fills in the message count.
     */
    private AppCompatTextView tvMsgNum;
    private AppCompatTextView tvLogout;

    private DrawerLayout control_drawer_layout;

    /**
     * Snapshot of the vehicle read from the first page each time the plate dialog opens; its id is
     * sent along with the new plate.
     */
    private CarInfoBean carInfo;
    private KingKeyboard kingKeyboard;
    /**
     * The plate input inflated for the latest dialog; each call to show replaces it with a new
     * view.
     */
    private AppCompatEditText splitEditText;

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true);
    }

    /**
     * Kept apart from the list entry so show() can read car info from it and initView can attach
     * its title callback.
     */
    private VehicleControlFragment vehicleControlFragment;

    /**
     * Set by energy-type events; tabClick reads it to pick the engine tab's middle title.
     */
    private boolean isElectric;

    /**
     * Runs on the main thread because it changes the engine tab label. Energy type "1" switches
     * the label to "电机" and marks the vehicle electric. Any other value, null included, restores
     * "发动机".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EnergyTypeEvent event) {
        if (TextUtils.equals(event.getEnergyType(), "1")) {
            engine.setText("电机");
            isElectric = true;
        } else {
            engine.setText("发动机");
            isElectric = false;
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so energy-type events reach the tab label
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(MainActivity.this);
        // A true result means an upgrade is required: the dialog cannot be cancelled and its only
        // button exits the app. A false result or an error leaves the screen usable.
        mPresenter.checkVersion(new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    new CommonDialog(MainActivity.this)
                            .builder()
                            .setDialogWidth(0.78f)
                            .setCancelable(false)
                            .setPositiveButtonNoDismiss("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.exitApp();
                                }
                            }).setTitle("有新版本,请到应用商店升级\n或联系供应商!").show();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        // The ad dialog appears only when the ad has a non-empty content link. Tapping its picture
        // opens BannerInfoActivity with that link as "url" and the heading as "mainTitle".
        mPresenter.marketing(new IUIKitCallback<AdBean>() {
            @Override
            public void onSuccess(AdBean data) {
                String contentLink = data.getContentLink();
                if (!TextUtils.isEmpty(contentLink)) {
                    new AdDialog(MainActivity.this)
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setUrl(data.getCoverPicture())
                            .setPicClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", contentLink);
                                    bundle.putString("mainTitle", data.getHeading());
                                    MotoCore.startActivity("BannerInfoActivity", bundle);
                                }
                            }).show();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        control_drawer_layout = findViewById(R.id.control_drawer_layout);
        control_drawer_layout.setScrimColor(getColor(com.garrovel.moto.motocore.R.color.color_9910131F));
        // The title bar starts in the state tabClick sets for the car tab (down arrow, bold "状态",
        // tag "car"), so page 0 looks right before any tab is tapped.
        titleBarLayout.setLeftIcon(com.garrovel.moto.motocontrol.R.drawable.icon_menu_show);

        titleBarLayout.setRightIcon(com.garrovel.moto.motocore.R.drawable.ic_arrow_down);
        titleBarLayout.getRightGroup().setTag("car");
        titleBarLayout.setTitle("状态", ITitleBarLayout.Position.RIGHT);
        titleBarLayout.getRightTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//状态默认为加粗

        tab_car_icon = findViewById(R.id.tab_car_icon);
        car = findViewById(R.id.car);
        tab_engine_icon = findViewById(R.id.tab_engine_icon);
        engine = findViewById(R.id.engine);
        tab_service_icon = findViewById(R.id.tab_service_icon);
        service = findViewById(R.id.service);
        tab_data_icon = findViewById(R.id.tab_data_icon);
        data = findViewById(R.id.data);

        tvName = findViewById(R.id.tvName);
        tvMsgNum = findViewById(R.id.tvMsgNum);
        tvLogout = findViewById(R.id.tvLogout);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);
        ll6 = findViewById(R.id.ll6);

        fragments = new ArrayList<>();
        vehicleControlFragment = new VehicleControlFragment();
        // The first page gets the drawer's message-count view and reports titles back; those
        // titles go to the middle of the title bar.
        vehicleControlFragment.setTvMsgNum(tvMsgNum);
        vehicleControlFragment.setOnTitleListener(new VehicleControlFragment.OnTitleListener() {
            @Override
            public void OnTitleListener(String title) {
                titleBarLayout.setTitle(title, ITitleBarLayout.Position.MIDDLE);
            }
        });
        // The order here fixes the page index each tab selects: car 0, engine 1, service 2, data
        // 3.
        fragments.add(vehicleControlFragment);
        fragments.add(AdvancedEngineFragment.getInstance());
        fragments.add(new ServiceFragment());
        fragments.add(new DataFragment());

        mainViewPager = findViewById(R.id.view_pager);
        FragmentAdapter myAdapter = new FragmentAdapter(this);
        myAdapter.setFragmentList(fragments);
        // Swiping is off, so pages change only through tabClick, which keeps the title bar and tab
        // highlights in step with the page.
        mainViewPager.setUserInputEnabled(false);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        mainViewPager.setOffscreenPageLimit(4); //预加载其余页面
        mainViewPager.setAdapter(myAdapter);
        mainViewPager.setCurrentItem(0, false);
        // When no tab has been recorded, mLastTab takes mConversationBtn. Otherwise the recorded
        // tab is replayed: mLastTab is cleared first so tabClick's same-tab check does not return
        // early, and is restored afterwards.
        if (mLastTab == null) {
            mLastTab = mConversationBtn;
        } else {
            View tempTab = mLastTab;
            mLastTab = null;
            tabClick(tempTab);
            mLastTab = tempTab;
        }
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, and FragmentAdapter keeps
     * the default id, which equals the position, so this finds the shown page. It returns null if
     * that page has not been added yet.
     */
    private Fragment getCurrentVisibleFragment() {
        String tag = "f" + mainViewPager.getCurrentItem();
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Static, so each logout request gets a new sequence number for JPush's alias deletion, even
     * across activity instances.
     */
    private static int sequence = 1;

    private void initEvent() {
        titleBarLayout.setOnLeftClickListener(v -> control_drawer_layout.openDrawer(GravityCompat.START));
        // The right group's tag, set by tabClick, decides the action: "car" expands or collapses
        // the first page's panel, "engine" toggles the engine views, and "" matches neither
        // branch. The casts depend on the tag matching the page that is shown.
        titleBarLayout.setOnRightClickListener(v -> {
            String tag = (String) v.getTag();
            if (tag.equals("car")) {
                VehicleControlFragment currentVisibleFragment = (VehicleControlFragment) getCurrentVisibleFragment();
                if (currentVisibleFragment != null) {
                    getMoreInfo(currentVisibleFragment.getExpand(), titleBarLayout.getRightIcon());
                }
            }
            if (tag.equals("engine")) {
                // Switching engine views happens only while Bluetooth is connected; otherwise the
                // tap does nothing.
                if (BleConnectUtil.getInstance(this).isConnected()) {
                    AdvancedEngineFragment currentVisibleFragment = (AdvancedEngineFragment) getCurrentVisibleFragment();
                    if (currentVisibleFragment != null) {
                        // The right title text holds the current mode. From "进阶视图" it goes back to
                        // the base view through backward(). From "基础视图" it shows EngineFragment in
                        // map_container through forward(). In both cases the label and icon flip
                        // to match.
                        if (titleBarLayout.getRightTitle().getText().equals("进阶视图")) {
                            titleBarLayout.setTitle("基础视图", ITitleBarLayout.Position.RIGHT);
                            titleBarLayout.setRightIcon1(R.mipmap.icon_base_view);
                            currentVisibleFragment.backward();
                        } else if (titleBarLayout.getRightTitle().getText().equals("基础视图")) {
                            titleBarLayout.setTitle("进阶视图", ITitleBarLayout.Position.RIGHT);
                            titleBarLayout.setRightIcon1(R.mipmap.icon_view);
                            currentVisibleFragment.forward(com.garrovel.moto.motoengine.R.id.map_container, EngineFragment.getInstance(), "EngineFragment", false);
                        }
                    }
                }
            }
        });
        ll1.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, MessageActivity.class));
            control_drawer_layout.close();
        });
        ll2.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("control_type", 1);
            MotoCore.startActivity("ControlPasswordActivity", bundle);
        });
        ll4.setOnClickListener(v -> {
            show();
        });
        ll5.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            control_drawer_layout.close();
        });
        ll6.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, BleSettingActivity.class));
            control_drawer_layout.close();
        });
        ll3.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, VehicleManagermentActivity.class)));
        tvLogout.setOnClickListener(v -> showLogout());
    }

    /**
     * Rotates the arrow over 400 ms, from 180 to 0 degrees when the panel is collapsed and from 0
     * to 180 when it is expanded, then toggles the panel. A null layout leaves both unchanged.
     */
    public void getMoreInfo(ExpandLayout layout, View view) {
        if (layout != null) {
            if (!layout.isExpand()) {
                ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).
                        setDuration(400)
                        .start();
            } else {
                ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).
                        setDuration(400)
                        .start();
            }
            layout.toggleExpand();
        }
    }

    /**
     * Builds the plate-binding dialog. carInfo is read once here, before the dialog shows. The
     * plate field is inflated, added to the dialog body and tied to the dialog's keyboard view.
     */
    private void show() {
        if (vehicleControlFragment != null) {
            carInfo = vehicleControlFragment.getCarInfo();
        }
        InputMotoNumDialog commonDialog = new InputMotoNumDialog(this);
        commonDialog.builder();
        commonDialog.setTitle("绑定车牌号");
        commonDialog.setCancelable(true);
        commonDialog.setCancelOutside(true);
        commonDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // splitEditText is read at click time, so it holds the field inflated further down
                // in this same call. An empty plate or missing car info stops here with a toast
                // and leaves the dialog open.
                String motoNum = splitEditText.getText().toString();
                if (StringUtils.isEmpty(motoNum)) {
                    ToastUtils.show("请输入车牌号");
                    return;
                }
                if (carInfo == null) {
                    ToastUtils.show("车辆信息缺失，不能绑定");
                    return;
                }
                // The dialog is dismissed only after the presenter reports success for the
                // binding.
                mPresenter.updateInfo(carInfo.getId(), motoNum, "", new IUIKitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("绑定成功");
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });
        commonDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout layout = commonDialog.getlLayout_alert_ll();
        // Inflated with a null parent, so the layout params are set by hand before the view is
        // added to the dialog body.
        splitEditText = (AppCompatEditText) LayoutInflater.from(this).inflate(com.garrovel.moto.motocontrol.R.layout.layout_input_moto_num, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        splitEditText.setLayoutParams(params);
        layout.addView(splitEditText);
        // The keyboard draws into the dialog's keyboard view and is registered for the plate field
        // with the value 1028.
        kingKeyboard = new KingKeyboard(this, commonDialog.getTxTkeyboard());
        kingKeyboard.register(splitEditText, 1028);
        commonDialog.show();
    }

    private void showLogout() {
        new CommonDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("退出登录")
                .setDialogWidth(0.85f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The steps run in this order: the push alias is deleted with a fresh
                        // sequence number, stored user info is cleared, every tracked activity is
                        // finished, then the login screen is started and this activity finishes.
                        JPushInterface.deleteAlias(MainActivity.this, sequence++);
                        CoreConfig.clearSelfInfo();
                        ActivityManager.getInstance().finishAllActivities();
                        MotoCore.startActivity("PhoneLoginOneActivity", new Bundle());
                        finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Switches the page and title bar for the tapped tab button, matched by id. resetMenuState
     * greys all four tabs first, then the chosen one is highlighted. An id matching none of the
     * four cases still resets the tabs and records mLastTab but changes no page.
     */
    public void tabClick(View view) {
        LogUtils.i(TAG, "tabClick last: " + mLastTab + " current: " + view);

        //如果重复点击同一个，不需要处理
        if (mLastTab != null && mLastTab.getId() == view.getId()) {
            return;
        }
        mLastTab = view;
        resetMenuState();
        switch (mLastTab.getId()) {
            // Car page: the right group shows the down arrow and a bold "状态" with tag "car". The
            // middle title is cleared until the first page reports one.
            case R.id.car_btn_group:
                mainViewPager.setCurrentItem(0, false);
                titleBarLayout.setTitle("", ITitleBarLayout.Position.MIDDLE);
                titleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
                titleBarLayout.getRightGroup().setTag("car");
                titleBarLayout.setRightIcon(com.garrovel.moto.motocore.R.drawable.ic_arrow_down);
                titleBarLayout.getRightTitle().setTextColor(getColor(com.garrovel.moto.motocore.R.color.color_101219));
                titleBarLayout.getRightIcon().setVisibility(View.VISIBLE);
                titleBarLayout.getRightIcon1().setVisibility(View.GONE);

                //状态默认为加粗
                titleBarLayout.setTitle("状态", ITitleBarLayout.Position.RIGHT);
                titleBarLayout.getRightTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                car.setTextColor(getResources().getColor(R.color.color_00BAF7));
                tab_car_icon.setBackground(getResources().getDrawable(R.mipmap.icon_my_car_sel));
                break;
            // Engine page: the right group starts at "基础视图" with the base-view icon and tag
            // "engine". Each visit resets this label, so the next right tap forwards to
            // EngineFragment.
            case R.id.engine_btn_group:
                mainViewPager.setCurrentItem(1, false);
                titleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
                titleBarLayout.getRightGroup().setTag("engine");
                //视图切换按钮默认为普通字重
                titleBarLayout.setTitle("基础视图", ITitleBarLayout.Position.RIGHT);
                titleBarLayout.setRightIcon1(R.mipmap.icon_base_view);
                titleBarLayout.getRightTitle().setTextColor(getColor(com.garrovel.moto.motocore.R.color.color_787E8F));
                titleBarLayout.getRightIcon().setVisibility(View.GONE);
                titleBarLayout.getRightIcon1().setVisibility(View.VISIBLE);
                titleBarLayout.getRightTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // isElectric, set by the last energy-type event, picks the middle title.
                titleBarLayout.setTitle(isElectric ? "电机数据流" : "发动机数据流", ITitleBarLayout.Position.MIDDLE);
                engine.setTextColor(getResources().getColor(R.color.color_00BAF7));
                tab_engine_icon.setBackground(getResources().getDrawable(R.mipmap.icon_engine_sel));
                break;
            // The service and data pages hide the right group and clear its tag, so right taps
            // match no branch.
            case R.id.service_btn_group:
                mainViewPager.setCurrentItem(2, false);
                titleBarLayout.setTitle("服务", ITitleBarLayout.Position.MIDDLE);
                titleBarLayout.getRightGroup().setVisibility(View.GONE);
                titleBarLayout.getRightGroup().setTag("");
                service.setTextColor(getResources().getColor(R.color.color_00BAF7));
                tab_service_icon.setBackground(getResources().getDrawable(R.mipmap.icon_service_sel));
                break;
            case R.id.data_btn_group:
                mainViewPager.setCurrentItem(3, false);
                titleBarLayout.setTitle("骑行统计", ITitleBarLayout.Position.MIDDLE);
                titleBarLayout.getRightGroup().setVisibility(View.GONE);
                titleBarLayout.getRightGroup().setTag("");
                data.setTextColor(getResources().getColor(R.color.color_00BAF7));
                tab_data_icon.setBackground(getResources().getDrawable(R.mipmap.icon_data_sel));
                break;
        }
    }

    /**
     * Sets all four tabs to grey text and unselected icons; tabClick then highlights one of them.
     */
    private void resetMenuState() {
        car.setTextColor(getResources().getColor(com.garrovel.moto.motodata.R.color.color_AFB2B6));
        tab_car_icon.setBackground(getResources().getDrawable(R.mipmap.icon_my_car_nor));
        engine.setTextColor(getResources().getColor(com.garrovel.moto.motodata.R.color.color_AFB2B6));
        tab_engine_icon.setBackground(getResources().getDrawable(R.mipmap.icon_engine_nor));

        service.setTextColor(getResources().getColor(com.garrovel.moto.motodata.R.color.color_AFB2B6));
        tab_service_icon.setBackground(getResources().getDrawable(R.mipmap.icon_service_nor));
        data.setTextColor(getResources().getColor(com.garrovel.moto.motodata.R.color.color_AFB2B6));
        tab_data_icon.setBackground(getResources().getDrawable(R.mipmap.icon_data_nor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
