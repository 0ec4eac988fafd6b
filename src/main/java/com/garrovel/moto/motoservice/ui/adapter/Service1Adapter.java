/*
 * Binds service entry rows with a URL-loaded icon and a name. The "流量续费" entry also shows a
 * remaining-days text and hands taps to the RenewClick callback, which must be set before such a
 * tap. Any other entry opens BannerInfoActivity with its display URL and name. remainDays and the
 * callback are set from outside and shared by all rows.
 */
package com.garrovel.moto.motoservice.ui.adapter;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.ObtainBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Service1Adapter extends BaseQuickAdapter<ObtainBean, BaseViewHolder> {
    public Service1Adapter() {
        super(R.layout.item_service_1);
    }

    /**
     * Read at bind time for the text and again at tap time. After setRemainDays, rows must be
     * rebound for the text to match what the callback receives.
     */
    private long remainDays;

    public void setRemainDays(long remainDays) {
        this.remainDays = remainDays;
    }

    private RenewClick click;

    public void setClick(RenewClick click) {
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder holder, ObtainBean obtainBean) {
        GlideEngine.loadImage(holder.getView(R.id.imIcon), obtainBean.getButtonImage());
        AppCompatTextView tvName = holder.getView(R.id.tvName);
        tvName.setText(obtainBean.getName());
        if (obtainBean.getName().equals("流量续费")) {
            // Example: 5 gives "还剩5天", -10 gives "已欠费10天" and -40 gives "已销户". A value of 0 falls
            // into the arrears branch as 0 days.
            if (remainDays > 0) {
                holder.setText(R.id.tvText, "还剩" + remainDays + "天");
            } else if (remainDays < -30) {
                holder.setText(R.id.tvText, "已销户");
            } else {
                holder.setText(R.id.tvText, "已欠费" + Math.abs(remainDays) + "天");
            }
        }
        holder.getView(R.id.llRoot).setOnClickListener(view -> {
            if (obtainBean.getName().equals("流量续费")) {
                click.renewClick(remainDays);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", obtainBean.getDisplayUrl());
                bundle.putString("mainTitle", obtainBean.getName());
                MotoCore.startActivity("BannerInfoActivity", bundle);
            }
        });
    }

    public interface RenewClick {
        void renewClick(Long remainDays);
    }
}
