/*
 * Hosts a two-tab ViewPager of CurveFragment and MileageFragment under a SlidingTabLayout and
 * sends command strings over Bluetooth LE as the screen comes and goes. On resume it removes any
 * child fragment found in R.id.map_container. It then either shows the Bluetooth tip view when
 * BleConnectUtil reports no connection, or hides it and sends "80" through EnginePresenter. On
 * pause it sends "81", but only while still connected. The presenter built in createPresent is
 * used as the inherited mPresenter.
 */
package com.garrovel.moto.motoengine.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motoengine.R;
import com.garrovel.moto.motoengine.presenter.EnginePresenter;
import com.flyco.tablayout.SlidingTabLayout;

public class AdvancedEngineFragment extends BaseFragment<EnginePresenter> {
    private View mBaseView;
    private View llBleTip;
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;
    private FragmentAdapter fragmentAdapter;

    public static AdvancedEngineFragment getInstance(){
        return new AdvancedEngineFragment();
    }

    @Override
    protected EnginePresenter createPresent() {
        return new EnginePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_advance_engine,container,false);
        initView();
        return mBaseView;
    }

    private void initView(){
        llBleTip = mBaseView.findViewById(R.id.llBleTip);
        slidingTab = mBaseView.findViewById(R.id.slidingTab);
        viewPager = mBaseView.findViewById(R.id.viewPager);
        // The child fragment manager makes the pages children of this fragment; argument order
        // sets page order, so CurveFragment is index 0 and MileageFragment is index 1, matching
        // the titles array.
        fragmentAdapter = new FragmentAdapter(
                getChildFragmentManager(), CurveFragment.getInstance(),MileageFragment.getInstance());
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 2 keeps both page fragments created while the other tab
        // is shown.
        viewPager.setOffscreenPageLimit(2);
        slidingTab.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The transaction is committed in both branches; when nothing sits in map_container it
        // simply carries no operations.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.map_container);
        if(fragment!=null){
            fragmentTransaction.remove(fragment).commit();
        }else{
            fragmentTransaction.commit();
        }
        // Only the connected branch sends a command, so "80" is never sent while the tip is
        // showing.
        if(!BleConnectUtil.getInstance(getActivity()).isConnected()){
            llBleTip.setVisibility(View.VISIBLE);
        }else{
            llBleTip.setVisibility(View.GONE);
            mPresenter.sendDataByBle(getContext(),"80");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: "81" is sent only when a connection exists, because sendDataByBle
        // writes to the shared characteristic without checking.
        if(BleConnectUtil.getInstance(getActivity()).isConnected()){
            mPresenter.sendDataByBle(getContext(),"81");}
    }

    /**
     * Serves a fixed set of fragment instances, so getItem returns the same object each time for a
     * position. titles must have at least as many entries as fragment; with two fragments,
     * getCount is 2 and positions 0 and 1 read titles[0] and titles[1]. A third fragment would
     * make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private static class FragmentAdapter extends FragmentStatePagerAdapter {


        private BaseFragment[] fragment = null;
        private String[] titles = null;


        public FragmentAdapter(FragmentManager fm, BaseFragment... fragment) {
            super(fm);
            this.fragment = fragment;
            titles = new String[]{"实时曲线","小计里程"};
        }

        @Override
        public Fragment getItem(int position) {
            return fragment[position];
        }

        @Override
        public int getCount() {
            return fragment.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
