/*
 * Carries a message string, an int status and an array of order ids, on top of the inherited code
 * and message.
 */
package com.welrenor.cp.net.payload;

/**
 * 查询订单支付状态详情
 */

public class CheckOrderStatusPayload extends BasePayload {

    /**
     * Separate from the inherited msg field, so a response can hold two different texts.
     */
    private String message;
    private int status;
    /**
     * The setter keeps the caller's array and the getter returns that same array, so element
     * changes made by either side show through.
     */
    private String[] order_ids;

    public String getMessage() {
        return message;
    }

    public String[] getOrder_ids() {
        return order_ids;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_ids(String[] order_ids) {
        this.order_ids = order_ids;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
