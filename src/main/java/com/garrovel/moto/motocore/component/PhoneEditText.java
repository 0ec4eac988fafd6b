/*
 * Keeps phone number input in 3-4-4 groups such as "138 1234 5678". An input filter rejects typed
 * spaces and newlines, and rejects insertions once eleven non-blank characters exist.
 * onTextChanged rebuilds the text with the two spaces, writes it back with setText and moves the
 * cursor to the end. preCharSequence holds that written string, so the filter and the nested
 * onTextChanged let it pass.
 */
package com.garrovel.moto.motocore.component;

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
 * 手机号输入框，按 3-4-4 分组显示，如 138 1234 5678
 */
public class PhoneEditText extends AppCompatEditText implements TextWatcher {
    private String preCharSequence;

    private static final int PHONE_INDEX_3 = 3;
    private static final int PHONE_INDEX_4 = 4;
    private static final int PHONE_INDEX_8 = 8;
    private static final int PHONE_INDEX_9 = 9;
    private static final int PHONE_INDEX_13 = 13;

    public PhoneEditText(Context context) {
        super(context);
        initView();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyle) {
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
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                // setText also runs the filters, so the view's own rewrite is accepted unchanged.
                if (TextUtils.equals(charSequence, preCharSequence)) {
                    return null;
                }
                // Drops a typed space or newline, and any change starting at offset 13, just past
                // a full number.
                if (" ".equals(charSequence.toString()) || charSequence.toString().contentEquals("\n") || dstart == PHONE_INDEX_13) {
                    return "";
                }

                // When eleven non-blank characters are present, a plain insertion is dropped, but
                // replacing a selected range still passes.
                if (replaceBlank(spanned.toString()).length() == 11 && dstart == dend) {
                    return "";
                }

                return null;
            }
        }});
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        // The nested call caused by setText below stops here, so the listener hears each edit once
        // and the reformat does not loop.
        if (TextUtils.equals(preCharSequence, charSequence)) {
            return;
        }
        if (onPhoneEditTextChangeListener != null) {
            onPhoneEditTextChangeListener.onTextChange(getPhoneText(), getPhoneText().length() == 11);
        }
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            // Keeps each non-space character, plus whatever sits at offsets 3 and 8. Typing
            // "1381": at i 3 the builder reaches length 4 ending in '1', so a space goes before
            // it, giving "138 1". Deleting back to "138 " keeps the space at offset 3, so the
            // result equals the input and is left as is.
            if (i == PHONE_INDEX_3 || i == PHONE_INDEX_8 || (charSequence.charAt(i) != ' ')) {
                stringBuilder.append(charSequence.charAt(i));
                if (stringBuilder.length() == PHONE_INDEX_4 || stringBuilder.length() == PHONE_INDEX_9) {
                    if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        if (stringBuilder.toString().equals(charSequence.toString())) {
            return;
        }

        preCharSequence = stringBuilder.toString();
        setText(stringBuilder.toString());
        try {
            // setSelection throws when the index lies past the end of the text, and such a failure
            // is only logged.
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
            // The \\s* alternative matches any whitespace run, so every whitespace character is
            // removed; null gives an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public interface OnPhoneEditTextChangeListener {
        void onTextChange(String currentPhoneText, boolean isCompletePhone);
    }

}
