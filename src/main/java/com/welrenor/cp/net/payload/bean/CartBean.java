/*
 * Pairs a product list with an action_time long. getProducts hands back the stored list itself, so
 * edits made through it change this cart, and it is null until set.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class CartBean implements Serializable {

    private long action_time;
    private List<ProductBean> products;

    public long getAction_time() {
        return action_time;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setAction_time(long action_time) {
        this.action_time = action_time;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }
}
