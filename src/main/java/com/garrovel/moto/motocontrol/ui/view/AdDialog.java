/*
 * Wraps a full-screen Dialog that shows an ad picture and a close button. builder() inflates
 * dialog_ad, keeps imPic and creates the Dialog. The setters, show and dismiss all use those
 * fields, so they need builder() to have run. Setters return this for chaining; setUrl loads the
 * picture through the core GlideEngine.
 */
package com.garrovel.moto.motocontrol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;

/**
 * Ad picture over the screen with a close button. Call builder() before the setters and show().
 */
public class AdDialog {
    private Context mContext;
    protected Dialog dialog;
    private AppCompatImageView imPic;

    public AdDialog(Context context) {
        this.mContext = context;
    }

    public AdDialog builder() {
        // The view is inflated with no parent, and the window is then stretched to MATCH_PARENT so
        // the dialog covers the screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad, null);
        imPic = view.findViewById(R.id.imPic);
        // The close button only dismisses, and no caller listener is told.
        view.findViewById(R.id.imCncle).setOnClickListener(v -> dismiss());
        dialog = new Dialog(mContext, R.style.IputDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public AdDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public AdDialog setCancelOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public AdDialog setUrl(String url) {
        // imPic is null before builder(), so this call must come after it.
        GlideEngine.loadImage(imPic, url);
        return this;
    }

    /**
     * The picture opens the ad and closes the dialog.
     */
    public AdDialog setPicClick(View.OnClickListener listener) {
        // The caller's listener runs first, then the dialog closes, so a tap both acts and hides
        // the ad.
        imPic.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
