/*
 * SKU choices for a product: properties with their values, images keyed by pv string, and a list
 * mapping pv strings to SKU ids.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class SkuInfoModel {
    private List<SkuPropsModel> sku_props;
    private List<SkuPropsImgModel> sku_props_img;
    private List<SkuPvMapModel> sku_pv_map;

    public List<SkuPropsModel> getSku_props() {
        return sku_props;
    }

    public List<SkuPropsImgModel> getSku_props_img() {
        return sku_props_img;
    }

    public List<SkuPvMapModel> getSku_pv_map() {
        return sku_pv_map;
    }
}
