/*
 * Shows one reused, centered toast and cancels it after a chosen delay, keeping a single pending
 * dismissal shared across all calls.
 */
package com.welrenor.cp;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    /**
     * The handler is bound to the looper of the thread that first loads this class, and dismissals
     * run there.
     */
    private static Handler handler = new Handler();
    private static Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
        }
    };

    public static Toast show(Context context, int strResId) {
        return show(context, context.getString(strResId));
    }

    public static Toast show(Context context, String content) {
        return show(context, content, 1500);
    }

    /**
     * Any pending dismissal is removed first, so quick repeated calls extend the toast instead of
     * hiding it early. A null context falls back to the app context. This method returns the toast
     * without calling show on it.
     */
    public static Toast show(Context context, String content, int duration) {
        handler.removeCallbacks(dismissRunnable);
        if (toast != null) {
            toast.setText(content);
        } else {
            toast = Toast.makeText(context == null ? CPApplication_.getContext() : context, content, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        handler.postDelayed(dismissRunnable, duration);
        return toast;
    }
}
