/*
 * Binds service page records as cards showing a cover image and the main heading. Tapping a card
 * opens BannerInfoActivity with the heading as title and a URL chosen by the record's detail type.
 */
package com.garrovel.moto.motoservice.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.AppPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ServiceAdapter extends BaseQuickAdapter<AppPageBean.Records, BaseViewHolder> {
    public ServiceAdapter() {
        super(R.layout.item_service);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppPageBean.Records record) {
        ImageView imBg = holder.getView(R.id.imBg);
        // The third argument is 16dp converted to pixels by ScreenUtil.
        GlideEngine.loadImage(imBg, record.getCoverPicture(), ScreenUtil.dip2px(16));
        View rlRoot = holder.getView(R.id.rlRoot);
        holder.setText(R.id.tvName, record.getMainHeading());
        rlRoot.setOnClickListener(view -> {
            // Detail type 2 builds a page URL from the record id and the "Token" string stored in
            // SPUtils, which is read at tap time rather than at bind time. Any other type passes
            // the record's own detail field as the URL.
            if (record.getDetailType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.10:6602/#/?id=" + record.getId() + "&token=" + SPUtils.getInstance().getString("Token"));
                bundle.putString("mainTitle", record.getMainHeading());
                MotoCore.startActivity("BannerInfoActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", record.getDetail());
                bundle.putString("mainTitle", record.getMainHeading());
                MotoCore.startActivity("BannerInfoActivity", bundle);
            }
        });
    }
}
