/*
 * Hosts two tabbed pages of panoramic recordings in a ViewPager. They are a Recor360Fragment of
 * type 1 and a Recor3601Fragment of type 2, both handed to the adapter once when it is created.
 * The SlidingTabLayout is bound to the pager after the adapter is set, so it can build its tabs
 * from the adapter's page titles. Those titles come from a fixed two-entry array inside the
 * adapter.
 */
package com.garrovel.moto.motocontrol.ui.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.presenter.RecordListPresenter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class Record360ListActivity extends BaseActivity<RecordListPresenter> {
    private String TAG = "RecordListActivity";
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;

    private FragmentAdapter fragmentAdapter;

    @Override
    protected RecordListPresenter createPresent() {
        return new RecordListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record360_list;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("全景视频", ITitleBarLayout.Position.MIDDLE);
        slidingTab = findViewById(R.id.slidingTab);
        viewPager = findViewById(R.id.viewPager);

          // Order matters: titles are matched to fragments by index, so the first fragment gets
          // the first title and the second gets the second.
          fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                  Recor360Fragment.getInstance(1),
                  Recor3601Fragment.getInstance(2));
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 covers both pages, so neither is torn down while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
        // Must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        slidingTab.setViewPager(viewPager);
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    /**
     * Serves the given fragments in order, with the title taken from the same index. getPageTitle
     * works only for positions below the title array's length of two.
     */
    private static class FragmentAdapter extends FragmentStatePagerAdapter {

        private BaseFragment fragment[] = null;
        private String titles[] = null;

        public FragmentAdapter(FragmentManager fm, BaseFragment... fragment) {
            super(fm);
            this.fragment = fragment;
            titles = new String[]{"行车记录","紧急视频"};
        }

        @Override
        public Fragment getItem(int position) {
            return fragment[position];
        }

        @Override
        public int getCount() {
            return fragment.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
