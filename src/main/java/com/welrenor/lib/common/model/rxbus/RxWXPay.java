package com.welrenor.lib.common.model.rxbus;

/**
 * Bus event: the answer of a WeChat payment.
 */
public class RxWXPay {

    private boolean paySuccess;

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
