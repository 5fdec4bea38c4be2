/*
 * Stock count for a single SKU, keyed by sku_id.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class SkuQuantityBean implements Serializable {

    /**
     * 单个SKU库存
     */
    private int quantity;
    /**
     * 价格ID
     */
    private String sku_id;

    public int getQuantity() {
        return quantity;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
