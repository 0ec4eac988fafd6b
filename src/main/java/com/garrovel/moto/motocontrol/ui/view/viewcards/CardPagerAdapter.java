/*
 * Builds a new card view for a bound-vehicle entry in mData each time the pager asks for a
 * position, and removes it on destroy. Since instantiateItem returns the view itself as the page
 * key, isViewFromObject is an identity check. addData appends instead of replacing, so adding the
 * same list twice shows each vehicle twice. A click on a card's authorize link passes that card's
 * entry to the listener set by setAuthorizeLinister, which is expected to be set before the first
 * click.
 */
package com.garrovel.moto.motocontrol.ui.view.viewcards;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BindRelationshipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per bound vehicle: plate (or model), engine number, a mark on the current vehicle and
 * an authorize link.
 */
public class CardPagerAdapter extends PagerAdapter {

    private final List<BindRelationshipBean> mData = new ArrayList<>();
    private AuthorizeLinister authorizeLinister;

    public interface AuthorizeLinister {
        void onAuthorizeClick(BindRelationshipBean bindBean);
    }

    public void setAuthorizeLinister(AuthorizeLinister authorizeLinister) {
        this.authorizeLinister = authorizeLinister;
    }

    public void addData(List<BindRelationshipBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter, container, false);
        BindRelationshipBean bean = mData.get(position);
        TextView tvPlate = view.findViewById(R.id.tvPlate);
        // The model number stands in when the plate is null or empty.
        tvPlate.setText(TextUtils.isEmpty(bean.getCarNum()) ? bean.getModelNumber() : bean.getCarNum());
        TextView tvEngineNo = view.findViewById(R.id.tvEngineNo);
        tvEngineNo.setText("发动机号: " + bean.getEngineNumber());
        // Only the entry flagged as selected shows the in-use mark; GONE also removes it from the
        // layout.
        view.findViewById(R.id.imUseStatus).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvAuthorize).setOnClickListener(v -> authorizeLinister.onAuthorizeClick(bean));
        // The adapter adds the view to the container itself, because the view is returned as the
        // page key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
