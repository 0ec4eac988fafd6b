/*
 * Shows one engine name/value pair per row of item_engine_info, copying both strings into the two
 * text views unchanged.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.EngineInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EngineInfoAdapter extends BaseQuickAdapter<EngineInfoBean.EngineInfos, BaseViewHolder> {

    public EngineInfoAdapter() {
        super(R.layout.item_engine_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineInfoBean.EngineInfos item) {
        // Both fields are set on every bind, so a reused row never keeps stale text.
        helper.setText(R.id.tvNname, item.getName());
        helper.setText(R.id.tvValue, item.getValue());
    }
}
