/*
 * Inflates the fragment_mileage layout for the second tab of AdvancedEngineFragment, with no view
 * setup, event handling or presenter.
 */
package com.garrovel.moto.motoengine.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motoengine.R;

public class MileageFragment extends BaseFragment {
    private View mBaseView;

    public static MileageFragment getInstance(){
        return new MileageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_mileage,container,false);
        initView();
        return mBaseView;
    }

    private void initView(){

    }

    @Override
    protected BasePresenter createPresent() {
        // No presenter is created for this page.
        return null;
    }
}
