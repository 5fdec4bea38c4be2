/*
 * Quantity for one sku_id.
 */
package com.welrenor.module.homepage.model.response;

public class SkuQuantityModel {
    private int sku_id;
    private int quantity;

    public int getSku_id() {
        return sku_id;
    }

    public int getQuantity() {
        return quantity;
    }
}
