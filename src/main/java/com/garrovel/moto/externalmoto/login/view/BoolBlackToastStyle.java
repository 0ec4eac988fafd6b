/*
 * Toast style that builds each toast as a white, centered, 14sp TextView on the shape_toast_bg
 * background.
 */
package com.garrovel.moto.externalmoto.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.garrovel.moto.externalmoto.R;
import com.hjq.toast.config.IToastStyle;

/**
 * 黑色圆角吐司样式
 */
public class BoolBlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        // Padding is given in dp and converted to pixels for the screen's density. On a
        // 3.0-density screen, 24dp gives 72 px horizontally and 12dp gives 36 px vertically. The
        // int cast truncates any fraction.
        int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setBackgroundResource(R.drawable.shape_toast_bg);
        return textView;
    }
}
