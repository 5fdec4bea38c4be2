/*
 * Maps a pv string to a numeric sku_id and a string sku_iid. pv is the only field that has a
 * setter.
 */
package com.welrenor.module.homepage.model.response;

public class SkuPvMapModel {
    private String pv;
    private int sku_id;
    private String sku_iid;

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public int getSku_id() {
        return sku_id;
    }

    public String getSku_iid() {
        return sku_iid;
    }


}
