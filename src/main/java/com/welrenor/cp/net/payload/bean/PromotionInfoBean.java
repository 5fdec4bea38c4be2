/*
 * Groups a list of activities and a list of coupons, both null until set.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionInfoBean implements Serializable {
    /**
     * activity and coupon are package-private, so classes in this package can read or replace them
     * directly, bypassing the accessors.
     */
    List<ActivityBean> activity;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    List<CouponBean> coupon;
}
