/*
 * Fills each order history row from an order record. Product name, expiration date, number,
 * creation time and amount are copied as given, and the numeric status is mapped to a label.
 */
package com.garrovel.moto.motoservice.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter<OrderBean.Records, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.item_order_his);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean.Records item) {
        AppCompatTextView tvProduceName = holder.findView(R.id.tvProduceName);
        // The product name is shown after two leading spaces.
        tvProduceName.setText("  "+item.getProduceName());
        AppCompatTextView tvExpirationDate = holder.findView(R.id.tvExpirationDate);
        tvExpirationDate.setText(item.getExpirationDate());
        AppCompatTextView etNumber = holder.findView(R.id.etNumber);
        etNumber.setText(item.getNumber());
        AppCompatTextView tvCreateTime = holder.findView(R.id.tvCreateTime);
        tvCreateTime.setText(item.getCreateTime());
        AppCompatTextView tvOrdersAmount = holder.findView(R.id.tvOrdersAmount);
        tvOrdersAmount.setText(item.getOrdersAmount());
        AppCompatTextView tvStatus = holder.findView(R.id.tvStatus);
        // Cleared first because rows are recycled, so a status other than 3, 2 or 9 leaves the
        // label empty instead of keeping a previous record's text.
        tvStatus.setText("");
        // Status 3 shows the paid label, 2 the awaiting-payment label and 9 the cancelled label.
        if(item.getStatus()==3){
            tvStatus.setText("已支付");
        }
        if(item.getStatus()==2){
            tvStatus.setText("待支付");
        }
        if(item.getStatus()==9){
            tvStatus.setText("已取消");
        }
    }
}
