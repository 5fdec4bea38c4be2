/*
 * Per-SKU quantities, each held as a SkuQuantityModel.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class StockInfoModel {
    private List<SkuQuantityModel> sku_quantity;

    public List<SkuQuantityModel> getSku_quantity() {
        return sku_quantity;
    }
}
