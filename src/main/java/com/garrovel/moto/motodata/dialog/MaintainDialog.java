/*
 * Wraps a full-screen, non-cancelable Dialog that asks for a maintenance address and passes the
 * entered text to an OnConfirmListener. Callers must call builder() first, since it inflates the
 * layout and creates the dialog that every setter, show and dismiss use. The setters return this
 * so they can be chained before show(). Confirming with an empty field shows a toast and leaves
 * the dialog open, while the cancel button just dismisses it.
 */
package com.garrovel.moto.motodata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.garrovel.moto.motodata.R;
import com.hjq.toast.ToastUtils;

public class MaintainDialog {
    private Context mContext;
    protected Dialog dialog;
    private LinearLayout mMainLayout;
    private AppCompatTextView mTitleTv;
    private AppCompatEditText mContent;
    private AppCompatButton mSureButton;
    private AppCompatButton mCancelButton;
    private Display mDisplay;
    /**
     * Stays false unless setTitle is called; show() reads it through setLayout to hide or show the
     * title view.
     */
    private boolean showTitle = false;
    private OnConfirmListener onConfirmListener;
    private OnScanListener onScanListener;

    public MaintainDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public MaintainDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_maintain, null);
        mTitleTv = view.findViewById(R.id.tv1);
        mContent = view.findViewById(R.id.content);
        mSureButton = view.findViewById(R.id.btn_pos);
        mCancelButton = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        // With cancel disabled, the back key does not close the dialog, so the buttons or
        // dismiss() end it.
        dialog.setCancelable(false);
        // MATCH_PARENT for both width and height, so the window fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSureButton.setOnClickListener(v -> {
            // An empty or missing address stops here with a toast asking for the address, so the
            // listener is never called with an empty string and the dialog stays up.
            if (StringUtils.isEmpty(mContent.getText())) {
                ToastUtils.show("请输入保养地址");
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(mContent.getText().toString());
            }
            // Dismissal follows the listener call, so the listener runs while the dialog is still
            // showing.
            dialog.dismiss();
        });
        mCancelButton.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public MaintainDialog setTitle(String title) {
        showTitle = true;
        mTitleTv.setText(title);
        return this;
    }

    public MaintainDialog setContent(String content) {
        mContent.setVisibility(View.VISIBLE);
        mContent.setText(content);
        return this;
    }

    public MaintainDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Replaces any earlier listener; with none set, confirming a non-empty address only dismisses
     * the dialog.
     */
    public MaintainDialog setPositiveButton(String text, OnConfirmListener listener) {
        mSureButton.setText(text);
        onConfirmListener = listener;
        return this;
    }

    public MaintainDialog setPositiveButton(OnConfirmListener listener) {
        return setPositiveButton("确定", listener);
    }

    public MaintainDialog setOnScanListener(OnScanListener listener) {
        onScanListener = listener;
        return this;
    }

    private void setLayout() {
        if (!showTitle) {
            mTitleTv.setVisibility(View.GONE);
        }

        if (showTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // Repeated show() calls while visible are ignored, and setLayout runs just before showing
        // so a title set after builder takes effect.
        if (dialog.isShowing()) return;
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnScanListener {
        void onScan();
    }

    public interface OnConfirmListener {
        void onConfirm(String address);
    }


}
