/*
 * Total stock plus a per-SKU breakdown. No code here makes the total equal the sum of the
 * sku_quantity entries.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class StockInfoBean implements Serializable {

    private int quantity;  //总库存
    /**
     * Null or empty when the item has a single specification.
     */
    private List<SkuQuantityBean> sku_quantity;  //多规格，SKU库存信息

    public int getQuantity() {
        return quantity;
    }

    public List<SkuQuantityBean> getSku_quantity() {
        return sku_quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku_quantity(List<SkuQuantityBean> sku_quantity) {
        this.sku_quantity = sku_quantity;
    }
}
