/*
 * Binds maintenance records to rows of the item_maintain layout, putting each record's actual
 * service time into tvTime and its address into tvTitle.
 */
package com.garrovel.moto.motodata.adapter;

import com.garrovel.moto.motodata.R;
import com.garrovel.moto.motodata.bean.MaintainRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MaintainAdapter extends BaseQuickAdapter<MaintainRecordBean.RecordsBean, BaseViewHolder> {

    public MaintainAdapter() {
        super(R.layout.item_maintain);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaintainRecordBean.RecordsBean item) {
        holder.setText(R.id.tvTime, item.getActualServiceTime());
        holder.setText(R.id.tvTitle, item.getAddress());
    }
}
