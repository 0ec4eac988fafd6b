/*
 * Renders authorization history records into item_history. Each of five labels keeps the text it
 * already has and gets the record's model, remark, term, date string or auth URL appended after a
 * space.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.AuthorizeHisBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter<AuthorizeHisBean,BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuthorizeHisBean item) {
        // The labels are built by appending to their current text, so a reused holder would gain a
        // second copy. Marking the holder non-recyclable keeps it out of the reuse pool, so each
        // bind starts from freshly created labels.
        baseViewHolder.setIsRecyclable(false);
        AppCompatTextView tvModel  = baseViewHolder.findView(R.id.tvModel);
        tvModel.setText(tvModel.getText()+" "+item.getModel());

        AppCompatTextView tvRemark  = baseViewHolder.findView(R.id.tvRemark);
        tvRemark.setText(tvRemark.getText()+" "+item.getRemark());

        AppCompatTextView tvTerm  = baseViewHolder.findView(R.id.tvTerm);
        tvTerm.setText(tvTerm.getText()+" "+item.getTerm());

        AppCompatTextView tvDateStr  = baseViewHolder.findView(R.id.tvDateStr);
        tvDateStr.setText(tvDateStr.getText()+" "+item.getDateStr());

        // The view id is tvCode, but it receives getAuthUrl().
        AppCompatTextView tvAuthUrl  = baseViewHolder.findView(R.id.tvCode);
        tvAuthUrl.setText(tvAuthUrl.getText()+" "+item.getAuthUrl());
    }
}
