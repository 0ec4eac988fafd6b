/*
 * Shows a code of up to six characters as a row of six rounded boxes, drawn in place of normal
 * text. The constructor caps the length at six, makes input numeric when the layout gives no
 * inputType, and turns off the cursor, long-press and background. onSelectionChanged pins the
 * selection to the end, so characters are only added or removed there. onDraw highlights the box
 * for the next character while focused and draws each character through the transformation method,
 * so password input types show dots. A listener hears every change, and also every time the text
 * holds six characters.
 */
package com.garrovel.moto.motocore.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格输入框（验证码/操作密码），默认6格。
 * 输入类型为密码（如 android:inputType="numberPassword"）时格内显示圆点。
 */
public class SplitEditText extends AppCompatEditText {
    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Field initializers run after the superclass constructor, so resources are available here;
     * spacing and radius are 8dp and 4dp converted to pixels.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float borderSpacing = 8 * density;
    private final float cornerRadius = 4 * density;

    private int borderColor = Color.parseColor("#979DAD");
    private int focusBorderColor = Color.parseColor("#00BAF7");

    private OnTextInputListener onTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // A layout that sets android:inputType keeps its value; otherwise input is numeric.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setCursorVisible(false);
        setLongClickable(false);
        // With the default background removed, only the drawn boxes are visible.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.onTextInputListener = onTextInputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Nothing is reported until a listener is set.
        if (onTextInputListener == null) {
            return;
        }
        String content = text.toString();
        onTextInputListener.onTextInputChanged(content, content.length());
        // Completion fires on every change that leaves six characters, not only the first time.
        if (content.length() == MAX_LENGTH) {
            onTextInputListener.onTextInputCompleted(content);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        // Any tap or cursor move is pushed back to the end, so the code is only edited at its end.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the boxes replace the normal text drawing. Example: width
        // 360 px, no padding and density 2 give spacing 16 px and five gaps of 80 px, so each box
        // is (360 - 80) / 6 ≈ 46.7 px wide.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - borderSpacing * (MAX_LENGTH - 1)) / MAX_LENGTH;
        // Top, bottom and sides are inset by the stroke width, so the border stays inside the box
        // area.
        float top = getPaddingTop() + borderPaint.getStrokeWidth();
        float bottom = getHeight() - getPaddingBottom() - borderPaint.getStrokeWidth();
        CharSequence text = getText() == null ? "" : getText();
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This centres the glyphs vertically. Ascent is negative, so subtracting half of ascent
        // plus descent puts the baseline below the middle.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = getPaddingLeft() + i * (boxWidth + borderSpacing);
            rect.set(left + borderPaint.getStrokeWidth(), top, left + boxWidth - borderPaint.getStrokeWidth(), bottom);
            // The highlighted box is the next one to fill, or the last box when all are full: with
            // 2 characters box index 2 is highlighted, and with 6 characters index 5.
            borderPaint.setColor(isFocused() && i == Math.min(text.length(), MAX_LENGTH - 1) ? focusBorderColor : borderColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }

    public interface OnTextInputListener {
        /**
         * @param text   当前输入内容
         * @param length 当前输入长度
         */
        void onTextInputChanged(String text, int length);

        /**
         * 输入满格时回调
         */
        void onTextInputCompleted(String text);
    }

    /**
     * Leaves onTextInputChanged empty, so a subclass only has to implement onTextInputCompleted.
     */
    public abstract static class OnSimpleTextInputListener implements OnTextInputListener {
        @Override
        public void onTextInputChanged(String text, int length) {

        }
    }
}
