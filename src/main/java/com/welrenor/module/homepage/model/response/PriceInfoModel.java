/*
 * Product price and reward as strings, plus a list of per-SKU prices; unlike the list
 * ProductsModel, nothing here is formatted.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class PriceInfoModel {
    private String price;
    private String reward;
    private List<SkuPriceModel> sku_price;

    public String getPrice() {
        return price;
    }

    public String getReward() {
        return reward;
    }

    public List<SkuPriceModel> getSku_price() {
        return sku_price;
    }
}
