/*
 * File-system helpers for measuring, formatting and deleting files under a path. getDirectorySize
 * walks a directory tree recursively and adds up file lengths, and getFormattedDirectorySize
 * passes that byte count to formatSize for a two-decimal text with a unit suffix. deleteRecursive
 * removes a tree bottom-up, so each directory is emptied before the method tries to delete it.
 */
package com.welrenor.cp.image;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
    /**
     * 获取文件夹大小
     * @return  文件夹大小(byte)
     */
    public static long getDirectorySize(File file){
        // Any exception stops the scan, and the bytes counted so far are returned; a plain file or
        // unreadable path yields a null listing and so gives 0.
        long size = 0;
        try
        {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    // Subdirectories recurse, so nested files count toward the total at any depth.
                    size = size + getDirectorySize(fileList[i]);
                }
                else
                {
                    size = size + fileList[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }



    /**
     * 格式文件大小
     * @param size 文件的大小(byte)
     */
    public static String formatSize(double size){
        /*1024 的1次方叫k 
        1024 的2次方叫M 
        1024 的3次方叫G 
        1024 的4次方叫T*/
        double kiloByte = size/1024;
        // Each step divides by 1024 and stops at the first unit where the value is at least 1,
        // e.g. 1536 bytes gives kiloByte 1.5 and megaByte below 1, so the result is "1.50K".
        if(kiloByte < 1) {
            // Converting through Double.toString keeps the short decimal form before rounding
            // half-up to two places.
            return new BigDecimal(Double.toString(size)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "B";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"K";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"M";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"G";
        }
        // Values of 1024 G or more are shown in terabytes with the suffix "TB", unlike the
        // one-letter suffixes below.
        return new BigDecimal(teraBytes).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"TB";
    }

    /**
     * 删除指定文件或文件夹
     * @param deleteDirectory 是否删除path本身（文件夹仅在为空时删除）
     */
    public static void deleteRecursive(String path, boolean deleteDirectory) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if(file.isDirectory()){
                    // Children are always deleted, including nested directories, whatever
                    // deleteDirectory says; only the path itself depends on the flag.
                    for (File leaf:file.listFiles()) {
                        deleteRecursive(leaf.getAbsolutePath(), true);
                    }
                }
                if (deleteDirectory) {
                    if (file.isDirectory()) {
                        // After the recursive pass a directory is deleted only if nothing in it is
                        // left, for example when a child could not be deleted.
                        if(file.listFiles().length == 0)
                            file.delete();
                    } else {
                        file.delete();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取格式化的文件夹大小
     */
    public static String getFormattedDirectorySize(File file) {
        return formatSize(getDirectorySize(file));
    }

}
