/*
 * Collects checkout parameters: an address id, a note, a notify flag, a coin amount, a source
 * code, product lines and chosen coupon ids. It has setters only, so nothing in these classes
 * reads the values back, and any field not set keeps its default of 0 or null.
 */
package com.welrenor.module.order.request;

import java.util.List;

/**
 * 结算参数
 */
public class OrderAccountRequestModel {

    private int address_id;
    private String note;
    private int need_notify;
    /**
     * A long, matching the long coin counts in YLCoin and in the response's YlcoinBean.
     */
    private long use_ylcoin;
    private int source;
    private List<ProductsBean> products;
    /**
     * Several coupon ids can go here, unlike the single coupon_id of OrderOkRequestModel.
     */
    private List<Integer> coupon_ids;

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNeed_notify(int need_notify) {
        this.need_notify = need_notify;
    }

    public void setUse_ylcoin(long use_ylcoin) {
        this.use_ylcoin = use_ylcoin;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up in this request.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setCoupon_ids(List<Integer> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public static class ProductsBean {

        private int product_id;
        private int quantity;
        private String sku_iid;
        private double unit_price;
        private int shop_id;

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public void setSku_iid(String sku_iid) {
            this.sku_iid = sku_iid;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }
    }
}
