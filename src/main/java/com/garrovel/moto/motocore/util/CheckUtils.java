/*
 * Formats server values for display, with a dash placeholder for empty ones, and turns hex text
 * into bytes.
 */
package com.garrovel.moto.motocore.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CheckUtils {

    /**
     * 空值显示 "--"
     */
    public static String checkFields(String field) {
        return TextUtils.isEmpty(field) ? "--" : field;
    }

    /**
     * 数值去掉多余的0，如 "12.50" 显示 "12.5"，"3000.0" 显示 "3000"；空值显示 "--"
     */
    public static String checkDoubleFields(String field) {
        if (TextUtils.isEmpty(field)) {
            return "--";
        }
        // The trimmed text must parse as a BigDecimal, else NumberFormatException; toPlainString
        // avoids exponent form, since "3000.0" strips to 3E+3 but prints "3000".
        return new BigDecimal(field.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * 十六进制字符串转字节数组，如 "AA55" -> {0xAA, 0x55}
     */
    public static byte[] hex2byte(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each byte comes from two hex digits in either case, and the cast wraps values above
            // 127, so "AA" (170) becomes -86.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
