/*
 * Shows a code typed by the user in space-separated groups of four, while getPhoneText returns it
 * with all whitespace removed. Two input filters reject spaces, newlines, listed punctuation and
 * input beyond 17 stripped characters. onTextChanged then rebuilds the grouped form and writes it
 * back with setText. preCharSequence holds that written text, so both the filter and onTextChanged
 * let its echo through untouched. The listener hears every other change, with the stripped text
 * and a flag for exactly 17 characters.
 */
package com.garrovel.moto.externalmoto.bindcar.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框，限制输入框样式为设备sn号输入框样式
 */
public class VinEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Last text written back by onTextChanged; the filter and onTextChanged compare against it to
     * recognise that write.
     */
    private String preCharSequence;

    private static final int PHONE_INDEX_4 = 4;
    private static final int PHONE_INDEX_5 = 5;
    private static final int PHONE_INDEX_9 = 9;
    private static final int PHONE_INDEX_10 = 10;
    private static final int PHONE_INDEX_14 = 14;
    private static final int PHONE_INDEX_15 = 15;
    private static final int PHONE_INDEX_19 = 19;
    private static final int PHONE_INDEX_20 = 20;

    public VinEditText(Context context) {
        super(context);
        initView();
    }

    public VinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VinEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private OnPhoneEditTextChangeListener onPhoneEditTextChangeListener;

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener onPhoneEditTextChangeListener) {
        this.onPhoneEditTextChangeListener = onPhoneEditTextChangeListener;
    }

    private void initView() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                // Accepting the reformatted text here keeps the 17-character check below from
                // blanking it.
                if (TextUtils.equals(charSequence, preCharSequence)) {
                    return null;
                }
                if (" ".equals(charSequence.toString()) || charSequence.toString().contentEquals("\n") || dstart == PHONE_INDEX_20) {
                    return "";
                }

                // Returning "" drops only the new characters; the replaced range in dest is still
                // removed, so deletion keeps working.
                if (getPhoneText().toString().length() == 17) {
                    return "";
                }

                return null;
            }
        },new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any listed ASCII or full-width punctuation anywhere in the inserted chunk
                // rejects the whole chunk, pasted text included.
                Pattern p = Pattern.compile("[`~!@#$%^&*()+\\-=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                    if (m.find()) {
                    return "";
                }
                    return null;
            }
        } });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        // Returns on the change caused by its own setText, which also stops the rewrite from
        // recursing.
        if (TextUtils.equals(preCharSequence, charSequence)) {
            return;
        }
        if (onPhoneEditTextChangeListener != null) {
            onPhoneEditTextChangeListener.onTextChange(getPhoneText(), getPhoneText().length() == 17 ? true : false);
        }
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }

        // Spaces survive only at input indexes 4, 9, 14 and 19. A space goes before the last
        // character when the builder reaches length 5, 10, 15 or 20; for example, "ABCDE" reaches
        // length 5 at E, giving "ABCD E".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i=0;i<charSequence.length();i++){
            if (i == PHONE_INDEX_4 || i == PHONE_INDEX_9 || i == PHONE_INDEX_14|| i == PHONE_INDEX_19|| (charSequence.charAt(i) != ' ')) {
                stringBuilder.append(charSequence.charAt(i));
                if(stringBuilder.length() == PHONE_INDEX_5 || stringBuilder.length() == PHONE_INDEX_10 || stringBuilder.length() == PHONE_INDEX_15|| stringBuilder.length() == PHONE_INDEX_20){
                    if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        if (stringBuilder.toString().equals(charSequence.toString())) {
            return;
        }

        // Set before setText so the filter and the nested onTextChanged accept this text.
        preCharSequence = stringBuilder.toString();
        setText(stringBuilder.toString());
        // Moves the cursor to the end; any exception is printed and ignored.
        try {
            setSelection(stringBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public String getPhoneText() {
        return replaceBlank(getText().toString());
    }

    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The pattern also matches the empty string, so find() succeeds on any non-null string
            // and replaceAll strips all whitespace; null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    public interface OnPhoneEditTextChangeListener {
        void onTextChange(String currentPhoneText, boolean 是否是完整的手机号);
    }

}
