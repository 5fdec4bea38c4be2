/*
 * Links one pv combination string to the image shown when that combination is selected. The same
 * pv text appears in SkuPvMapBean, so it serves as a join key.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

/**
 * 此处pv字段值，等同于SKU对象规格组合pv字段值，当同属性下选择不同的规格项，对应的sku_props_img会相应返回
 *
 */
public class SkuPropsImgBean implements Serializable {

    /**
     * 商品主图图片地址
     */
    private String img;
    /**
     * 同属性下，不同规格项组合
     * 格式：{规格属性Id, 规格项ID;}
     */
    private String pv;

    public String getImg() {
        return img;
    }

    public String getPv() {
        return pv;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }
}
