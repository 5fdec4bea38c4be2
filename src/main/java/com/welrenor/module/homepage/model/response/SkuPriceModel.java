/*
 * Price and reward strings for one sku_id, as listed in PriceInfoModel.
 */
package com.welrenor.module.homepage.model.response;

public class SkuPriceModel {
    private int sku_id;
    private String price;
    private String reward;

    public int getSku_id() {
        return sku_id;
    }

    public String getPrice() {
        return price;
    }

    public String getReward() {
        return reward;
    }
}
