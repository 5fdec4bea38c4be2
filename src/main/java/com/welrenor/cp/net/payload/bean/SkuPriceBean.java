/*
 * Price text of one SKU, keyed by sku_id.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class SkuPriceBean implements Serializable {

    private String sku_id;
    private String price;

    public String getSku_id() {
        return sku_id;
    }

    public String getPrice() {
        return price;
    }
}
