/*
 * Holds one coupon's start and end times, title and two float amounts. It also exposes both
 * amounts as strings formatted by UiUtils.formatDecimal.
 */
package com.welrenor.cp.net.payload.bean;

import com.welrenor.cp.image.UiUtils;

import java.io.Serializable;

public class CouponBean implements Serializable {

    private String end_time;
    private float free_pay;
    private int id;
    private float least_pay;
    private String start_time;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public float getFree_pay() {
        return free_pay;
    }

    /**
     * Computed from the current free_pay on every call rather than stored, so it always matches
     * the field and is not part of the serialized state.
     */
    public String getFree_pay_str(){
        return UiUtils.formatDecimal(free_pay);
    }

    public int getId() {
        return id;
    }

    public float getLeast_pay() {
        return least_pay;
    }

    public String getLeast_pay_str(){
        return UiUtils.formatDecimal(least_pay);
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }
}
