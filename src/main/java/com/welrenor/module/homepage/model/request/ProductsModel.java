/*
 * One cart line in a request: sku_iid, quantity, a selected flag that starts at 1, a signed delta
 * and a shop id. Only sku_iid, delta and shop_id have setters, so in this code quantity keeps its
 * default 0 and is_selected keeps 1. toString prints all five fields.
 */
package com.welrenor.module.homepage.model.request;

public class ProductsModel {
    //sku ID
    private String sku_iid;
    //数量
    private int quantity;
    //是否选中
    private int is_selected = 1;
    //正负
    private int delta;
    //商家ID
    private int shop_id;

    public void setSku_iid(String sku_iid) {
        this.sku_iid = sku_iid;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    @Override
    public String toString() {
        return "ProductsModel{" +
                "delta=" + delta +
                ", sku_iid='" + sku_iid + '\'' +
                ", quantity=" + quantity +
                ", is_selected=" + is_selected +
                ", shop_id=" + shop_id +
                '}';
    }
}
