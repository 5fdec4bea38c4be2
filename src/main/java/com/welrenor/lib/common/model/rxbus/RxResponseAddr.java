package com.welrenor.lib.common.model.rxbus;

/**
 * Sticky bus event for the order page: the chosen address id (-1: none chosen, -2: only refresh).
 */
public class RxResponseAddr {

    private int addrId;

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }
}
