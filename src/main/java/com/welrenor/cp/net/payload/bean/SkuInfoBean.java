/*
 * Groups the three lists that describe a product's specification options. The sku_props entries
 * define property and value IDs; sku_props_img and sku_pv_map entries refer to combinations of
 * them through pv strings of the same format. So a chosen combination can be matched both to an
 * image and to a SKU.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class SkuInfoBean implements Serializable {

    /**
     * Lists are kept and returned by reference; a missing list stays null rather than empty.
     */
    private List<SkuPropsBean> sku_props; //规格对象
    private List<SkuPropsImgBean> sku_props_img; //规格组合图片信息
    private List<SkuPvMapBean> sku_pv_map; //規格組合與SKU ID對應

    public List<SkuPropsBean> getSku_props() {
        return sku_props;
    }

    public List<SkuPropsImgBean> getSku_props_img() {
        return sku_props_img;
    }

    public List<SkuPvMapBean> getSku_pv_map() {
        return sku_pv_map;
    }

    public void setSku_props(List<SkuPropsBean> sku_props) {
        this.sku_props = sku_props;
    }

    public void setSku_props_img(List<SkuPropsImgBean> sku_props_img) {
        this.sku_props_img = sku_props_img;
    }

    public void setSku_pv_map(List<SkuPvMapBean> sku_pv_map) {
        this.sku_pv_map = sku_pv_map;
    }
}
