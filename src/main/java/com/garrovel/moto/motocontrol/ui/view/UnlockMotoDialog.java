/*
 * Full-screen dialog built from the ulock_moto_dialog layout, with a title and a single positive
 * button. A caller constructs it, calls builder() to inflate the layout and create the Dialog,
 * chains the setters, then calls show(). Every setter, show() and dismiss() dereferences objects
 * created in builder(), so calling them first throws a NullPointerException. Calling builder()
 * again replaces the Dialog and drops the effects of earlier setters.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovel.moto.motocontrol.R;

public class UnlockMotoDialog {

    protected Dialog dialog;
    private Button mSureButton;
    private TextView mTitleTv;
    private LinearLayout keyboardParent;
    private Display mDisplay;
    private Context mContext;


    /**
     * Keeps the context for builder(); no views or Dialog exist yet.
     */
    public UnlockMotoDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public UnlockMotoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.ulock_moto_dialog, null);
        keyboardParent = view.findViewById(R.id.keyboardParent);

        // 获取自定义Dialog布局中的控件
        mTitleTv = view.findViewById(R.id.tv_title);
        mSureButton = view.findViewById(R.id.btn_pos);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        // Both dimensions fill the screen, leaving the inflated layout to decide where its content
        // appears.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public UnlockMotoDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public UnlockMotoDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * Any earlier listener is replaced; the forwarded listener receives the button view and must
     * dismiss the dialog itself if it should close.
     */
    public UnlockMotoDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mSureButton.setText(text);
        mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }


    public UnlockMotoDialog setPositiveButton(final View.OnClickListener listener) {
        // Uses "确定", meaning "OK", as the default button label.
        this.setPositiveButton("确定", listener);
        return this;
    }


    private void setLayout() {
        // The fallback is installed only if the button has no listener when show() runs; a later
        // setPositiveButton call still replaces it.
        if (!mSureButton.hasOnClickListeners()) mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Without a listener from setPositiveButton, the button is made dismiss-only right before the
     * dialog appears.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Returns the title view found in builder(), or null if builder() has not run; getTxTkeyboard
     * behaves the same way for the keyboardParent layout.
     */
    public TextView getTxt_title() {
        return mTitleTv;
    }

    public LinearLayout getTxTkeyboard() {
        return keyboardParent;
    }

}
