/*
 * One selectable property, with its id, name and list of ValuesModel options.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class SkuPropsModel {
    private int prop_id;
    private String prop_name;
    private List<ValuesModel> values;

    public int getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public List<ValuesModel> getValues() {
        return values;
    }
}
