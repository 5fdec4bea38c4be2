/*
 * Collects the inputs of a placed order: an address id, a free-text note, the products, and lists
 * of coupon and promotion ids.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceBean implements Serializable {

    private String address_id;
    /**
     * The note stays null if it was never set.
     */
    private String note;
    /**
     * Coupon and promotion ids are lists of id strings, so they can hold several ids, unlike the
     * single string ids in CartOrderBean.
     */
    private List<String> coupon_ids;
    private List<ProductBean> products;
    private List<String> promotion_ids;

    public String getAddress_id() {
        return address_id;
    }

    public List<String> getCoupon_ids() {
        return coupon_ids;
    }

    public String getNote() {
        return note;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<String> getPromotion_ids() {
        return promotion_ids;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_ids(List<String> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setPromotion_ids(List<String> promotion_ids) {
        this.promotion_ids = promotion_ids;
    }
}
