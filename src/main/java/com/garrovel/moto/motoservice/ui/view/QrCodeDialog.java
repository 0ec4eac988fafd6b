/*
 * Wraps a plain Dialog that shows a QR code built from a string, a payment status image and a
 * cancel text. The constructor reads the default display, builder() inflates the layout and
 * creates the dialog, then the chainable setters configure views and show() displays it. Every
 * setter and show() uses views or the dialog created in builder(), so builder() must run first.
 */
package com.garrovel.moto.motoservice.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrovel.moto.motocore.component.imageEngine.impl.GlideEngine;
import com.garrovel.moto.motoservice.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

public class QrCodeDialog {
    private Context mContext;//上下文
    protected Dialog dialog;
    private LinearLayoutCompat mBackgroundLayout;//根布局
    private Display mDisplay;
    private AppCompatImageView imPic;
    private AppCompatTextView imCncle;
    private AppCompatImageView imPicStatus;
    private AppCompatTextView imPicStatus1;
    public QrCodeDialog(Context mContext) {
        this.mContext=mContext;
        // The display is kept only to size the dialog width in builder().
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = manager.getDefaultDisplay();
    }

    public QrCodeDialog builder() {
        //加载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qrcode, null);
        //获取自定义布局文件的根布局
        mBackgroundLayout =  view.findViewById(R.id.root);
        //获控件
        imPic =  view.findViewById(R.id.imPic);
        imPicStatus =  view.findViewById(R.id.imPicStatus);
        imPicStatus1 =  view.findViewById(R.id.imPicStatus1);
        imCncle =  view.findViewById(R.id.tvCancle);
        //定义Dialog布局和参数
        dialog = new Dialog(mContext,com.garrovel.moto.motocore.R.style.IputDialogStyle);
        dialog.setContentView(view);
        // The root width is 90 percent of the display width, truncated to int; for example, 1080
        // px gives 972. The height wraps its content.
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(mDisplay.getWidth()*0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public QrCodeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public QrCodeDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The listener is attached to the cancel text view, not the QR image. It runs first, and the
     * dialog is dismissed right after it returns.
     */
    public QrCodeDialog setPicClick(View.OnClickListener listener) {
        imCncle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }
    /**
     * Status 1 shows imPicStatus1 and hides imPicStatus, and 3 does the reverse. Any other value
     * leaves both visibilities as the layout or an earlier call set them.
     */
    public QrCodeDialog setPayStatus(int status){
        if(status==1){
            imPicStatus1.setVisibility(View.VISIBLE);
            imPicStatus.setVisibility(View.GONE);
        }
        if(status==3){
            imPicStatus1.setVisibility(View.GONE);
            imPicStatus.setVisibility(View.VISIBLE);
        }
        return this;
    }
    public QrCodeDialog setUrl(String url) {
        int qrType = HmsScan.QRCODE_SCAN_TYPE;
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(0xFFFFFFFF)
                .setBitmapColor(0xFF000000)
                .setBitmapMargin(3)
                .create();
        try {
            // Encodes the string as an 800 by 800 pixel QR bitmap, black on white with a margin of
            // 3, and hands it to GlideEngine for imPic.
            Bitmap bitmap = ScanUtil.buildBitmap(url, qrType, 800,
                    800, options);

            GlideEngine.loadImage(imPic,bitmap);

        } catch (WriterException e) {
            // On an encoding failure the error is only logged and imPic keeps its previous image.
            // The dialog is still returned for chaining.
            Log.w("buildBitmap", e);
        }


        return this;
    }

}
