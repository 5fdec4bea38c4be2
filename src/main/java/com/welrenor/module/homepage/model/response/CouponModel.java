/*
 * Coupon id with two integer amounts, free_pay and least_pay, returned as stored with no
 * formatting.
 */
package com.welrenor.module.homepage.model.response;

public class CouponModel {
    private int id;
    private int free_pay;
    private int least_pay;

    public int getId() {
        return id;
    }

    public int getFree_pay() {
        return free_pay;
    }

    public int getLeast_pay() {
        return least_pay;
    }
}
