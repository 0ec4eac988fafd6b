/*
 * Serves a caller-supplied fragment list to a ViewPager2, returning the stored fragment for each
 * position instead of creating a new one. setFragmentList needs to be called before the adapter is
 * attached; until then the item count is zero.
 */
package com.garrovel.moto.motocore.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private static final String TAG = "FragmentAdapter";

    /**
     * Held by reference, so changes the caller makes to the list are visible here.
     */
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragmentList(List<Fragment> list) {
        fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position past the end of the list, or a list not yet set, yields an empty Fragment
        // instead of throwing.
        if (fragmentList != null && fragmentList.size() > position) {
            return fragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
