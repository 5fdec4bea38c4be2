/*
 * Serializable freight data (a fee, an int free_type and two free-shipping limits) that
 * CPEditAddressPayload nests as its shipping_cost. It also inherits its own code and message.
 */
package com.welrenor.cp.net.payload;

import java.io.Serializable;

/**
 * 运费对象
 */

public class FreightPayload extends BasePayload implements Serializable {

    private float fee;
    /**
     * An int with no named values here. Nothing in the class links free_type to either limit
     * field.
     */
    private int free_type;
    /**
     * A float money limit, while free_quantity_limit is an int count; both read 0 when never set.
     */
    private float free_money_limit;
    private int free_quantity_limit;

    public float getFee() {
        return fee;
    }

    public float getFree_money_limit() {
        return free_money_limit;
    }

    public int getFree_quantity_limit() {
        return free_quantity_limit;
    }

    public int getFree_type() {
        return free_type;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFree_money_limit(float free_money_limit) {
        this.free_money_limit = free_money_limit;
    }

    public void setFree_quantity_limit(int free_quantity_limit) {
        this.free_quantity_limit = free_quantity_limit;
    }

    public void setFree_type(int free_type) {
        this.free_type = free_type;
    }
}
