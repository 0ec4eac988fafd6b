/*
 * Password-entry dialog built around a SplitEditText, with a close icon and a background panel
 * sized to a fraction of the screen width. builder() inflates the layout, wires the icon to
 * dismiss(), creates the Dialog and applies the current width fraction. Setters then attach the
 * input listener and the cancel behaviour. show() displays the dialog, then focuses the input and
 * asks for the soft keyboard so typing can start at once.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.SplitEditText;

public class VerifyPwdDialog {

    private Context mContext;
    private LinearLayout mMainLayout;
    private LinearLayout mBackgroundLayout;
    protected Dialog dialog;
    private TextView mTitleTv;
    private Display mDisplay;
    private SplitEditText splitEditText;
    private AppCompatImageView imClose;


    public VerifyPwdDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before setOnTextInputListener, the cancel setters, show() and dismiss(), which all
     * use the views and Dialog it creates.
     */
    @SuppressWarnings("deprecation")
    public VerifyPwdDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.verify_pwd_dialog, null);
        // 获取自定义Dialog布局中的控件
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mMainLayout = view.findViewById(R.id.ll_alert);
        mMainLayout.setVerticalGravity(View.GONE);
        splitEditText = view.findViewById(R.id.splitEditText2);
        mTitleTv = view.findViewById(R.id.tv_title);

        imClose = view.findViewById(R.id.imClose);
        imClose.setOnClickListener(v -> {
            dismiss();
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        // The width is the display width times dialogWidth, truncated to an int, for example 1080
        // × 0.9 = 972 pixels; the height wraps the content.
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * dialogWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Field initializers run at construction, so this 0.9 default is already in place when
     * builder() first reads it.
     */
    private float dialogWidth = 0.9f;

    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The service is fetched from the view's own context; a null view or a null manager is
        // skipped without error.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    public VerifyPwdDialog setOnTextInputListener(SplitEditText.OnSimpleTextInputListener onTextInputListener) {
        // Requires builder() first; the listener is passed straight to the SplitEditText.
        splitEditText.setOnTextInputListener(onTextInputListener);
        return this;
    }


    public VerifyPwdDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public VerifyPwdDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }


    private void setLayout() {
    }


    public void show() {
        setLayout();
        dialog.show();
        // Focus is requested after show() so the input sits in a visible window, and showSoftInput
        // needs the view to hold focus before it opens the keyboard.
        splitEditText.setFocusable(true);
        splitEditText.setFocusableInTouchMode(true);
        splitEditText.requestFocus();
        showKeyboard(splitEditText);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Returns null until builder() has run.
     */
    public SplitEditText getSplitEditText() {
        return splitEditText;
    }

    /**
     * Before builder() the value is only stored and takes effect when builder() runs; afterwards
     * the panel is resized at once, for example 0.8 on a 1080-pixel display gives 864 pixels.
     */
    public VerifyPwdDialog setDialogWidth(float dialogWidth) {
        if (mBackgroundLayout != null) {
            mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * dialogWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        this.dialogWidth = dialogWidth;
        return this;
    }
}
