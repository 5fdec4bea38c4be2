/*
 * Adds up file sizes under the internal cache folder and, when external storage is mounted, the
 * external one, then formats the total; clearing walks the same folders and deletes their
 * contents. Both walks recurse through subfolders.
 */
package com.welrenor.module.mine.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理: measures and clears the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Total size of both cache folders, as text such as "0KB", "12.5KB" or "3.21MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds and keeps the folder itself.
     */
    private static void deleteDir(File dir) {
        // A null or non-folder argument is ignored, which covers a missing external cache.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder cannot be listed; nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subfolder is emptied first, since File.delete fails on a folder that still holds
            // files.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file adds its length; a folder adds its children recursively.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Below 1024 bytes the result is "0KB"; 1536 bytes gives 1.5 and "1.5KB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Rounds half up to two places, then drops trailing zeros; toPlainString keeps 10.00 as
        // "10" rather than exponent form.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
