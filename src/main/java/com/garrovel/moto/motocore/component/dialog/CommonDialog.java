/*
 * Builds an alert around R.layout.view_dialog. builder() inflates the view, hides the title, both
 * buttons and the divider, and wraps the view in a Dialog. Every setter uses views or the dialog
 * made there, so builder() must run before any setter. The button setters record text, listeners
 * and flags, and show() turns the flags into visible buttons and sizes the content.
 */
package com.garrovel.moto.motocore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovel.moto.motocore.R;

/**
 * Alert with a message and one or two buttons. Call builder() first; the setters chain and show()
 * opens it. A button closes the dialog after its listener, except the NoDismiss positive button.
 */
public class CommonDialog {
    private final Context mContext;
    private Dialog dialog;
    private LinearLayout mBackgroundLayout;
    private TextView mTitleTv;
    private Button mNegativeBtn;
    private Button mPositiveBtn;
    private ImageView mLineImg;
    /**
     * Fraction of the screen width used by show(); with the default 0.7, a 1080 px wide screen
     * gives about 756 px.
     */
    private float dialogWidth = 0.7f;
    /**
     * Set by the button setters and read by setLayout when show() runs.
     */
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public CommonDialog(Context context) {
        this.mContext = context;
    }

    public CommonDialog builder() {
        // Inflated without a parent, so the root's size comes from show() rather than the XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog, null);
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mTitleTv = view.findViewById(R.id.tv_title);
        mNegativeBtn = view.findViewById(R.id.btn_neg);
        mPositiveBtn = view.findViewById(R.id.btn_pos);
        mLineImg = view.findViewById(R.id.img_line);
        mTitleTv.setVisibility(View.GONE);
        mNegativeBtn.setVisibility(View.GONE);
        mPositiveBtn.setVisibility(View.GONE);
        mLineImg.setVisibility(View.GONE);

        dialog = new Dialog(mContext, R.style.TUIKit_AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public CommonDialog setTitle(String title) {
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(title);
        return this;
    }

    public CommonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CommonDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The width as a fraction of the screen width.
     */
    public CommonDialog setDialogWidth(float width) {
        dialogWidth = width;
        return this;
    }

    public CommonDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setPositiveButton(text, listener, true);
    }

    public CommonDialog setPositiveButtonNoDismiss(String text, final View.OnClickListener listener) {
        return setPositiveButton(text, listener, false);
    }

    /**
     * The wrapper runs the caller's listener first, if one is given, then closes the dialog only
     * when dismiss is true. Calling a setter again replaces the earlier listener.
     */
    private CommonDialog setPositiveButton(String text, final View.OnClickListener listener, final boolean dismiss) {
        showPosBtn = true;
        mPositiveBtn.setText(text);
        mPositiveBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (dismiss) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public CommonDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        mNegativeBtn.setText(text);
        mNegativeBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // The negative button always closes the dialog.
            dialog.dismiss();
        });
        return this;
    }

    private void setLayout() {
        // When no button has been set, a default positive button labelled with R.string.sure
        // appears and only closes the dialog.
        if (!showPosBtn && !showNegBtn) {
            mPositiveBtn.setText(mContext.getString(R.string.sure));
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setOnClickListener(v -> dialog.dismiss());
        }
        if (showPosBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            mNegativeBtn.setVisibility(View.VISIBLE);
        }
        // The divider shows only when both buttons do.
        if (showPosBtn && showNegBtn) {
            mLineImg.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // setLayout runs on every show, so buttons set after an earlier show still appear.
        setLayout();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The width is truncated to whole pixels: a 1080 px screen at 0.75 gives 810.
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * dialogWidth),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * Does nothing when builder() never ran or the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
