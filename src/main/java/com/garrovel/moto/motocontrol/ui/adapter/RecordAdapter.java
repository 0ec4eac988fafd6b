/*
 * Fills each ride record row with its mileage, its duration in minutes and a start-to-end time
 * range. The card background depends on the mileage, and tapping the card opens
 * RecordDetailActivity with the record's start time as the "rideDateTime" extra.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import android.content.Intent;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.RecordListBean;
import com.garrovel.moto.motocontrol.ui.page.record.RecordDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecordAdapter extends BaseQuickAdapter<RecordListBean.RecordsBean, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordListBean.RecordsBean item) {
        baseViewHolder.setText(R.id.tv_1,String.valueOf(item.getMileage()));
        baseViewHolder.setText(R.id.tv_time,"耗时"+item.getDuration()+"分钟");
        baseViewHolder.setText(R.id.tv_date,getTime(item.getStartTime())+"-"+getTime(item.getEndTime()));
        // A ride of exactly 10.0 falls in the first group and gets shape_btn_corner_bg_3; 10.1
        // gets shape_btn_corner_bg_4.
        if(item.getMileage()<=10.0){
            baseViewHolder.setBackgroundResource(R.id.layer,R.drawable.shape_btn_corner_bg_3);
        }else{
            baseViewHolder.setBackgroundResource(R.id.layer,R.drawable.shape_btn_corner_bg_4);
        }
        // The listener is replaced on every bind, so a recycled row always opens the record it
        // currently shows.
        baseViewHolder.findView(R.id.layer).setOnClickListener(v->{
            Intent intent = new Intent(getContext(), RecordDetailActivity.class);
            intent.putExtra("rideDateTime",item.getStartTime());
            getContext().startActivity(intent);
        });

    }

    /**
     * Keeps only the second space-separated part, so a "yyyy-MM-dd HH:mm:ss" value becomes just
     * "HH:mm:ss". A string without a space comes back unchanged.
     */
    private String getTime(String date){
        if(date.contains(" ")){
            String[] parts = date.split(" ");
            if(parts.length>1)
                date = parts[1];
        }
        return date;
    }
}
