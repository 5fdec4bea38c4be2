/*
 * Gathers what one cart order needs: the chosen products plus address, coupon and promotion ids
 * held as strings.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class CartOrderBean implements Serializable {

    private String address_id;
    private String coupon_id;
    /**
     * This bean holds single string ids, unlike PlaceBean, which holds lists of Integer ids. An
     * unset id reads as null.
     */
    private List<ProductBean> products;
    private String promotion_id;

    public String getAddress_id() {
        return address_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }
}
