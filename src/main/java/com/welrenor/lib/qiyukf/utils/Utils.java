/*
 * Static helpers with no shared state: a main-process test that looks up this pid, a connectivity
 * test, and a dp-to-pixel conversion.
 */
package com.welrenor.lib.qiyukf.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.util.List;

/**
 * Process, network and size helpers of the chat set-up.
 */
public class Utils {

    /**
     * Whether this process is the app's main one (named after the package), not one of the
     * SDK's.
     */
    public static boolean inMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null manager or a null process list both lead to the false at the end.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    // Only the entry with this pid is compared, and its name must equal the
                    // package name exactly, so a process named package:suffix gives false.
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // If there is no process list, or no entry matches this pid, the process is treated as not
        // the main one.
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, int dp) {
        // The result is rounded, not truncated: 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
