/*
 * Full-screen dialog with a text and one confirm button. builder() inflates authorize_tip_dialog,
 * keeps the content view and button, creates the Dialog and stretches its window to the screen.
 * Setters return this for chaining. No setCancelable method exists here, so the back key keeps the
 * Dialog's own behavior.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garrovel.moto.motocontrol.R;

/**
 * Shows the content of a new authorization. Call builder() before the setters and show().
 */
public class AuthorizeTipDialog {

    protected Dialog dialog;
    private Button mSureButton;
    private TextView mContentTv;
    private Context mContext;

    public AuthorizeTipDialog(Context context) {
        this.mContext = context;
    }

    public AuthorizeTipDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.authorize_tip_dialog, null);
        mContentTv = view.findViewById(R.id.tv_content);
        mSureButton = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    /**
     * mContentTv is found in builder(), so this must follow it.
     */
    public AuthorizeTipDialog setContent(String content) {
        mContentTv.setText(content);
        return this;
    }

    public AuthorizeTipDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * The dialog closes before the listener runs.
     */
    public AuthorizeTipDialog setPositiveButton(final View.OnClickListener listener) {
        // Dismissing first lets the listener open another dialog or close the screen without this
        // one still showing.
        mSureButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
