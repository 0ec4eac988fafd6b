/*
 * Shows live engine data pushed over EventBus. Each EngineEventBean replaces the rows shown in a
 * RecyclerView through TestAdapter, sets the TextProgressBar to the speed, and highlights the text
 * view for the current gear, 0 to 6. An EnergyTypeEvent of type "1" hides the gear title and gear
 * row; any other type shows them. The fragment registers with the default EventBus in onCreateView
 * and onResume and unregisters in onPause, clearing the adapter there, so updates stop while it is
 * paused.
 */
package com.garrovel.moto.motoengine.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motocore.EngineEventBean;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.event.EnergyTypeEvent;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motoengine.R;
import com.garrovel.moto.motoengine.adapter.TestAdapter;
import com.garrovel.moto.motoengine.ui.view.TextProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurveFragment extends BaseFragment {
    private View mBaseView;
    /**
     * A single list reused for every event: it is cleared and refilled, then passed to the
     * adapter.
     */
    List<EngineBean> engineBeanList = new ArrayList<>();
    private AppCompatTextView tvGear0, tvGear1, tvGear2, tvGear3, tvGear4, tvGear5, tvGear6;
    private LinearLayoutCompat llRoot;
    /**
     * Remembers which gear view is highlighted, so the next event can restore its normal
     * background before another is selected.
     */
    private AppCompatTextView selGear;
    private TestAdapter engineInfoAdapter;
    private TextProgressBar txPro;
    private LinearLayout llGear;
    private TextView tvTitle1;

    /**
     * Runs on the main thread because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EngineEventBean event) {
        engineBeanList.clear();
        engineBeanList.addAll(event.getEngineBeanList());

        // Speed and gear are cast to int, so a fractional value such as 42.7 becomes 42.
        txPro.setProgress((int) event.getSpeed());
        int gear = (int) event.getGear();
        // The old highlight is always reset first. For a gear outside 0..6, no case matches, so
        // nothing is highlighted; selGear still points at the old view, and resetting it again
        // later is harmless.
        if (selGear != null) {
            selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_nor_bg));
        }
        switch (gear) {
            case 0:
                selGear = tvGear0;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 1:
                selGear = tvGear1;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 2:
                selGear = tvGear2;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 3:
                selGear = tvGear3;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 4:
                selGear = tvGear4;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 5:
                selGear = tvGear5;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
            case 6:
                selGear = tvGear6;
                selGear.setBackgroundDrawable(getContext().getDrawable(R.drawable.cure_sel_bg));
                break;
        }

        // The adapter is updated last, after the speed and gear views.
        engineInfoAdapter.setList(engineBeanList);

    }

    public static CurveFragment getInstance() {
        return new CurveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard is needed because EventBus throws if the same subscriber registers twice;
        // onResume may already have registered this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBaseView = inflater.inflate(R.layout.fragment_curve, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        llRoot = mBaseView.findViewById(R.id.llRoot);
        tvGear0 = mBaseView.findViewById(R.id.tvGear0);
        tvGear1 = mBaseView.findViewById(R.id.tvGear1);
        tvGear2 = mBaseView.findViewById(R.id.tvGear2);
        tvGear3 = mBaseView.findViewById(R.id.tvGear3);
        tvGear4 = mBaseView.findViewById(R.id.tvGear4);
        tvGear5 = mBaseView.findViewById(R.id.tvGear5);
        tvGear6 = mBaseView.findViewById(R.id.tvGear6);
        txPro = mBaseView.findViewById(R.id.txPro);
        tvTitle1 = mBaseView.findViewById(R.id.tvTitle1);
        llGear = mBaseView.findViewById(R.id.llGear);
        RecyclerView rvCurve = mBaseView.findViewById(R.id.rvData);
        engineInfoAdapter = new TestAdapter(getContext());
        RecyclerViewUtils.setVerticalLinearLayoutManager(getContext(), rvCurve, 2);
        rvCurve.setAdapter(engineInfoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter exists only after initView has run, so a pause before any view was built
        // skips the clear.
        if (engineInfoAdapter != null) {
            engineInfoAdapter.clearData();
        }
        // Registration comes back in onResume, so events only reach this fragment between resume
        // and pause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EnergyTypeEvent message) {
        // TextUtils.equals accepts null, so a null energy type counts as "not 1" and leaves the
        // gear views visible.
        if (TextUtils.equals(message.getEnergyType(), "1")) {
            tvTitle1.setVisibility(View.GONE);
            llGear.setVisibility(View.GONE);
        }else{
            tvTitle1.setVisibility(View.VISIBLE);
            llGear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
