/*
 * Full-screen dialog shell for entering a plate number that holds no input of its own. builder()
 * inflates input_moto_num_dialog, finds the title, the alert container, the keyboard container and
 * both buttons, then creates a Dialog styled IputDialogStyle and stretches its window to the
 * screen. Every other method uses these fields. The two getters hand out the containers
 * themselves, so views the caller adds appear inside the dialog.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovel.moto.motocontrol.R;

/**
 * Dialog for typing a plate number: the caller adds its input to getlLayout_alert_ll() and its
 * keyboard to getTxTkeyboard(). The positive button leaves closing to the caller; the negative
 * one closes. Call builder() first.
 */
public class InputMotoNumDialog {
    private Context mContext;
    protected Dialog dialog;
    private TextView mTitleTv;
    private LinearLayout lLayout_alert_ll;
    private LinearLayout keyboardParent;
    private View mSureButton, mCancelButton;

    public InputMotoNumDialog(Context context) {
        this.mContext = context;
    }

    public InputMotoNumDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.input_moto_num_dialog, null);
        mTitleTv = view.findViewById(R.id.tv_title);
        lLayout_alert_ll = view.findViewById(R.id.ll_alert);
        keyboardParent = view.findViewById(R.id.keyboardParent);
        mSureButton = view.findViewById(R.id.btn_pos);
        mCancelButton = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public InputMotoNumDialog setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    /**
     * Passing false also stops the back key from closing the dialog.
     */
    public InputMotoNumDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public InputMotoNumDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public InputMotoNumDialog setPositiveButton(View.OnClickListener listener) {
        // The listener is attached directly, so the dialog can stay open while the caller checks
        // the entered plate.
        mSureButton.setOnClickListener(listener);
        return this;
    }

    public InputMotoNumDialog setNegativeButton(View.OnClickListener listener) {
        // The listener runs before dismiss, so it can still read the views the caller added to the
        // containers.
        mCancelButton.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public LinearLayout getlLayout_alert_ll() {
        return lLayout_alert_ll;
    }

    public LinearLayout getTxTkeyboard() {
        return keyboardParent;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
