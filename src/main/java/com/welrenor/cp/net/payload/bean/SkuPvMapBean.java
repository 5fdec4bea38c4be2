/*
 * Maps one pv combination string to a sku_id and sku_iid. The sku_id is the same key used by
 * SkuQuantityBean, so a selected combination leads to its stock.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class SkuPvMapBean implements Serializable {

    /**
     * 规格组合
     * 格式：{规格属性Id, 规格项ID;}
     */
    private String pv;
    /**
     * 价格ID
     */
    private String sku_id;
    /**
     * 商品id
     */
    private String sku_iid;

    public String getPv() {
        return pv;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_iid() {
        return sku_iid;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_iid(String sku_iid) {
        this.sku_iid = sku_iid;
    }
}
