package com.welrenor.module.homepage.model.response;

/**
 * Name and icon of the shop shown in the home header.
 */
public class ShopInfoModel {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
