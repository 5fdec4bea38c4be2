/*
 * One selectable value under a specification property, with its numeric ID and display text.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ValuesBean implements Serializable {

    /**
     * 规格ID
     */
    private int value_id;
    /**
     * 规格内容
     */
    private String name;

    public String getName() {
        return name;
    }

    public int getValue_id() {
        return value_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }
}
