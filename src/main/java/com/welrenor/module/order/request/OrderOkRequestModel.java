/*
 * Holds an address id, a single coupon id and a list of product lines, filled through setters
 * only.
 */
package com.welrenor.module.order.request;

import java.util.List;

/**
 * 结算请求参数
 */
public class OrderOkRequestModel {

    private int address_id;
    /**
     * An int that stays 0 when setCoupon_id is never called.
     */
    private int coupon_id;
    private List<ProductsBean> products;

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Same line fields as OrderAccountRequestModel.ProductsBean without unit_price; the two
     * classes are separate types and cannot be swapped.
     */
    public static class ProductsBean {

        private int product_id;
        private String sku_iid;
        private int quantity;
        private int shop_id;

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setSku_iid(String sku_iid) {
            this.sku_iid = sku_iid;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }
    }
}
