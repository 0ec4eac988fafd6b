/*
 * Hosts the order-list tabs: a ViewPager of three Order1Fragment pages, each fixed to one order
 * status, with a SlidingTabLayout showing their titles. It makes no requests itself; each page
 * loads its own orders.
 */
package com.garrovel.moto.motoservice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motoservice.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment extends BaseFragment {

    private View mBaseView;
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;
    private FragmentAdapter fragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_order, container, false);
        initView(savedInstanceState);
        return mBaseView;
    }

    private void initView(Bundle savedInstanceState) {
        slidingTab = mBaseView.findViewById(R.id.slidingTab);
        viewPager = mBaseView.findViewById(R.id.viewPager);
        // Page order must match the titles array: status -1 is titled All (全部), 3 Paid (已支付) and 2
        // Pending payment (待支付).
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), Order1Fragment.getInstance(-1), Order1Fragment.getInstance(3), Order1Fragment.getInstance(2));
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps all three pages created at once, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(2);
        slidingTab.setViewPager(viewPager);
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    private static class FragmentAdapter extends FragmentStatePagerAdapter {

        private String[] titles = null;

        private BaseFragment[] fragments = null;

        /**
         * The caller creates the fragments once and getItem returns those same instances. titles
         * has three entries, so no more than three fragments may be passed.
         */
        public FragmentAdapter(FragmentManager fm, BaseFragment... args) {
            super(fm);
            this.fragments = args;
            titles = new String[]{"全部", "已支付", "待支付"};
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments[position];
        }

        @Override
        public int getCount() {
            return this.fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
