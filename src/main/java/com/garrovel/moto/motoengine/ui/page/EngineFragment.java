/*
 * Shows engine readings from each EngineEventBean in a grid RecyclerView. The event's rows are
 * copied into a reused list, a speed row and a gear row built from the event's own fields are
 * appended, and the list is handed to EngineInfoAdapter. The fragment registers with the default
 * EventBus when its view is created and unregisters only in onDestroy, so it keeps receiving
 * events while paused or while its view is gone.
 */
package com.garrovel.moto.motoengine.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motocore.EngineEventBean;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motoengine.R;
import com.garrovel.moto.motoengine.adapter.EngineInfoAdapter;
import com.garrovel.moto.motoengine.presenter.EnginePresenter;
import com.garrovel.moto.motoengine.ui.view.BleTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EngineFragment extends BaseFragment<EnginePresenter> {
    private View mBaseView;
    List<EngineBean> engineBeanList = new ArrayList<>();
    private AppCompatTextView tvDate;
    private EngineInfoAdapter infoAdapter;


    public static EngineFragment getInstance(){
        return new EngineFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EngineEventBean event) {
        // Clearing first stops rows from piling up across events; the event's rows come first, so
        // speed and gear are always the last two. For example, an event with 4 rows yields 6
        // items, with speed at index 4 and gear at index 5.
        engineBeanList.clear();
        engineBeanList.addAll(event.getEngineBeanList());

        EngineBean speedBean = new EngineBean();
        speedBean.setValue(event.getSpeed());
        speedBean.setName("车速");
        speedBean.setUnit("km/h");
        engineBeanList.add(speedBean);

        EngineBean gearBean = new EngineBean();
        gearBean.setValue(event.getGear());
        gearBean.setName("档位信号");
        gearBean.setUnit(" ");
        engineBeanList.add(gearBean);

        // infoAdapter is created in initView, so this handler relies on onCreateView having run,
        // which it has, since registration happens there too.
        infoAdapter.setList(engineBeanList);

    }
    @Override
    protected EnginePresenter createPresent() {
        return new  EnginePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again on the same instance without onDestroy in between, and
        // EventBus throws on a second registration, so the check avoids that.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mBaseView = inflater.inflate(R.layout.fragment_engine,container,false);
        initView();
        return mBaseView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    private void showBleTip(){
        BleTipDialog bleTipDialog = new BleTipDialog(getActivity());
        bleTipDialog.builder();
        bleTipDialog.show();
    }

    private void initView() {
        tvDate = mBaseView.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(v->{
        });
        RecyclerView rvEngine = mBaseView.findViewById(R.id.rvEngine);
        infoAdapter = new EngineInfoAdapter();
        RecyclerViewUtils.setGridLayoutManager(getContext(),rvEngine,2);
        rvEngine.setAdapter(infoAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onCreateView; unregistering only here keeps this fragment
        // subscribed across pause and view teardown.
        EventBus.getDefault().unregister(this);
    }
}
