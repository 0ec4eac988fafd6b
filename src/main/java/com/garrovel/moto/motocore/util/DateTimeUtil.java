/*
 * Formats either the current time or a given LocalDateTime as text with a caller-chosen pattern.
 */
package com.garrovel.moto.motocore.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，pattern为空时按 yyyy-MM-dd HH:mm:ss
     */
    public static String getDate(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        // A new formatter is built on each call, so no formatter state is shared between threads;
        // Locale.CHINA fixes locale-dependent names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String LoaclDateTimeToStr(LocalDateTime localDateTime, String pattern) {
        // The pattern follows DateTimeFormatter letters, which differ from SimpleDateFormat in
        // places; an invalid one throws IllegalArgumentException.
        return localDateTime.format(DateTimeFormatter.ofPattern(pattern));
    }
}
