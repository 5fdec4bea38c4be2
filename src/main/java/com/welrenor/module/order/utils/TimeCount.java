package com.welrenor.module.order.utils;

import android.os.CountDownTimer;

/**
 * 倒计时: counts down millisInFuture in steps of countDownInterval and reports each tick and the
 * end to its listener.
 */
public class TimeCount extends CountDownTimer {

    private final TimeCountListener listener;

    public TimeCount(long millisInFuture, long countDownInterval, TimeCountListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface TimeCountListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
