/*
 * Bottom sheet with two payment options that reports the chosen one to an OnPaySelect callback as
 * an int and then closes.
 */
package com.garrovel.moto.motoservice.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocore.component.dialog.BaseBottomSheetFragment;
import com.garrovel.moto.motoservice.R;

public class PaySelectionDialog extends BaseBottomSheetFragment implements View.OnClickListener {
    private AppCompatTextView tvMapBd;
    private AppCompatTextView tvMapGd;
    private AppCompatTextView tvCancle;

    //选择之后的回调接口
    private OnPaySelect onPowerSelect;

    public PaySelectionDialog(OnPaySelect onPowerSelect) {
        this.onPowerSelect = onPowerSelect;
    }

    //系统重建时用，没有回调
    public PaySelectionDialog() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pay_selection;
    }

    @Override
    public void init() {
        if (onPowerSelect == null) {//重建后回调已丢失，关闭让用户重新选择
            dismiss();
        }
        tvMapBd = mRootView.findViewById(R.id.tvMapBd);
        tvMapGd = mRootView.findViewById(R.id.tvMapGd);
        tvCancle = mRootView.findViewById(R.id.tvCancle);

        // The tags carry the value passed to the callback: 0 for tvMapBd and 1 for tvMapGd.
        // tvCancle gets no tag.
        tvMapBd.setTag(0);
        tvMapBd.setOnClickListener(this);
        tvMapGd.setTag(1);
        tvMapGd.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }
    @Override
    protected void initViewModel() {
    }
    //点击不同选择之后的回调
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only the two option views carry Integer tags, so tapping tvCancle skips the callback and
        // just dismisses.
        if(tag instanceof Integer){
            onPowerSelect.setOnPaySelect((int)tag);
        }
        dismiss();
    }


    /**
     * type is 0 or 1, taken from the tapped option's tag.
     */
    public interface OnPaySelect {
        void setOnPaySelect(int type);
    }
}
