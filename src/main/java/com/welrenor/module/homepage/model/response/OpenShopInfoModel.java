/*
 * Description and scheme pair.
 */
package com.welrenor.module.homepage.model.response;

public class OpenShopInfoModel {
    private String desc;
    private String scheme;

    public String getDesc() {
        return desc;
    }

    public String getScheme() {
        return scheme;
    }
}
