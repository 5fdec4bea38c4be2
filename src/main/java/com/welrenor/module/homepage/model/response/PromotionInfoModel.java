/*
 * List of coupons offered for the product.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class PromotionInfoModel {
    private List<CouponModel> coupon;

    public List<CouponModel> getCoupon() {
        return coupon;
    }
}
