/*
 * Binds each basic-parameter entry of the user info to an item_moto_info row: the icon is loaded
 * through GlideEngine, the menu name is shown with a full-width colon after it, and the default
 * value is shown with its unit appended.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MotoInfoAdapter extends BaseQuickAdapter<UserInfoBean.BasicParameters, BaseViewHolder> {
    public MotoInfoAdapter() {
        super(R.layout.item_moto_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoBean.BasicParameters basicParameters) {
        GlideEngine.loadImage(holder.findView(R.id.imInfoIc),basicParameters.getButtonImage());
        holder.setText(R.id.tvName,basicParameters.getMenuName()+"：");
        // Value and unit are joined with no separator, so a value "12" with unit "km" shows as
        // "12km".
        holder.setText(R.id.tvValue,basicParameters.getDefaultValue()+basicParameters.getParamUnit());
    }
}
