/*
 * Pairs a price, held as a string, with a list of per-SKU prices. Nothing here computes or checks
 * any link between the two.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class PriceInfoBean implements Serializable {

    private String price;
    private List<SkuPriceBean> sku_price;

    public String getPrice() {
        return price;
    }

    public List<SkuPriceBean> getSku_price() {
        return sku_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSku_price(List<SkuPriceBean> sku_price) {
        this.sku_price = sku_price;
    }
}
