/*
 * Shows the service tab. Each time the fragment resumes, it spins a refresh icon and asks
 * ServicePresenter again for function cards, renewal rows with the days remaining, and a health
 * report. The health answer switches the status area between a fault look and a healthy look and
 * starts a pulsing scale on the status image. Tapping renew on a row shows a notice dialog when
 * the days remaining are below -30, and otherwise opens RenewActivity. An EventBus handler sets
 * the engine label from the energy type.
 */
package com.garrovel.moto.motoservice.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.event.EnergyTypeEvent;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.AppPageBean;
import com.garrovel.moto.motoservice.bean.HealthBean;
import com.garrovel.moto.motoservice.bean.ZipBean;
import com.garrovel.moto.motoservice.presenter.ServicePresenter;
import com.garrovel.moto.motoservice.ui.adapter.HealthStateAdapter;
import com.garrovel.moto.motoservice.ui.adapter.Service1Adapter;
import com.garrovel.moto.motoservice.ui.adapter.ServiceAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseFragment<ServicePresenter> {
    private View mBaseView;
    private AppCompatTextView tvCheckSatus;
    private AppCompatTextView tvCheckSatusTip;
    private AppCompatImageView imCheckSatus;
    private AppCompatTextView tvDays;
    private AppCompatTextView tvEngine;
    private AppCompatTextView tvTip;
    private LinearLayoutCompat llTip;
    private AppCompatTextView tvTip1;
    private HealthStateAdapter healthStateAdapter;
    private ServiceAdapter serviceAdapter;
    private Service1Adapter service1Adapter;
    private AppCompatImageView imRefresh;
    private ObjectAnimator rotation;
    private boolean isFirstLoad = true;

    @Override
    protected ServicePresenter createPresent() {
        return new ServicePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_service, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        tvCheckSatus = mBaseView.findViewById(R.id.tvCheckSatus);
        imRefresh = mBaseView.findViewById(R.id.imRefresh);
        tvCheckSatusTip = mBaseView.findViewById(R.id.tvCheckSatusTip);
        imCheckSatus = mBaseView.findViewById(R.id.imCheckSatus);
        llTip = mBaseView.findViewById(R.id.llTip);
        tvTip1 = mBaseView.findViewById(R.id.tvTip1);
        tvTip = mBaseView.findViewById(R.id.tvTip);
        tvDays = mBaseView.findViewById(R.id.tvDays);
        tvEngine = mBaseView.findViewById(R.id.engine);
        RecyclerView rlHelase = mBaseView.findViewById(R.id.rlHelase);
        healthStateAdapter = new HealthStateAdapter();
        // A horizontal list with one entry per module state from the health report.
        RecyclerViewUtils.setHorizontalLinearLayoutManager(getActivity(), rlHelase, 0);
        rlHelase.setAdapter(healthStateAdapter);

        RecyclerView rlFunctionCard = mBaseView.findViewById(R.id.rlFunctionCard);
        serviceAdapter = new ServiceAdapter();
        // A two-column grid filled with the appPage records.
        RecyclerViewUtils.setGridLayoutManager(getActivity(), rlFunctionCard, 2);
        rlFunctionCard.setAdapter(serviceAdapter);

        RecyclerView rlFunctionCard1 = mBaseView.findViewById(R.id.rlFunctionCard1);
        service1Adapter = new Service1Adapter();
        RecyclerViewUtils.setLinearLayoutManager(getActivity(), rlFunctionCard1);
        rlFunctionCard1.setAdapter(service1Adapter);
        service1Adapter.setClick(new Service1Adapter.RenewClick() {
            @Override
            public void renewClick(Long remainDays) {
                // The limit is strict: a remainDays of -31 shows the notice dialog, while -30
                // opens RenewActivity. The comparison unboxes the Long.
                if (remainDays < -30) {
                    new CommonDialog(getActivity()).builder().setCancelable(true).setCancelOutside(true)
                            .setTitle("抱歉，您的智能服务已停用，无法续费，请联系厂家或经销商解决")
                            .setDialogWidth(0.85f)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                } else {
                    Intent intent = new Intent(getContext(), RenewActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        // One full turn per second, repeated without end. initData starts it and onPause cancels
        // it; nothing in the request callbacks stops it.
        rotation = ObjectAnimator.ofFloat(imRefresh, "rotation", 0.0f, 360.0f).setDuration(1000);
        //设置动画平滑度
        rotation.setInterpolator(new LinearInterpolator());
        //设置无限循环
        rotation.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Pulses the view between 0.95 and 1.1 times its size around its own center, using pivots of
     * 0.5 relative to itself. REVERSE makes the 1 s passes alternate growing and shrinking, so one
     * full cycle takes 2 s. startAnimation replaces any animation already running on the view, so
     * each health answer restarts the pulse instead of stacking another.
     */
    public void scale(View target) {
        ScaleAnimation animation = new ScaleAnimation(
                0.95f, 1.1f, 0.95f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        animation.setRepeatCount(Animation.INFINITE);//动画重复次数：一直重复
        animation.setRepeatMode(Animation.REVERSE);
        target.startAnimation(animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spin while the tab is hidden. onResume calls initData, which starts it again.
        rotation.cancel();
    }

    /**
     * Runs on every onResume, so all three blocks refresh each time the tab comes back. The three
     * requests are independent, and a failure leaves that block as it was.
     */
    private void initData() {
        rotation.start();
        mPresenter.appPage(new IUIKitCallback<AppPageBean>() {
            @Override
            public void onSuccess(AppPageBean data) {
                List<AppPageBean.Records> records = data.getRecords();
                serviceAdapter.setList(records);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        mPresenter.getObtain(new IUIKitCallback<ZipBean>() {
            @Override
            public void onSuccess(ZipBean data) {
                // The days remaining come from the nested vehicle record inside the combined
                // ZipBean answer.
                Long reaminTime = data.getOneVinBean().getData().getReaminTime();
                if (reaminTime == null) {
                    // When the value is missing, -999 is stored. That is below the -30 limit in
                    // renewClick's check.
                    service1Adapter.setRemainDays(-999l);
                } else {
                    service1Adapter.setRemainDays(reaminTime);
                }

                service1Adapter.setList(data.getObtainBeanList().getData());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        mPresenter.healthState(new IUIKitCallback<HealthBean>() {
            @Override
            public void onSuccess(HealthBean data) {
                List<HealthBean.ModuleStateList> moduleStateLists = data.getModuleStateList();
                // A false state means a fault. Each module in the loop applies the same fault
                // styling again. Tip text changes only for one of the four known names with value
                // "1", so a later match overwrites an earlier one: ABS then the engine, both at
                // "1", leave the engine message. With no match, tvTip keeps its earlier text. An
                // empty list skips the styling but still runs the visibility switch below.
                if (!data.getState()) {
                    for (int i = 0; i < moduleStateLists.size(); i++) {
                        HealthBean.ModuleStateList moduleStateList = moduleStateLists.get(i);
                        imCheckSatus.setBackground(getContext().getDrawable(R.drawable.bg_check_status_error));
                        tvCheckSatus.setText("故障");
                        tvCheckSatusTip.setVisibility(View.INVISIBLE);
                        tvTip.setTextColor(getContext().getColor(com.garrovel.moto.motocore.R.color.color_E94545));
                        tvTip.setTextSize(ScreenUtil.dip2px(9));
                        if (moduleStateList.getName().equals("联网模块")) {

                            if (moduleStateList.getValue().equals("1")) {
                                tvTip1.setText("请尽快前往首页进行详细诊断并到附近的门店进行维修");
                                tvTip.setText("联网模块存在故障");
                            }
                        } else if (moduleStateList.getName().equals("ABS")) {
                            if (moduleStateList.getValue().equals("1")) {
                                tvTip1.setText("请尽快前往首页进行详细诊断并到附近的门店进行维修");
                                tvTip.setText("ABS存在故障");
                            }
                        } else if (moduleStateList.getName().equals("发动机")) {
                            if (moduleStateList.getValue().equals("1")) {
                                tvTip1.setText("请尽快前往首页进行详细诊断并到附近的门店进行维修");
                                tvTip.setText("发动机存在故障");
                            }
                        } else if (moduleStateList.getName().equals("CAN")) {
                            if (moduleStateList.getValue().equals("1")) {
                                tvTip1.setText("请尽快前往首页进行详细诊断并到附近的门店进行维修");
                                tvTip.setText("can通讯存在故障");
                            }
                        }


                    }
                    // In the fault look, the health-day row is hidden and the fault hint is shown
                    // in its place.
                    llTip.setVisibility(View.INVISIBLE);
                    tvTip1.setVisibility(View.VISIBLE);
                } else {
                    // In the healthy look, the status switches to healthy, the day count comes
                    // from the report, the day row is shown and the fault hint is hidden.
                    tvCheckSatus.setText("健康");
                    tvCheckSatusTip.setVisibility(View.VISIBLE);

                    imCheckSatus.setBackgroundDrawable(getContext().getDrawable(R.drawable.bg_check_status));
                    tvTip.setTextColor(getContext().getColor(com.garrovel.moto.motocore.R.color.color_222222));
                    tvTip.setTextSize(ScreenUtil.dip2px(6));
                    tvTip.setText("您已健康行驶");
                    tvDays.setText(data.getHealthDay() + "");
                    llTip.setVisibility(View.VISIBLE);
                    tvTip1.setVisibility(View.INVISIBLE);
                }
                // Both looks refresh the module list and restart the pulse on the status image.
                healthStateAdapter.setList(moduleStateLists);
                scale(imCheckSatus);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 接收能源类型默认选项类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EnergyTypeEvent energyTypeEvent) {
        // TextUtils.equals also accepts null. Energy type "1" shows the motor label, and anything
        // else, null included, shows the engine label. The handler runs on the main thread because
        // it sets view text.
        if (TextUtils.equals(energyTypeEvent.getEnergyType(), "1")) {
            tvEngine.setText("电机");
        } else {
            tvEngine.setText("发动机");
        }

    }

}
