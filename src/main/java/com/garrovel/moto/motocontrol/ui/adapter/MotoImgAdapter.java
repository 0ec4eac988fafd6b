/*
 * Shows a list of image URLs in the banner item layout, loading each into its image view through
 * GlideEngine with the same 16dp-derived argument as the banner list. It attaches no click
 * handling.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motocore.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MotoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MotoImgAdapter() {
        super(R.layout.item_banner);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String img) {
        AppCompatImageView imBanner = baseViewHolder.getView(R.id.imBanner);
        GlideEngine.loadImage(imBanner,img, ScreenUtil.dip2px(16));
    }
}
