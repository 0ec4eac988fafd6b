/*
 * Renders each PermissionItem as a row with its name and a granted or not-granted label. An item
 * whose first permission string is the marker "PRIVACY" takes its state from the "agreement"
 * boolean in SPUtils. Every other item asks XXPermissions about its whole permission array. A
 * granted row gets color_101219 text; any other row gets color_979DAD from the core module.
 */
package com.garrovel.moto.motocontrol.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.ui.page.setting.PermissionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.XXPermissions;

public class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PermissionAdapter() {
        super(R.layout.item_settings_permission);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PermissionItem item) {
        baseViewHolder.setText(R.id.tvPermissionName,item.getPermissionName());
        AppCompatTextView tvState = baseViewHolder.findView(R.id.tvState);
        // Only index 0 is checked, so getPermission() must return at least one element or this
        // line throws.
        if(item.getPermission()[0].equals("PRIVACY")){
            // SPUtils returns false for a key that was never stored, so the row reads as not
            // granted until the agreement flag has been saved as true.
            boolean agreed = SPUtils.getInstance().getBoolean("agreement");
            if(agreed){
                tvState.setText("已授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_101219));
            }else{
                tvState.setText("未授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(), com.garrovel.moto.motocore.R.color.color_979DAD));
            }

        }else{
            if (XXPermissions.isGranted(getContext(), item.getPermission())) {
                tvState.setText("已授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_101219));
            }else{
                tvState.setText("未授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(), com.garrovel.moto.motocore.R.color.color_979DAD));
            }
        }
    }
}
