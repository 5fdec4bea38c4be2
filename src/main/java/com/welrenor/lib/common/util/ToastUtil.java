/*
 * Shows a toast at once with the platform's short or long duration; each call makes a new toast,
 * so repeated calls queue up.
 */
package com.welrenor.lib.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtil {
    /**
     * 短时间显示Toast
     */
    public static void shortShow(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void longShow(Context context, String message) {
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

}
