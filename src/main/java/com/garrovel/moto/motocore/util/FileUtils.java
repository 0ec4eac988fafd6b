/*
 * Measures and empties the app's internal and external cache folders, and formats a byte count for
 * display. Both walk the folder tree recursively: measuring sums file lengths, while clearing
 * deletes bottom-up so that each folder is already empty when its own delete runs.
 */
package com.garrovel.moto.motocore.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 应用缓存大小（内部缓存 + 外部缓存）
     */
    public static long getAppCacheSize(Context context) {
        // The external cache folder can be null when external storage is unavailable;
        // getFolderSize counts null as zero.
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Units step by 1024 with two decimals, so 1536 gives "1.50KB" and 1048576 gives "1.00MB".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder or on an I/O error, and such a folder then
        // adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete fails on a non-empty folder; the
                // two cache folders themselves are kept.
                deleteContents(f);
                f.delete();
            }
        }
    }
}
