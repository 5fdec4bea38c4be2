/*
 * Carries an int lack_num, a warehouse name and a product list, on top of the inherited code and
 * message. Each accessor reads or replaces a single field.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ProductBean;

import java.util.List;

public class CPJoinShopPayload extends BasePayload {

    /**
     * An int that stays 0 when never set; nothing here checks its sign.
     */
    private int lack_num;
    private String warehouse_name;
    private List<ProductBean> products;

    public int getLack_num() {
        return lack_num;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setLack_num(int lack_num) {
        this.lack_num = lack_num;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }
}
