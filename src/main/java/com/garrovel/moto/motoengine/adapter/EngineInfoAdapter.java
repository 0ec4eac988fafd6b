/*
 * Binds each EngineBean into an item_engine_card row, putting its name, value and unit in three
 * text views; the float value becomes text by concatenating it with an empty string.
 */
package com.garrovel.moto.motoengine.adapter;

import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motoengine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EngineInfoAdapter extends BaseQuickAdapter<EngineBean,BaseViewHolder> {
    public EngineInfoAdapter() {
        super(R.layout.item_engine_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineBean data) {
        holder.setText(R.id.tvName,data.getName());
        holder.setText(R.id.tvValue,data.getValue()+"");
        holder.setText(R.id.tvUnit,data.getUnit());

    }
}
