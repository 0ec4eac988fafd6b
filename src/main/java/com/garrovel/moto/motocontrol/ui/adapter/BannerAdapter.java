/*
 * Binds each banner record into the item_banner layout. Its cover picture is loaded into the image
 * view through GlideEngine, and tapping the image opens BannerInfoActivity with the record's
 * content URL and main title.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BannerInfoBean;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BannerAdapter extends BaseQuickAdapter<BannerInfoBean,BaseViewHolder> {

    public BannerAdapter() {
        super(R.layout.item_banner);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerInfoBean banner) {
        AppCompatImageView imBanner = baseViewHolder.getView(R.id.imBanner);

        // The third argument is 16dp converted to pixels by ScreenUtil, so the pixel value scales
        // with screen density.
        GlideEngine.loadImage(imBanner,banner.getCoverPicture(), ScreenUtil.dip2px(16));

        imBanner.setOnClickListener(v->{
            // The lambda captures this bind's banner, and each rebind replaces the listener, so a
            // tap opens the record currently shown.
            Intent intent = new Intent(getContext(), BannerInfoActivity.class);
            intent.putExtra("url",banner.getContentUrl());
            intent.putExtra("mainTitle",banner.getMainTitle());
            getContext().startActivity(intent);
        });
    }
}
