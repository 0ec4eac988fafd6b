/*
 * Binds each diagnosis history record into an item_diagnostic_history row and shows only the
 * record's creation time, in tv_time. The base quick adapter inflates the rows and creates their
 * holders.
 */
package com.garrovel.moto.motoddagnose.ui.page.adapter;

import com.garrovel.moto.motoddagnose.R;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiagnosticHistoryAdapter  extends BaseQuickAdapter<DiagnosisDetailBean.Records, BaseViewHolder> {
    public DiagnosticHistoryAdapter() {
        super(R.layout.item_diagnostic_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisDetailBean.Records item) {
        helper.setText(R.id.tv_time,item.getCreateTime());
    }

}
