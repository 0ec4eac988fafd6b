/*
 * A loading dialog with a message line that the back key and outside touches cannot close, so it
 * stays until code dismisses it. setMessage changes the text whether or not the dialog is shown.
 */
package com.garrovel.moto.motocore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garrovel.moto.motocore.R;

/**
 * The loading dialog behind showDialog/showMsgDialog and hideDialog of the base pages.
 */
public class WaitDialog extends Dialog {
    private final TextView tvMessage;

    public WaitDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
        setContentView(R.layout.dialog_wait);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_wait_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
