/*
 * Shows one page of the panoramic video list, whose kind is an int that getInstance stores in the
 * arguments under "type". When the view is built, onCreateView reads that kind before initView
 * runs. With 1, the row ll1 stays visible and opens PlayerActivity when tapped. With any other
 * value, tv1 gets a placeholder text and ll1 is removed from the layout.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.http.BasePresenter;

public class Recor360Fragment extends BaseFragment {

    private View mBaseView;
    private AppCompatTextView tvDate;
    private Integer type;

    /**
     * onCreateView reads "type" from the arguments, so create the fragment only through this
     * method. Keeping the value in a bundle also lets it survive when the system re-creates the
     * fragment.
     */
    public static Recor360Fragment getInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Recor360Fragment fragment = new Recor360Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_360, container, false);
        // Read before initView, because initView branches on it.
        type = getArguments().getInt("type");
        initView();
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        TextView tv1 = mBaseView.findViewById(R.id.tv1);
        View ll1 = mBaseView.findViewById(R.id.ll1);
        View ll2 = mBaseView.findViewById(R.id.ll2);

        ll1.setOnClickListener((view)->{
            getContext().startActivity(new Intent(getContext(), PlayerActivity.class));
        });
        // GONE rather than INVISIBLE, so the hidden row takes up no space.
        if(type != 1){
            tv1.setText("暂无紧急视频");
            ll1.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
