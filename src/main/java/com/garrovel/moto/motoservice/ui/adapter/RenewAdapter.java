/*
 * Binds renewal plan rows with name, price and description, and marks the selected plan by
 * swapping the row background.
 */
package com.garrovel.moto.motoservice.ui.adapter;

import android.view.View;

import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RenewAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    public RenewAdapter() {
        super(R.layout.item_meal);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBean productBean) {
        baseViewHolder.setText(R.id.tvName, productBean.getName());
        baseViewHolder.setText(R.id.tvPrice, productBean.getPrice());
        baseViewHolder.setText(R.id.tvDescription, productBean.getDescription());
        View view = baseViewHolder.getView(R.id.root);
        // Both branches set a background, so a recycled row never keeps the highlight of a
        // previously selected plan. A change to getSelect only shows once the row is rebound.
        if (productBean.getSelect()) {
            view.setBackground(getContext().getDrawable(R.drawable.shape_meal_2));
        } else {
            view.setBackground(getContext().getDrawable(R.drawable.shape_meal_1));
        }
    }
}
