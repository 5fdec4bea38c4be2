/*
 * Finds a cache directory path, preferring the external cache when storage is available and
 * falling back to the internal cache.
 */
package com.welrenor.lib.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Tools {

    /**
     * 获取磁盘缓存根目录
     */
    public static String getDiskCacheRootDir(Context context) {
        // A null context gives empty text instead of an exception.
        if (context == null) {
            return "";
        }

        File disk_root_file = null;
        if (existsSdcard()) {
            disk_root_file = context.getExternalCacheDir();
        } else {
            disk_root_file = context.getCacheDir();
        }
        // getExternalCacheDir can return null even when storage counts as present, so the internal
        // cache is tried next.
        if (disk_root_file == null) {
            disk_root_file = context.getCacheDir();
        }
        if (disk_root_file == null) {
            return "";
        }
        // The result of mkdirs is ignored; the path is returned whether or not creation worked.
        if (!disk_root_file.exists()) {
            disk_root_file.mkdirs();
        }

        return disk_root_file.getPath();
    }

    /**
     * 判断sd卡是否插入
     */
    public static Boolean existsSdcard() {
        // Storage counts as present when it is mounted, or when it is built in and not removable.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return true;
        } else {
            return false;
        }
    }

}
