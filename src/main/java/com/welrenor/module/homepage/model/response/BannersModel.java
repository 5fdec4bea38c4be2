/*
 * Image string and scheme string for one banner.
 */
package com.welrenor.module.homepage.model.response;

public class BannersModel {
    private String image;
    private String scheme;

    public String getImage() {
        return image;
    }

    public String getScheme() {
        return scheme;
    }
}
