/*
 * Plain stand-in for Umeng analytics (com.umeng.analytics), which no registry serves. There is no
 * analytics service here, so page starts and ends are not recorded.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
