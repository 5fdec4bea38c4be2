package com.welrenor.lib.common.model.rxbus;

/**
 * Sticky bus event for the address list: which page opened it (1: the order page, to pick one).
 */
public class RxRequestAddr {

    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
