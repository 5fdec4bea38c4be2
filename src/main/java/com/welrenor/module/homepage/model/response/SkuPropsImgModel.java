/*
 * Links a pv string to an image string.
 */
package com.welrenor.module.homepage.model.response;

public class SkuPropsImgModel {
    private String pv;
    private String img;

    public String getPv() {
        return pv;
    }

    public String getImg() {
        return img;
    }
}
