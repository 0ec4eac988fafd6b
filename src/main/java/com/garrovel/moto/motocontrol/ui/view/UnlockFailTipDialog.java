/*
 * Full-screen dialog that tells the user an unlock failed and walks them through unlocking over
 * Bluetooth, with icons embedded in its HTML text. Callers must construct it, call builder() to
 * inflate the layout and create the Dialog, chain any setters, then call show(). The setters,
 * show() and dismiss() all use objects made by builder() and throw a NullPointerException before
 * it has run.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.utils.ImageGetter;

public class UnlockFailTipDialog {

    protected Dialog dialog;
    private Button mSureButton;
    private TextView mTitleTv;
    private LinearLayout keyboardParent;
    private Display mDisplay;
    private Context mContext;


    /**
     * Only stores the context; no views or Dialog exist until builder() runs.
     */
    public UnlockFailTipDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * Each call inflates a fresh layout and replaces the Dialog, so setters must follow the
     * builder() call they belong to. The deprecation warning suppressed here comes from the
     * Html.fromHtml overload used below.
     */
    @SuppressWarnings("deprecation")
    public UnlockFailTipDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.ulock_fail_tip_dialog, null);
        keyboardParent = view.findViewById(R.id.keyboardParent);

        // 获取自定义Dialog布局中的控件
        mTitleTv = view.findViewById(R.id.tv_title);
        mSureButton = view.findViewById(R.id.btn_pos);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        // The window fills the screen in both directions, so the visible card size comes from the
        // inflated layout itself.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // Line breaks come from the br tags, since HTML rendering treats the newline characters as
        // spaces. Each img src name is handed to ImageGetter to resolve an inline drawable, and no
        // tag handler is given.
        tv_content.setText(Html.fromHtml("车辆可能处于离线状态或网络环境较差，<br>推荐使用蓝牙解锁 <br><br>  蓝牙解锁使用方法：\n<br>1.保持app处于打开状态下靠近车辆\n<br>2.点击下方【确定】按钮后返回首页，在车辆右下角点击 <img src='ic_ble_discontect'/> 图标连接车辆蓝牙\n<br>3.蓝牙连接成功后即可自动开锁（蓝牙图标为  <img src='ic_ble_con'/>  时即为蓝牙连接成功）",new ImageGetter(mContext),null));
        return this;
    }

    public UnlockFailTipDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public UnlockFailTipDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * The given listener replaces any earlier one and does not close the dialog, so it must call
     * dismiss() itself if the dialog should go away.
     */
    public UnlockFailTipDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mSureButton.setText(text);
        mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }


    public UnlockFailTipDialog setPositiveButton(final View.OnClickListener listener) {
        // The default label means "OK", which is the button name used in the tip text.
        this.setPositiveButton("确定", listener);
        return this;
    }


    private void setLayout() {
        // hasOnClickListeners() is true after setPositiveButton, so a caller's listener is never
        // overwritten here.
        if (!mSureButton.hasOnClickListeners()) mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Without a listener from setPositiveButton, setLayout() makes the button a plain dismiss.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Both getters return views found in builder(), and return null before it has run.
     */
    public TextView getTxt_title() {
        return mTitleTv;
    }

    public LinearLayout getTxTkeyboard() {
        return keyboardParent;
    }

}
