/*
 * Password field whose right-hand compound drawable toggles between masked and plain text. Every
 * constructor calls initView, which starts the field masked. setPasswordVisible keeps the visible
 * flag, the transformation method and the icon in step. onTouchEvent flips that state when a
 * finger lifts over the icon.
 */
package com.garrovel.moto.externalmoto.controlPassword.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.garrovel.moto.externalmoto.R;

/**
 * 密码输入框，右侧图标切换明文/密文显示
 */
public class PasswordEditText extends AppCompatEditText {
    private boolean visible;

    public PasswordEditText(Context context) {
        super(context);
        initView();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setPasswordVisible(false);
    }

    private void setPasswordVisible(boolean visible) {
        this.visible = visible;
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.drawable.password_on_ic : R.drawable.password_off_ic, 0);
        // Puts the cursor after the last character once the text is shown with the new
        // transformation.
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        // The hit zone runs from the icon's left edge to the right side: width 600, right padding
        // 20 and icon 48 give x ≥ 532. Returning true consumes the tap, so it never reaches the
        // text field.
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            setPasswordVisible(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
