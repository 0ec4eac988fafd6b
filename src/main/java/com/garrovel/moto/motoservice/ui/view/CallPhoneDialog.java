/*
 * Bottom sheet that offers a phone number and reports it to an OnPhoneSelect callback when tapped,
 * while the other option only closes the sheet. The number and the callback come in through the
 * constructors, and the no-argument constructor leaves both null.
 */
package com.garrovel.moto.motoservice.ui.view;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrovel.moto.motocore.component.dialog.BaseBottomSheetFragment;
import com.garrovel.moto.motoservice.R;

public class CallPhoneDialog extends BaseBottomSheetFragment implements View.OnClickListener {
    private AppCompatTextView tv_title;
    private AppCompatTextView tvPower4;

    //选择之后的回调接口
    private OnPhoneSelect onPhoneSelect;
    private String phone;

    public CallPhoneDialog(String phone,OnPhoneSelect onPhoneSelect) {
        this.onPhoneSelect = onPhoneSelect;
        this.phone=phone;
    }

    public CallPhoneDialog(OnPhoneSelect onPhoneSelect) {
        this.onPhoneSelect = onPhoneSelect;
    }

    //系统重建时用，没有回调和电话
    public CallPhoneDialog() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public void init() {
        // Only the callback is checked here. A dialog built with the one-argument constructor
        // keeps phone null, and its title shows the layout's own text.
        if (onPhoneSelect == null) {//重建后回调已丢失，关闭让用户重新打开
            dismiss();
        }
        tv_title = mRootView.findViewById(R.id.tv_title);
        tvPower4 = mRootView.findViewById(R.id.tvPower4);

        tv_title.setOnClickListener(this);
        tvPower4.setOnClickListener(this);

        // The tag mirrors the number, but onClick reads the displayed text. With an empty phone,
        // the layout's default text is what the callback receives.
        if (!TextUtils.isEmpty(phone)){
            tv_title.setText(phone);
            tv_title.setTag(phone);
        }
    }
    @Override
    protected void initViewModel() {
    }
    //点击不同选择之后的回调
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_title){
           onPhoneSelect.setOnPhoneSelect(tv_title.getText().toString());
        }
        dismiss();
    }



    public interface OnPhoneSelect {
        void setOnPhoneSelect(String phone);
    }
}
