/*
 * Holds one coin count as a long, with a getter and setter.
 */
package com.welrenor.module.order.model;

public class YLCoin {

    private long coin;

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }
}
