/*
 * Lists message records in item_message with a title, a creation time and a warning icon picked
 * from the record's numeric content type.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.Records,BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean.Records records) {

        // Only contentType 2, 14 and 7 set an icon; any other type shows none.
        int contentType = records.getContentType();

        AppCompatImageView imType = baseViewHolder.findView(R.id.imType);
        // Holders are reused, so without this reset a row whose type has no icon would keep the
        // icon of the message the view showed before.
        imType.setBackground(null);

        // The three checks are independent ifs on distinct values, so at most one matches. For
        // example, contentType 14 skips the first and third checks and gets icon_fence_warn.
        if(contentType==2){
            imType.setBackground(this.getContext().getDrawable(R.drawable.icon_move_warn));
        }

        if(contentType==14){
            imType.setBackground(this.getContext().getDrawable(R.drawable.icon_fence_warn));
        }

        if(contentType==7){
            imType.setBackground(this.getContext().getDrawable(R.drawable.icon_quantity_warn));
        }

        baseViewHolder.setText(R.id.tvTitle,records.getTitle());
        baseViewHolder.setText(R.id.tvTime,records.getCreateTime());
    }
}
