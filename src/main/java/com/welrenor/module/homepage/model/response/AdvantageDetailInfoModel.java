/*
 * Name and description pair, exposed through getters only.
 */
package com.welrenor.module.homepage.model.response;

public class AdvantageDetailInfoModel {
    private String name;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }
}
