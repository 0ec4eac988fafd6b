/*
 * Bottom sheet that shows one permission item's title and lets the user choose, with two
 * checkboxes, whether the preference flag "agreement" is set. init() fills its views from
 * mRootView and seeds the choice from that flag. The checkbox listeners keep exactly one box
 * checked and refresh the status label, but nothing is stored until the request button is tapped.
 * That tap writes box 1's state to the flag, then calls the caller's listener, then dismisses the
 * sheet.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.PermissionItem;
import com.garrovel.moto.motocore.component.dialog.BaseBottomSheetFragment;

public class PermissionRequestDialog extends BaseBottomSheetFragment {

    private PermissionItem item;
    private View.OnClickListener listener;

    private CheckBox agreement_check_box1;
    private CheckBox agreement_check_box2;

    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvRequest;
    private TextView tvState;
    private TextView tvAgreement;

    /**
     * Both arguments are used unchecked: item supplies the title in init() and listener runs on
     * every request tap.
     */
    public PermissionRequestDialog(PermissionItem item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_permission_manager_request;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void init() {
        agreement_check_box1 = mRootView.findViewById(R.id.agreement_check_box1);
        agreement_check_box2 = mRootView.findViewById(R.id.agreement_check_box2);
        tvAgreement = mRootView.findViewById(R.id.tvAgreement);
        tvTitle = mRootView.findViewById(R.id.tvTitle);
        tvDesc = mRootView.findViewById(R.id.tvDesc);
        tvRequest = mRootView.findViewById(R.id.tvRequest);
        tvState = mRootView.findViewById(R.id.tvState);
        // A missing flag reads as false, so a first showing starts with box 2 checked and the
        // unauthorized label.
        if (SPUtils.getInstance().getBoolean("agreement")) {
            agreement_check_box1.setChecked(true);
            // This status text and colour pair is repeated in both checkbox listeners, so a change
            // to one state's look has to be made in all three places.
            tvState.setText(" · 已授权");
            tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_3E3A39));
        } else {
            agreement_check_box2.setChecked(true);
            tvState.setText(" · 未授权");
            tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_9FA0A0));
        }
        tvTitle.setText(item.getPermissionTitle());
        tvRequest.setOnClickListener(view -> {
            if (agreement_check_box1.isChecked()) {
                // Box 1 decides the stored value because the listeners keep box 2 as its inverse.
                SPUtils.getInstance().put("agreement", true);
            } else {
                SPUtils.getInstance().put("agreement", false);
            }
            // The flag is written before the listener runs, so the listener can already read the
            // new value; dismissing comes last.
            listener.onClick(view);
            dismiss();
        });
        agreement_check_box1.setOnClickListener(view -> {
            // A CheckBox has already toggled itself when onClick fires, so box 2 is set to the
            // opposite of box 1's new state: tapping a checked box 1 unchecks it and checks box 2.
            agreement_check_box2.setChecked(!agreement_check_box1.isChecked());
            agreement_check_box1.setChecked(agreement_check_box1.isChecked());
            if (agreement_check_box1.isChecked()) {
                tvState.setText(" · 已授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_3E3A39));
            } else {
                tvState.setText(" · 未授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_9FA0A0));
            }
        });
        agreement_check_box2.setOnClickListener(view -> {
            agreement_check_box1.setChecked(!agreement_check_box2.isChecked());
            agreement_check_box2.setChecked(agreement_check_box2.isChecked());
            // The label is driven by box 1 here too, which after the first line of this listener
            // always holds the opposite of box 2.
            if (agreement_check_box1.isChecked()) {
                tvState.setText(" · 已授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_3E3A39));
            } else {
                tvState.setText(" · 未授权");
                tvState.setTextColor(ContextCompat.getColor(getContext(),R.color.color_9FA0A0));
            }
        });
        tvAgreement.setOnClickListener(view -> {
            // Opens the privacy policy page inside BannerInfoActivity, passing the page address
            // and its title as the "url" and "mainTitle" extras.
            Intent intent = new Intent(getContext(), BannerInfoActivity.class);
            intent.putExtra("url", "http://privacy-h5.example");
            intent.putExtra("mainTitle", "隐私政策");
            startActivity(intent);
        });
    }

}
