/*
 * One specification property: its ID, display name and the values a buyer can pick under it.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class SkuPropsBean implements Serializable {

    /**
     * Primitive int, so a payload without this field yields 0, which cannot be told apart from a
     * real ID of 0.
     */
    private int prop_id; //规格属性Id
    private String prop_name; //规格属性名
    private List<ValuesBean> values; //规格项

    public int getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public void setProp_id(int prop_id) {
        this.prop_id = prop_id;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }
}
