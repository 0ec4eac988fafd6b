/*
 * Binds each module health entry to a row showing its name and a status icon: the ok icon from the
 * core module when the value is exactly "0", the error icon for any other value.
 */
package com.garrovel.moto.motoservice.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.HealthBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HealthStateAdapter extends BaseQuickAdapter<HealthBean.ModuleStateList, BaseViewHolder> {
    public HealthStateAdapter() {
        super(R.layout.item_health_state);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthBean.ModuleStateList item) {
        AppCompatImageView imValue = holder.findView(R.id.imValue);
        // Compared as a string, so values such as "00" or " 0" count as errors.
        if (item.getValue().equals("0")) {
            imValue.setBackground(getContext().getDrawable(com.garrovel.moto.motocore.R.drawable.icon_ok));
        } else {
            imValue.setBackground(getContext().getDrawable(R.drawable.ic_error));
        }
        holder.setText(R.id.tvKey, item.getName());
    }
}
