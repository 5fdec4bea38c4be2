/*
 * Holds two image strings, a product list and a manufacturer list, on top of the inherited code
 * and message. The accessors only read or replace fields and keep the list references they are
 * given.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.welrenor.cp.net.payload.bean.ProductBean;

import java.util.List;

public class CPHomePayload extends BasePayload {

    private String top_img;
    private String move_top_img;
    /**
     * Uses the same ProductBean type as CPAppBuyPayload, CPJoinShopPayload and the sub-orders in
     * CPPreOrderPayload.
     */
    private List<ProductBean> products;
    /**
     * Uses the same ManufacturersBean type that CPManufacturerDetailPayload holds singly.
     */
    private List<ManufacturersBean> manufacturers;

    public List<ManufacturersBean> getManufacturers() {
        return manufacturers;
    }

    public String getMove_top_img() {
        return move_top_img;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public String getTop_img() {
        return top_img;
    }

    public void setManufacturers(List<ManufacturersBean> manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setMove_top_img(String move_top_img) {
        this.move_top_img = move_top_img;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }
}
