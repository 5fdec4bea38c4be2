/*
 * Name and icon pair, exposed through getters only.
 */
package com.welrenor.module.homepage.model.response;

public class AdvantageInfoModel {
    private String name;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
