/*
 * Wraps an Android Dialog that shows a tip layout stretched over the whole screen, and exposes its
 * title text view so callers can set the message. builder() inflates the layout and creates the
 * dialog. The chained setters, show, dismiss and getTxt_title all use what builder() made, so it
 * has to run first; before that the dialog calls hit a null field and the title getter returns
 * null.
 */
package com.garrovel.moto.motoengine.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrovel.moto.motoengine.R;

public class BleTipDialog {
    protected Dialog dialog;
    private Context mContext;
    private Display mDisplay;
    private TextView mTitleTv;

    public BleTipDialog(Context mContext) {
        this.mContext = mContext;
        // mDisplay is read only here.
        this.mDisplay = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Each call inflates a new view and replaces the dialog field, so a second call leaves any
     * earlier dialog to whoever still holds it.
     */
    public BleTipDialog builder() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.ble_tip_dialog, null);
        this.mTitleTv = view.findViewById(R.id.tv_title);
        // The theme comes from the core module's resources rather than this module's R.
        this.dialog = new Dialog(this.mContext, com.garrovel.moto.motocore.R.style.TUIKit_AlertDialogStyle);
        this.dialog.setContentView(view);
        // The window fills the screen.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public BleTipDialog setCancelable(boolean cancel) {
        this.dialog.setCancelable(cancel);
        return this;
    }

    public BleTipDialog setCancelOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public TextView getTxt_title() {
        return this.mTitleTv;
    }
}
