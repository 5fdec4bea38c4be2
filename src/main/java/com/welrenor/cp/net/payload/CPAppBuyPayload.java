/*
 * Groups one address, one product, a coupon list and a promotion list into a single Serializable
 * response object, on top of the inherited code and message. The accessors only read or replace
 * fields and keep the references they are given.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.net.payload.bean.CoupousBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.net.payload.bean.PromotionsBean;

import java.io.Serializable;
import java.util.List;

public class CPAppBuyPayload extends BasePayload implements Serializable {

    private AddressBean address;
    /**
     * Typed as CoupousBean, which is a different class from the CouponBean that CPCartPayload
     * lists, so the two coupon lists are not interchangeable.
     */
    private List<CoupousBean> coupons;
    private ProductBean product;
    private List<PromotionsBean> promotions;


    public AddressBean getAddress() {
        return address;
    }

    public List<CoupousBean> getCoupons() {
        return coupons;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setCoupons(List<CoupousBean> coupons) {
        this.coupons = coupons;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }

}
